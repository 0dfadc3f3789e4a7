/*
 * Connects TqTestActivity's RecyclerView and SwipeRefreshLayout fields to views found under a root
 * view, and clears both fields again on unbind.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class TqTestActivity_ViewBinding implements Unbinder {
  private TqTestActivity target;

  @UiThread
  public TqTestActivity_ViewBinding(TqTestActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TqTestActivity_ViewBinding(TqTestActivity target, View source) {
    this.target = target;

    target.rvLineage = Utils.findRequiredViewAsType(source, R.id.rv_lineage, "field 'rvLineage'", RecyclerView.class);
    target.refreshLineage = Utils.findRequiredViewAsType(source, R.id.refresh_lineage, "field 'refreshLineage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TqTestActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLineage = null;
    target.refreshLineage = null;
  }
}
