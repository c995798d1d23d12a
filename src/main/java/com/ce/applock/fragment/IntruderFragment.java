/*
 * Shows the intruder photos stored in the app's external folder in a swipeable pager with a page
 * indicator, and lets the user share or delete the photo on screen. onViewCreated loads the .jpg
 * files into mListIntruders, sets the empty view and the bottom bar from the count, and passes the
 * list to IntruderAdapter. The share and trash handlers both use the pager's current item as an
 * index into that list, so the list order must match the page order.
 */
package com.ce.applock.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.adapter.IntruderAdapter;
import com.ce.applock.util.DialogUtil;
import com.ce.applock.util.IntentUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class IntruderFragment extends BaseFragment {

    //Init Views
    @BindView(R.id.imagePager) ViewPager mImagePager;
    @BindView(R.id.image_indicator) CirclePageIndicator mIndicator;
    @BindView(R.id.viewIntruderEmpty) LinearLayout mViewIntruderEmpty;
    @BindView(R.id.layoutBottom) LinearLayout mLayoutBottom;
    //Adapter
    private IntruderAdapter mAdapter;
    //Data
    private ArrayList<File> mListIntruders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //Inflate layout & return created view
        View view = inflater.inflate(R.layout.fragment_view_intruder, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Get images intruder
        mListIntruders = getPhotos();
        // getPhotos has already filled the list, so the empty view reflects the photos actually
        // found.
        showLayoutEmpty();
        //Setup Content
        mAdapter = new IntruderAdapter(getChildFragmentManager(), mListIntruders);
        mImagePager.setAdapter(mAdapter);
        // Page 0 is selected first. The indicator is linked only after setAdapter, because it
        // reads the pager's adapter.
        mImagePager.setCurrentItem(0);
        //Link ViewPager and Indicator
        mIndicator.setViewPager(mImagePager);

        //TRACKER: view activity
        mActivity.trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.view_intruder_screen), "");
        // Together with the event above, this reports the screen to the activity's tracker as a
        // view.
        mActivity.trackView(getResources().getString(R.string.view_intruder_screen));
    }

    /**
     * Exactly one of the two views is visible: the empty view when there are no photos, the share
     * and trash bar when there is at least one.
     */
    private void showLayoutEmpty() {
        //Show empty layout if don't have any intruder photos
        mViewIntruderEmpty.setVisibility(mListIntruders.size() > 0 ? View.GONE : View.VISIBLE);
        mLayoutBottom.setVisibility(mListIntruders.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    private ArrayList<File> getPhotos() {
        ArrayList<File> fList = new ArrayList<File>();
        try {
            // Photos are searched for in the external storage directory under data/<package name>;
            // listFiles gives no guaranteed order, and that order becomes the page order.
            File f = new File(Environment.getExternalStorageDirectory() + "/data/" + mActivity.getPackageName());
            if (f.exists()) {
                File[] files = f.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // The match ignores case, so photo.jpg and PHOTO.JPG are both accepted,
                        // while .jpeg files are not.
                        return name.toLowerCase().endsWith(".jpg");
                    }
                });
                if(files != null && files.length>0){
                    fList = new ArrayList<>(Arrays.asList(files));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns an empty list when the folder is missing, nothing matches, the listing is null
        // or an exception is caught.
        return fList;
    }

    @OnClick(R.id.btn_share)
    public void clickBtnShare(View view){
        try {
            // With no photos, get throws; the catch prints the stack trace and nothing is shared.
            IntentUtil.shareImage(mActivity, Uri.fromFile(mListIntruders.get(mImagePager.getCurrentItem())), "Share this intruder:");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_trash)
    public void clickBtnTrash(View view){
        DialogUtil.showAlertDialog(mActivity, "Delete", getString(R.string.dialog_delete_intruder),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // The file is deleted before the entry is removed, since both steps
                            // use the same pager index. For example, on page 2 of 3, file 2 is
                            // deleted, then entry 2 is removed, and the next photo moves to index
                            // 2.
                            mListIntruders.get(mImagePager.getCurrentItem()).delete();
                            mListIntruders.remove(mImagePager.getCurrentItem());
                            // Refreshes the pager and, once the last photo is gone, shows the
                            // empty view in place of the bottom bar.
                            mAdapter.notifyDataSetChanged();
                            showLayoutEmpty();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

}
