/*
 * Connects DynamicManagementActivity's view fields to the views in its layout and routes clicks on
 * the back bar to its onClick. The constructor looks up each required id in a source view and
 * casts it to the field's type. It also keeps the back view so that unbind can detach its
 * listener. unbind then clears every field and can run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class DynamicManagementActivity_ViewBinding implements Unbinder {
  private DynamicManagementActivity target;

  private View view7f080386;

  public DynamicManagementActivity_ViewBinding(DynamicManagementActivity target) {
    // With no source given, views are looked up in the activity window's decor view, which holds
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicManagementActivity_ViewBinding(final DynamicManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back bar is both a field and a click target, so it is fetched once and kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080386 = view;
    // The debouncing listener drops repeated taps in quick succession before forwarding the click
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.spFresh = Utils.findRequiredViewAsType(source, R.id.sp_fresh, "field 'spFresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicManagementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.rvList = null;
    target.spFresh = null;

    // Removing the listener stops it from keeping a reference to the activity after the fields are
    // cleared.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
