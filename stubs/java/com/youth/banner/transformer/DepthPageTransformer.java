// Stand-in for Banner 1.4 (com.youth.banner.transformer.DepthPageTransformer): the next page rises from behind, fading and growing in.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
