/*
 * Assigns `ZhuxiaoActivity`'s four view fields from the layout and clears them on `unbind`. No
 * click listeners are set here, because the activity attaches its own.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ZhuxiaoActivity_ViewBinding implements Unbinder {
  private ZhuxiaoActivity target;

  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids throws during binding.
   */
  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target, View source) {
    this.target = target;

    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.ll_common_back = Utils.findRequiredViewAsType(source, R.id.ll_common_back, "field 'll_common_back'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuxiaoActivity target = this.target;
    // A second call throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.ll_common_back = null;
    target.tv_cancel = null;
  }
}
