/*
 * Shows a music picker with a tab strip over a swipeable pager of eight category pages, plus a
 * search box that hands off to SelectMusicActivity. ButterKnife binds the tab layout, pager and
 * search box in onCreateView. initView then builds the page titles and pages, and onDestroyView
 * releases the bindings. The title list and page list are index-aligned, with one
 * MusicTypeFragment per title.
 */
package com.example.memoryproject.home.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.SelectMusicActivity;
import com.example.memoryproject.home.my.adapter.MusicTypeAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicFragment extends Fragment {


    @BindView(R.id.tab_select)
    TabLayout tabSelect;
    @BindView(R.id.viewpager_type)
    ViewPager viewpagerType;
    /**
     * Set in onCreateView and released in onDestroyView; a second unbind on the same binding
     * throws.
     */
    private Unbinder bind;
    private Context mContext;
    private Activity act;
    private List<String> mStr;
    private List<Fragment> mlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_muisc, container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mContext = getActivity();
        act = getActivity();
        mStr = new ArrayList<>();
        mlist = new ArrayList<>();
        mStr.add("热门");
        mStr.add("经典");
        mStr.add("轻音乐");
        mStr.add("网红");
        mStr.add("国外");
        mStr.add("情歌");
        mStr.add("儿歌");
        mStr.add("KTV");
        // Each title gets its own MusicTypeFragment, created without arguments, so adding a title
        // here also adds a page.
        for (int i = 0; i < mStr.size(); i++) {
            mlist.add(new MusicTypeFragment());
        }
        // The child manager is used because the pages live inside this fragment's view, so they
        // follow this fragment's lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        MusicTypeAdapter musicTypeAdapter = new MusicTypeAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mlist, mStr);
        viewpagerType.setAdapter(musicTypeAdapter);
        tabSelect.setupWithViewPager(viewpagerType);
    }

    @OnClick(R.id.ll_search_box)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search_box) {
            startActivity(new Intent(mContext, SelectMusicActivity.class));
            // The host activity finishes after launching search, so pressing back from search does
            // not return here.
            act.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
