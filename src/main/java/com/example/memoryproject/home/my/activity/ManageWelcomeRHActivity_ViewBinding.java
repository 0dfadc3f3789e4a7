/*
 * Looks up the views of ManageWelcomeRHActivity's layout by id, stores the typed ones in the
 * activity's fields, and wires click listeners that all forward to the activity's single onClick.
 * The constructor does all the work at bind time and throws if an id is absent or its view is of a
 * different type. Each clickable view is also kept in a field here only so that unbind can detach
 * its listener. unbind undoes all of this exactly once: it nulls the activity fields, removes
 * every listener and drops its own references, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ManageWelcomeRHActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value means the bindings were already
   * cleared.
   */
  private ManageWelcomeRHActivity target;

  /**
   * This and the following View fields hold only the clickable views, kept so that unbind can
   * remove their listeners; they are not exposed to the activity.
   */
  private View rhText4View;

  private View rhText6View;

  private View rhText7View;

  private View rlOriginView;

  private View likepraiseRlView;

  private View migrateRlView;

  private View rhMoneyView;

  private View grGdszView;

  private View rlDomesticView;

  private View llCommonBackView;

  private View rlHuodongView;

  private View rlGonggaoMgView;

  private View rnDataView;

  private View xinchengyuanView;

  public ManageWelcomeRHActivity_ViewBinding(ManageWelcomeRHActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ManageWelcomeRHActivity_ViewBinding(final ManageWelcomeRHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing; the description string
    // only appears in that error message.
    view = Utils.findRequiredView(source, R.id.rh_text4, "field 'mRhText4' and method 'onClick'");
    // castView checks the view against TextView and throws if the layout declares another type for
    // this id.
    target.mRhText4 = Utils.castView(view, R.id.rh_text4, "field 'mRhText4'", TextView.class);
    rhText4View = view;
    // Every listener in this constructor calls the same target.onClick, which must tell the views
    // apart by id; the debouncing base class drops repeated clicks that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rh_text6, "field 'mRhText6' and method 'onClick'");
    target.mRhText6 = Utils.castView(view, R.id.rh_text6, "field 'mRhText6'", RelativeLayout.class);
    rhText6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and keep no local
    // reference, because unbind has no listener to remove from them.
    target.mRhText5 = Utils.findRequiredViewAsType(source, R.id.rh_text5, "field 'mRhText5'", TextView.class);
    target.mRhText1 = Utils.findRequiredViewAsType(source, R.id.rh_text1, "field 'mRhText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rh_text7, "field 'mRhText7' and method 'onClick'");
    target.mRhText7 = Utils.castView(view, R.id.rh_text7, "field 'mRhText7'", LinearLayout.class);
    rhText7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_origin, "field 'rl_origin' and method 'onClick'");
    target.rl_origin = Utils.castView(view, R.id.rl_origin, "field 'rl_origin'", RelativeLayout.class);
    rlOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likepraise_rl, "field 'likepraise_rl' and method 'onClick'");
    target.likepraise_rl = Utils.castView(view, R.id.likepraise_rl, "field 'likepraise_rl'", RelativeLayout.class);
    likepraiseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.migrate_rl, "field 'migrate_rl' and method 'onClick'");
    target.migrate_rl = Utils.castView(view, R.id.migrate_rl, "field 'migrate_rl'", RelativeLayout.class);
    migrateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rh_money, "field 'rh_money' and method 'onClick'");
    target.rh_money = Utils.castView(view, R.id.rh_money, "field 'rh_money'", TextView.class);
    rhMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rh_number = Utils.findRequiredViewAsType(source, R.id.rh_number, "field 'rh_number'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rhHead = Utils.findRequiredViewAsType(source, R.id.rh_head, "field 'rhHead'", CircleImageView.class);
    // gr_gdsz is bound as a LinearLayout, so a layout that declares it with another view class
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.gr_gdsz, "field 'gr_gdsz' and method 'onClick'");
    target.gr_gdsz = Utils.castView(view, R.id.gr_gdsz, "field 'gr_gdsz'", LinearLayout.class);
    grGdszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views get only a click listener: no field is set on the activity, and the
    // reference held here is the only one.
    view = Utils.findRequiredView(source, R.id.rl_domestic, "method 'onClick'");
    rlDomesticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huodong, "method 'onClick'");
    rlHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gonggao_mg, "method 'onClick'");
    rlGonggaoMgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rn_data, "method 'onClick'");
    rnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinchengyuan, "method 'onClick'");
    xinchengyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageWelcomeRHActivity target = this.target;
    // Calling unbind twice is rejected instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps means any later call sees null and throws.
    this.target = null;

    // Nulls the activity's view fields, so the activity must not touch these views after unbind.
    target.mRhText4 = null;
    target.mRhText6 = null;
    target.mRhText5 = null;
    target.mRhText1 = null;
    target.mRhText7 = null;
    target.rl_origin = null;
    target.likepraise_rl = null;
    target.migrate_rl = null;
    target.rh_money = null;
    target.rh_number = null;
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.rhHead = null;
    target.gr_gdsz = null;

    // Each anonymous listener captures the activity; removing them keeps the views from holding
    // it. No null checks are needed, because the constructor either set every field or threw.
    rhText4View.setOnClickListener(null);
    rhText4View = null;
    rhText6View.setOnClickListener(null);
    rhText6View = null;
    rhText7View.setOnClickListener(null);
    rhText7View = null;
    rlOriginView.setOnClickListener(null);
    rlOriginView = null;
    likepraiseRlView.setOnClickListener(null);
    likepraiseRlView = null;
    migrateRlView.setOnClickListener(null);
    migrateRlView = null;
    rhMoneyView.setOnClickListener(null);
    rhMoneyView = null;
    grGdszView.setOnClickListener(null);
    grGdszView = null;
    rlDomesticView.setOnClickListener(null);
    rlDomesticView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    rlHuodongView.setOnClickListener(null);
    rlHuodongView = null;
    rlGonggaoMgView.setOnClickListener(null);
    rlGonggaoMgView = null;
    rnDataView.setOnClickListener(null);
    rnDataView = null;
    xinchengyuanView.setOnClickListener(null);
    xinchengyuanView = null;
  }
}
