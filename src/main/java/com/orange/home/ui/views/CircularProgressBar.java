package com.orange.home.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.orange.models.PostpaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.usage.utils.UsageUtils;

/**
 * Circular usage progress with a coloured arc, bold main text, and either an icon or sub text
 * below the centre.
 */
public class CircularProgressBar extends View {
    public final Rect mainTextBounds = new Rect(); // Main text bounds
    public final Rect subTextBounds = new Rect(); // Sub text bounds
    public RectF arcBounds = new RectF();
    public int strokeWidth;
    public int animationDuration;
    public float greenThreshold;
    public float yellowThreshold;
    public float subTextSpacing; // Spacing between the sub text and main text
    public Paint backgroundPaint; // Progress background paint
    public Paint progressPaint; // Progress paint
    // These values cannot be made final since the view size can change
    public float mainTextMinSideMargin, mainTextSize, subTextSize, mainTextSpacing, sweepAngle;
    public String mainText;//Main text to display
    public String subText;//Sub text to display
    public boolean fontSizeComputed = false; // Whether the main text size has been computed
    public TextPaint mainTextPaint; // Paint for the main text
    public TextPaint subTextPaint; // Paint for the sub text

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedValue typedValue = new TypedValue();
        // Save the green threshold value
        getResources().getValue(R.dimen.progress_up_to_green, typedValue, true);
        greenThreshold = typedValue.getFloat();
        // Save the yellow threshold value
        typedValue = new TypedValue();
        getResources().getValue(R.dimen.progress_up_to_yellow, typedValue, true);
        yellowThreshold = typedValue.getFloat();

        Resources res = context.getResources();

        animationDuration = res.getInteger(R.integer.progressbar_animation_duration_ms);
        strokeWidth = (int) res.getDimension(R.dimen.progress_circle_stroke_width);
        mainTextSize = res.getDimension(R.dimen.textsize_circle_progress_main);
        subTextSize = res.getDimension(R.dimen.textsize_circle_progress_sub);
        mainTextSpacing = res.getDimension(R.dimen.progress_circle_main_text_spacing);
        subTextSpacing = res.getDimension(R.dimen.progress_circle_sub_text_spacing);
        mainTextMinSideMargin = res.getDimension(R.dimen.progress_circle_main_text_min_side_margin);

        // Configure the paints and bounds used for the background circle
        backgroundPaint = createStrokePaint(ContextCompat.getColor(context,
                R.color.progressbar_background));

        // Configure the paints and bounds used for the main progress arc and text.
        progressPaint = createStrokePaint(ContextCompat.getColor(context,
                R.color.progressbar_foreground_blue));

        // Configure the paint and bounds used for the main text in the circle progress
        mainTextPaint = createMainTextPaint(mainTextSize);

