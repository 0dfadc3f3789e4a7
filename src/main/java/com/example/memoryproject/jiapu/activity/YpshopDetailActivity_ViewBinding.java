/*
 * Connects the annotated view fields of YpshopDetailActivity to views found by id, and clears them
 * again later. The one-argument constructor searches the window's decor view. unbind sets every
 * field to null and may be called only once.
 */
package com.example.memoryproject.jiapu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.youth.banner.Banner;

public class YpshopDetailActivity_ViewBinding implements Unbinder {
  private YpshopDetailActivity target;

  public YpshopDetailActivity_ViewBinding(YpshopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class, so
   * the layout must contain all nine views.
   */
  public YpshopDetailActivity_ViewBinding(YpshopDetailActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.llCommonBack = Utils.findRequiredViewAsType(source, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.tv_xm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tv_xm'", TextView.class);
    target.tv_hdxq = Utils.findRequiredViewAsType(source, R.id.tv_hdxq, "field 'tv_hdxq'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.mybanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'mybanner'", Banner.class);
  }

  @Override
  public void unbind() {
    YpshopDetailActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to its views once they are no longer needed.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.tv_xm = null;
    target.tv_hdxq = null;
    target.tv_address = null;
    target.ll_location = null;
    target.mybanner = null;
  }
}
