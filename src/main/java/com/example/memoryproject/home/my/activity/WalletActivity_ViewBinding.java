/*
 * Binds WalletActivity's views from the source view tree, casting each one to its field's type.
 * Clicks on the save, withdraw and back views are routed to the activity's onClick. The back view
 * has no field on the activity, so this binding is its only holder and keeps it so the listener
 * can be removed. unbind clears every field and detaches all three listeners, and may run only
 * once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f0806f5;

  private View view7f0807cc;

  private View view7f080386;

  /**
   * The decor view of the activity's window is used as the root for all lookups.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with the quoted field description rather
    // than later as a null or cast error.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_loose, "field 'wallet_loose' and method 'onClick'");
    target.wallet_loose = Utils.castView(view, R.id.wallet_loose, "field 'wallet_loose'", LinearLayout.class);
    view7f0807cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_wallet = Utils.findRequiredViewAsType(source, R.id.sp_wallet, "field 'sp_wallet'", SwipeRefreshLayout.class);
    target.rv_wallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rv_wallet'", RecyclerView.class);
    target.tv_make_money = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'tv_make_money'", TextView.class);
    target.tv_storage_money = Utils.findRequiredViewAsType(source, R.id.tv_storage_money, "field 'tv_storage_money'", TextView.class);
    // Only a listener is attached for ll_common_back, which is why the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // target is set to null below, so any second call ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.wallet_loose = null;
    target.sp_wallet = null;
    target.rv_wallet = null;
    target.tv_make_money = null;
    target.tv_storage_money = null;

    // Listeners are removed so the retained views no longer call into the finished activity.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f0807cc.setOnClickListener(null);
    view7f0807cc = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
