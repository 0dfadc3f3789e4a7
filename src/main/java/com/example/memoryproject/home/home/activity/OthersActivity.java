/*
 * Shows another user's page as two tabs, a photo fragment and a notes fragment, held in a
 * ViewPager that is linked to a TabLayout, with a back button and a button that opens a bottom
 * popup. ButterKnife.bind fills the @BindView fields and routes clicks on the two layouts to
 * onClick. It has to run after setContentView and before initViewAndData, because initViewAndData
 * uses others_vp and others_tab.
 */
package com.example.memoryproject.home.home.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.home.fragment.OthersKeepFragment;
import com.example.memoryproject.home.home.fragment.OthersPhotoFragment;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OthersActivity extends AppCompatActivity {

    /**
     * The bound fields are package-private because the generated binding class assigns them
     * directly.
     */
    @BindView(R.id.others_vp)
    ViewPager others_vp;
    @BindView(R.id.others_tab)
    TabLayout others_tab;
    @BindView(R.id.other_back)
    LinearLayout other_back;
    @BindView(R.id.other_btn)
    LinearLayout other_btn;

    /**
     * The titles are indexed by page position, so they must stay in the same order and have the
     * same count as the fragment list.
     */
    private ArrayList<String> title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);
        StatusbarUtil.initBlackLight(this);
        // Binding looks up views in the window's decor view, so it must follow setContentView;
        // until it runs, every bound field is null.
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        title = new ArrayList<>();
        title.add("相册");
        title.add("记事");
        ArrayList<Fragment> list = new ArrayList<>();
        OthersPhotoFragment gridFragment = new OthersPhotoFragment();
        OthersKeepFragment keepFragment = new OthersKeepFragment();
        list.add(gridFragment);
        list.add(keepFragment);
        // getItem hands back the fragments created above rather than new ones, and getCount and
        // getPageTitle both use the same position. With two fragments and two titles, positions 0
        // and 1 give the photo tab and then the notes tab.
        others_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        // setupWithViewPager builds one tab for each page from getPageTitle and keeps the tab
        // selection in step with swipes.
        others_tab.setupWithViewPager(others_vp);
    }
    /**
     * The generated binding calls this method for both layouts, so the switch on the view id picks
     * the action.
     */
    @OnClick({R.id.other_back, R.id.other_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_back:
                // Back simply closes the activity; no result is set.
                finish();
                break;
            case R.id.other_btn:
                showPopwindowShare();
                break;
        }
    }

    /**
     * Each call inflates others_dialog into a new full-width PopupWindow that closes on an outside
     * tap, the back key or the cancel text.
     */
    private void showPopwindowShare(){
        /**
         *   显示popuwindow
         */
        View viewjuhua = LayoutInflater.from(this).inflate(R.layout.others_dialog,null);
        PopupWindow popupWindow=new PopupWindow(viewjuhua,MATCH_PARENT,WRAP_CONTENT);
        // In this layout the cancel control is a TextView, and it is found inside the inflated
        // popup view.
        TextView cancel = viewjuhua.findViewById(R.id.other_cancel);
        /**
         * 是否具有获取焦点
         */
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示在parent的底部，
        popupWindow.showAtLocation(other_btn, Gravity.BOTTOM,0,0);
        // The listener captures this call's popupWindow, so cancel dismisses only the popup opened
        // by this call.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
}
