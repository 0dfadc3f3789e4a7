/*
 * Connects FansActivity's header, list, refresh and search views to its fields. Only the back
 * container's clicks are sent to onClick, because that is the only view the activity lists in
 * @OnClick. The one-argument constructor searches the window's decor view, so setContentView must
 * come first. Every lookup throws at once, naming the field, if the id is absent or the view has
 * the wrong type, so all nine views must exist in activity_fans. unbind clears all fields and the
 * one listener, and may be called only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Holds the back container so unbind can detach its click listener.
   */
  private View view7f080386;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // The back image is only bound as a field; its clicks land on the surrounding container, which
    // is the view with the click listener.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080386 = view;
    // Rapid repeated taps are debounced, so finish is not called again in quick succession.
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
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    // The search field gets no listener here; its keyboard action listener is added by the
    // activity itself.
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // Throws if unbind already ran, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.rvChart = null;
    target.spRefresh = null;
    target.etSelect = null;

    // The listener is removed before the field is nulled, so the view no longer refers back to the
    // activity.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
