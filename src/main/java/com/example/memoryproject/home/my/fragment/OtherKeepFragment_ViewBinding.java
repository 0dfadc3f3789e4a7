/*
 * Looks up the fragment's grid and refresh views by id when ButterKnife.bind creates it, and nulls
 * them again in unbind, which the fragment calls from onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class OtherKeepFragment_ViewBinding implements Unbinder {
  private OtherKeepFragment target;

  public OtherKeepFragment_ViewBinding(OtherKeepFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.rvGird = Utils.findRequiredViewAsType(source, R.id.rv_gird2, "field 'rvGird'", RecyclerView.class);
    target.swipeRefreshOne = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_one2, "field 'swipeRefreshOne'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherKeepFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGird = null;
    target.swipeRefreshOne = null;
  }
}
