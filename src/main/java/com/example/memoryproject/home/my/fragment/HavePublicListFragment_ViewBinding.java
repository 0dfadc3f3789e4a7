/*
 * Connects HavePublicListFragment's three view fields to the views in its inflated layout and
 * clears them again on unbind. The constructor fails if an id is missing or a view has another
 * type, and each binding can be unbound only once.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HavePublicListFragment_ViewBinding implements Unbinder {
  private HavePublicListFragment target;

  public HavePublicListFragment_ViewBinding(HavePublicListFragment target, View source) {
    this.target = target;

    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonFresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'commonFresh'", SwipeRefreshLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HavePublicListFragment target = this.target;
    // Because target is nulled right below, a second unbind throws here instead of quietly
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRecyclerView = null;
    target.commonFresh = null;
    target.image2 = null;
  }
}
