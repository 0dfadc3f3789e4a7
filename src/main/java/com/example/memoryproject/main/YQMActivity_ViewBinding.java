/*
 * Fills the seven view fields of YQMActivity by resource id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, and the two-argument one
 * searches under any given root. unbind works once: it drops the target and nulls the fields, and
 * a second call throws.
 */
package com.example.memoryproject.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class YQMActivity_ViewBinding implements Unbinder {
  private YQMActivity target;

  public YQMActivity_ViewBinding(YQMActivity target) {
    // The decor view is the window's root, so ids anywhere in the content set by setContentView
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public YQMActivity_ViewBinding(YQMActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.iv_yq = Utils.findRequiredViewAsType(source, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    target.tv_mycode = Utils.findRequiredViewAsType(source, R.id.tv_mycode, "field 'tv_mycode'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_copy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'll_copy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YQMActivity target = this.target;
    // target is cleared just below, so a repeated unbind reaches this check and throws
    // IllegalStateException instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.iv_yq = null;
    target.tv_mycode = null;
    target.et_code = null;
    target.iv_ewm = null;
    target.ll_back = null;
    target.ll_copy = null;
  }
}
