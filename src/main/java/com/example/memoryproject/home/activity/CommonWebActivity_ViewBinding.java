/*
 * Binds CommonWebActivity's web view, title and save views, and routes clicks on the back area to
 * its onClick; unbind clears those fields, detaches that one listener and throws if called twice.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View view7f080386;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Searches from the window's decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.web_view_common = Utils.findRequiredViewAsType(source, R.id.web_view_common, "field 'web_view_common'", WebView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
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
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view_common = null;
    target.tv_common_save = null;
    target.tv_common_title = null;

    // The back area is kept only so its listener can be removed here.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
