/*
 * Looks up the fragment's editor and chat button by id when ButterKnife.bind creates it, and
 * clears both fields in unbind.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

public class ParentalFragment_ViewBinding implements Unbinder {
  private ParentalFragment target;

  public ParentalFragment_ViewBinding(ParentalFragment target, View source) {
    this.target = target;

    target.webRichText = Utils.findRequiredViewAsType(source, R.id.web_rich_text, "field 'webRichText'", RichEditorNew.class);
    // Throws if the id is missing from the layout or the view is not an ImageView.
    target.hsg_qunliao = Utils.findRequiredViewAsType(source, R.id.hsg_qunliao, "field 'hsg_qunliao'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParentalFragment target = this.target;
    // Guards against unbinding twice; target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRichText = null;
    target.hsg_qunliao = null;
  }
}
