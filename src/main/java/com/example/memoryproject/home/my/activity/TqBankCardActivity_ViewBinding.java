/*
 * Binds TqBankCardActivity's title, save, card-list and add-card views by id, and routes clicks on
 * the add container and the shared back container to the activity's onClick. Both clickable views
 * are kept in fields so unbind can detach their listeners. Unbind also clears the activity's
 * fields and drops the target, and it throws if it is called twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

/**
 * My选择提现银行卡
 */
public class TqBankCardActivity_ViewBinding implements Unbinder {
  private TqBankCardActivity target;

  private View myBanAddView;

  private View llCommonBackView;

  public TqBankCardActivity_ViewBinding(TqBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TqBankCardActivity_ViewBinding(final TqBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    // The add container is both a field and a click source. Its field is addbank while its id is
    // myban_add, so it is fetched once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.myban_add, "field 'addbank' and method 'onClick'");
    target.addbank = Utils.castView(view, R.id.myban_add, "field 'addbank'", LinearLayout.class);
    myBanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container is bound only for its click and has no field in the activity.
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
    TqBankCardActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.rv_card_list = null;
    target.addbank = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    myBanAddView.setOnClickListener(null);
    myBanAddView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
