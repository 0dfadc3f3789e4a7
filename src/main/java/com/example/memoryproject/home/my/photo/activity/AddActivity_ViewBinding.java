/*
 * Connects AddActivity's bound fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, puts the typed ones into the activity's fields,
 * and gives each clickable view a listener that forwards to AddActivity.onClick. Each clickable
 * view is kept so unbind can detach its listener, and the target is cleared so a second unbind
 * fails. AddActivity gets an instance through ButterKnife.bind(this) and calls unbind in
 * onDestroy.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  private View tdAddPageView;
  private View llCommonBackView;
  private View tvBeginOptionView;
  private View tdAddMusicView;
  private View llPublishPhotoView;
  private View tdOrderByView;

  public AddActivity_ViewBinding(AddActivity target) {
    // Binds against the window's decor view, so the layout must already be set; AddActivity calls
    // setContentView before bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.iv_select_group = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.iv_common_back_two = Utils.findRequiredViewAsType(source, R.id.iv_common_back_two, "field 'iv_common_back_two'", ImageView.class);
    target.iv_photo_cover_all = Utils.findRequiredViewAsType(source, R.id.iv_photo_cover_all, "field 'iv_photo_cover_all'", ImageView.class);
    target.ll_group_btn = Utils.findRequiredViewAsType(source, R.id.ll_group_btn, "field 'll_group_btn'", LinearLayout.class);
    target.rv_photo_box = Utils.findRequiredViewAsType(source, R.id.rv_photo_box, "field 'rv_photo_box'", RecyclerView.class);
    // td_add_page is both a field and a click target, so it is looked up once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.td_add_page, "field 'td_add_page' and method 'onClick'");
    target.td_add_page = Utils.castView(view, R.id.td_add_page, "field 'td_add_page'", Button.class);
    tdAddPageView = view;
    // Drops rapid repeat clicks, so a double tap does not, for example, start AddNewActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click target only; no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_option, "method 'onClick'");
    tvBeginOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_add_music, "method 'onClick'");
    tdAddMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_photo, "method 'onClick'");
    llPublishPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_order_by, "method 'onClick'");
    tdOrderByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // The target is null after the first call, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.tv_common_save = null;
    target.tv_common_title = null;
    target.iv_select_group = null;
    target.iv_common_back = null;
    target.iv_common_back_two = null;
    target.iv_photo_cover_all = null;
    target.ll_group_btn = null;
    target.rv_photo_box = null;
    target.td_add_page = null;

    // Removing each listener drops the views' references back to the activity.
    tdAddPageView.setOnClickListener(null);
    tdAddPageView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvBeginOptionView.setOnClickListener(null);
    tvBeginOptionView = null;
    tdAddMusicView.setOnClickListener(null);
    tdAddMusicView = null;
    llPublishPhotoView.setOnClickListener(null);
    llPublishPhotoView = null;
    tdOrderByView.setOnClickListener(null);
    tdOrderByView = null;
  }
}
