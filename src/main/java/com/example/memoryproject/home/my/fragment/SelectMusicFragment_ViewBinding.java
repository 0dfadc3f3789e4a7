/*
 * Wires SelectMusicFragment's ButterKnife-annotated members to views. The constructor looks up the
 * tab layout and pager into the fragment's fields and routes search-box clicks to its onClick.
 * unbind undoes all of it.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class SelectMusicFragment_ViewBinding implements Unbinder {
    private SelectMusicFragment target;

    private View view7f0803ab;

    public SelectMusicFragment_ViewBinding(final SelectMusicFragment target, View source) {
        this.target = target;

        View view;
        target.tabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tabSelect'", TabLayout.class);
        target.viewpagerType = Utils.findRequiredViewAsType(source, R.id.viewpager_type, "field 'viewpagerType'", ViewPager.class);
        // This view is kept only for its click listener. The fragment has no field for it, so this
        // class holds the reference so it can clear it later.
        view = Utils.findRequiredView(source, R.id.ll_search_box, "method 'onClick'");
        view7f0803ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMusicFragment target = this.target;
        // A second unbind fails here because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSelect = null;
        target.viewpagerType = null;

        view7f0803ab.setOnClickListener(null);
        view7f0803ab = null;
    }
}
