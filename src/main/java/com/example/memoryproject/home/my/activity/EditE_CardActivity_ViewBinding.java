/*
 * Binds two required image views from a view hierarchy into the activity's fields and sends clicks
 * on either view, debounced, to the activity's single onClick handler; unbind should run once
 * after binding, clearing the fields and listeners, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EditE_CardActivity_ViewBinding implements Unbinder {
  private EditE_CardActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's field has been nulled.
   */
  private View cardJumpView;

  private View cardBackView;



  public EditE_CardActivity_ViewBinding(EditE_CardActivity editE_CardActivity) {
    // Searches the activity's whole window by starting from its decor view.
    this(editE_CardActivity, editE_CardActivity.getWindow().getDecorView());
  }

  public EditE_CardActivity_ViewBinding(final EditE_CardActivity target, View source) {
    this.target = target;
    View view;


    // Throws if the view is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.card_jump, "field 'card_jump' and method 'onClick'");
    target.card_jump = Utils.castView(view, R.id.card_jump, "field 'card_jump'", ImageView.class);
    cardJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    //卡片返回
    view = Utils.findRequiredView(source, R.id.card_back, "field 'card_back' and method 'onClick'");
    target.card_back = Utils.castView(view, R.id.card_back, "field 'card_back'", ImageView.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditE_CardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind fails the null check above.
    this.target = null;

    target.card_jump = null;
    //卡片返回
    target.card_back = null;

    cardJumpView.setOnClickListener(null);
    cardJumpView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
  }
}
