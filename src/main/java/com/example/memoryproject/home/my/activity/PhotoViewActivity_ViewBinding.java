/*
 * Binds the image viewer's six views into the activity's fields and sends clicks on the back area
 * to onClick through a debouncing listener. unbind nulls those fields and detaches the listener,
 * and throws if called a second time.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private PhotoViewActivity target;

  private View viewCommonBack;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back area is both a field and the click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    viewCommonBack = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.rlCommon = null;
    target.ivDisplay = null;

    // Removing the listener drops its reference to the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
