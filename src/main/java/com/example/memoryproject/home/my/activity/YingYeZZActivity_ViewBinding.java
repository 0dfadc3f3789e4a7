/*
 * Binds `YingYeZZActivity`'s two title-bar views and routes taps on the back button to its
 * `onClick`. `unbind` reverses all of this, clearing the fields and the listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class YingYeZZActivity_ViewBinding implements Unbinder {
  private YingYeZZActivity target;

  private View llCommonBackView;

  public YingYeZZActivity_ViewBinding(YingYeZZActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public YingYeZZActivity_ViewBinding(final YingYeZZActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    // Debounced forwarding to `onClick`, which then finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YingYeZZActivity target = this.target;
    // Clears the target reference first, so a second `unbind` throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
