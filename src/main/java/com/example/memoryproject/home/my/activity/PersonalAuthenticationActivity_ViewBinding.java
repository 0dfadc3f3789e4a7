/*
 * Connects PersonalAuthenticationActivity to its layout. The constructor looks up each view by id,
 * stores eleven of them in the activity's fields, and gives six of them debouncing click listeners
 * that all forward to the activity's onClick. It keeps its own references to those six clickable
 * views so that unbind can detach their listeners before it nulls every field it set on the
 * activity.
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

public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonalAuthenticationActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; three of them, the back,
   * submit and bean-picker views, are never stored on the activity.
   */
  private View userHeadIconView;
  private View ivIdCardBeforeView;
  private View ivIdCardAfterView;
  private View llCommonBackView;
  private View tvSubmitPayView;
  private View rlClickOneView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; the activity
   * calls ButterKnife.bind right after it.
   */
  public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAuthenticationActivity_ViewBinding(final PersonalAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout, so a missing or renamed id fails at bind time.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast,
    // so a single lookup serves both uses.
    View headIcon = Utils.findRequiredView(source, R.id.user_head_icon, "field 'user_head_icon' and method 'onClick'");
    target.user_head_icon = Utils.castView(headIcon, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    userHeadIconView = headIcon;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    headIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_id_card = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'et_user_id_card'", EditText.class);
    target.et_clan_name = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'et_clan_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    View cardBefore = Utils.findRequiredView(source, R.id.iv_id_card_before, "field 'iv_id_card_before' and method 'onClick'");
    target.iv_id_card_before = Utils.castView(cardBefore, R.id.iv_id_card_before, "field 'iv_id_card_before'", ImageView.class);
    ivIdCardBeforeView = cardBefore;
    cardBefore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View cardAfter = Utils.findRequiredView(source, R.id.iv_id_card_after, "field 'iv_id_card_after' and method 'onClick'");
    target.iv_id_card_after = Utils.castView(cardAfter, R.id.iv_id_card_after, "field 'iv_id_card_after'", ImageView.class);
    ivIdCardAfterView = cardAfter;
    cardAfter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // These three views have no field, so the description names only the method.
    llCommonBackView = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    tvSubmitPayView = Utils.findRequiredView(source, R.id.tv_submit_pay, "method 'onClick'");
    tvSubmitPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    rlClickOneView = Utils.findRequiredView(source, R.id.rl_click_one, "method 'onClick'");
    rlClickOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAuthenticationActivity target = this.target;
    // A second unbind throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.user_head_icon = null;
    target.et_user_name = null;
    target.et_user_id_card = null;
    target.et_clan_name = null;
    target.et_phone = null;
    target.et_email = null;
    target.iv_id_card_before = null;
    target.iv_id_card_after = null;
    target.tv_total_price = null;

    // Each listener captures target, so removing them frees the activity from these views.
    userHeadIconView.setOnClickListener(null);
    userHeadIconView = null;

    ivIdCardBeforeView.setOnClickListener(null);
    ivIdCardBeforeView = null;

    ivIdCardAfterView.setOnClickListener(null);
    ivIdCardAfterView = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;

    tvSubmitPayView.setOnClickListener(null);
    tvSubmitPayView = null;

    rlClickOneView.setOnClickListener(null);
    rlClickOneView = null;

  }
}
