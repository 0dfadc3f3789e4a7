/*
 * Connects FansFragment's list and search fields to views found by id in the given layout and
 * clears them on unbind. If either view is missing or has the wrong type, binding fails with a
 * message naming the field.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.fans_rv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fans_rv'", RecyclerView.class);
    target.fans_edit = Utils.findRequiredViewAsType(source, R.id.fans_edit, "field 'fans_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // unbind works once; a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fans_rv = null;
    target.fans_edit = null;
  }
}
