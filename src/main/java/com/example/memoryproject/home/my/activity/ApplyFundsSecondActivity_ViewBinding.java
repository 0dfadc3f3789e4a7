/*
 * Wires ApplyFundsSecondActivity's views. It finds the save text, title, card icon, bank name,
 * card number, amount field, limit text and confirm button in the root view and assigns them to
 * the activity. It then attaches debouncing listeners to the confirm button, the back container,
 * the full-amount text and the card-select row, all calling the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root, and unbind clears every
 * field and listener once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ApplyFundsSecondActivity_ViewBinding implements Unbinder {
  private ApplyFundsSecondActivity target;

  private View view7f09071f;

  private View view7f090435;

  private View view7f090616;

  private View view7f09050a;

  @UiThread
  public ApplyFundsSecondActivity_ViewBinding(ApplyFundsSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFundsSecondActivity_ViewBinding(final ApplyFundsSecondActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // and the error message names the field.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvNeedGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_get_money, "field 'tvNeedGetMoney'", TextView.class);
    // btnSure is the only bound field that is also a click source, so one lookup serves both the
    // cast field and the kept listener holder.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f09071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only take clicks, so only their holder fields here refer to them.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'onClick'");
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onClick'");
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFundsSecondActivity target = this.target;
    // A repeat unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.ivCardIcon = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.etPrice = null;
    target.tvNeedGetMoney = null;
    target.btnSure = null;

    // Listeners are removed through the kept views so those views stop calling into the released
    // activity.
    view7f09071f.setOnClickListener(null);
    view7f09071f = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
  }
}
