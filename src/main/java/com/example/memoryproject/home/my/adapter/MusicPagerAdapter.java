/*
 * Fragment pager that serves a fixed list of fragments, with titles taken from a parallel list at
 * the same index. The int passed to the constructor goes straight to FragmentPagerAdapter as its
 * behavior flag.
 */
package com.example.memoryproject.home.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MusicPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mlist;
    private List<String> mTitle;

    public MusicPagerAdapter(FragmentManager fm, int i, List<Fragment> list, List<String> title) {

        super(fm,i);
        mlist=list;
        mTitle=title;
    }

    @Override
    public Fragment getItem(int i) {

        return mlist.get(i);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {

        //根据position获取对应的标题
        return mTitle.get(pos);
    }
}
