/*
 * Connects a FeedbackAndHelpActivity to its layout: the constructor finds two text views and seven
 * clickable views under a root view, writes the text views into the activity's fields, and sends
 * every click to the activity's single onClick(View), which tells the views apart by id. The
 * clickable views are also kept in fields so that unbind can later remove their listeners and
 * release the activity. unbind must be called at most once, after the constructor.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FeedbackAndHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private FeedbackAndHelpActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view7f090405;

  private View view7f0901ab;

  private View view7f0901b1;

  private View view7f0901b3;

  private View view7f0901ac;

  private View view7f0901b0;

  private View view7f0901b2;

  @UiThread
  public FeedbackAndHelpActivity_ViewBinding(FeedbackAndHelpActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAndHelpActivity_ViewBinding(final FeedbackAndHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view is not a TextView, so a layout change fails here rather than as a
    // later null.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f090405 = view;
    // The debouncing wrapper drops a repeat click that arrives before the main thread runs its
    // re-enable step, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_jp, "method 'onClick'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zq, "method 'onClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zh, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zp, "method 'onClick'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_qb, "method 'onClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_fk, "method 'onClick'");
    view7f0901b2 = view;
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
    FeedbackAndHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;

    // The anonymous listeners hold the activity through the captured target, so removing them cuts
    // each view's reference back to it before the field is dropped.
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
