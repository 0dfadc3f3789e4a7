/*
 * Connects EditDataActivity's annotated fields and its onClick handler to the views under a layout
 * root, and undoes that link on unbind. The one-argument constructor uses the window's decor view
 * as root, so the content view must already be set. Each id goes through a required lookup, so a
 * missing view or one of the wrong type fails with an exception naming the field. Clickable views
 * get a debouncing listener that forwards to target.onClick and are kept in fields so unbind can
 * detach them.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  /**
   * Views that carry click listeners are held here, apart from the target's fields, so unbind can
   * clear listeners even for ids the activity keeps no field for, such as ll_back_wrap.
   */
  private View dateView;

  private View tvSexView;

  private View tvHunyinView;

  private View xiugaiView;

  private View llBackWrapView;

  private View tvPrivacyView;

  private View ivAddOrderView;

  private View ivJianOrderView;

  private View infoSaveView;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For a view that is both a field and a click source, the steps run in order: find it untyped,
   * cast it into the field, keep it, then attach the listener.
   */
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", RelativeLayout.class);
    dateView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable is posted back on
    // the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only fields are found and type-checked in one call and get no listener.
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.info_description = Utils.findRequiredViewAsType(source, R.id.info_description, "field 'info_description'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etSecondName = Utils.findRequiredViewAsType(source, R.id.et_second_name, "field 'etSecondName'", EditText.class);
    target.etZibei = Utils.findRequiredViewAsType(source, R.id.et_zibei, "field 'etZibei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", RelativeLayout.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex1 = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hunyin, "field 'tvHunyin' and method 'onClick'");
    target.tvHunyin = Utils.castView(view, R.id.tv_hunyin, "field 'tvHunyin'", RelativeLayout.class);
    tvHunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHunyin1 = Utils.findRequiredViewAsType(source, R.id.tv_hunyin1, "field 'tvHunyin1'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etJiguan = Utils.findRequiredViewAsType(source, R.id.et_jiguan, "field 'etJiguan'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bianji_xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = Utils.castView(view, R.id.bianji_xiugai, "field 'xiugai'", TextView.class);
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    // ll_back_wrap, tv_privacy, iv_add_order, iv_jian_order and info_save have no activity field;
    // they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_back_wrap, "method 'onClick'");
    llBackWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_order, "method 'onClick'");
    ivAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_order, "method 'onClick'");
    ivJianOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_save, "method 'onClick'");
    infoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.date1 = null;
    target.info_description = null;
    target.etFirstName = null;
    target.etSecondName = null;
    target.etZibei = null;
    target.tvSex = null;
    target.tvSex1 = null;
    target.tvHunyin = null;
    target.tvHunyin1 = null;
    target.etPhone = null;
    target.etJiguan = null;
    target.etAddress = null;
    target.tvOrder = null;
    target.xiugai = null;
    target.et_nickname = null;

    dateView.setOnClickListener(null);
    dateView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvHunyinView.setOnClickListener(null);
    tvHunyinView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    llBackWrapView.setOnClickListener(null);
    llBackWrapView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivAddOrderView.setOnClickListener(null);
    ivAddOrderView = null;
    ivJianOrderView.setOnClickListener(null);
    ivJianOrderView = null;
    infoSaveView.setOnClickListener(null);
    infoSaveView = null;
  }
}
