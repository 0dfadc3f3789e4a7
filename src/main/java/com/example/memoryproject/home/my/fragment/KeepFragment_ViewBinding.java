/*
 * Wires KeepFragment's views for ButterKnife. It finds the three views by id, stores them in the
 * fragment's fields and routes clicks on jishi_cz to KeepFragment.onClick. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class KeepFragment_ViewBinding implements Unbinder {
  private KeepFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field has been nulled.
   */
  private View jishiCzView;

  @UiThread
  public KeepFragment_ViewBinding(final KeepFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jishi_cz, "field 'jishi_cz' and method 'onClick'");
    target.jishi_cz = Utils.castView(view, R.id.jishi_cz, "field 'jishi_cz'", ImageView.class);
    jishiCzView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap opens the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvGird = Utils.findRequiredViewAsType(source, R.id.rv_gird, "field 'rvGird'", RecyclerView.class);
    target.swipeRefreshOne = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_one, "field 'swipeRefreshOne'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepFragment target = this.target;
    // Because target is nulled right below, a repeated unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jishi_cz = null;
    target.rvGird = null;
    target.swipeRefreshOne = null;

    jishiCzView.setOnClickListener(null);
    jishiCzView = null;
  }
}
