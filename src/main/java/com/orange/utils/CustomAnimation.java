/*
 * Expands or collapses a view inside a LinearLayout by animating its layout height between zero
 * and a stored target. The constructor records the current height and casts the params to
 * LinearLayout.LayoutParams. It also sets the starting height and makes the view visible at once.
 * Every frame rewrites the same params object and requests layout. setHeight replaces the target
 * and should be called before the animation runs.
 */
package com.orange.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class CustomAnimation extends Animation {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    public View view;
    public LinearLayout.LayoutParams layoutParams;
    public int originalHeight;
    public int animationMode;

    public CustomAnimation(View view, int duration, int animationMode) {
        setDuration(duration);
        this.view = view;
        originalHeight = view.getHeight();
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.animationMode = animationMode;
        if (animationMode == EXPAND) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transform) {
        super.applyTransformation(interpolatedTime, transform);
        // For example, with a 200 px target at time 0.25, expand sets 50 and collapse sets 150. At
        // the end, expand returns to WRAP_CONTENT and collapse sets GONE.
        if (interpolatedTime < 1.0f) {
            if (animationMode == EXPAND) {
                layoutParams.height = (int) (originalHeight * interpolatedTime);
            } else {
                layoutParams.height = (int) (originalHeight * (1 - interpolatedTime));
            }
            view.requestLayout();
        } else {
            if (animationMode == EXPAND) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public int getHeight() {
        return view.getHeight();
    }

    public void setHeight(int height) {
        originalHeight = height;
    }
}
