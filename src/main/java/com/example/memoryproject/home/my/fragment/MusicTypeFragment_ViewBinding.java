/*
 * Binds MusicTypeFragment's tvTips, recyclerSelect and swipeRefreshSelect fields to the views
 * tv_tips, recycler_select and swipeRefresh_select in the inflated layout, and nulls all three on
 * unbind. MusicTypeFragment creates it through ButterKnife.bind in onCreateView and unbinds it in
 * onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MusicTypeFragment_ViewBinding implements Unbinder {
  private MusicTypeFragment target;

  @UiThread
  public MusicTypeFragment_ViewBinding(MusicTypeFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type raises an exception naming the field, so the
    // layout must contain all three ids.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recyclerSelect'", RecyclerView.class);
    target.swipeRefreshSelect = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_select, "field 'swipeRefreshSelect'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicTypeFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.recyclerSelect = null;
    target.swipeRefreshSelect = null;
  }
}
