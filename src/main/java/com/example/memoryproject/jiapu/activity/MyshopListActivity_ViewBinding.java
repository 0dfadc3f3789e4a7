/*
 * Binds MyshopListActivity's annotated view fields and later clears them. The constructor finds
 * each view by id in the given source, which is the window's decor view by default, and writes it
 * into the activity's fields. unbind nulls the same fields and may run only once.
 */
package com.example.memoryproject.jiapu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.refreshdata.RefreshHeaderView;

public class MyshopListActivity_ViewBinding implements Unbinder {
  private MyshopListActivity target;

  public MyshopListActivity_ViewBinding(MyshopListActivity target) {
    // The decor view holds the whole content layout, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyshopListActivity_ViewBinding(MyshopListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; the quoted field name only
    // labels the failure.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.llCommonBack = Utils.findRequiredViewAsType(source, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyshopListActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;
  }
}
