/*
 * Binds AdvertisingListActivity's annotated views and routes taps on the back area and the save
 * text to its onClick, then clears all of it in unbind. Views without a click method are only
 * looked up and cast. A missing id fails at construction with a message naming the field. The two
 * clickable views are kept so unbind can remove their listeners.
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
import com.flyco.tablayout.CommonTabLayout;

public class AdvertisingListActivity_ViewBinding implements Unbinder {
  private AdvertisingListActivity target;

  private View llCommonBackClickView;

  private View tvCommonSaveClickView;

  public AdvertisingListActivity_ViewBinding(AdvertisingListActivity target) {
    // Uses the decor view, so setContentView must already have run; onCreate calls bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingListActivity_ViewBinding(final AdvertisingListActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Lookup and cast are split so the same view can also receive a click listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.listVp = Utils.findRequiredViewAsType(source, R.id.list_vp, "field 'listVp'", ViewPager.class);
    // The tab layout is bound last; initData then uses it, which happens only after this
    // constructor returns.
    target.tlTianQi = Utils.findRequiredViewAsType(source, R.id.tl_tian_qi, "field 'tlTianQi'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisingListActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.listVp = null;
    target.tlTianQi = null;

    // Removing the listeners drops the views' hold on the activity.
    llCommonBackClickView.setOnClickListener(null);
    llCommonBackClickView = null;
    tvCommonSaveClickView.setOnClickListener(null);
    tvCommonSaveClickView = null;
  }
}
