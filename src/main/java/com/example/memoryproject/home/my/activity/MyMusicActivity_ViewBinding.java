/*
 * Assigns MyMusicActivity's seven annotated view fields from its layout and attaches a click
 * listener on the back row that calls onCLick; unbind clears them all. Lookups go by id under the
 * source view and throw if a view is missing or of another class. unbind may run only once per
 * binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class MyMusicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeat unbind is detected.
   */
  private MyMusicActivity target;

  private View llCommonBackView;

  public MyMusicActivity_ViewBinding(MyMusicActivity target) {
    // Defaults the search root to the activity's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyMusicActivity_ViewBinding(final MyMusicActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The description spells the method as onCLick, matching the activity's method name.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onCLick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // TabLayout and ViewPager are both found here before initView links them, since onCreate binds
    // first.
    target.tablayoutMusic = Utils.findRequiredViewAsType(source, R.id.tablayout_music, "field 'tablayoutMusic'", TabLayout.class);
    target.viewpagerMusic = Utils.findRequiredViewAsType(source, R.id.viewpager_music, "field 'viewpagerMusic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMusicActivity target = this.target;
    // Throws if unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.rlCommon = null;
    target.tablayoutMusic = null;
    target.viewpagerMusic = null;

    // Cleared after the fields, using the view reference saved in the constructor, so the listener
    // no longer holds the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
