/*
 * Binds ExamineDetailActivity's back image to its ed_back field and sends its clicks to onClick.
 * unbind later clears both the field and the listener. The lookup throws at once if the id is
 * absent from the layout or is not an ImageView.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ExamineDetailActivity_ViewBinding implements Unbinder {
  private ExamineDetailActivity target;

  private View view7f0801ad;

  @UiThread
  public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target) {
    // Searches the activity's whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineDetailActivity_ViewBinding(final ExamineDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_back, "field 'ed_back' and method 'onClick'");
    target.ed_back = Utils.castView(view, R.id.ed_back, "field 'ed_back'", ImageView.class);
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineDetailActivity target = this.target;
    // Throws on a second call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_back = null;

    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
