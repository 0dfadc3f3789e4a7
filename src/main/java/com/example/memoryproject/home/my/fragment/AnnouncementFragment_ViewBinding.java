/*
 * Connects AnnouncementFragment's list and refresh-layout fields to views in its inflated layout,
 * and clears them again when unbound.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  @UiThread
  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.spNotice = Utils.findRequiredViewAsType(source, R.id.sp_notice, "field 'spNotice'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.spNotice = null;
  }
}
