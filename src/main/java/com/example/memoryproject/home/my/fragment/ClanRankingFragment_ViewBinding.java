/*
 * Assigns ten view fields of ClanRankingFragment from its inflated layout, and sends clicks on
 * tv_click to the fragment's onClick through a debouncing listener. The other nine lookups are
 * plain required lookups. unbind reverses the setup: it throws on a second call, nulls every field
 * and detaches the click listener, so the fragment can drop its views after onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClanRankingFragment_ViewBinding implements Unbinder {
  private ClanRankingFragment target;

  /**
   * Kept so unbind can remove the listener after target's tvClick field has been nulled.
   */
  private View tvClickView;

  @UiThread
  public ClanRankingFragment_ViewBinding(final ClanRankingFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has a different type.
    target.ranking_rv = Utils.findRequiredViewAsType(source, R.id.ranking_rv, "field 'ranking_rv'", RecyclerView.class);
    target.spOrder = Utils.findRequiredViewAsType(source, R.id.sp_order, "field 'spOrder'", SwipeRefreshLayout.class);
    target.rankingPosition = Utils.findRequiredViewAsType(source, R.id.ranking_position, "field 'rankingPosition'", TextView.class);
    target.rankingPm = Utils.findRequiredViewAsType(source, R.id.ranking_pm, "field 'rankingPm'", ImageView.class);
    target.rankingImg = Utils.findRequiredViewAsType(source, R.id.ranking_img, "field 'rankingImg'", CircleImageView.class);
    target.rankingName = Utils.findRequiredViewAsType(source, R.id.ranking_name, "field 'rankingName'", TextView.class);
    target.rankingNum = Utils.findRequiredViewAsType(source, R.id.ranking_num, "field 'rankingNum'", TextView.class);
    target.rankingRl = Utils.findRequiredViewAsType(source, R.id.ranking_rl, "field 'rankingRl'", RelativeLayout.class);
    target.llHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'llHave'", LinearLayout.class);
    View view;
    // Looked up once and then cast, because the same view is stored in tvClick and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    // The debouncing listener ignores clicks that follow too closely, so rapid taps call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClanRankingFragment target = this.target;
    // target is cleared first, so any later unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking_rv = null;
    target.spOrder = null;
    target.rankingPosition = null;
    target.rankingPm = null;
    target.rankingImg = null;
    target.rankingName = null;
    target.rankingNum = null;
    target.rankingRl = null;
    target.llHave = null;
    target.tvClick = null;

    // Detaching the listener releases the anonymous class's reference to target.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
