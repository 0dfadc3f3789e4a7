/*
 * Connects InfoActivity's annotated fields to views found by ID and routes ll_img_wrap clicks
 * through a debouncing listener to InfoActivity.onClick. unbind clears the fields and that
 * listener, and may be called only once.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View llImgWrapView;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, so a layout without one of
    // these IDs fails at bind time.
    target.info_vp = Utils.findRequiredViewAsType(source, R.id.info_vp, "field 'info_vp'", NoScrollViewPager.class);
    target.info_tabs = Utils.findRequiredViewAsType(source, R.id.info_tab, "field 'info_tabs'", TabLayout.class);
    target.system_msg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'system_msg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_img_wrap, "field 'll_img_wrap' and method 'onClick'");
    target.ll_img_wrap = Utils.castView(view, R.id.ll_img_wrap, "field 'll_img_wrap'", LinearLayout.class);
    // Held so unbind can detach the click listener.
    llImgWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_back_wrap = Utils.findRequiredViewAsType(source, R.id.ll_back_wrap, "field 'll_back_wrap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_vp = null;
    target.info_tabs = null;
    target.system_msg = null;
    target.ll_img_wrap = null;
    target.ll_back_wrap = null;

    llImgWrapView.setOnClickListener(null);
    llImgWrapView = null;
  }
}
