/*
 * Connects PublishDynamicActivity's annotated fields to views in its layout and routes taps on the
 * back row and the publish text to its onClick. The constructor looks up each id and fails if a
 * view is missing or of the wrong type; unbind reverses everything exactly once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  private View llCommonBackView;

  private View tvCommonSaveView;

  /**
   * Uses the window's decor view as the search root, so it finds views only after the layout has
   * been set.
   */
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The view is also kept in llCommonBackView so unbind can detach its listener after the
    // target's fields have been cleared.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.pdPublic = Utils.findRequiredViewAsType(source, R.id.pd_public, "field 'pdPublic'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.pdPublic = null;
    target.rvImages = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
