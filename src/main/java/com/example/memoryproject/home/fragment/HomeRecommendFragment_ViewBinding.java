/*
 * Finds the RecyclerView and SwipeRefreshLayout in the inflated view by id and assigns them to
 * HomeRecommendFragment's fields, and sets them back to null on unbind.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is another type, and the error
    // message names the field.
    target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerGroup'", RecyclerView.class);
    target.swipeRefreshThree = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_three, "field 'swipeRefreshThree'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGroup = null;
    target.swipeRefreshThree = null;
  }
}
