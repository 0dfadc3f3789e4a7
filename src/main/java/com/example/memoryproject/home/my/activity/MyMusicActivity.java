/*
 * Shows a two-tab music screen: a ViewPager holding a search page and a collection page, linked to
 * a TabLayout. onCreate sets the layout, binds the views, styles the status bar and calls
 * initView, which fills parallel lists of titles and fragments and passes both to
 * MusicPagerAdapter. The back row finishes the activity.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.MusicPagerAdapter;
import com.example.memoryproject.home.my.fragment.ConllectFragment;
import com.example.memoryproject.home.my.fragment.SelectMusicFragment;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMusicActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.tablayout_music)
    TabLayout tablayoutMusic;
    @BindView(R.id.viewpager_music)
    ViewPager viewpagerMusic;
    /**
     * Pager fragments, kept in the same order as their titles in mStr, so index 0 is
     * SelectMusicFragment and index 1 is ConllectFragment.
     */
    private List<Fragment> mlist;
    private List<String> mStr;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_music);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initView();
    }

    private void initView() {
        mStr = new ArrayList<>();
        mlist = new ArrayList<>();
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我的音乐");
        mStr.add("搜索音乐");
        mStr.add("我的收藏");
        mlist.add(new SelectMusicFragment());
        mlist.add(new ConllectFragment());
        viewpagerMusic.setAdapter(new MusicPagerAdapter(getSupportFragmentManager(), 1, mlist, mStr));
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and the shown page in step both ways.
        tablayoutMusic.setupWithViewPager(viewpagerMusic);
    }

    /**
     * The method name onCLick must match the call made from MyMusicActivity_ViewBinding.
     */
    @OnClick(R.id.ll_common_back)
    public void onCLick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }
}
