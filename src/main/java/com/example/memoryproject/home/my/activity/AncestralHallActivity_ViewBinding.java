/*
 * Binds the hall screen's back image view and sends its clicks through a debouncing listener to
 * the activity's onClick. The constructor finds the view in the given root (by default the
 * window's decor view), stores it on the activity, and keeps it in a field so unbind can remove
 * the listener later. unbind can run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AncestralHallActivity_ViewBinding implements Unbinder {
  private AncestralHallActivity target;

  private View view7f0902b1;

  @UiThread
  public AncestralHallActivity_ViewBinding(AncestralHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AncestralHallActivity_ViewBinding(final AncestralHallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hall_back, "field 'mHallBack' and method 'onClick'");
    target.mHallBack = Utils.castView(view, R.id.hall_back, "field 'mHallBack'", ImageView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AncestralHallActivity target = this.target;
    // A second unbind finds target already cleared and throws, so the activity must call it
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHallBack = null;

    // The listener is removed through the view kept here rather than the activity field, because
    // that field was just set to null.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
