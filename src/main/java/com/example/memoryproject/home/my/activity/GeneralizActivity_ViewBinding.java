/*
 * Binds GeneralizActivity to its layout. It finds six check boxes, gives each one listener that
 * calls both activity handlers registered for its id, and stores the two groups as lists in the
 * activity's fields. A view holds only one click listener, so the two @OnClick methods that share
 * an id are merged into one doClick. unbind reverses all of this once and throws if it is called
 * again.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class GeneralizActivity_ViewBinding implements Unbinder {
  private GeneralizActivity target;

  private View view7f09038b;

  private View view7f09038c;

  private View view7f09038d;

  private View view7f09038e;

  private View view7f09038f;

  private View view7f090390;

  @UiThread
  public GeneralizActivity_ViewBinding(GeneralizActivity target) {
    // Searches from the decor view, so all six ids must be present after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizActivity_ViewBinding(final GeneralizActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radio1, "method 'changeRadios' and method 'onClick'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws IllegalStateException naming changeRadios if the clicked view is not a
        // CheckBox. In the first group the group handler runs before onClick, so for radio3 the
        // box is already checked when the dialog opens.
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'changeRadios' and method 'onClick'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'changeRadios' and method 'onClick'");
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'onClick' and method 'changeRadios1'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // In the second group the order is reversed: onClick runs first, so for radio6 the dialog
        // is shown before changeRadios1 updates the boxes.
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'onClick' and method 'changeRadios1'");
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'onClick' and method 'changeRadios1'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    // The same ids are looked up again. listFilteringNull builds the list in id order and leaves
    // out nulls, but findRequiredViewAsType has already thrown for any missing view, so each list
    // holds exactly three boxes.
    target.radios = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios'", CheckBox.class));
    target.radios1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios1'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radios1'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radios1'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radios = null;
    target.radios1 = null;

    // Each view loses its listener, which captured the activity, before its field is nulled.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
