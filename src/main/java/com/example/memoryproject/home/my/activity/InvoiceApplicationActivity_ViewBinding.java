/*
 * Wires InvoiceApplicationActivity's eleven annotated fields to views found under a source view.
 * It hooks both the submit button and the back container to the activity's onClick, which tells
 * them apart by view id. Each lookup is required, so a missing or mismatched view fails at bind
 * time with the field named in the message. unbind() clears the fields and both listeners, once
 * only; the activity calls it from onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class InvoiceApplicationActivity_ViewBinding implements Unbinder {
  private InvoiceApplicationActivity target;

  /**
   * Submit button view, kept so unbind() can remove its listener.
   */
  private View view7f0800d4;

  /**
   * Back container view, kept for the same reason.
   */
  private View view7f080386;

  @UiThread
  public InvoiceApplicationActivity_ViewBinding(InvoiceApplicationActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplicationActivity_ViewBinding(final InvoiceApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.radioGroupButton0 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton0, "field 'radioGroupButton0'", RadioButton.class);
    target.radioGroupButton3 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton3, "field 'radioGroupButton3'", RadioButton.class);
    target.rgBox = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rgBox'", RadioGroup.class);
    target.etBillHaed = Utils.findRequiredViewAsType(source, R.id.et_bill_haed, "field 'etBillHaed'", EditText.class);
    target.etFeeNum = Utils.findRequiredViewAsType(source, R.id.et_fee_num, "field 'etFeeNum'", EditText.class);
    target.etBillDesc = Utils.findRequiredViewAsType(source, R.id.et_bill_desc, "field 'etBillDesc'", EditText.class);
    target.ivBillShow = Utils.findRequiredViewAsType(source, R.id.iv_bill_show, "field 'ivBillShow'", ImageView.class);
    // The submit button is found once and serves as both the btnSubmit field and the click source,
    // so field and listener share one view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800d4 = view;
    // Debounced so quick repeated taps do not each reach onClick and start another submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTaxNum = Utils.findRequiredViewAsType(source, R.id.ll_tax_num, "field 'llTaxNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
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
    InvoiceApplicationActivity target = this.target;
    // target is nulled right after this check, so any later unbind() trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.radioGroupButton0 = null;
    target.radioGroupButton3 = null;
    target.rgBox = null;
    target.etBillHaed = null;
    target.etFeeNum = null;
    target.etBillDesc = null;
    target.ivBillShow = null;
    target.btnSubmit = null;
    target.llTaxNum = null;

    // Removing the listeners stops these views from calling back into the unbound activity.
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
