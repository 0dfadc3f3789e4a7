/*
 * Binds DynamicDetailActivity's seven view fields and sends clicks on the save button and back
 * area to its onClick. Views that need a listener are also kept in their own fields so unbind can
 * detach them. unbind nulls target, the fields and the listeners in that order, and a second call
 * throws IllegalStateException.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  private View view7f0806f5;

  private View view7f080386;

  /**
   * Looks views up from the decor view, so the layout must be set before the binding is built.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'mDetailImg'", CircleImageView.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'mDetailName'", TextView.class);
    target.mDetailsDate = Utils.findRequiredViewAsType(source, R.id.details_date, "field 'mDetailsDate'", TextView.class);
    target.details_list = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'details_list'", RecyclerView.class);
    target.details_content = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'details_content'", TextView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The save view is used both as a field, for the delete label and visibility, and as a click
    // source. findRequiredView fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has only a listener. onClick recognises it by id.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first means a repeated call fails instead of nulling fields a second time.
   */
  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailImg = null;
    target.mDetailName = null;
    target.mDetailsDate = null;
    target.details_list = null;
    target.details_content = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
