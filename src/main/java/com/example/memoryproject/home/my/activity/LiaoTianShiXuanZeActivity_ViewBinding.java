/*
 * Binds LiaoTianShiXuanZeActivity's annotated fields to views found by id and forwards clicks on
 * the add row and the back row to its onClick. The constructor looks up every view as required.
 * The two clicked views are kept so unbind can detach their listeners. Unbind clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class LiaoTianShiXuanZeActivity_ViewBinding implements Unbinder {
  private LiaoTianShiXuanZeActivity target;

  private View view7f080386;

  private View view7f08044b;

  public LiaoTianShiXuanZeActivity_ViewBinding(LiaoTianShiXuanZeActivity target) {
    // With no source view given, lookup starts at the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiaoTianShiXuanZeActivity_ViewBinding(final LiaoTianShiXuanZeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.ltsrv_chat_room = Utils.findRequiredViewAsType(source, R.id.ltsrv_chat_room, "field 'ltsrv_chat_room'", RecyclerView.class);
    target.ltssp_chat_room = Utils.findRequiredViewAsType(source, R.id.ltssp_chat_room, "field 'ltssp_chat_room'", SwipeRefreshLayout.class);
    // mylts_add is both a bound field and a click source, so it is fetched untyped and cast
    // separately; ll_common_back below only gets a listener.
    view = Utils.findRequiredView(source, R.id.mylts_add, "field 'mylts_add' and method 'onClick'");
    target.mylts_add = Utils.castView(view, R.id.mylts_add, "field 'mylts_add'", RelativeLayout.class);
    view7f08044b = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiaoTianShiXuanZeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.ltsrv_chat_room = null;
    target.ltssp_chat_room = null;
    target.mylts_add = null;

    // The stored view references exist so listeners can be removed here, releasing the lambdas
    // that hold the target.
    view7f08044b.setOnClickListener(null);
    view7f08044b = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
