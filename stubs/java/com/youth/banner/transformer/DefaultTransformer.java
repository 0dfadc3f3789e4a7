// Stand-in for Banner 1.4 (com.youth.banner.transformer.DefaultTransformer): pages slide with no extra effect.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
