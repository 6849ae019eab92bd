/*
 * Draws a ring-shaped progress indicator with a single line of bold text. setBadgeProgress caps
 * the percentage, colours the arc orange and then either sets the sweep directly or animates it
 * from zero. Both paths end in setProgress, which stores sweepAngle and invalidates so that onDraw
 * repaints. onMeasure fits the ring into a square inside the padding and lowers textSize until the
 * text fits the width minus both side margins.
 */
package com.orange.home.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;

import com.orange.myorange.obe.R;

public class BadgeCircularProgressBar extends View {

    public final Rect textBounds = new Rect();

    public float yellowThreshold;
    public float greenThreshold;

    public TextPaint textPaint;
    public Paint backgroundPaint, progressPaint;
    public RectF arcBounds = new RectF();

    public int animationDuration;

    /**
     * sweepAngle is the arc length in degrees, from 0 to 360; textSize stays at whatever value
     * shrinkTextToFit last lowered it to.
     */
    public float textSize, textSpacing, textSideMargin, sweepAngle;
    public int strokeWidth;
    public String text;

    public BadgeCircularProgressBar(Context context) {
        this(context, null);
    }

    public BadgeCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = context.getResources();
        animationDuration = res.getInteger(R.integer.progressbar_animation_duration_ms);

        TypedValue typedValue = new TypedValue();
        // Save the green threshold value
        getResources().getValue(R.dimen.progress_up_to_green, typedValue, true);
        // getFloat needs the resource to be declared as a float value; passing true makes getValue
        // follow references first.
        greenThreshold = typedValue.getFloat();
        // Save the yellow threshold value
        typedValue = new TypedValue();
        getResources().getValue(R.dimen.progress_up_to_yellow, typedValue, true);
        yellowThreshold = typedValue.getFloat();
        // This must be read before the paints below are created, because createStrokePaint copies
        // strokeWidth into each paint.
        strokeWidth = (int) res.getDimension(R.dimen.progress_circle_stroke_width);
        textSize = res.getDimension(R.dimen.textsize_circle_progress_sub);
        textSpacing = res.getDimension(R.dimen.progress_circle_main_text_spacing);
        textSideMargin = res.getDimension(R.dimen.progress_circle_main_text_spacing);

        // Configure the paints used for the background circle, the progress arc and the text.
        backgroundPaint = createStrokePaint(ContextCompat.getColor(context, R.color.progressbar_background));
        progressPaint = createStrokePaint(ContextCompat.getColor(context, R.color.progressbar_foreground_blue));
        textPaint = createTextPaint(textSize);

    }

    public void setBadgeProgress(int progress,String mainTxt, String subText, boolean animate) {
        // Converts a 0–100 percentage to a fraction capped at 1, so 75 becomes 0.75 and 130
        // becomes 1.
        float newProgress = Math.min(progress / 100f, 1f);
        text = mainTxt;

        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.new_orange));

        if (animate) {
            // Resetting to zero first makes the ring start empty instead of jumping from the
            // previous value.
            setProgress(0f);
            animateProgress(newProgress);
        } else {
            setProgress(newProgress);
        }
    }

    private void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        // A fraction of 0.75 gives a sweep of 270 degrees, three quarters of the ring.
        this.sweepAngle = progress * 360;
        invalidate();
    }

    /**
     * Loops while the text's right bound is wider than the width minus two side margins, lowering
     * textSize by 1px each round. For example, a width of 200 with a margin of 10 leaves 180, so
     * text measuring 190 at size 40 is retried at 39, and so on. Nothing happens for empty text or
     * when the margins leave no width. Because the field itself is lowered, later calls start from
     * the reduced size.
     */
    public final void shrinkTextToFit() {
        float accWidth = getMeasuredWidth() - textSideMargin * 2;
        if (!TextUtils.isEmpty(text) && accWidth > 0) {
            float biggestSizePossible = Float.MAX_VALUE;
            while (biggestSizePossible > accWidth) {
                // Shrink the text size until the text fits the available width
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                accWidth = getMeasuredWidth() - textSideMargin * 2;
                biggestSizePossible = textBounds.right;
                if (biggestSizePossible > accWidth) {
                    textSize--;
                }
            }
        }
    }
    public final Paint createStrokePaint(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The stroke straddles the arc's path, which is why onMeasure insets the bounds by half of
        // this width.
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public final TextPaint createTextPaint(float textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor((Color.BLACK));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        return textPaint;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is resolved from the width spec as well as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Fit the arc into the largest square inside the padding
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int diameter = Math.min(width, height);

        // Insetting by half the stroke keeps the ring fully inside the square; for example, a
        // 120px square with a 10px stroke gives bounds from 5 to 115.
        arcBounds.left = getPaddingLeft() + strokeWidth / 2;
        arcBounds.top = getPaddingTop() + strokeWidth / 2;
        arcBounds.right = arcBounds.left + diameter - strokeWidth;
        arcBounds.bottom = arcBounds.top + diameter - strokeWidth;
        // Runs after measuring because shrinkTextToFit reads getMeasuredWidth.
        shrinkTextToFit();
    }
    /**
     * Animates from 0 to the target fraction on a decelerating curve over animationDuration; every
     * frame calls setProgress, which redraws the view.
     */
    public final void animateProgress(float progress) {
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0F, progress);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            float animatedProgress = (Float) animation.getAnimatedValue();
            setProgress(animatedProgress);
        });
        progressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the background circle, the progress and the text
        canvas.drawArc(arcBounds, 270, 360, false, backgroundPaint);
        canvas.drawArc(arcBounds,270f,sweepAngle,false,progressPaint);

        // The text starts at a third of the canvas width; it is not centred on its measured
        // bounds.
        int textX = canvas.getWidth() / 3;
        // Subtracting half of descent plus ascent centres the glyphs vertically; for example,
        // height 100 with ascent -30 and descent 8 gives 50 + 11 = 61.
        int textY = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, textX, textY, textPaint);
        }

    }
}
