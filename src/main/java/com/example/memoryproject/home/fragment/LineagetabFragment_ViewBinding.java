/*
 * Connects LineagetabFragment's annotated view fields and its click handler to a root view, and
 * detaches them again. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it. The back container and the save text also get a debouncing listener that
 * forwards to target.onClick. unbind clears every field and removes both listeners, and it can
 * only run once.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.youth.banner.Banner;

public class LineagetabFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to detect that the bindings were already cleared.
   */
  private LineagetabFragment target;

  /**
   * Kept so unbind can remove the listener from the back container.
   */
  private View llCommonBackView;

  private View tvCommonSaveView;

  @UiThread
  public LineagetabFragment_ViewBinding(final LineagetabFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string is used
    // in that error message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so rapid taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.mybanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'mybanner'", Banner.class);
    target.tabSet = Utils.findRequiredViewAsType(source, R.id.tab_set, "field 'tabSet'", XTabLayout.class);
    target.vpLineage = Utils.findRequiredViewAsType(source, R.id.vp_lineage, "field 'vpLineage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineagetabFragment target = this.target;
    // A second call throws here, which is why LineagetabFragment sets its Unbinder to null after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.mybanner = null;
    target.tabSet = null;
    target.vpLineage = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
