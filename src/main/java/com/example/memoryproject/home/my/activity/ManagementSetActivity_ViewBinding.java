/*
 * Binds ManagementSetActivity's title, save button and role list by id, and routes clicks from
 * four views to the activity's onClick. Missing ids or mismatched types throw at construction.
 * unbind clears the activity's fields and each listener once, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ManagementSetActivity_ViewBinding implements Unbinder {
  private ManagementSetActivity target;

  /**
   * These View fields exist only so unbind can remove their listeners.
   */
  private View tvCommonSaveView;

  private View llCommonBackView;

  private View tvNewShowView;

  private View llHideView;

  public ManagementSetActivity_ViewBinding(ManagementSetActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementSetActivity_ViewBinding(final ManagementSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // tv_common_save is both assigned to a field and given a click listener, so both parts are
    // named in the error text.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_grouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'rv_grouping'", RecyclerView.class);
    // ll_common_back, tv_new_show and ll_hide get listeners only and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_show, "method 'onClick'");
    tvNewShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide, "method 'onClick'");
    llHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagementSetActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.rv_grouping = null;

    // Removing the listeners drops the views' references to the activity captured by each
    // anonymous listener.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvNewShowView.setOnClickListener(null);
    tvNewShowView = null;
    llHideView.setOnClickListener(null);
    llHideView = null;
  }
}
