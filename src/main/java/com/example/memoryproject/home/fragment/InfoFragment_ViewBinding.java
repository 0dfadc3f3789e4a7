/*
 * Finds the four views of InfoFragment by id and assigns them to its fields. It also routes
 * ll_img_wrap taps to InfoFragment.onClick through a listener that ignores rapid repeat taps.
 * unbind sets the fields back to null and removes that listener.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * 消息模块
 */
public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View llImgWrapView;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.info_vp = Utils.findRequiredViewAsType(source, R.id.info_vp, "field 'info_vp'", NoScrollViewPager.class);
    target.info_tabs = Utils.findRequiredViewAsType(source, R.id.info_tab, "field 'info_tabs'", TabLayout.class);
    target.system_msg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'system_msg'", ImageView.class);
    // The raw view is looked up first so the listener can be attached to it. It is then cast to
    // LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_img_wrap, "field 'll_img_wrap' and method 'onClick'");
    target.ll_img_wrap = Utils.castView(view, R.id.ll_img_wrap, "field 'll_img_wrap'", LinearLayout.class);
    llImgWrapView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so one tap starts
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_vp = null;
    target.info_tabs = null;
    target.system_msg = null;
    target.ll_img_wrap = null;

    // Removing the listener stops taps from reaching a fragment whose views are gone.
    llImgWrapView.setOnClickListener(null);
    llImgWrapView = null;
  }
}
