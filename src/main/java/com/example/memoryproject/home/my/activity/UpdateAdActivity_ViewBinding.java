/*
 * Connects UpdateAdActivity's view fields to views found under a root view and sends taps on four
 * of them to the activity's onClick. The constructor looks up each view by id and casts it to its
 * field's type. For each clickable view it also keeps the view so unbind can later remove its
 * listener. unbind nulls the target and all its fields and detaches those listeners, and it can
 * run only once per binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class UpdateAdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private UpdateAdActivity target;

  /**
   * The views that were given click listeners, kept so that unbind can clear them after the
   * target's fields are gone.
   */
  private View llCommonBackClick;
  private View tvCommonSaveClick;
  private View update1Click;
  private View update2Click;

  @UiThread
  public UpdateAdActivity_ViewBinding(UpdateAdActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAdActivity_ViewBinding(final UpdateAdActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // Clickable views are first found untyped so that the same View can be cast into the field and
    // also kept for its listener; the description names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackClick = view;
    // DebouncingOnClickListener drops a tap that comes right after one it has just handled and
    // passes the rest to onClick with the tapped view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvIvAfter = Utils.findRequiredViewAsType(source, R.id.tv_iv_after, "field 'tvIvAfter'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update1, "field 'update1' and method 'onClick'");
    target.update1 = Utils.castView(view, R.id.update1, "field 'update1'", TextView.class);
    update1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWebUrl = Utils.findRequiredViewAsType(source, R.id.et_web_url, "field 'etWebUrl'", TextView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update2, "field 'update2' and method 'onClick'");
    target.update2 = Utils.castView(view, R.id.update2, "field 'update2'", TextView.class);
    update2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImgUrl = Utils.findRequiredViewAsType(source, R.id.tv_img_url, "field 'tvImgUrl'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.tvShowDays = Utils.findRequiredViewAsType(source, R.id.tv_show_days, "field 'tvShowDays'", TextView.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'llPlaceholder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAdActivity target = this.target;
    // The check runs before anything is cleared, so a second call fails at once and never reaches
    // the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.text3 = null;
    target.ivSelect = null;
    target.tvIvAfter = null;
    target.text4 = null;
    target.update1 = null;
    target.etWebUrl = null;
    target.rlWeb = null;
    target.tvIsShow = null;
    target.text5 = null;
    target.update2 = null;
    target.tvImgUrl = null;
    target.text6 = null;
    target.tvShowDays = null;
    target.llPlaceholder = null;

    // Listeners are removed through the saved views rather than through the target's fields, which
    // were set to null just above.
    llCommonBackClick.setOnClickListener(null);
    llCommonBackClick = null;
    tvCommonSaveClick.setOnClickListener(null);
    tvCommonSaveClick = null;
    update1Click.setOnClickListener(null);
    update1Click = null;
    update2Click.setOnClickListener(null);
    update2Click = null;
  }
}
