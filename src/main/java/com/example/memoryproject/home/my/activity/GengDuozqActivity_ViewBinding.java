/*
 * Binds GengDuozqActivity to its layout. Three views are written into the activity's fields, and
 * ten clickable views each get a listener that passes the click to the activity's single
 * onClick(View), which picks the action by id. The clickable views are also kept in fields so that
 * unbind, called once after the constructor, can remove each listener and release the activity.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class GengDuozqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which relies on this to reject a second call.
   */
  private GengDuozqActivity target;

  /**
   * One field per clickable view, kept only so unbind can reach it; nothing else in this class
   * reads them.
   */
  private View view7f090405;

  private View view7f090082;

  private View view7f0900ea;

  private View view7f0900e8;

  private View view7f0900e6;

  private View view7f0900e5;

  private View view7f0900eb;

  private View view7f0900e7;

  private View view7f0900ee;

  private View view7f0900e9;

  @UiThread
  public GengDuozqActivity_ViewBinding(GengDuozqActivity target) {
    // Starting from the decor view means the search covers all content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GengDuozqActivity_ViewBinding(final GengDuozqActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // noearby_re2 is required even though the activity may hide it later. The layout must
    // therefore always contain it as a RelativeLayout, or this constructor throws
    // IllegalStateException.
    target.noearby_re2 = Utils.findRequiredViewAsType(source, R.id.noearby_re2, "field 'noearby_re2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f090405 = view;
    // The debounced listener drops a second tap that lands before the main thread's next pass, so
    // a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuguanggao, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_tc, "method 'onClick'");
    view7f0900ea = view;
    // Like every other entry, gd_tc only forwards to onClick; the confirmation step lives in the
    // activity, not in the binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_mp, "method 'onClick'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup order here differs from the order of ids in the activity's annotation. This has
    // no effect, because each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.gd_dt, "method 'onClick'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_dp, "method 'onClick'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_yz, "method 'onClick'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_gx, "method 'onClick'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_zz, "method 'onClick'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd_mr, "method 'onClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GengDuozqActivity target = this.target;
    // A repeated unbind throws rather than doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bound fields are null in the activity, so any activity code that touches them
    // after unbind would throw NullPointerException.
    target.tv_common_save = null;
    target.tv_common_title = null;
    target.noearby_re2 = null;

    // Each listener is detached before its field is nulled. The listeners captured the activity as
    // target, so this cuts the views' path back to it.
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
