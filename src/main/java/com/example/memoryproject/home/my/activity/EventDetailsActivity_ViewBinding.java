/*
 * Connects EventDetailsActivity's layout views to its fields and sends clicks on the back and
 * "more" views to its onClick. ButterKnife.bind(this) finds this class for that activity. The
 * one-argument constructor searches the window's decor view. Each lookup fails at once with an
 * exception naming the field if the id is missing or the view has the wrong type. unbind undoes
 * everything exactly once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  private EventDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view; the next field does the same
   * for the "more" view.
   */
  private View view7f0801ae;

  private View view7f0801b3;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_brack, "field 'mEdBrack' and method 'onClick'");
    target.mEdBrack = Utils.castView(view, R.id.ed_brack, "field 'mEdBrack'", ImageView.class);
    view7f0801ae = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not finish twice or open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdTab = Utils.findRequiredViewAsType(source, R.id.ed_tab, "field 'mEdTab'", TabLayout.class);
    target.mEdVp = Utils.findRequiredViewAsType(source, R.id.ed_vp, "field 'mEdVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ed_more, "field 'mEdMore' and method 'onClick'");
    target.mEdMore = Utils.castView(view, R.id.ed_more, "field 'mEdMore'", TextView.class);
    view7f0801b3 = view;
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
    EventDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdBrack = null;
    target.mEdTab = null;
    target.mEdVp = null;
    target.mEdMore = null;

    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
  }
}
