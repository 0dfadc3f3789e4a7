/*
 * Connects SelectMemberActivity's annotated fields and its cancel click to the views in its
 * layout, and undoes the link on unbind. The constructor looks up each view by id and fails at
 * once if one is missing or has the wrong type. Taps on the cancel view go to the activity's
 * onClick through a debouncing listener. unbind may run only once: it clears the activity's fields
 * and detaches the listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  private View tvCancelSearchView;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // When no root view is given, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
    // The cancel view is only a click source, so it is found untyped and kept here so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    tvCancelSearchView = view;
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
    SelectMemberActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_member = null;
    target.common_fresh = null;
    target.common_recycler_view = null;

    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
