/*
 * Binds BusinessAdministrationActivity to its layout. The constructor finds eighteen views under
 * the given root and assigns each to an activity field. It also attaches click listeners to
 * fourteen views, and each listener forwards to the activity's single onClick, which tells them
 * apart by id. Every clickable view is also kept in a private field here, so unbind can detach its
 * listener after the activity's fields have been nulled. ll_common_back gets a listener but no
 * field, because the activity declares none for it. unbind may run once per binding, and a second
 * call throws.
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

public class BusinessAdministrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs. unbind uses null here to detect a repeated call.
   */
  private BusinessAdministrationActivity target;

  /**
   * This and the other private View fields below hold the clickable views. unbind can reach them
   * even after the matching activity fields are cleared.
   */
  private View promotionView;

  private View administrationView;

  private View costView;

  private View dataView;

  private View busResumeView;

  private View busDynamicView;

  private View busEventsView;

  private View busNoticeView;

  private View busEditView;

  private View busParentalView;

  private View busZanView;

  private View busMigrateView;

  private View busMoneyView;

  /**
   * The only reference to the back row, since the activity has no field for it.
   */
  private View llCommonBackView;

  public BusinessAdministrationActivity_ViewBinding(BusinessAdministrationActivity target) {
    // Searches from the window's decor view. It must run after the activity has set its content
    // view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessAdministrationActivity_ViewBinding(final BusinessAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the id is missing.
    // castView throws when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.promotion, "field 'promotion' and method 'onClick'");
    target.promotion = Utils.castView(view, R.id.promotion, "field 'promotion'", LinearLayout.class);
    promotionView = view;
    // The anonymous listener captures target, so the view holds a path to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.administration, "field 'administration' and method 'onClick'");
    target.administration = Utils.castView(view, R.id.administration, "field 'administration'", LinearLayout.class);
    administrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost, "field 'cost' and method 'onClick'");
    target.cost = Utils.castView(view, R.id.cost, "field 'cost'", LinearLayout.class);
    costView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data, "field 'data' and method 'onClick'");
    target.data = Utils.castView(view, R.id.data, "field 'data'", LinearLayout.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binding order does not follow the switch in onClick. Each lookup is independent, but if one
    // throws, the assignments made before it stay in place and later fields stay unset.
    view = Utils.findRequiredView(source, R.id.bus_resume, "field 'mBusResume' and method 'onClick'");
    target.mBusResume = Utils.castView(view, R.id.bus_resume, "field 'mBusResume'", RelativeLayout.class);
    busResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dynamic, "field 'mBusDynamic' and method 'onClick'");
    target.mBusDynamic = Utils.castView(view, R.id.bus_dynamic, "field 'mBusDynamic'", RelativeLayout.class);
    busDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_events, "field 'mBusEvents' and method 'onClick'");
    target.mBusEvents = Utils.castView(view, R.id.bus_events, "field 'mBusEvents'", RelativeLayout.class);
    busEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_notice, "field 'mBusNotice' and method 'onClick'");
    target.mBusNotice = Utils.castView(view, R.id.bus_notice, "field 'mBusNotice'", RelativeLayout.class);
    busNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_edit, "field 'mBusEdit' and method 'onClick'");
    target.mBusEdit = Utils.castView(view, R.id.bus_edit, "field 'mBusEdit'", RelativeLayout.class);
    busEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_parental, "field 'mBusParental' and method 'onClick'");
    target.mBusParental = Utils.castView(view, R.id.bus_parental, "field 'mBusParental'", RelativeLayout.class);
    busParentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_zan, "field 'mBusZan' and method 'onClick'");
    target.mBusZan = Utils.castView(view, R.id.bus_zan, "field 'mBusZan'", RelativeLayout.class);
    busZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_migrate, "field 'mBusMigrate' and method 'onClick'");
    target.mBusMigrate = Utils.castView(view, R.id.bus_migrate, "field 'mBusMigrate'", RelativeLayout.class);
    busMigrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, for views that get no listener.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.bus_head = Utils.findRequiredViewAsType(source, R.id.bus_head, "field 'bus_head'", ImageView.class);
    // bus_money is both an activity field and a click source, so it is bound like the rows above
    // rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.bus_money, "field 'bus_money' and method 'onClick'");
    target.bus_money = Utils.castView(view, R.id.bus_money, "field 'bus_money'", TextView.class);
    busMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rh_number = Utils.findRequiredViewAsType(source, R.id.rh_number, "field 'rh_number'", TextView.class);
    // The description mentions only the method, because this view is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessAdministrationActivity target = this.target;
    // Reached on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that a later call is caught by the null check above.
    this.target = null;

    // Nulling the fields stops the activity from holding references to views after unbind.
    target.promotion = null;
    target.administration = null;
    target.cost = null;
    target.data = null;
    target.mBusResume = null;
    target.mBusDynamic = null;
    target.mBusEvents = null;
    target.mBusNotice = null;
    target.mBusEdit = null;
    target.mBusParental = null;
    target.mBusZan = null;
    target.mBusMigrate = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivCommonBack = null;
    target.bus_head = null;
    target.bus_money = null;
    target.rh_number = null;

    // Removing each listener breaks the path from view to activity that the captured target
    // creates. The saved View fields make this possible after the activity fields were cleared
    // above.
    promotionView.setOnClickListener(null);
    promotionView = null;
    administrationView.setOnClickListener(null);
    administrationView = null;
    costView.setOnClickListener(null);
    costView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    busResumeView.setOnClickListener(null);
    busResumeView = null;
    busDynamicView.setOnClickListener(null);
    busDynamicView = null;
    busEventsView.setOnClickListener(null);
    busEventsView = null;
    busNoticeView.setOnClickListener(null);
    busNoticeView = null;
    busEditView.setOnClickListener(null);
    busEditView = null;
    busParentalView.setOnClickListener(null);
    busParentalView = null;
    busZanView.setOnClickListener(null);
    busZanView = null;
    busMigrateView.setOnClickListener(null);
    busMigrateView = null;
    busMoneyView.setOnClickListener(null);
    busMoneyView = null;
    // The back row is detached here like the others, even though it has no activity field to null.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
