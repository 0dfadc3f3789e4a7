/*
 * Connects LineageActivity's annotated fields to views in its layout and routes clicks on the back
 * area and the header text to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so it only works after setContentView has run. Every lookup throws if the
 * id is absent or the view has another type, and names the field in the message. unbind undoes the
 * work: it clears the fields, detaches both click listeners and makes any second call throw.
 */
package com.example.memoryproject.home.my.activity;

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

public class LineageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks bindings that are already cleared.
   */
  private LineageActivity target;

  /**
   * The two clickable views are retained so unbind can remove the listeners it set.
   */
  private View llCommonBackView;

  private View tvCommonSaveView;

  @UiThread
  public LineageActivity_ViewBinding(LineageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineageActivity_ViewBinding(final LineageActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Looked up once and then both cast into the field and given a listener, since this one view
    // serves a field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // Clicks pass through ButterKnife's debouncing listener to target.onClick with the clicked
    // view, and onClick branches on that view's id.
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
    LineageActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the cleared listener views.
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

    // Removing the listener drops the view's reference to the anonymous listener and so to the
    // activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
