/*
 * Binds SetActivity's save and title text views, and routes taps on the back view and the three
 * settings entries to the activity's onClick. Every lookup fails at once if the id is missing or,
 * for the fields, if the type differs. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind also clears the activity's fields and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View llCommonBackView;

  private View set1View;

  private View set6View;

  private View set8View;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Every lookup uses the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // The clickable views are only click sources, so they are found untyped and kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    // All four listeners call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_1, "method 'onClick'");
    set1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_6, "method 'onClick'");
    set6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_8, "method 'onClick'");
    set8View = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call hits the exception above.
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;

    // Each stored view has its listener removed and then its reference dropped.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    set1View.setOnClickListener(null);
    set1View = null;
    set6View.setOnClickListener(null);
    set6View = null;
    set8View.setOnClickListener(null);
    set8View = null;
  }
}
