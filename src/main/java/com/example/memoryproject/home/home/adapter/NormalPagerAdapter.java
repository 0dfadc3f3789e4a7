/*
 * A ViewPager adapter whose pages are the caller's ImageViews. Each page's view is also the key
 * object returned to ViewPager, and isViewFromObject relies on that.
 */
package com.example.memoryproject.home.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 每页一张 ImageView 的 PagerAdapter
 */
public class NormalPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is held by reference. After changing its size, call notifyDataSetChanged.
     */
    private ArrayList<ImageView> list;

    public NormalPagerAdapter(Context context, ArrayList<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = list.get(position);
        // addView throws if the ImageView still has a parent, so a page must be removed in
        // destroyItem before it is shown again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
