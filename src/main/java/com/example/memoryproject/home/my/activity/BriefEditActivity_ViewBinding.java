/*
 * Connects BriefEditActivity to its layout. The constructor looks up eight views under the given
 * root and stores each one in a field of the activity. Clicks on edit_wc and llCommonBack are sent
 * to the activity's onClick. unbind undoes this: it nulls those fields, detaches both listeners
 * and drops the target, and it can succeed only once per binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BriefEditActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. unbind reads null here as the sign that it has already run.
   */
  private BriefEditActivity target;

  /**
   * Keeps its own reference to the clickable view, so unbind can still detach the listener after
   * target.edit_wc has been nulled.
   */
  private View editWcView;

  private View llCommonBackView;

  public BriefEditActivity_ViewBinding(BriefEditActivity target) {
    // Uses the window's decor view as the search root. It must therefore run after the activity
    // has set its content view, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public BriefEditActivity_ViewBinding(final BriefEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when no
    // view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.edit_wc, "field 'edit_wc' and method 'onClick'");
    target.edit_wc = Utils.castView(view, R.id.edit_wc, "field 'edit_wc'", TextView.class);
    editWcView = view;
    // The anonymous listener captures target. That is why unbind must remove it, or the view would
    // keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BriefEditActivity target = this.target;
    // A second call to unbind ends up here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_wc = null;
    target.edit_content = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;

    // Listeners are removed through the saved views, because the activity's fields have already
    // been nulled above.
    editWcView.setOnClickListener(null);
    editWcView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
