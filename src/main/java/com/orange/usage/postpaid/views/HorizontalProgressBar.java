/*
 * Draws a bar that fills part of the view's width from the left and colours it green, yellow or
 * red by that fraction. The constructor loads an animation duration and two float thresholds from
 * resources. setProgress(float, boolean) first picks the colour from the target value. It then
 * either draws the target at once or runs animateProgress, whose animator sends each frame's value
 * through applyProgress into the private setProgress. That method stores the value and calls
 * invalidate so onDraw repaints.
 */
package com.orange.usage.postpaid.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.orange.myorange.obe.R;

public class HorizontalProgressBar extends View {

    public Paint paint;
    public float progress;
    public float yellowThreshold;
    public float greenThreshold;
    public int animationDuration;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        animationDuration = context.getResources().getInteger(R.integer.progressbar_animation_duration_ms);
        TypedValue valueGreen = new TypedValue();
        // Passing true resolves resource references, so getFloat reads the float the dimen finally
        // holds.
        getResources().getValue(R.dimen.progress_up_to_green, valueGreen, true);
        greenThreshold = valueGreen.getFloat();

        TypedValue valueYellow = new TypedValue();
        getResources().getValue(R.dimen.progress_up_to_yellow, valueYellow, true);
        yellowThreshold = valueYellow.getFloat();

        paint = new Paint();
        paint.setColor(Color.GREEN);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill width is progress times the measured width, so 0.5 on a 400-pixel view fills
        // 200 pixels; nothing here clamps the value.
        canvas.drawRect(0, 0, getMeasuredWidth() * progress, getMeasuredHeight(), paint);
    }

    private void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void setProgressColor(float progress) {
        int id;

        // The checks run in order, so with thresholds of 0.6 and 0.85 a value of 0.7 is yellow and
        // 0.9 is red; if yellowThreshold is not above greenThreshold, yellow is never picked.
        if (progress < greenThreshold) {
            id = R.color.new_green;
        } else if (progress < yellowThreshold) {
            id = R.color.new_yellow;
        } else {
            id = R.color.new_red;
        }

        paint.setColor(ContextCompat.getColor(getContext(), id));
    }

    public final void animateProgress(float progress) {
        // The animation starts from 0 rather than the current value, so the bar regrows from empty
        // on each call; this method leaves the paint colour as it is.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyProgress(HorizontalProgressBar.this, (float) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
        // The colour comes from the final value before any animation runs, so an animated bar
        // keeps that colour while it grows.
        setProgressColor(progress);

        if (animate) {
            animateProgress(progress);
        } else {
            setProgress(progress);
        }
    }

    /**
     * Forwards each animated value to the private one-argument setProgress, which stores it and
     * invalidates the view.
     */
    public static void applyProgress(HorizontalProgressBar progressBar, float progress) {
        progressBar.setProgress(progress);
    }
}
