/*
 * Wires AccountModificationActivity's fourteen annotated view fields and its onClick handler to
 * the layout. The constructor looks up each required id under the given root and assigns it. Four
 * views get debouncing listeners that all call the activity's onClick, which dispatches by id: the
 * save button, the avatar, the back row and the card-image row. These four views are also kept in
 * fields so unbind can detach them. unbind may run only once; it nulls the activity's fields and
 * removes every listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountModificationActivity_ViewBinding implements Unbinder {
  private AccountModificationActivity target;

  /**
   * Holds the tv_common_save view, which is both a bound field and a click source, so unbind can
   * clear its listener.
   */
  private View view7f0806f5;

  /**
   * Holds the user_head_icon view, which is likewise both a bound field and a click source.
   */
  private View view7f0807ac;

  /**
   * ll_common_back here and rl_submit_card_img in the next field are click-only; they have no
   * activity field and are kept only to clear their listeners.
   */
  private View view7f080386;

  private View view7f080589;

  public AccountModificationActivity_ViewBinding(AccountModificationActivity target) {
    // Searches the window's decor view, so every id must be present in the inflated content when
    // ButterKnife.bind runs in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AccountModificationActivity_ViewBinding(final AccountModificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The save button is looked up once as a plain view, so the same instance serves both as the
    // field, after castView checks its type, and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    view7f0806f5 = view;
    // A tap on save reaches onClick, which calls addInfo; the debouncer drops a repeat tap
    // delivered before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows and text fields need no listener; the activity reads and toggles them directly.
    target.llClanName = Utils.findRequiredViewAsType(source, R.id.ll_clan_name, "field 'llClanName'", LinearLayout.class);
    target.llClanOwner = Utils.findRequiredViewAsType(source, R.id.ll_clan_owner, "field 'llClanOwner'", LinearLayout.class);
    target.llPersonalOwner = Utils.findRequiredViewAsType(source, R.id.ll_personal_owner, "field 'llPersonalOwner'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanName = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'etClanName'", EditText.class);
    target.etClanOwner = Utils.findRequiredViewAsType(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBankAddr = Utils.findRequiredViewAsType(source, R.id.et_bank_addr, "field 'etBankAddr'", EditText.class);
    target.ivShowCard = Utils.findRequiredViewAsType(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = Utils.castView(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    view7f0807ac = view;
    // A tap on the avatar reaches onClick, which opens the image picker for the "avatar" type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_card_img, "method 'onClick'");
    view7f080589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountModificationActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, including the two that also carry listeners.
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.llClanName = null;
    target.llClanOwner = null;
    target.llPersonalOwner = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etClanName = null;
    target.etClanOwner = null;
    target.etPersonalName = null;
    target.etBankCard = null;
    target.etBankAddr = null;
    target.ivShowCard = null;
    target.userHeadIcon = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
    view7f0807ac.setOnClickListener(null);
    view7f0807ac = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080589.setOnClickListener(null);
    view7f080589 = null;
  }
}
