/*
 * Binds DissolveActivity's title and save text views and routes clicks on the back area to its
 * onClick. The constructor fills the two fields and keeps the back view so unbind can detach its
 * listener. unbind clears target first, so a second call fails with IllegalStateException rather
 * than running twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class DissolveActivity_ViewBinding implements Unbinder {
  private DissolveActivity target;

  private View view7f080386;

  /**
   * Uses the decor view as the search root, so the layout must already be set.
   */
  public DissolveActivity_ViewBinding(DissolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DissolveActivity_ViewBinding(final DissolveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    // The back view is kept only for cleanup and is not an activity field.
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
   * Nulls the fields, then removes the back listener so the view no longer refers to the activity.
   */
  @Override
  public void unbind() {
    DissolveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;

    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
