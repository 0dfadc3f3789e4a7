/*
 * ButterKnife binding for ShijiaDetailActivity: the constructor looks up each view by id and
 * stores it in the matching activity field. It also attaches click listeners to three ids, and all
 * of them call onClick. unbind undoes this by clearing the fields and listeners. The view fields
 * exist only so unbind can reach the clickable views again.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ShijiaDetailActivity_ViewBinding implements Unbinder {
  private ShijiaDetailActivity target;

  private View view7f080386;

  private View view7f080751;

  private View view7f080784;

  public ShijiaDetailActivity_ViewBinding(ShijiaDetailActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShijiaDetailActivity_ViewBinding(final ShijiaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field if the layout lacks the id
    // or the view has a different type.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.swipeRefreshTwo = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_two, "field 'swipeRefreshTwo'", SwipeRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_lunbo = Utils.findRequiredViewAsType(source, R.id.iv_lunbo, "field 'iv_lunbo'", ImageView.class);
    target.my_human_being_icon = Utils.findRequiredViewAsType(source, R.id.my_human_being_icon, "field 'my_human_being_icon'", ImageView.class);
    target.tv_nicknames = Utils.findRequiredViewAsType(source, R.id.tv_nicknames, "field 'tv_nicknames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    // DebouncingOnClickListener drops clicks that follow another click too closely, so a fast
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f080751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zk, "method 'onClick'");
    view7f080784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShijiaDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.etWords = null;
    target.recyclerComment = null;
    target.swipeRefreshTwo = null;
    target.tv_name = null;
    target.tv_content = null;
    target.iv_lunbo = null;
    target.my_human_being_icon = null;
    target.tv_nicknames = null;

    // Detaching the listeners drops their references to the activity.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080751.setOnClickListener(null);
    view7f080751 = null;
    view7f080784.setOnClickListener(null);
    view7f080784 = null;
  }
}
