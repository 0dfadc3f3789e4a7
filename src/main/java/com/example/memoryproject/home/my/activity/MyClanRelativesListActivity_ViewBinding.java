/*
 * Binds the views of MyClanRelativesListActivity's layout into the activity's fields and routes
 * clicks on the back row to its onClick, then undoes both in unbind. The constructor looks up each
 * view by id under a source view and fails if one is absent or of another class, so the layout
 * must hold every id listed. unbind clears the fields and detaches the listener, and may run only
 * once per binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyClanRelativesListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already
   * released.
   */
  private MyClanRelativesListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View llCommonBackView;

  public MyClanRelativesListActivity_ViewBinding(MyClanRelativesListActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyClanRelativesListActivity_ViewBinding(final MyClanRelativesListActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // Looked up as a plain View first because it both fills a field and takes the listener; the
    // description names both uses for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the next frame,
    // then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.spCommon = Utils.findRequiredViewAsType(source, R.id.sp_common, "field 'spCommon'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyClanRelativesListActivity target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.rvCommon = null;
    target.spCommon = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
