/*
 * Fills OthersActivity's four annotated view fields and connects clicks on other_back and
 * other_btn to its onClick, through debounced listeners. The one-argument constructor uses the
 * activity window's decor view as the lookup root. unbind undoes the work by clearing the target's
 * fields and removing both listeners, and it may run only once.
 */
package com.example.memoryproject.home.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class OthersActivity_ViewBinding implements Unbinder {
  private OthersActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View view7f080493;

  private View view7f080494;

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersActivity_ViewBinding(final OthersActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail with the quoted field description when the id is missing or
    // the view has a different type.
    target.others_vp = Utils.findRequiredViewAsType(source, R.id.others_vp, "field 'others_vp'", ViewPager.class);
    target.others_tab = Utils.findRequiredViewAsType(source, R.id.others_tab, "field 'others_tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.other_back, "field 'other_back' and method 'onClick'");
    target.other_back = Utils.castView(view, R.id.other_back, "field 'other_back'", LinearLayout.class);
    view7f080493 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after another debounced
    // click, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_btn, "field 'other_btn' and method 'onClick'");
    target.other_btn = Utils.castView(view, R.id.other_btn, "field 'other_btn'", LinearLayout.class);
    view7f080494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OthersActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.others_vp = null;
    target.others_tab = null;
    target.other_back = null;
    target.other_btn = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view7f080493.setOnClickListener(null);
    view7f080493 = null;
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
  }
}
