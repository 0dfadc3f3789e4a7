/*
 * Connects BillNoteActivity's annotated fields to its layout views and sends clicks from the
 * upload text and the back button to its onClick; unbind releases all of it and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BillNoteActivity_ViewBinding implements Unbinder {
  private BillNoteActivity target;

  private View view7f0806f5;

  private View view7f080386;

  public BillNoteActivity_ViewBinding(BillNoteActivity target) {
    // Searches from the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BillNoteActivity_ViewBinding(final BillNoteActivity target, View source) {
    this.target = target;

    View view;
    // tv_common_save is both a bound field and a click source, so it is fetched once, cast to
    // TextView, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0806f5 = view;
    // Debounced: a click that follows the previous one too closely is dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // Each required lookup throws if the id is missing from the layout or has another type; the
    // quoted text names the member in that error.
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillNoteActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.common_fresh = null;
    target.common_recycler_view = null;
    target.image2 = null;

    // Clearing both listeners drops their references to the activity.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