        // Configure the paint and bounds used for the sub text in the circle progress
        subTextPaint = createSubTextPaint(context, subTextSize);
    }

    private void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        this.sweepAngle = progress * 360;
        // Clearing the flag makes the next onDraw recompute the main text size, unless an
        // animation is running.
        fontSizeComputed = false;
        invalidate();
    }

    public void setProgress(PostpaidDetailsModel postpaidDetailsModel, String mainText, String subText, boolean initialSetup) {
        // The model gives a percentage capped at 100, turned here into a 0..1 fraction.
        // greenThreshold and yellowThreshold are compared against this fraction.
        float newProgress = Math.min(postpaidDetailsModel.getProgressDisplay() / 100f, 1f);

        this.mainText = mainText;
        this.subText = subText;

        // Set the color second track based on the current progress.
        @ColorRes
        int dynamicColor;

        // With a limited amount, below greenThreshold is green, below yellowThreshold is yellow,
        // and anything else is red. For example, with 0.5 and 0.8, a progress of 0.6 is yellow.
        if (UsageUtils.isLimitedAmount(postpaidDetailsModel)) {
            if (newProgress < greenThreshold) {
                dynamicColor = R.color.new_green;
            } else if (newProgress < yellowThreshold) {
                dynamicColor = R.color.new_yellow;
            } else {
                dynamicColor = R.color.new_red;
            }
        } else {
            // An unlimited amount is always green. Anything that is neither limited nor unlimited
            // is red.
            if (UsageUtils.isUnLimitedAmount(postpaidDetailsModel)) {
                dynamicColor = R.color.new_green;
            } else {
                dynamicColor = R.color.new_red;
            }
        }

        progressPaint.setColor(ContextCompat.getColor(getContext(), dynamicColor));
        if (initialSetup) {
            // Reset the progress before animating
            setProgress(0f);
            animateProgress(newProgress);
        } else {
            setProgress(newProgress);
        }

    }

    /**
     * Same as the badge variant: a percentage capped at 100 with an orange arc. It also sets the
     * sub text.
     */
    public void setBadgeProgress(int progress,String mainTxt, String subText, boolean animate) {
        float newProgress = Math.min(progress / 100f, 1f);

        this.mainText = mainTxt;
        this.subText = subText;

        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.new_orange));

        if (animate) {
            setProgress(0f);
            animateProgress(newProgress);
        } else {
            setProgress(newProgress);
        }
    }

    /**
     * Fits the main text first, then lowers the sub text size from subTextSize by 1px until the
     * sub text fits the width minus both side margins.
     */
    public final void shrinkSubTextToFit() {
        calculateFontSizeForMainText();
        float accWidth = getMeasuredWidth() - mainTextMinSideMargin * 2;
        if (!TextUtils.isEmpty(subText) && accWidth > 0) {
            float biggestSizePossible = Float.MAX_VALUE;
            float size = subTextSize;
            while (biggestSizePossible > accWidth) {
                // Shrink the text size until the text fits the available width
                subTextPaint.setTextSize(size);
                subTextPaint.getTextBounds(subText, 0, subText.length(), subTextBounds);
                accWidth = getMeasuredWidth() - mainTextMinSideMargin * 2;
                biggestSizePossible = subTextBounds.right;
                size--;
            }
        }
    }

    /**
     * Create the stroke paint
     */
    public final Paint createStrokePaint(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /**
     * Calculate the font size for the text displayed in the center of the circle
     */
    public void calculateFontSizeForMainText() {
        float accWidth = getMeasuredWidth() - mainTextMinSideMargin * 2;
        if (!TextUtils.isEmpty(mainText) && accWidth > 0) {
            float biggestSizePossible = Float.MAX_VALUE;
            float size = mainTextSize;
            while (biggestSizePossible > accWidth) {
                // Shrink the text size until the text fits the available width
                mainTextPaint.setTextSize(size);
                mainTextPaint.getTextBounds(mainText, 0, mainText.length(), mainTextBounds);
                accWidth = getMeasuredWidth() - mainTextMinSideMargin * 2;
                biggestSizePossible = mainTextBounds.right;
                size--;
            }
        }
        fontSizeComputed = true;
    }

    /**
     * Creates the text paint for the sub text used in the circle progress
     */
    public final TextPaint createSubTextPaint(Context context, float textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getResources().getColor(R.color.color_sub_circle_progress));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        return textPaint;
    }

    /**
     * Creates the text paint for the main text used in the circle progress
     */
    public final TextPaint createMainTextPaint(float textSize) {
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
        // Both dimensions use the width spec, so the height follows the width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Fit the arc into the largest square inside the padding
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int diameter = Math.min(width, height);

        // The arc is inset by half the stroke, so the stroke stays inside the square. With
        // diameter 200 and stroke 20, left is padding+10 and right is left+180.
        arcBounds.left = getPaddingLeft() + strokeWidth / 2;
        arcBounds.top = getPaddingTop() + strokeWidth / 2;
        arcBounds.right = arcBounds.left + diameter - strokeWidth;
        arcBounds.bottom = arcBounds.top + diameter - strokeWidth;
        // Text sizes depend on the measured width, so they are fitted on every measure.
        shrinkSubTextToFit();
    }

    public final void animateProgress(float progress) {
        // While this flag is set, onDraw skips resizing the main text on each animation frame.
        animating = true;
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0F, progress);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedProgress = (Float) animation.getAnimatedValue();
                setProgress(animatedProgress);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                fontSizeComputed = false;
                invalidate();
            }
        });
        progressAnimator.start();
    }

    public boolean animating = false; // When the circular progress bar is being animated.

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Draw the background circle, the progress and the text
        canvas.drawArc(arcBounds, 270, 360, false, backgroundPaint);
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);

        Drawable infDrawable = icon;

        // When icon is set it replaces the sub text and is drawn centred below the middle, offset
        // by subTextSpacing. iconWidth and iconHeight must be set along with it.
        if (infDrawable != null) {
            infDrawable.setBounds(getMeasuredWidth() / 2 - iconWidth / 2, getMeasuredHeight() / 2 + (int) subTextSpacing, getMeasuredWidth() / 2 + iconWidth / 2, (getMeasuredHeight() / 2) + iconHeight + (int) subTextSpacing);
            infDrawable.draw(canvas);
        } else if (!TextUtils.isEmpty(subText)) {
            // Places the top of the sub text subTextSpacing below the vertical centre, centred
            // using the measured text width.
            canvas.drawText(subText, (getMeasuredWidth() / 2) - (subTextBounds.right / 2), (getMeasuredHeight() / 2) + Math.abs(subTextBounds.top) + (int) subTextSpacing, subTextPaint);
        }
        if (!TextUtils.isEmpty(mainText)) {
            if (!fontSizeComputed && !animating) {
                // Compute the main font size if it has not been computed yet
                calculateFontSizeForMainText();
            }
            // The baseline sits mainTextSpacing below the vertical centre, so the main text sits
            // just above it.
            canvas.drawText(mainText, (getMeasuredWidth() / 2) - (mainTextBounds.right / 2), (getMeasuredHeight() / 2) + mainTextSpacing, mainTextPaint);
        }
    }

    public VectorDrawableCompat icon;
    public int iconWidth, iconHeight;
}
