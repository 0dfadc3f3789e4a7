/*
 * Connects FollowFragment's list field to the view found by id in the given layout and clears it
 * on unbind. If the view is missing or has the wrong type, binding fails with a message naming the
 * field.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.follow_rv = Utils.findRequiredViewAsType(source, R.id.follow_rv, "field 'follow_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // unbind works once; a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow_rv = null;
  }
}
