/*
 * Connects RecordDetailsActivity's views to its fields and routes five clickable views to its one
 * onClick method, then undoes all of that in unbind. The constructor looks each id up under a root
 * view and stops with an error if one is absent. It keeps each clicked view so unbind can detach
 * its listener afterward.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity has no field for the three
   * rl_opt views.
   */
  private View ivBackBtnView;
  private View ivMusicStatusView;
  private View rlOptOneView;
  private View rlOptTwoView;
  private View rlOptThreeView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailsActivity_ViewBinding(final RecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // The description string names the field and method that need this view and is used in the
    // error if the id is absent. The view is fetched once and then cast, because it is needed both
    // for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'onClick'");
    target.ivBackBtn = Utils.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    ivBackBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks across bound views, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_status, "field 'ivMusicStatus' and method 'onClick'");
    target.ivMusicStatus = Utils.castView(view, R.id.iv_music_status, "field 'ivMusicStatus'", ImageView.class);
    ivMusicStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    target.tvYearBox = Utils.findRequiredViewAsType(source, R.id.tv_year_box, "field 'tvYearBox'", TextView.class);
    target.tvTimeBox = Utils.findRequiredViewAsType(source, R.id.tv_time_box, "field 'tvTimeBox'", TextView.class);
    // viewLine is a plain View, so no typed cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImgs = Utils.findRequiredViewAsType(source, R.id.recycler_imgs, "field 'recyclerImgs'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Bound for the click method only; no field in the activity receives this view.
    view = Utils.findRequiredView(source, R.id.rl_opt_one, "method 'onClick'");
    rlOptOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_two, "method 'onClick'");
    rlOptTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_three, "method 'onClick'");
    rlOptThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so cleanup can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the activity.
    this.target = null;

    target.ivBackground = null;
    target.ivBackBtn = null;
    target.ivMusicStatus = null;
    target.tvLikeNum = null;
    target.tvTalkNum = null;
    target.tvYearBox = null;
    target.tvTimeBox = null;
    target.viewLine = null;
    target.tvContent = null;
    target.recyclerImgs = null;
    target.rootView = null;

    // Listeners are removed so the views stop holding listeners that call into the unbound
    // activity.
    ivBackBtnView.setOnClickListener(null);
    ivBackBtnView = null;
    ivMusicStatusView.setOnClickListener(null);
    ivMusicStatusView = null;
    rlOptOneView.setOnClickListener(null);
    rlOptOneView = null;
    rlOptTwoView.setOnClickListener(null);
    rlOptTwoView = null;
    rlOptThreeView.setOnClickListener(null);
    rlOptThreeView = null;
  }
}
