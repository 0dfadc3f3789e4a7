/*
 * Wires AccountSecurityActivity to its views. The constructor looks up each view by id under the
 * given root, assigns it to the activity's field and attaches debouncing click listeners that
 * forward to onClck. It keeps its own references to the four clickable views so unbind can detach
 * their listeners later. Bindings are one-shot: unbind nulls the activity's fields and the stored
 * views, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private AccountSecurityActivity target;

  /**
   * Held only so unbind can remove the listener. The back row has no field in the activity, so
   * llCommonBackView is its only reference.
   */
  private View rlPwdView;

  private View rlSafeView;

  private View rlPhoneView;

  private View llCommonBackView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; the
    // activity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The quoted text
    // names the field in that error.
    target.security_name = Utils.findRequiredViewAsType(source, R.id.security_name, "field 'security_name'", TextView.class);
    target.security_phone = Utils.findRequiredViewAsType(source, R.id.security_phone, "field 'security_phone'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rl_pwd' and method 'onClck'");
    target.rl_pwd = Utils.castView(view, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    rlPwdView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rl_safe' and method 'onClck'");
    target.rl_safe = Utils.castView(view, R.id.rl_safe, "field 'rl_safe'", RelativeLayout.class);
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'onClck'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClck(p0);
      }
    });
    // The back row is only given a listener, not stored in a field, which is why the message names
    // only the method.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClck'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind fails here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.security_name = null;
    target.security_phone = null;
    target.tv_common_title = null;
    target.tv_common_save = null;
    target.rl_pwd = null;
    target.rl_safe = null;
    target.rl_phone = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // into the finished activity.
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
