/*
 * Builds the message screen as a pager of four child fragments linked to a TabLayout, with a
 * custom layout on each tab. Tapping the ll_img_wrap area opens SystemMessageActivity. initData
 * runs right after binding: it creates the fragments, installs an adapter over them, links the
 * tabs to the pager and then styles the tabs. The tab-selection listener does nothing.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.message.activity.SystemMessageActivity;
import com.example.memoryproject.home.message.fragment.FamilyFragment;
import com.example.memoryproject.home.message.fragment.FriendFragment;
import com.example.memoryproject.home.message.fragment.PrivateLetterFragment;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主页面
 */
public class InfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Binding handle kept so onDestroyView can release the views.
     */
    private Unbinder bind;
    @BindView(R.id.info_vp)
    NoScrollViewPager info_vp;
    @BindView(R.id.info_tab)
    TabLayout info_tabs;
    @BindView(R.id.system_msg)
    ImageView system_msg;
    @BindView(R.id.ll_img_wrap)
    LinearLayout ll_img_wrap;

    @Override
    public View onCreateView( LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_info, container, false);
        // Binding must come before initData, which uses all four bound views.
        bind=butterknife.ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The order of this list sets the tab order: like, private letter, friend, family. Tab i
        // receives custom layout i+1.
        LikeFragment likeFragment = new LikeFragment();
        PrivateLetterFragment fragment2 = new PrivateLetterFragment();
        FriendFragment fragment3 = new FriendFragment();
        FamilyFragment fragment4 = new FamilyFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(likeFragment);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        // The child fragment manager ties the pages to this fragment's lifecycle. getItem returns
        // the same four instances every time it is called.
        info_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Creates one tab per page. This must happen before getTabAt, because the indexes 0 to 3
        // exist only while the adapter has four pages. With fewer pages, getTabAt returns null and
        // setCustomView throws.
        info_tabs.setupWithViewPager(info_vp);
        TabLayout.Tab tabDrivers = info_tabs.getTabAt(0);
        tabDrivers.setCustomView(R.layout.layout1);
        tabDrivers = info_tabs.getTabAt(1);
        tabDrivers.setCustomView(R.layout.layout2);
        tabDrivers = info_tabs.getTabAt(2);
        tabDrivers.setCustomView(R.layout.layout3);
        tabDrivers = info_tabs.getTabAt(3);
        tabDrivers.setCustomView(R.layout.layout4);

        // All three callbacks are empty, so selecting a tab only switches the page.
        info_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This replaces the debouncing listener that binding set on the same view, so taps reach
        // onClick directly.
        ll_img_wrap.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    @OnClick(R.id.ll_img_wrap)
    public void onClick(View v) {
        // Only ll_img_wrap is handled; taps on any other view are ignored.
        switch (v.getId()) {
            case R.id.ll_img_wrap:
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
        }
    }
}
