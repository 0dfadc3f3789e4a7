/*
 * Binds UpgradeFirmActivity's annotated view fields and routes four clickable views to its
 * onClick. unbind then reverses every assignment and listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpgradeFirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpgradeFirmActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvCommonSaveView;
  private View userHeadIconView;
  private View llCommonBackView;
  private View rlSubmitCardImgView;

  @UiThread
  public UpgradeFirmActivity_ViewBinding(UpgradeFirmActivity target) {
    // Binding against the decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeFirmActivity_ViewBinding(final UpgradeFirmActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error Butter Knife raises when the view is
    // missing or has another type.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    // The debouncing listener drops a click that follows too closely on another, then passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = Utils.castView(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    userHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanOwner = Utils.findRequiredViewAsType(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.ivShowCard = Utils.findRequiredViewAsType(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    target.simpleWord = Utils.findRequiredViewAsType(source, R.id.simple_word, "field 'simpleWord'", RecyclerView.class);
    // The back row and the licence row get a click handler only, with no field to assign.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_card_img, "method 'onClick'");
    rlSubmitCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeFirmActivity target = this.target;
    // The target is cleared first, so a second call fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.userHeadIcon = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etClanOwner = null;
    target.etPersonalName = null;
    target.etBankCard = null;
    target.ivShowCard = null;
    target.simpleWord = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    userHeadIconView.setOnClickListener(null);
    userHeadIconView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    rlSubmitCardImgView.setOnClickListener(null);
    rlSubmitCardImgView = null;
  }
}
