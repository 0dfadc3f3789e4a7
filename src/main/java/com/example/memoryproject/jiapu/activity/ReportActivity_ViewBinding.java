/*
 * Binds ReportActivity's views and routes the clicks of two views to its onClick. The select view
 * is both stored as roundImageView and made clickable, while send is only made clickable. The two
 * views are kept so unbind can remove their listeners as well as null the fields.
 */
package com.example.memoryproject.jiapu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.widget.RoundImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept only so unbind can detach the listener from the select view.
   */
  private View view7f0805f1;

  private View view7f0805f6;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.select, "field 'roundImageView' and method 'onClick'");
    target.roundImageView = Utils.castView(view, R.id.select, "field 'roundImageView'", RoundImageView.class);
    view7f0805f1 = view;
    // Debounced listener, so quick repeated taps do not call onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    // send has no field on the activity; only its click is wired, to the same onClick as select.
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    view7f0805f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.et_text = null;

    // Removing the listeners drops the anonymous classes that hold the activity, before the view
    // references are cleared.
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
  }
}
