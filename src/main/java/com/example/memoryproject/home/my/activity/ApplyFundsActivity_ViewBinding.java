/*
 * Wires ApplyFundsActivity's views. It finds the save button, title, total, description field and
 * back image in the root view and assigns them to the activity's fields. It attaches debouncing
 * click listeners to the save button, the back container and the history text, all forwarding to
 * the activity's onClick. Each clicked view is kept in its own field so unbind can remove its
 * listener after the activity's references are cleared.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ApplyFundsActivity_ViewBinding implements Unbinder {
  private ApplyFundsActivity target;

  private View view7f09043f;

  private View view7f090435;

  private View view7f090633;

  @UiThread
  public ApplyFundsActivity_ViewBinding(ApplyFundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFundsActivity_ViewBinding(final ApplyFundsActivity target, View source) {
    this.target = target;

    View view;
    // The save button is both a bound field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back container and the history text only take clicks. The activity has no field for
    // them; only the listener holder here refers to them.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view7f090633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFundsActivity target = this.target;
    // Unbind works once: a second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.tv_total_money = null;
    target.et_desc = null;
    target.ivCommonBack = null;

    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
  }
}
