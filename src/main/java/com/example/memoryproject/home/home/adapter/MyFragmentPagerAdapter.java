/*
 * Serves a ViewPager its pages from a caller-supplied list and optional titles, with each position
 * indexing straight into those lists.
 */
package com.example.memoryproject.home.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as the reference given, not copied; each element must be a Fragment because getItem
     * casts it.
     */
    private List<?> mFragment;

    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragment, List<String> titles) {
        super(fm);
        mFragment = fragment;
        mTitleList = titles;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragment) {
        super(fm);
        mFragment = fragment;

    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list, as with the one- and two-argument constructors, every page title
        // is an empty string.
        if (mTitleList != null) {
            return mTitleList.get(position);
        }
        return "";
    }
}
