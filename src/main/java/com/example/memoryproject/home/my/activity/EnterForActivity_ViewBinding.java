/*
 * Connects EnterForActivity's title bar, search box, refresh layout and list to its fields, sends
 * clicks on the common back view to its onClick method, and undoes both in unbind. Construction
 * must follow setContentView, because every lookup is required and searches the window's decor
 * view.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EnterForActivity_ViewBinding implements Unbinder {
  private EnterForActivity target;

  private View view7f080386;

  public EnterForActivity_ViewBinding(EnterForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterForActivity_ViewBinding(final EnterForActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.sp_sign_up = Utils.findRequiredViewAsType(source, R.id.sp_sign_up, "field 'sp_sign_up'", SwipeRefreshLayout.class);
    target.rv_sign_up = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'rv_sign_up'", RecyclerView.class);
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    // The back view gets no field, only a debounced click listener, and the view is kept so unbind
    // can remove that listener.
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
    EnterForActivity target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.sp_sign_up = null;
    target.rv_sign_up = null;
    target.et_search_member = null;

    // The anonymous listener holds the activity, so it is removed before the stored view reference
    // is dropped.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
