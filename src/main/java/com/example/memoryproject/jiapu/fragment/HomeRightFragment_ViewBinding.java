/*
 * Wires a HomeRightFragment to its layout. The constructor looks up the RecyclerView and two
 * clickable views, and it throws if any required id is missing. Both clicks go to the fragment's
 * single onClick, which tells them apart by view. unbind clears the fragment field and the click
 * listeners and may run only once.
 */
package com.example.memoryproject.jiapu.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HomeRightFragment_ViewBinding implements Unbinder {
  private HomeRightFragment target;

  private View banerFRightView;
  private View llFRightSearchView;

  @UiThread
  public HomeRightFragment_ViewBinding(final HomeRightFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.baner_f_right, "method 'onClick'");
    banerFRightView = view;
    // DebouncingOnClickListener drops a click that arrives during the same debounce window as the
    // previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f_right_search, "method 'onClick'");
    llFRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRightFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listeners are removed and the views dropped so that neither keeps the fragment
    // reachable.
    banerFRightView.setOnClickListener(null);
    banerFRightView = null;
    llFRightSearchView.setOnClickListener(null);
    llFRightSearchView = null;
  }
}
