/*
 * Shows a detail screen with a swipeable pager of three fixed images above three action icons.
 * onCreate sets the layout and then calls initViewAndData, which finds the views, builds the pager
 * and registers this activity as the click listener for all three icons. onClick sends each tap by
 * view id: comment and share each open a bottom popup, and like swaps its own icon. Each popup is
 * built fresh on every tap and is not kept in a field, so nothing carries over between openings.
 */
package com.example.memoryproject.home.home.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.home.home.adapter.NormalPagerAdapter;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;

public class HomeDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager details_vp;
    private ImageView detail_zhuanfa;
    private ImageView detail_pinglun;
    private ImageView detail_zan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        initViewAndData();
    }

    private void initViewAndData() {
        detail_pinglun = findViewById(R.id.detail_pinglun);
        detail_zhuanfa = findViewById(R.id.detail_zhuanfa);
        detail_zan = findViewById(R.id.detail_zan);

        details_vp = findViewById(R.id.details_vp);
        // Each page is a plain ImageView with its picture set as the background, so the drawable
        // is stretched to the page bounds instead of following a scaleType.
        ImageView imageView=new ImageView(this, null);
        imageView.setBackgroundResource(R.drawable.marry);
        ImageView imageView1=new ImageView(this);
        imageView1.setBackgroundResource(R.drawable.marry1);
        ImageView imageView2=new ImageView(this);
        imageView2.setBackgroundResource(R.drawable.marry2);
        ArrayList<ImageView> list=new ArrayList<>();
        list.add(imageView);
        list.add(imageView1);
        list.add(imageView2);
        // The adapter pages follow list order, so marry is page 0, marry1 is page 1 and marry2 is
        // page 2.
        NormalPagerAdapter adapter = new NormalPagerAdapter(this, list);
        details_vp.setAdapter(adapter);
        // Passing true makes ViewPager draw its children in reverse order, so the left page is
        // drawn over the page to its right while the depth transform runs.
        details_vp.setPageTransformer(true,new DepthPageTransformer());
        details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Logs the positionOffset, which runs from 0 to 1, on every scroll frame; the
                // other two callbacks do nothing.
                Log.e("tag", "this is offset--->"+v);
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // All three icons share the single onClick below, which tells them apart by view id.
        detail_pinglun.setOnClickListener(this);
        detail_zhuanfa.setOnClickListener(this);
        detail_zan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.detail_pinglun:
                showPopwindowComment();
                break;
            case R.id.detail_zhuanfa:
                showPopwindowShare();
                break;
            case R.id.detail_zan:
                // Like only swaps the icon to R.drawable.zan; a second tap sets the same image
                // again, and nothing is sent or saved.
                detail_zan.setImageResource(R.drawable.zan);
                break;
        }
    }

    /**
     * Each call inflates a new comment layout into a new PopupWindow that is full width and as
     * tall as its content.
     */
    public void showPopwindowComment(){
        View viewjuhua = LayoutInflater.from(this).inflate(R.layout.pinglunitem,null);
        PopupWindow popupWindow=new PopupWindow(viewjuhua,MATCH_PARENT,WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Together with focusable and outside-touchable, a background drawable lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The anchor view supplies only the window token; Gravity.BOTTOM with offsets 0,0 pins the
        // popup to the bottom edge of the window.
        popupWindow.showAtLocation(detail_pinglun, Gravity.BOTTOM,0,0);
    }
    private void showPopwindowShare(){
        /**
         *   显示popuwindow
         */
        View viewjuhua = LayoutInflater.from(this).inflate(R.layout.share_item,null);
        PopupWindow popupWindow=new PopupWindow(viewjuhua,MATCH_PARENT,WRAP_CONTENT);
        // The cancel button is found in the inflated view, so it belongs to this popup instance
        // only.
        Button cancel = viewjuhua.findViewById(R.id.pop_cancel);
        /**
         * 是否具有获取焦点
         */
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示在parent的底部，
        popupWindow.showAtLocation(detail_zhuanfa, Gravity.BOTTOM,0,0);
        // The listener captures this call's popupWindow, so cancel dismisses only the popup it was
        // created with.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


}
