/*
 * A binding with no views. It only keeps the activity so that unbind can detect a second call,
 * which throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class AddNewUserActivity_ViewBinding implements Unbinder {
  private AddNewUserActivity target;

  @UiThread
  public AddNewUserActivity_ViewBinding(AddNewUserActivity target) {
    // The window's decor view serves as the source view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewUserActivity_ViewBinding(AddNewUserActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
