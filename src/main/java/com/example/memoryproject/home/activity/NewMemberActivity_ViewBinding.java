/*
 * Butter Knife binding for NewMemberActivity. The constructor looks up the required save label,
 * title, refresh layout and list views in the given root, or in the window's decor view by
 * default. It also routes clicks on the back area to the activity's onClick through a
 * DebouncingOnClickListener. unbind nulls the bound fields, detaches that listener from the saved
 * back view, and throws IllegalStateException if called a second time, since target is cleared on
 * the first call.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

/**
* Implementation of {@link Unbinder} for {@link NewMemberActivity}.
*/
public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the listener captures the activity
   * as final target.
   */
  private View llCommonBackView;

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberActivity_ViewBinding(final NewMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.sp_member = Utils.findRequiredViewAsType(source, R.id.sp_member, "field 'sp_member'", SwipeRefreshLayout.class);
    target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.sp_member = null;
    target.rv_member = null;

    // Detaching the listener drops the view's reference to the anonymous listener, and with it to
    // the activity it captured.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
