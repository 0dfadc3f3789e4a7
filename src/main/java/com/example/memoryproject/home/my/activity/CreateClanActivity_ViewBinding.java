/*
 * Connects CreateClanActivity's view fields to views in a layout and sends clicks on four of those
 * views to the activity's one onClick method. The constructor looks up each required view by id,
 * casts it into the matching activity field, and for clickable views keeps the view in its own
 * field and attaches a listener. unbind reverses this: it nulls the activity fields, then detaches
 * and drops each stored listener. It may run only once per binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CreateClanActivity_ViewBinding implements Unbinder {
  private CreateClanActivity target;

  private View view7f0800fb;

  private View view7f0800fc;

  private View view7f0806f5;

  private View view7f080386;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public CreateClanActivity_ViewBinding(CreateClanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateClanActivity_ViewBinding(final CreateClanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and puts the quoted description in its message.
    // The view is then cast into the field, kept in view7f0800fb for unbind, and wired to onClick.
    view = Utils.findRequiredView(source, R.id.cc_line, "field 'mCcLine' and method 'onClick'");
    target.mCcLine = Utils.castView(view, R.id.cc_line, "field 'mCcLine'", LinearLayout.class);
    view7f0800fb = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier click has
    // been handled, so onClick is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_line1, "field 'mCcLine1' and method 'onClick'");
    target.mCcLine1 = Utils.castView(view, R.id.cc_line1, "field 'mCcLine1'", LinearLayout.class);
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only fill fields and get no listener, so unbind just nulls them.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.spCommon = Utils.findRequiredViewAsType(source, R.id.sp_common, "field 'spCommon'", SwipeRefreshLayout.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    // The back area gets a click listener but is stored in no activity field, so onClick can only
    // tell it apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw instead of touching fields that are already
   * cleared.
   */
  @Override
  public void unbind() {
    CreateClanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcLine = null;
    target.mCcLine1 = null;
    target.tv_common_save = null;
    target.tv_common_title = null;
    target.rvCommon = null;
    target.spCommon = null;
    target.tv_list = null;

    // Detaching each listener drops the anonymous callbacks that hold the activity, once it is
    // gone.
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
