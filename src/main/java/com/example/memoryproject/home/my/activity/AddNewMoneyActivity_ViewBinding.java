/*
 * Connects AddNewMoneyActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that in unbind. Each clickable view is kept in a field so unbind can remove its
 * listener; target is held until unbind, which may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddNewMoneyActivity_ViewBinding implements Unbinder {
  private AddNewMoneyActivity target;

  private View pdBackClickView;

  private View commonClickView;

  private View quickClickView;

  public AddNewMoneyActivity_ViewBinding(AddNewMoneyActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewMoneyActivity_ViewBinding(final AddNewMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and both methods in its
    // message.
    view = Utils.findRequiredView(source, R.id.pd_back, "field 'pd_back', method 'onClck', and method 'onClick'");
    target.pd_back = Utils.castView(view, R.id.pd_back, "field 'pd_back'", ImageView.class);
    pdBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run for one tap, onClck first and then onClick.
        target.onClck(p0);
        target.onClick(p0);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common, "field 'common' and method 'onClick'");
    target.common = Utils.castView(view, R.id.common, "field 'common'", Button.class);
    commonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick, "field 'quick' and method 'onClick'");
    target.quick = Utils.castView(view, R.id.quick, "field 'quick'", Button.class);
    quickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pd_public = Utils.findRequiredViewAsType(source, R.id.pd_public, "field 'pd_public'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewMoneyActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_back = null;
    target.rvImages = null;
    target.common = null;
    target.quick = null;
    target.pd_public = null;

    // Removing the listeners drops the views' references to target.
    pdBackClickView.setOnClickListener(null);
    pdBackClickView = null;
    commonClickView.setOnClickListener(null);
    commonClickView = null;
    quickClickView.setOnClickListener(null);
    quickClickView = null;
  }
}
