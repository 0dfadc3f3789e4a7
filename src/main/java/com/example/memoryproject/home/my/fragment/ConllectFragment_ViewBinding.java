/*
 * Finds the list and the refresh layout in the fragment's inflated view and assigns them to its
 * fields, failing if either is missing or of another type. unbind clears both fields and may run
 * once only, since a second call throws.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ConllectFragment_ViewBinding implements Unbinder {
  private ConllectFragment target;

  public ConllectFragment_ViewBinding(ConllectFragment target, View source) {
    this.target = target;

    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.spCollect = Utils.findRequiredViewAsType(source, R.id.sp_collect, "field 'spCollect'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConllectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollect = null;
    target.spCollect = null;
  }
}
