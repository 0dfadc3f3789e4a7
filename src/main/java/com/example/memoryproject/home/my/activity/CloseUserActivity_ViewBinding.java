/*
 * Binds CloseUserActivity's back arrow. The constructor finds the required close_back view, casts
 * it into the activity's field and installs a debouncing click listener that forwards to onClick.
 * unbind undoes both, and it can run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CloseUserActivity_ViewBinding implements Unbinder {
  private CloseUserActivity target;

  private View view2131231028;

  @UiThread
  public CloseUserActivity_ViewBinding(CloseUserActivity target) {
    // Takes the window's decor view as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseUserActivity_ViewBinding(final CloseUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_back, "field 'close_back' and method 'onClick'");
    target.close_back = Utils.castView(view, R.id.close_back, "field 'close_back'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseUserActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_back = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
