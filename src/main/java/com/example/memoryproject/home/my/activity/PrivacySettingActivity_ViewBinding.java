/*
 * Binds PrivacySettingActivity's back image both as a field and as the click target for onClick,
 * and clears both again in unbind.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View view7f0804e6;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy_back, "field 'privacy_back' and method 'onClick'");
    // Because the same id serves a field and a method, the view is found once and then cast;
    // castView throws if the view is not an ImageView.
    target.privacy_back = Utils.castView(view, R.id.privacy_back, "field 'privacy_back'", ImageView.class);
    view7f0804e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws. The first call nulls privacy_back and removes the listener, so the
    // view no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy_back = null;

    view7f0804e6.setOnClickListener(null);
    view7f0804e6 = null;
  }
}
