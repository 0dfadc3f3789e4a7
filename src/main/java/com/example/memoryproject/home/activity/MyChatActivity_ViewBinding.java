/*
 * ButterKnife binder that fills MyChatActivity's annotated view fields from a layout root. It
 * routes clicks on the select-group icon, back area and send button to the activity's onClick
 * through debouncing listeners. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyChatActivity_ViewBinding implements Unbinder {
  private MyChatActivity target;

  private View ivSelectGroupView;

  private View llCommonBackView;

  private View tvSendView;

  public MyChatActivity_ViewBinding(MyChatActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyChatActivity_ViewBinding(final MyChatActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if an id is missing or has the wrong type.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.et_words = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'et_words'", EditText.class);
    target.rv_list_view = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rv_list_view'", RecyclerView.class);
    // iv_select_group is both a bound field and a click source; the other two ids only get
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_select_group, "field 'iv_select_group' and method 'onClick'");
    target.iv_select_group = Utils.castView(view, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
    ivSelectGroupView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyChatActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.et_words = null;
    target.rv_list_view = null;
    target.iv_select_group = null;

    ivSelectGroupView.setOnClickListener(null);
    ivSelectGroupView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
