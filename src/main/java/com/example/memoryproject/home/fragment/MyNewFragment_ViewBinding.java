/*
 * Wires MyNewFragment's layout into its view fields and routes clicks on four views to the
 * fragment's single onClick(View). The constructor finds each view by id and checks its type.
 * unbind clears the fields, removes the listeners and marks the binding as used. It must be called
 * only once.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.design.TextDrawable;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.next.tagview.TagCloudView;

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it serves as the marker that the bindings were already cleared.
   */
  private MyNewFragment target;

  /**
   * These four references are kept only so that unbind can remove their click listeners.
   */
  private View ivLunboView;
  private View tdFollowView;
  private View tdChatView;
  private View llOptGroupView;

  /**
   * source is the root view of the fragment's layout. The binding runs on the UI thread.
   */
  @UiThread
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent. The description
    // string is used in that message.
    view = Utils.findRequiredView(source, R.id.iv_lunbo, "field 'ivLunbo' and method 'onClick'");
    target.ivLunbo = Utils.castView(view, R.id.iv_lunbo, "field 'ivLunbo'", ImageView.class);
    ivLunboView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onClick must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step, and it fails on a missing id
    // or a wrong type.
    target.xlToolbar = Utils.findRequiredViewAsType(source, R.id.xl_toolbar, "field 'xlToolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", XTabLayout.class);
    target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
    // The field name my_cz is used exactly as the fragment declares it.
    target.my_cz = Utils.findRequiredViewAsType(source, R.id.my_cz, "field 'my_cz'", ImageView.class);
    target.myHumanBeingIcon = Utils.findRequiredViewAsType(source, R.id.my_human_being_icon, "field 'myHumanBeingIcon'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.td_follow, "field 'tdFollow' and method 'onClick'");
    target.tdFollow = Utils.castView(view, R.id.td_follow, "field 'tdFollow'", TextDrawable.class);
    tdFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_chat, "field 'tdChat' and method 'onClick'");
    target.tdChat = Utils.castView(view, R.id.td_chat, "field 'tdChat'", TextDrawable.class);
    tdChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_editinfo = Utils.findRequiredViewAsType(source, R.id.ll_editinfo, "field 'll_editinfo'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tagCloudView0 = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view_0, "field 'tagCloudView0'", TagCloudView.class);
    // ll_opt_group is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_opt_group, "method 'onClick'");
    llOptGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so that this.target can be nulled first while the fragment's fields are
    // still cleared through it.
    MyNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLunbo = null;
    target.xlToolbar = null;
    target.appBarLayout = null;
    target.myTab = null;
    target.myVp = null;
    target.my_cz = null;
    target.myHumanBeingIcon = null;
    target.tvNickname = null;
    target.tdFollow = null;
    target.tdChat = null;
    target.ll_editinfo = null;
    target.llUserInfo = null;
    target.tvSign = null;
    target.tagCloudView0 = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, from views
    // that may outlive it.
    ivLunboView.setOnClickListener(null);
    ivLunboView = null;
    tdFollowView.setOnClickListener(null);
    tdFollowView = null;
    tdChatView.setOnClickListener(null);
    tdChatView = null;
    llOptGroupView.setOnClickListener(null);
    llOptGroupView = null;
  }
}
