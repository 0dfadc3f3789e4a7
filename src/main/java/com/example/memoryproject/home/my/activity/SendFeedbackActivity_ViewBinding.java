/*
 * Binds SendFeedbackActivity's title, send button, image grid and text field to the views in its
 * layout. Taps on the send and back views go to the activity's onClick. Each lookup fails at once
 * if the id is missing or the view has another type. unbind clears the fields and listeners and
 * may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SendFeedbackActivity_ViewBinding implements Unbinder {
  private SendFeedbackActivity target;

  private View tvCommonSaveView;

  private View llCommonBackView;

  @UiThread
  public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target) {
    // Every lookup uses the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFeedbackActivity_ViewBinding(final SendFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // The send view is found once as a plain View, so the same instance can be cast to TextView
    // for the field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    tvCommonSaveView = view;
    // Both listeners call the same onClick, which tells send and back apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_cont_desc = Utils.findRequiredViewAsType(source, R.id.et_cont_desc, "field 'et_cont_desc'", EditText.class);
    // The back view is only a click source, so it is kept untyped just for unbind.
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
  @CallSuper
  public void unbind() {
    SendFeedbackActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.recycler = null;
    target.et_cont_desc = null;

    // Listeners are removed through the view references kept here, because the activity's field
    // for the send view was cleared just above.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
