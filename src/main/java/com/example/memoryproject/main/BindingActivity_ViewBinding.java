/*
 * Connects BindingActivity's annotated fields and click handling to the views in its layout, and
 * undoes that in unbind. The constructor looks up each id under the source view, stores the views
 * in the activity's fields, and routes clicks on the get-code, complete and back views to
 * BindingActivity.onClick. The three clickable views are also kept here so unbind can detach their
 * listeners.
 */
package com.example.memoryproject.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  private View huoquView;
  private View wanchengView;
  private View brackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type, so the layout must contain every bound id.
    target.mBindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'mBindingPhone'", EditText.class);
    target.binding_code = Utils.findRequiredViewAsType(source, R.id.binding_code, "field 'binding_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.binding_huoqu, "field 'binding_huoqu' and method 'onClick'");
    target.binding_huoqu = Utils.castView(view, R.id.binding_huoqu, "field 'binding_huoqu'", TextView.class);
    huoquView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_wancheng, "field 'mBindingWancheng' and method 'onClick'");
    target.mBindingWancheng = Utils.castView(view, R.id.binding_wancheng, "field 'mBindingWancheng'", TextView.class);
    wanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binging_brack, "field 'mBingingBrack' and method 'onClick'");
    target.mBingingBrack = Utils.castView(view, R.id.binging_brack, "field 'mBingingBrack'", LinearLayout.class);
    brackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.binding_text = Utils.findRequiredViewAsType(source, R.id.binding_text, "field 'binding_text'", TextView.class);
    target.binding_password = Utils.findRequiredViewAsType(source, R.id.binding_password, "field 'binding_password'", EditText.class);
  }

  @Override
  public void unbind() {
    BindingActivity target = this.target;
    // A second unbind fails, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindingPhone = null;
    target.binding_code = null;
    target.binding_huoqu = null;
    target.mBindingWancheng = null;
    target.mBingingBrack = null;
    target.binding_text = null;
    target.binding_password = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    huoquView.setOnClickListener(null);
    huoquView = null;
    wanchengView.setOnClickListener(null);
    wanchengView = null;
    brackView.setOnClickListener(null);
    brackView = null;
  }
}
