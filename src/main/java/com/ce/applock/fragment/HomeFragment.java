package com.ce.applock.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ce.applock.R;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Home screen: the three app tabs (advanced and social apps, locked apps, all apps) in a pager.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The home_tabs array sets the tab count. Its order must match the positions
        // AppsFragment.newInstance expects.
        final String[] tabs = getResources().getStringArray(R.array.home_tabs);
        ViewPager pager = view.findViewById(R.id.pager);
        // All tabs stay alive so that each one hears the lock changes of the others.
        pager.setOffscreenPageLimit(tabs.length - 1);
        // The child fragment manager is used because the pages live inside this fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return AppsFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        ((TabPageIndicator) view.findViewById(R.id.indicator)).setViewPager(pager);
        return view;
    }
}
