/*
 * Pages through a list of image files, one ImageFragment per file, built from the file's absolute
 * path.
 */
package com.ce.applock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ce.applock.fragment.ImageFragment;

import java.io.File;
import java.util.List;

public class IntruderAdapter extends FragmentStatePagerAdapter {
    private List<File> mListImages;

    public IntruderAdapter(FragmentManager fm, List<File> listImages) {
        super(fm);
        this.mListImages = listImages;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mListImages.get(position).getAbsolutePath());
    }

    @Override
    public int getCount() {
        return mListImages.size();
    }

    /**
     * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged, so
     * removed or reordered files leave no stale pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
