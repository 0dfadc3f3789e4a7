/*
 * Wires AboutAppActivity's annotated fields and click handler to its layout. The constructor finds
 * each required view under the root and assigns three text views and the rl_guanwang row to the
 * activity's fields. It attaches a debouncing listener to six views, all forwarding to the
 * activity's single onClick, which tells them apart by id. Each view with a listener is kept in a
 * field so unbind can detach it; unbind may run once, after which every field is null.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Holds the rl_guanwang view, which is both a bound field and a click source, so unbind can
   * remove its listener.
   */
  private View view7f08057a;

  /**
   * This and the next four fields hold the click-only views ll_common_back, privacy_policy,
   * service_agreement, yingyezz and gengxinbb, in that order, for the same reason.
   */
  private View view7f080386;

  private View view7f0804e8;

  private View view7f0805f9;

  private View view7f080811;

  private View view7f080265;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout change that drops one of these ids therefore breaks binding in
    // onCreate.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.gengxin_bbh = Utils.findRequiredViewAsType(source, R.id.gengxin_bbh, "field 'gengxin_bbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guanwang, "field 'rl_guanwang' and method 'onClick'");
    target.rl_guanwang = Utils.castView(view, R.id.rl_guanwang, "field 'rl_guanwang'", RelativeLayout.class);
    view7f08057a = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view7f0804e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'onClick'");
    view7f0805f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyezz, "method 'onClick'");
    view7f080811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengxinbb, "method 'onClick'");
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.gengxin_bbh = null;
    target.rl_guanwang = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // classes.
    view7f08057a.setOnClickListener(null);
    view7f08057a = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f0804e8.setOnClickListener(null);
    view7f0804e8 = null;
    view7f0805f9.setOnClickListener(null);
    view7f0805f9 = null;
    view7f080811.setOnClickListener(null);
    view7f080811 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
