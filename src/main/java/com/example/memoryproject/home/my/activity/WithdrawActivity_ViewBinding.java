/*
 * Connects `WithdrawActivity`'s view fields and its `onClick` handler to the inflated layout, and
 * undoes that on `unbind`. The constructor looks up each required view by id and assigns it to the
 * matching field. It also attaches debounced click listeners for the card row and the back button.
 * Both listeners forward to the same `onClick` method, which switches on the view id.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View withdrawRl1View;

  private View llCommonBackView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // A required view: a missing id throws, and the message names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.withdraw_rl1, "field 'mWithdrawRl1' and method 'onClick'");
    target.mWithdrawRl1 = Utils.castView(view, R.id.withdraw_rl1, "field 'mWithdrawRl1'", RelativeLayout.class);
    withdrawRl1View = view;
    // Debounced listener, so a rapid second tap is ignored rather than opening the card picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.xuanzebank = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'xuanzebank'", TextView.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.withdraw_tx, "field 'tixian'", Button.class);
    target.alltixian = Utils.findRequiredViewAsType(source, R.id.tixian_all, "field 'alltixian'", TextView.class);
    target.tixianed = Utils.findRequiredViewAsType(source, R.id.tixianed, "field 'tixianed'", EditText.class);
    target.mymoney = Utils.findRequiredViewAsType(source, R.id.tixian_mymoney, "field 'mymoney'", TextView.class);
    target.kemoney = Utils.findRequiredViewAsType(source, R.id.ktxmoney, "field 'kemoney'", TextView.class);
    // The back button is bound only for clicks, so no activity field receives it.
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
    WithdrawActivity target = this.target;
    // A second call fails loudly instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWithdrawRl1 = null;
    target.tv_common_save = null;
    target.tv_common_title = null;
    target.xuanzebank = null;
    target.tixian = null;
    target.alltixian = null;
    target.tixianed = null;
    target.mymoney = null;
    target.kemoney = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    withdrawRl1View.setOnClickListener(null);
    withdrawRl1View = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
