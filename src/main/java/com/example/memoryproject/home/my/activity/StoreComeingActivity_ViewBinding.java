/*
 * Binds the views of the store-entry activity's layout into the activity's fields and routes
 * clicks on the confirm and back containers to the activity's onClick. The constructor looks up
 * each required view by resource id and casts it to the field's type. It also keeps the two
 * clickable views in its own fields so unbind can detach their listeners later. Unbind clears the
 * activity's view fields and both listeners, then drops the target, so it can run only once; a
 * second call throws.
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

public class StoreComeingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private StoreComeingActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the confirm container.
   */
  private View llConfirmView;

  private View llBackWrapView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window
   * content. The layout must already be set with setContentView when this runs.
   */
  public StoreComeingActivity_ViewBinding(StoreComeingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreComeingActivity_ViewBinding(final StoreComeingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type. A layout edit that drops or retypes
    // one of these views therefore fails here, not later with a null field.
    target.et_storename = Utils.findRequiredViewAsType(source, R.id.et_storename, "field 'et_storename'", EditText.class);
    target.et_project = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'et_project'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_projectdetail = Utils.findRequiredViewAsType(source, R.id.et_projectdetail, "field 'et_projectdetail'", EditText.class);
    target.et_linkname_xing = Utils.findRequiredViewAsType(source, R.id.et_linkname_xing, "field 'et_linkname_xing'", EditText.class);
    target.et_linkname1_xing = Utils.findRequiredViewAsType(source, R.id.et_linkname1_xing, "field 'et_linkname1_xing'", EditText.class);
    target.et_linkname_name = Utils.findRequiredViewAsType(source, R.id.et_linkname_name, "field 'et_linkname_name'", EditText.class);
    target.et_linkname1_name = Utils.findRequiredViewAsType(source, R.id.et_linkname1_name, "field 'et_linkname1_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", EditText.class);
    // ll_confirm is both a field and a click source. The view is fetched once untyped, cast for
    // the field and kept for unbind, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onClick'");
    target.ll_confirm = Utils.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    llConfirmView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread's next
    // pass, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_type1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.ll_type2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'll_type2'", LinearLayout.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.ll_type3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'll_type3'", LinearLayout.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
    // The back wrapper has no field in the activity and is bound only for its click, so
    // llBackWrapView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_back_wrap, "method 'onClick'");
    llBackWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreComeingActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.et_storename = null;
    target.et_project = null;
    target.et_address = null;
    target.et_projectdetail = null;
    target.et_linkname_xing = null;
    target.et_linkname1_xing = null;
    target.et_linkname_name = null;
    target.et_linkname1_name = null;
    target.et_phone = null;
    target.et_phone1 = null;
    target.et_yqm = null;
    target.ll_confirm = null;
    target.ll_type1 = null;
    target.tv_type1 = null;
    target.ll_type2 = null;
    target.tv_type2 = null;
    target.ll_type3 = null;
    target.tv_type3 = null;
    target.ll_city = null;
    target.tv_city = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity after unbind.
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    llBackWrapView.setOnClickListener(null);
    llBackWrapView = null;
  }
}
