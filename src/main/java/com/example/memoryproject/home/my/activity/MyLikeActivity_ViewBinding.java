/*
 * Fills MyLikeActivity's annotated view fields from its layout and routes clicks on the back row
 * to its onClick, and unbind reverses this. Each lookup goes by id under the source view and fails
 * if the view is missing or not of the expected class, so the layout must contain every id listed.
 * The binding holds the activity until unbind, which is allowed once and nulls all ten fields.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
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

public class MyLikeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeat call.
   */
  private MyLikeActivity target;

  private View llCommonBackView;

  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    // Uses the decor view as the root, which is why MyLikeActivity calls ButterKnife.bind only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // One lookup serves both the field cast and the click listener; the description string is what
    // appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The anonymous listener forwards to MyLikeActivity.onClick, which finishes the activity for
    // this id.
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
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", EditText.class);
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.spRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'spRefresh'", SwipeRefreshLayout.class);
    // llHide is bound here and then set to GONE by the activity right after binding.
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLikeActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.etSelect = null;
    target.rvChart = null;
    target.spRefresh = null;
    target.llHide = null;

    // Removing the listener releases its captured reference to the activity before the saved view
    // reference is dropped.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
