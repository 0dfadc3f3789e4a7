/*
 * Pager adapter that serves prebuilt fragments, with titles from a parallel list. When the pager
 * asks for a fragment, it puts isSelf, uid and surname into that fragment's arguments.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CurrencyAdapter extends FragmentStatePagerAdapter {
    private String surname;
    private List<Fragment> mList;
    private List<String> mTitle;
    private boolean isSelf ;
    private String uid;

    /**
     * surname is read only inside getItem, so a value set after a page is created reaches only the
     * fragments the pager asks for later.
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    public CurrencyAdapter(FragmentManager fm, int behavior, List<Fragment> list,List<String> arrayList,boolean isSelf,String uid) {
        super(fm, behavior);
        mList = list;
        mTitle = arrayList;
        this.isSelf = isSelf;
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelf",isSelf);
        bundle.putString("uid",uid);
        bundle.putString("surname", surname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle is indexed the same way as mList, so it needs a title for every fragment.
        return mTitle.get(position);
    }
}
