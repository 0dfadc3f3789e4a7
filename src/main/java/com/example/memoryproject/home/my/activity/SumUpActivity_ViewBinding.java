/*
 * Binds SumUpActivity's title, save and five summary text views by id, and forwards clicks on the
 * shared back container to the activity's onClick. The back view is kept in a field so unbind can
 * remove its listener. Unbind clears the fields and drops the target, and it throws if it is
 * called again.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

/**
 * 群费汇总
 */
public class SumUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private SumUpActivity target;

  private View llCommonBackView;

  public SumUpActivity_ViewBinding(SumUpActivity target) {
    // Searches the whole window decor view, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SumUpActivity_ViewBinding(final SumUpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.hf_rs = Utils.findRequiredViewAsType(source, R.id.hf_rs, "field 'hf_rs'", TextView.class);
    target.hf_money = Utils.findRequiredViewAsType(source, R.id.hf_money, "field 'hf_money'", TextView.class);
    target.hf_allmoney = Utils.findRequiredViewAsType(source, R.id.hf_allmoney, "field 'hf_allmoney'", TextView.class);
    target.hf_ptmoney = Utils.findRequiredViewAsType(source, R.id.hf_ptmoney, "field 'hf_ptmoney'", TextView.class);
    target.hf_zkxmoney = Utils.findRequiredViewAsType(source, R.id.hf_zkxmoney, "field 'hf_zkxmoney'", TextView.class);
    // The back container has no field in the activity; only its click is bound.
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
    SumUpActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.hf_rs = null;
    target.hf_money = null;
    target.hf_allmoney = null;
    target.hf_ptmoney = null;
    target.hf_zkxmoney = null;

    // Removing the listener releases the reference to target that the anonymous class holds.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
