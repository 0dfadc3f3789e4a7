/*
 * Binds ActivityManagement's nine view fields by id from the given root. It routes clicks on the
 * back row and the publish text to onClick through debouncing listeners, and keeps those two views
 * so unbind can detach their listeners after nulling the fields. Binding is one-shot: unbind
 * clears target and throws if called again.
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

public class ActivityManagement_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private ActivityManagement target;

  /**
   * Stored only for unbind, which removes its listener.
   */
  private View llCommonBackView;

  private View tvCommonSaveView;

  public ActivityManagement_ViewBinding(ActivityManagement target) {
    // The decor view is the lookup root, so setContentView must run first, as it does in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityManagement_ViewBinding(ActivityManagement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is absent or has another type. The
    // quoted text names the field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The back row is looked up once, then cast into its field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // Debouncing drops a repeated tap before the first is handled, so a double tap on publish
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.spFresh = Utils.findRequiredViewAsType(source, R.id.sp_fresh, "field 'spFresh'", SwipeRefreshLayout.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hideorshow, "field 'tvHide'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityManagement target = this.target;
    // Guards against a repeated unbind before any field is touched.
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
    target.tvHide = null;

    // Detaching the listeners stops these views from calling onClick on the finished activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
