/*
 * Shows a message screen whose four fragments sit in a NoScrollViewPager joined to a TabLayout,
 * each tab drawing its own custom layout. Views come from ButterKnife binding in onCreate, which
 * must run before initData and the back listener use them; the back area finishes the activity and
 * the image area opens SystemMessageActivity.
 */
package com.example.memoryproject.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.fragment.LikeFragment;
import com.example.memoryproject.home.message.activity.SystemMessageActivity;
import com.example.memoryproject.home.message.fragment.FamilyFragment;
import com.example.memoryproject.home.message.fragment.FriendFragment;
import com.example.memoryproject.home.message.fragment.PrivateLetterFragment;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */

public class InfoActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.info_vp)
    NoScrollViewPager info_vp;
    @BindView(R.id.info_tab)
    TabLayout info_tabs;
    @BindView(R.id.system_msg)
    ImageView system_msg;
    @BindView(R.id.ll_img_wrap)
    LinearLayout ll_img_wrap;
    @BindView(R.id.ll_back_wrap)
    LinearLayout ll_back_wrap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_info);
        // Must precede initData and the listener below, which dereference the bound views.
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initData();
        ll_back_wrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the pages, then ties the tabs to the pager and gives tabs 0 to 3 custom layouts;
     * setupWithViewPager creates one tab per page, so the getTabAt calls rely on exactly four
     * fragments and must come after it.
     */
    private void initData() {
        LikeFragment praiseFragment = new LikeFragment();
        PrivateLetterFragment privateLetterFragment = new PrivateLetterFragment();
        FriendFragment friendFragment = new FriendFragment();
        FamilyFragment familyFragment = new FamilyFragment();
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(praiseFragment);
        fragments.add(privateLetterFragment);
        fragments.add(friendFragment);
        fragments.add(familyFragment);
        // No getPageTitle override, so tabs get no titles from the adapter and their content comes
        // from layout1 to layout4.
        info_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // 点击tablayout tab时，ViewPage跟着相应滑动
        info_tabs.setupWithViewPager(info_vp);
        info_tabs.getTabAt(0).setCustomView(R.layout.layout1);
        info_tabs.getTabAt(1).setCustomView(R.layout.layout2);
        info_tabs.getTabAt(2).setCustomView(R.layout.layout3);
        info_tabs.getTabAt(3).setCustomView(R.layout.layout4);
        // All three callbacks are empty; page switching comes from setupWithViewPager.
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
        // Replaces the debouncing listener the binding attached to ll_img_wrap, so clicks reach
        // onClick directly.
        ll_img_wrap.setOnClickListener(this);
    }

    @OnClick({R.id.ll_img_wrap})
    @Override
    public void onClick(View view) {
        // Only ll_img_wrap is routed here; ll_back_wrap has its own listener in onCreate.
        if (view.getId() == R.id.ll_img_wrap) {
            startActivity(new Intent(this, SystemMessageActivity.class));
        }
    }
}
