package com.orange.home.feed.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Permits having a scaling effect while scrolling through a ViewPager.
 */
public class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1f;

    /**
     * Position is clamped to [-1, 1], so pages more than one page away keep the minimum scale.
     */
    public void transformPage(@NonNull View page, float position) {
        //if before first page, put the minimum value
        if (position < -1) {
            position = -1;
        }
        //if after last page, put the maximum value
        if (position > 1) {
            position = 1;
        }
        //distance factor: 1 at the center, 0 at one page away
        float scaleFactor = 1 - position;
        // The factor is 1 - |position|: position -0.5 gives 0.5, then a scale of 0.8 + 0.2 * 0.5 =
        // 0.9.
        if (position < 0) {
            scaleFactor = 1 + position;
        }
        //calculate the scale factor (80% and 100%)
        float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * scaleFactor;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

}
