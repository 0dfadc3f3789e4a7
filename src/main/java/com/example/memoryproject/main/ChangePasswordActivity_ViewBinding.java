/*
 * Connects a ChangePasswordActivity to its layout. The constructor finds each view by id, stores
 * it in the activity's fields and sends clicks on the send-code, finish and back views to the
 * activity's onClick. unbind undoes all of this, and it can run only once.
 */
package com.example.memoryproject.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewBindingHuoqu;

  private View viewBindingWancheng;

  private View viewLlCommonBack;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has the wrong type, so
    // a broken layout fails here instead of causing a later null.
    target.mBindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'mBindingPhone'", EditText.class);
    target.binding_code = Utils.findRequiredViewAsType(source, R.id.binding_code, "field 'binding_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_huoqu, "field 'binding_huoqu' and method 'onClick'");
    target.binding_huoqu = Utils.castView(view, R.id.binding_huoqu, "field 'binding_huoqu'", TextView.class);
    viewBindingHuoqu = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_wancheng, "field 'mBindingWancheng' and method 'onClick'");
    target.mBindingWancheng = Utils.castView(view, R.id.binding_wancheng, "field 'mBindingWancheng'", TextView.class);
    viewBindingWancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.binding_password = Utils.findRequiredViewAsType(source, R.id.binding_password, "field 'binding_password'", EditText.class);
    // The back view gets no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared before anything else, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindingPhone = null;
    target.binding_code = null;
    target.binding_huoqu = null;
    target.mBindingWancheng = null;
    target.tv_common_save = null;
    target.tv_common_title = null;
    target.binding_password = null;

    // Removing the listeners means the views no longer hold listeners that point back to the
    // activity.
    viewBindingHuoqu.setOnClickListener(null);
    viewBindingHuoqu = null;
    viewBindingWancheng.setOnClickListener(null);
    viewBindingWancheng = null;
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
  }
}
