/*
 * Butter Knife binding for SelectMusicActivity. The constructor finds the required search field,
 * refresh layout and list in the given root, or in the window's decor view by default. It sends
 * clicks on the cancel view to the activity's onClick through a DebouncingOnClickListener, which
 * passes the clicked view on. unbind clears these fields, detaches the listener and throws
 * IllegalStateException on a second call, since target is nulled the first time.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

/**
* Implementation of {@link Unbinder} for {@link SelectMusicActivity}.
*/
public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  /**
   * Saved so unbind can detach the click listener. Until it is detached, that listener holds the
   * activity captured as final target.
   */
  private View tvCancelSearchView;

  @UiThread
  public SelectMusicActivity_ViewBinding(SelectMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMusicActivity_ViewBinding(final SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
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
  public void unbind() {
    SelectMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_member = null;
    target.common_fresh = null;
    target.common_recycler_view = null;

    // The listener is removed before the reference is dropped, because after this point the view
    // could no longer be reached from the binding.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
