/*
 * Attaches the views of the EditStoreComeingActivity layout to that activity's fields and sends
 * clicks on the save, close and back-wrap views to its single onClick method. The constructor
 * looks up each view once under a root view and casts it to the expected widget type. It also
 * keeps the three clickable views in its own fields so that unbind can undo everything later.
 * unbind must come after construction and may run only once, because a second call finds target
 * already null and throws.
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

public class EditStoreComeingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private EditStoreComeingActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view the constructor attached it to.
   */
  private View view7f0803aa;

  private View view7f080384;

  private View view7f08037d;

  public EditStoreComeingActivity_ViewBinding(EditStoreComeingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditStoreComeingActivity_ViewBinding(final EditStoreComeingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view is not of the given class, so layout and field types must agree.
    target.et_storename = Utils.findRequiredViewAsType(source, R.id.et_storename, "field 'et_storename'", EditText.class);
    target.et_project = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'et_project'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_projectdetail = Utils.findRequiredViewAsType(source, R.id.et_projectdetail, "field 'et_projectdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    view7f0803aa = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on save reaches
    // onClick once; the activity tells the three click views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClick'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    view7f080384 = view;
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
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // This view is bound only for its click and has no field on the activity, which is why the
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back_wrap, "method 'onClick'");
    view7f08037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreComeingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call into the listener-holding fields
    // after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_storename = null;
    target.et_project = null;
    target.et_address = null;
    target.et_projectdetail = null;
    target.ll_save = null;
    target.ll_close = null;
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
    target.tv_text = null;

    // Each anonymous listener captures the activity, so listeners are removed to stop the views
    // from holding a reference to it.
    view7f0803aa.setOnClickListener(null);
    view7f0803aa = null;
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f08037d.setOnClickListener(null);
    view7f08037d = null;
  }
}
