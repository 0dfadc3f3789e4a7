/*
 * Butter Knife binding for MyGenogramActivity. The constructor finds the required web_info view in
 * the given root, or in the window's decor view by default, and stores it in mWebInfo. unbind
 * clears that field and throws IllegalStateException on a second call, because target is nulled
 * the first time.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

/**
* Implementation of {@link Unbinder} for {@link MyGenogramActivity}.
*/
public class MyGenogramActivity_ViewBinding implements Unbinder {
  private MyGenogramActivity target;

  @UiThread
  public MyGenogramActivity_ViewBinding(MyGenogramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGenogramActivity_ViewBinding(MyGenogramActivity target, View source) {
    this.target = target;

    target.mWebInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'mWebInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    MyGenogramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebInfo = null;
  }
}
