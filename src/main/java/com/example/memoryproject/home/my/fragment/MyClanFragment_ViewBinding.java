/*
 * Finds the RecyclerView with id clan_rv in the inflated view and assigns it to
 * MyClanFragment.clan_rv; unbind clears that field again.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyClanFragment_ViewBinding implements Unbinder {
  private MyClanFragment target;

  @UiThread
  public MyClanFragment_ViewBinding(MyClanFragment target, View source) {
    this.target = target;

    target.clan_rv = Utils.findRequiredViewAsType(source, R.id.clan_rv, "field 'clan_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClanFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clan_rv = null;
  }
}
