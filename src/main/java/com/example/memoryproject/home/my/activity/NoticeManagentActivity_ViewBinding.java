/*
 * Connects NoticeManagentActivity's layout views to its annotated fields and sends clicks on the
 * back container and the save text to the activity's onClick. Binding happens in the constructor
 * and unbind undoes it. The two clickable views are kept in fields so their listeners can be
 * removed.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class NoticeManagentActivity_ViewBinding implements Unbinder {
  private NoticeManagentActivity target;

  private View llCommonBackView;

  private View tvCommonSaveView;

  /**
   * Searches from the window's decor view, so the activity must have called setContentView first;
   * onCreate binds right after it.
   */
  public NoticeManagentActivity_ViewBinding(NoticeManagentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeManagentActivity_ViewBinding(final NoticeManagentActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    // Kept so unbind can remove the listener.
    llCommonBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, and otherwise forwards it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.spNotice = Utils.findRequiredViewAsType(source, R.id.sp_notice, "field 'spNotice'", SwipeRefreshLayout.class);
    target.ivChatTianqi = Utils.findRequiredViewAsType(source, R.id.iv_chat_tianqi, "field 'ivChatTianqi'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeManagentActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rvNotice = null;
    target.spNotice = null;
    target.ivChatTianqi = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
