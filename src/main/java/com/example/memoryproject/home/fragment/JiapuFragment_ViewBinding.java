/*
 * Finds the pager, the two header layouts, the two radio buttons and the two underline images by
 * id and assigns them to JiapuFragment's fields. unbind sets them all back to null.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.MyViewPager;

public class JiapuFragment_ViewBinding implements Unbinder {
  private JiapuFragment target;

  @UiThread
  public JiapuFragment_ViewBinding(JiapuFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is another type, and the error message
    // names the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiapuFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.line1 = null;
    target.line2 = null;
  }
}
