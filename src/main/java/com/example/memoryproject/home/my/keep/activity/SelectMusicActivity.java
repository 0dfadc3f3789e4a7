/*
 * Hosts a three-page music screen: a tab strip over a pager showing MyMusicFragment,
 * SearchMusicFragment and UploadingMusicFragment, plus a back image that finishes the activity.
 * initViewAndData fills two index-aligned lists, one of pages and one of titles. It then gives the
 * pager an inline FragmentPagerAdapter that reads both lists and ties the tab strip to the pager.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.keep.fragment.MyMusicFragment;
import com.example.memoryproject.home.my.keep.fragment.SearchMusicFragment;
import com.example.memoryproject.home.my.keep.fragment.UploadingMusicFragment;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView music_brack;
    private TabLayout music_tab;
    private ViewPager music_vp;

    /**
     * Pages in tab order; listTitle holds the matching title at the same index.
     */
    private List<Fragment> list;
    private List<String> listTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_select_music);
        initViewAndData();
    }

    private void initViewAndData() {
        list = new ArrayList<>();
        listTitle = new ArrayList<>();
        music_brack = (ImageView) findViewById(R.id.music_brack);
        music_tab = (TabLayout) findViewById(R.id.music_tab);
        music_vp = (ViewPager) findViewById(R.id.music_vp);
        music_brack.setOnClickListener(this);

        MyMusicFragment myMusicFragment = new MyMusicFragment();
        SearchMusicFragment searchMusicFragment = new SearchMusicFragment();
        UploadingMusicFragment uploadingMusicFragment = new UploadingMusicFragment();
        list.add(myMusicFragment);
        list.add(searchMusicFragment);
        list.add(uploadingMusicFragment);
        listTitle.add("我的音乐");
        listTitle.add("搜索音乐");
        listTitle.add("上传音乐");
        // The adapter is backed by the activity's fragment manager and returns the prebuilt
        // instances from list rather than creating new ones.
        music_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }

            @Override
            public int getCount() {
                // The count comes from list alone, so listTitle needs at least as many entries or
                // getPageTitle throws IndexOutOfBoundsException.
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        // This must follow setAdapter, because the tab strip builds one tab per page from
        // getPageTitle.
        music_tab.setupWithViewPager(music_vp);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.music_brack){
            this.finish();
        }
    }
}
