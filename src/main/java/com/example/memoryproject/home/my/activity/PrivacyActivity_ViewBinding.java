/*
 * Wires PrivacyActivity to its layout. It fills the title, the three radio images and the amount
 * field, and sends clicks on the back, save and three option rows to the activity's single
 * onClick, which tells them apart by view id. Each clickable view is also kept in a field so that
 * unbind can remove its listener and drop the reference afterwards.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view7f080386;

  private View view7f080576;

  private View view7f080588;

  private View view7f08058a;

  private View view7f0806f5;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The one-argument form searches from the activity's decor view, so the layout must be set
    // before binding, as PrivacyActivity does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a renamed layout id fails at bind time rather than on first use.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
    target.ivSelectThree = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'ivSelectThree'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three option rows all call the same onClick, and the activity maps each one to its
    // setSelect number.
    view = Utils.findRequiredView(source, R.id.rl_first_wrap, "method 'onClick'");
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second_wrap, "method 'onClick'");
    view7f080588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third_wrap, "method 'onClick'");
    view7f08058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A rapid second tap on save is ignored by the debouncing listener rather than running onClick
    // again.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Calling unbind twice throws. After the first call the activity's bound fields are null, and
    // none of the five views keeps a listener pointing back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.ivSelectOne = null;
    target.ivSelectTwo = null;
    target.ivSelectThree = null;
    target.etMoney = null;

    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f080588.setOnClickListener(null);
    view7f080588 = null;
    view7f08058a.setOnClickListener(null);
    view7f08058a = null;
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
  }
}
