/*
 * Fragment pager that gives each page fragment its arguments before returning it: the page title
 * under "name" and the position plus one under "type", so page 0 gets type 1. Titles come from a
 * list parallel to the fragments and are read by the same index, so that list needs at least as
 * many entries as there are fragments.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MusicTypeAdapter extends FragmentPagerAdapter {

    private List<Fragment> mlist;
    private List<String> mTitle;
    public MusicTypeAdapter(FragmentManager fm, int i, List<Fragment> list, List<String> title) {

        super(fm,i);
        mlist=list;
        mTitle=title;
    }
    @Override
    public Fragment getItem(int i)
    {
        Fragment fragment = mlist.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("name",mTitle.get(i));
        bundle.putInt("type",i+1);
        fragment.setArguments(bundle);
        return fragment;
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
