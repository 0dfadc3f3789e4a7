/*
 * Finds four views of OtherClanFragment by id, the list, search field, linear layout and refresh
 * layout, and assigns them to its fields; unbind nulls them all. findRequiredViewAsType throws
 * when an id is missing from the layout or has a different view type, so the layout must contain
 * all four.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class OtherClanFragment_ViewBinding implements Unbinder {
  private OtherClanFragment target;

  @UiThread
  public OtherClanFragment_ViewBinding(OtherClanFragment target, View source) {
    this.target = target;

    target.other_rv = Utils.findRequiredViewAsType(source, R.id.other_rv, "field 'other_rv'", RecyclerView.class);
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", EditText.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    target.spLineage = Utils.findRequiredViewAsType(source, R.id.sp_lineage, "field 'spLineage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherClanFragment target = this.target;
    // Only the first unbind succeeds; it nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.other_rv = null;
    target.etSelect = null;
    target.llHide = null;
    target.spLineage = null;
  }
}
