/*
 * Wires MixedActivity's annotated fields to views from the given root and sends ll_common_back
 * clicks to its onClick. Required lookups fail with an exception if a view is absent. unbind nulls
 * the fields, detaches the listener and refuses a second call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MixedActivity_ViewBinding implements Unbinder {
  private MixedActivity target;

  private View llCommonBackView;

  @UiThread
  public MixedActivity_ViewBinding(MixedActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixedActivity_ViewBinding(final MixedActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.rv_mixted = Utils.findRequiredViewAsType(source, R.id.rv_mixted, "field 'rv_mixted'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MixedActivity target = this.target;
    // Nulling target below makes a second unbind detectable, so it throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.rv_mixted = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
