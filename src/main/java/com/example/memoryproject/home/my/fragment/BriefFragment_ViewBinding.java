/*
 * Assigns BriefFragment's three view fields from the inflated layout, and sends clicks on chat_qun
 * to the fragment's onClick through a debouncing listener. unbind reverses this: it throws if
 * called twice, nulls the fields and removes the listener.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BriefFragment_ViewBinding implements Unbinder {
  private BriefFragment target;

  /**
   * Kept separately so unbind can detach the listener after target's chat_qun field has been
   * nulled.
   */
  private View chatQunView;

  @UiThread
  public BriefFragment_ViewBinding(final BriefFragment target, View source) {
    this.target = target;

    target.brief_content = Utils.findRequiredViewAsType(source, R.id.brief_content, "field 'brief_content'", TextView.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.chat_qun, "field 'chat_qun' and method 'onClick'");
    target.chat_qun = Utils.castView(view, R.id.chat_qun, "field 'chat_qun'", ImageView.class);
    chatQunView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap triggers
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.morenjj = Utils.findRequiredViewAsType(source, R.id.morenjj, "field 'morenjj'", TextView.class);
  }

  @Override
  public void unbind() {
    BriefFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brief_content = null;
    target.chat_qun = null;
    target.morenjj = null;

    // Removing the listener drops the anonymous class's reference to target.
    chatQunView.setOnClickListener(null);
    chatQunView = null;
  }
}
