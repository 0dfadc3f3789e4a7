/*
 * Finds the fragment's five views in its inflated layout, assigns them to its fields and routes
 * clicks on the publish row and the chat icon to the fragment's onClick. Any missing view makes
 * construction fail, with a message naming the field. unbind clears the fields and detaches both
 * listeners, and it may run once only.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the fragment's field is
   * cleared.
   */
  private View dynamicRlView;

  private View groupChatView;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    target.publicIcon = Utils.findRequiredViewAsType(source, R.id.public_icon, "field 'publicIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dynamic_rl, "field 'dynamicRl' and method 'onClick'");
    target.dynamicRl = Utils.castView(view, R.id.dynamic_rl, "field 'dynamicRl'", RelativeLayout.class);
    dynamicRlView = view;
    // The debouncing listener passes on one click and drops a second one that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.group_chat, "field 'groupChat' and method 'onClick'");
    target.groupChat = Utils.castView(view, R.id.group_chat, "field 'groupChat'", ImageView.class);
    groupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicIcon = null;
    target.dynamicRl = null;
    target.dynamicRv = null;
    target.swipeRefreshLayout = null;
    target.groupChat = null;

    // Detaching the listeners stops the views from holding a reference to the fragment through the
    // anonymous listener.
    dynamicRlView.setOnClickListener(null);
    dynamicRlView = null;
    groupChatView.setOnClickListener(null);
    groupChatView = null;
  }
}
