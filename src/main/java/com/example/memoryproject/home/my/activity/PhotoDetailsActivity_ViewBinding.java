/*
 * Binds the detail activity by hand. The constructor looks up each required view in the source
 * view and casts it into the activity's fields. It also hooks the five clickable views to the
 * activity's onClick through debouncing listeners, and resolves the title color. Each clicked view
 * is kept in a field of its own so unbind can later detach its listener. unbind nulls the activity
 * fields and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PhotoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null, and a second unbind then throws.
   */
  private PhotoDetailsActivity target;

  private View viewOptOne;

  private View viewSelectGroup;

  private View viewOptThree;

  private View viewOptTwo;

  private View viewCommonBack;

  public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailsActivity_ViewBinding(final PhotoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has the wrong type; the quoted text names the
    // field in the error message.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_select_group, "field 'iv_select_group' and method 'onClick'");
    target.iv_select_group = Utils.castView(view, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
    viewSelectGroup = view;
    // The debouncing listener swallows rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.iv_common_back_two = Utils.findRequiredViewAsType(source, R.id.iv_common_back_two, "field 'iv_common_back_two'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    target.rv_photo_box = Utils.findRequiredViewAsType(source, R.id.rv_photo_box, "field 'rv_photo_box'", RecyclerView.class);
    // The back area is only a click target with no field on the activity; it is held here just so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_one, "method 'onClick'");
    viewOptOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_two, "method 'onClick'");
    viewOptTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_three, "method 'onClick'");
    viewOptThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The color is resolved through the source view's context, so the theme in effect there
    // applies.
    target.my_need_color_small = ContextCompat.getColor(source.getContext(), R.color.my_need_color_small);
  }

  @Override
  public void unbind() {
    PhotoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.iv_select_group = null;
    target.iv_common_back = null;
    target.iv_common_back_two = null;
    target.tvLikeNum = null;
    target.tvTalkNum = null;
    target.rv_photo_box = null;

    // Clearing the listeners drops their references to the activity held through target.
    viewSelectGroup.setOnClickListener(null);
    viewSelectGroup = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewOptOne.setOnClickListener(null);
    viewOptOne = null;
    viewOptTwo.setOnClickListener(null);
    viewOptTwo = null;
    viewOptThree.setOnClickListener(null);
    viewOptThree = null;
  }
}
