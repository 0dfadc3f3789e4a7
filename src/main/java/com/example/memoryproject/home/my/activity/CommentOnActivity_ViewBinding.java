/*
 * Binds CommentOnActivity's views. The constructor looks up five required views and assigns them
 * to the activity's fields. It then attaches debouncing click listeners to the back row and the
 * send button, and both forward to onClick. unbind clears the fields and removes the listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CommentOnActivity_ViewBinding implements Unbinder {
  private CommentOnActivity target;

  private View view2131231622;

  private View view2131232593;

  @UiThread
  public CommentOnActivity_ViewBinding(CommentOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOnActivity_ViewBinding(final CommentOnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all five views.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.swipeRefreshTwo = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_two, "field 'swipeRefreshTwo'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    // The back row and the send button are not fields of the activity. They are kept here only so
    // unbind can remove their listeners.
    view2131231622 = view;
    // The debouncing listener ignores a click that comes in while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131232593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentOnActivity target = this.target;
    // Only the first unbind gets past this check, because it nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.etWords = null;
    target.recyclerComment = null;
    target.swipeRefreshTwo = null;

    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131232593.setOnClickListener(null);
    view2131232593 = null;
  }
}
