/*
 * Ad list screen with two tabs, published and unpublished, each a HavePublicListFragment built
 * from its title and shown in a ViewPager. The tab bar and the pager follow each other: selecting
 * a tab moves the pager, and swiping the pager selects the tab. The title-bar action reads "发布"
 * and opens PublicAdvertisingActivity; the back area closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.fragment.HavePublicListFragment;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AdvertisingListActivity extends FragmentActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.tl_tian_qi)
    CommonTabLayout tlTianQi;
    @BindView(R.id.list_vp)
    ViewPager listVp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Its length sets the tab and fragment counts; the icon arrays are indexed in step with it, so
     * they need at least as many entries.
     */
    private String[] mTitles = {"已发布的广告", "未发布的广告"};

    /**
     * Passed as TabEntity's third argument in initData; both entries use the same image.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tianqi_ad_selected, R.mipmap.tianqi_ad_selected};
    /**
     * Passed as TabEntity's second argument; both entries use the same image.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tianqi_ad_unselected, R.mipmap.tianqi_ad_unselected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_list);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Must run after ButterKnife.bind because it uses bound views; it appends to the lists, so a
     * second call would double the tabs and fragments.
     */
    private void initData() {
        tvCommonSave.setText("发布");
        tvCommonTitle.setText("广告列表");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        for (String mTitle : mTitles) {
            mFragments.add(HavePublicListFragment.getInstance(mTitle));
        }
        // The pager adapter reads mFragments and mTitles, so both are filled before the adapter is
        // set.
        listVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl_2();
    }

    private void tl_2() {
        tlTianQi.setTabData(mTabEntities);
        tlTianQi.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab tap to pager page; together with onPageSelected below, the tab bar and the
                // pager stay on the same index.
                listVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        listVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page reached by swiping.
                tlTianQi.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the published-ads tab, index 0.
        listVp.setCurrentItem(0);

    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                startActivity(new Intent(AdvertisingListActivity.this, PublicAdvertisingActivity.class));

                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position; getItem returns the stored instance rather than
     * creating a new one.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the title at the same index as the fragment; for example, position 1 gives
            // "未发布的广告".
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }

}
