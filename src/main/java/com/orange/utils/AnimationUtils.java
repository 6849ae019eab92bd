/*
 * Builds ValueAnimators that each drive one View property from a start value to an end value. The
 * properties are alpha, X scale, Y scale or X translation. Each factory adds an update listener
 * that writes the current float to the view on every frame. The animator is returned unstarted, so
 * callers set duration and interpolator and then call start.
 */
package com.orange.utils;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.ColorRes;

public final class AnimationUtils {

    public static ValueAnimator getAlphaAnimator(final View view, float alphaFrom, float alphaTo) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(alphaFrom, alphaTo);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The cast holds because ofFloat always produces Float animated values.
                float alpha = (float) valueAnimator.getAnimatedValue();
                view.setAlpha(alpha);
            }
        });
        return alphaAnimator;
    }

    public static ValueAnimator getScaleXAnimator(final View view, float scaleFrom, float scaleTo) {
        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo);
        scaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                view.setScaleX(alpha);
            }
        });
        return scaleXAnimator;
    }

    public static ValueAnimator getScaleYAnimator(final View view, float scaleFrom, float scaleTo) {
        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo);
        scaleYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                view.setScaleY(alpha);
            }
        });
        return scaleYAnimator;
    }

    /**
     * The int bounds are widened to floats, so the view moves from xFrom to xTo pixels of
     * translation.
     */
    public static ValueAnimator getXOffsetAnimator(final View view, @ColorRes int xFrom, @ColorRes int xTo) {
        ValueAnimator xOffsetAnimator = ValueAnimator.ofFloat(xFrom, xTo);
        xOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float xOffset = (float) valueAnimator.getAnimatedValue();
                view.setTranslationX(xOffset);
            }
        });
        return xOffsetAnimator;
    }
}
