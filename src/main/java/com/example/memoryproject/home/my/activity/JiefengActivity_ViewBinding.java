/*
 * Assigns JiefengActivity's three view fields from the window's decor view or a given source view.
 * It fails at bind time if any required view is missing or of the wrong type. No click listeners
 * are installed, so unbind() only clears the target and the three fields, and a second call throws
 * IllegalStateException.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class JiefengActivity_ViewBinding implements Unbinder {
  private JiefengActivity target;

  @UiThread
  public JiefengActivity_ViewBinding(JiefengActivity target) {
    // The decor view covers the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiefengActivity_ViewBinding(JiefengActivity target, View source) {
    this.target = target;

    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.ll_common_back = Utils.findRequiredViewAsType(source, R.id.ll_common_back, "field 'll_common_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiefengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind() hits the guard above.
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.ll_common_back = null;
  }
}
