// Stand-in for Banner 1.4 (com.youth.banner): page transformers for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    // The leaving page slides away; the coming page fades in and grows from 75 % behind it.
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position <= 1;
            float scale = behind ? 0.75f + 0.25f * (1 - position) : 1f;
            page.setAlpha(position < -1 || position > 1 ? 0f : behind ? 1 - position : 1f);
            page.setTranslationX(behind ? page.getWidth() * -position : 0f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
