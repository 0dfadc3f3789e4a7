/*
 * Connects the activity's views and click handlers, and removes both again in unbind. Each view is
 * looked up in source and must exist; views backing fields are also cast to the declared type. The
 * six clickable views are kept in the view7f… fields so unbind can remove their listeners. Each
 * click goes through a DebouncingOnClickListener, which drops rapid repeat clicks, to
 * target.onClick, which dispatches on the view id.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EnterpriseAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private EnterpriseAuthenticationActivity target;

  /**
   * Each of these six fields holds one clickable view only so its listener can be removed in
   * unbind.
   */
  private View view7f080386;

  private View view7f0807ac;

  private View view7f0802fb;

  private View view7f0802fa;

  private View view7f0802e9;

  private View view7f08075f;

  /**
   * Uses the window's decor view as the source, so lookups search the whole activity layout.
   */
  public EnterpriseAuthenticationActivity_ViewBinding(EnterpriseAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseAuthenticationActivity_ViewBinding(final EnterpriseAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // user_head_icon is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'user_head_icon' and method 'onClick'");
    target.user_head_icon = Utils.castView(view, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    view7f0807ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_addr = Utils.findRequiredViewAsType(source, R.id.et_company_addr, "field 'et_company_addr'", EditText.class);
    target.et_company_owner = Utils.findRequiredViewAsType(source, R.id.et_company_owner, "field 'et_company_owner'", EditText.class);
    target.et_user_id_card = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'et_user_id_card'", EditText.class);
    target.et_clan_name = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'et_clan_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_before, "field 'iv_id_card_before' and method 'onClick'");
    target.iv_id_card_before = Utils.castView(view, R.id.iv_id_card_before, "field 'iv_id_card_before'", ImageView.class);
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_after, "field 'iv_id_card_after' and method 'onClick'");
    target.iv_id_card_after = Utils.castView(view, R.id.iv_id_card_after, "field 'iv_id_card_after'", ImageView.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_license, "field 'iv_company_license' and method 'onClick'");
    target.iv_company_license = Utils.castView(view, R.id.iv_company_license, "field 'iv_company_license'", ImageView.class);
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back and submit views have no fields; they are bound only to route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_info, "method 'onClick'");
    view7f08075f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice, because target was cleared the first time. It
   * nulls every view field on the activity and then removes each stored listener.
   */
  @Override
  public void unbind() {
    EnterpriseAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.user_head_icon = null;
    target.et_company_name = null;
    target.et_company_addr = null;
    target.et_company_owner = null;
    target.et_user_id_card = null;
    target.et_clan_name = null;
    target.et_phone = null;
    target.et_email = null;
    target.iv_id_card_before = null;
    target.iv_id_card_after = null;
    target.iv_company_license = null;

    view7f0807ac.setOnClickListener(null);
    view7f0807ac = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f08075f.setOnClickListener(null);
    view7f08075f = null;
  }
}
