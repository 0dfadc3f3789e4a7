/*
 * Wires a SearchActivity to its layout. The constructor looks up five views by id, casts them and
 * stores them in the activity's fields. It also attaches a debounced click listener to the
 * cancel-search view, which forwards clicks to the activity's onClick. unbind reverses this once
 * by nulling the fields and detaching the listener, and a second call throws.
 */
package com.example.memoryproject.home.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SearchActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private SearchActivity target;


    /**
     * Kept only so unbind can remove the click listener from the cancel view.
     */
    private View tvCancelSearchView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity activity, View source) {
        this.target = activity;

        // Each lookup throws if the id is absent or the view is of another type; the quoted text
        // names the field in that error.
        activity.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);

        activity.rv_maybe_like_list = Utils.findRequiredViewAsType(source, R.id.rv_maybe_like_list, "field 'rv_maybe_like_list'", RecyclerView.class);

        activity.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);

        activity.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);

        activity.ll_wrap_hide = Utils.findRequiredViewAsType(source, R.id.ll_wrap_hide, "field 'll_wrap_hide'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
        tvCancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rv_record_list = null;
        target.rv_maybe_like_list = null;
        target.rv_search_list = null;
        target.et_search_member = null;
        target.ll_wrap_hide = null;

        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
    }
}
