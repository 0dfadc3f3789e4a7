/*
 * Pages through a caller-supplied list of fragments by position, with the list size as the page
 * count. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. The list is kept by
 * reference, not copied.
 */
package com.example.memoryproject.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页的 Fragment 适配器
 */
public class DaoHangFragmentAdpter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;

    public DaoHangFragmentAdpter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
