/*
 * Wires ChatReportActivity's layout to its fields: it looks up each required view by id, casts it,
 * assigns it to the activity, and routes clicks on the send button, the report-type label and the
 * back area to the activity's onClick. The three clickable views are kept so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ChatReportActivity_ViewBinding implements Unbinder {
  private ChatReportActivity target;

  private View view7f080386;

  private View view7f0806f5;

  private View view7f08074a;

  public ChatReportActivity_ViewBinding(ChatReportActivity target) {
    // Searches from the window's decor view, so the content view must already be set;
    // ChatReportActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChatReportActivity_ViewBinding(final ChatReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0806f5 = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_type, "field 'tv_report_type' and method 'onClick'");
    target.tv_report_type = Utils.castView(view, R.id.tv_report_type, "field 'tv_report_type'", TextView.class);
    view7f08074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_cont_desc = Utils.findRequiredViewAsType(source, R.id.et_cont_desc, "field 'et_cont_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatReportActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.tv_report_type = null;
    target.recycler = null;
    target.et_cont_desc = null;

    // Removing the listeners drops the views' references to the activity through their click
    // handlers.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f08074a.setOnClickListener(null);
    view7f08074a = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
