/*
 * Wires QiTaSheZhiActivity's settings rows and header views to its layout and routes taps on the
 * five rows and the back row to its onClick. Each clickable view is looked up, cast into its field
 * and also kept in a private field, so unbind can later remove its listener. The title, save text
 * and back icon are bound as fields only. unbind clears every field and listener once and refuses
 * a second call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class QiTaSheZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private QiTaSheZhiActivity target;

  private View qtJinqunmoneyView;

  private View qtLiaotianshiszView;

  private View qtSjqybView;

  private View qtSrzdView;

  private View qtYchyView;

  private View llCommonBackView;

  /**
   * Uses the window's decor view as the search root, so it finds views only after setContentView
   * has run.
   */
  public QiTaSheZhiActivity_ViewBinding(QiTaSheZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiTaSheZhiActivity_ViewBinding(final QiTaSheZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so every row bound
    // here must exist in the layout, including rows that initView later hides.
    view = Utils.findRequiredView(source, R.id.qt_jinqunmoney, "field 'qt_jinqunmoney' and method 'onClick'");
    target.qt_jinqunmoney = Utils.castView(view, R.id.qt_jinqunmoney, "field 'qt_jinqunmoney'", RelativeLayout.class);
    qtJinqunmoneyView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a rapid double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_liaotianshisz, "field 'qt_liaotianshisz' and method 'onClick'");
    target.qt_liaotianshisz = Utils.castView(view, R.id.qt_liaotianshisz, "field 'qt_liaotianshisz'", RelativeLayout.class);
    qtLiaotianshiszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_sjqyb, "field 'qt_sjqyb' and method 'onClick'");
    target.qt_sjqyb = Utils.castView(view, R.id.qt_sjqyb, "field 'qt_sjqyb'", RelativeLayout.class);
    qtSjqybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_srzd, "field 'qt_srzd' and method 'onClick'");
    target.qt_srzd = Utils.castView(view, R.id.qt_srzd, "field 'qt_srzd'", RelativeLayout.class);
    qtSrzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_ychy, "field 'qt_ychy' and method 'onClick'");
    target.qt_ychy = Utils.castView(view, R.id.qt_ychy, "field 'qt_ychy'", RelativeLayout.class);
    qtYchyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // ll_common_back has no field in the activity, so it is looked up only for its click handler
    // and held here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiTaSheZhiActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qt_jinqunmoney = null;
    target.qt_liaotianshisz = null;
    target.qt_sjqyb = null;
    target.qt_srzd = null;
    target.qt_ychy = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivCommonBack = null;

    // Detaching the listeners stops the rows from keeping the activity reachable through their
    // click callbacks.
    qtJinqunmoneyView.setOnClickListener(null);
    qtJinqunmoneyView = null;
    qtLiaotianshiszView.setOnClickListener(null);
    qtLiaotianshiszView = null;
    qtSjqybView.setOnClickListener(null);
    qtSjqybView = null;
    qtSrzdView.setOnClickListener(null);
    qtSrzdView = null;
    qtYchyView.setOnClickListener(null);
    qtYchyView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
