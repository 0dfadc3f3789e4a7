/*
 * Connects EventsFragment's three view fields to views found by id in the given layout, and clears
 * them again on unbind. If any view is missing or has the wrong type, binding fails with a message
 * naming the field.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.spNotice = Utils.findRequiredViewAsType(source, R.id.sp_notice, "field 'spNotice'", SwipeRefreshLayout.class);
    target.iv_chat_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_chat_tianqi, "field 'iv_chat_tianqi'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // unbind works once; a second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.spNotice = null;
    target.iv_chat_tianqi = null;
  }
}
