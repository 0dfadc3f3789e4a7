/*
 * Binds the activity's save button and title from a root view, assigns them to its fields and
 * forwards clicks on save and on the back area to SelectorActivity.onClick through debouncing
 * listeners; unbind undoes all of it.
 */
package com.example.memoryproject.home.my.Deletepop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SelectorActivity_ViewBinding implements Unbinder {
  private SelectorActivity target;

  private View view7f0806f5;

  private View view7f080386;

  public SelectorActivity_ViewBinding(SelectorActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectorActivity_ViewBinding(final SelectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string only names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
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
    SelectorActivity target = this.target;
    // A second unbind call fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
