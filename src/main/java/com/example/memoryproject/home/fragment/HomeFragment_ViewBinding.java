/*
 * Finds HomeFragment's seven views by id and assigns them to its fields, failing if any view is
 * missing or of the wrong type. The four clickable views are also kept in fields here: the two tab
 * labels, the search icon and its wrapper. Each gets a debouncing click listener that forwards to
 * the fragment's single onClick, which branches on the view id. unbind clears the fragment's
 * fields and these listeners, and it may run only once.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View homeRecommendView;
  private View homeAttentionView;
  private View homeStrachView;
  private View llImgWrapHomeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_recommend, "field 'home_recommend' and method 'onClick'");
    target.home_recommend = Utils.castView(view, R.id.home_recommend, "field 'home_recommend'", TextView.class);
    homeRecommendView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, before
    // the main thread has moved on, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_attention, "field 'home_attention' and method 'onClick'");
    target.home_attention = Utils.castView(view, R.id.home_attention, "field 'home_attention'", TextView.class);
    homeAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the radio group get no listener here; HomeFragment wires them itself in
    // initData.
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", NoScrollViewPager.class);
    target.home_rg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'home_rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.home_strach, "field 'home_strach' and method 'onClick'");
    target.home_strach = Utils.castView(view, R.id.home_strach, "field 'home_strach'", ImageView.class);
    homeStrachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_wrap_home, "field 'll_img_wrap_home' and method 'onClick'");
    target.ll_img_wrap_home = Utils.castView(view, R.id.ll_img_wrap_home, "field 'll_img_wrap_home'", LinearLayout.class);
    llImgWrapHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Once target is null, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_recommend = null;
    target.home_attention = null;
    target.home_vp = null;
    target.home_rg = null;
    target.home_strach = null;
    target.ll_img_wrap_home = null;
    target.iv_tip = null;

    // Listeners are removed as well as references, so the views no longer call into the fragment
    // after unbind.
    homeRecommendView.setOnClickListener(null);
    homeRecommendView = null;
    homeAttentionView.setOnClickListener(null);
    homeAttentionView = null;
    homeStrachView.setOnClickListener(null);
    homeStrachView = null;
    llImgWrapHomeView.setOnClickListener(null);
    llImgWrapHomeView = null;
  }
}
