/*
 * Wires VariousDetailsActivity to its layout. Each field of the activity is looked up in the
 * source view tree and cast to its declared type. The back and save views also get click listeners
 * that forward the clicked view to the activity's onClick. The binding keeps those two clickable
 * views so that unbind can detach their listeners, and unbind must run at most once after
 * construction.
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
import com.rex.editor.view.RichEditorNew;

public class VariousDetailsActivity_ViewBinding implements Unbinder {
  private VariousDetailsActivity target;

  private View view7f080386;

  private View view7f0806f5;

  /**
   * With only an activity given, the window's decor view is the root searched for every id.
   */
  public VariousDetailsActivity_ViewBinding(VariousDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VariousDetailsActivity_ViewBinding(final VariousDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails right away with the quoted description when the id is absent, so a
    // layout lacking any of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080386 = view;
    // Both listeners pass the clicked view to the same onClick, which must tell back from save by
    // the view it receives; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    view7f0806f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.tvContentVarious = Utils.findRequiredViewAsType(source, R.id.tv_content_various, "field 'tvContentVarious'", RichEditorNew.class);
    target.tv_title_various = Utils.findRequiredViewAsType(source, R.id.tv_title_various, "field 'tv_title_various'", TextView.class);
  }

  @Override
  public void unbind() {
    VariousDetailsActivity target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.tvContentVarious = null;
    target.tv_title_various = null;

    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f0806f5.setOnClickListener(null);
    view7f0806f5 = null;
  }
}
