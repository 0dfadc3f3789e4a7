/*
 * Looks up the album grid and refresh views and wires the jishi_cz view to the fragment's onClick.
 * unbind nulls the fields and detaches that listener.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View jishiCzView;

  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    target.rvGird = Utils.findRequiredViewAsType(source, R.id.rv_gird, "field 'rvGird'", RecyclerView.class);
    target.swipeRefreshOne = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_one, "field 'swipeRefreshOne'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.jishi_cz, "method 'onClick'");
    jishiCzView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGird = null;
    target.swipeRefreshOne = null;

    // Removing the listener drops the anonymous class's reference to the fragment along with the
    // view reference.
    jishiCzView.setOnClickListener(null);
    jishiCzView = null;
  }
}
