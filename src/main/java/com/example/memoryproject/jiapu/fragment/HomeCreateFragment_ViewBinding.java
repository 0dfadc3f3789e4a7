/*
 * Connects HomeCreateFragment's RecyclerView field to the view with id recyclerView_me_f, and
 * clears the field again on unbind.
 */
package com.example.memoryproject.jiapu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HomeCreateFragment_ViewBinding implements Unbinder {
  private HomeCreateFragment target;

  public HomeCreateFragment_ViewBinding(HomeCreateFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_me_f, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCreateFragment target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
