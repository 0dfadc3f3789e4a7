/*
 * Finds the WebView with id web_rich_text in the inflated view and assigns it to
 * OriginFragment.webRichText; unbind clears that field.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class OriginFragment_ViewBinding implements Unbinder {
  private OriginFragment target;

  @UiThread
  public OriginFragment_ViewBinding(OriginFragment target, View source) {
    this.target = target;

    target.webRichText = Utils.findRequiredViewAsType(source, R.id.web_rich_text, "field 'webRichText'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginFragment target = this.target;
    // A repeated unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRichText = null;
  }
}
