/*
 * Does the same toolbar job through the back-button layout binding. Measuring sizes the group,
 * then its left button, then shortens the title word by word with an ellipsis until it fits the
 * remaining width less padding. Layout puts the button in the top-left corner and centres the
 * title, clamped so it starts no further left than the button's right edge.
 */
package com.orange.general.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ViewgroupTitletoolbarBackBinding;

public class TitleToolbarBack extends ViewGroup {

    public ViewgroupTitletoolbarBackBinding binding;

    public ImageButton leftButton;
    public TextView titleView;
    public int padding;

    public TitleToolbarBack(Context context) {
        this(context, null);
    }

    public TitleToolbarBack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleToolbarBack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewgroupTitletoolbarBackBinding.inflate(LayoutInflater.from(context), this);
        leftButton = binding.buttonLeftBack;
        titleView = binding.textviewToolbarTitleBack;
        padding = (int) (context.getResources().getDimension(R.dimen.padding_medium));
    }

    public final void measureLeftButton(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(leftButton, widthMeasureSpec, heightMeasureSpec);
    }

    public final void measureTitle(int widthMeasureSpec, int heightMeasureSpec) {
        float leftButtonWidth = leftButton.getMeasuredWidth();
        // Example: a 360 px group, 48 px button and 16 px padding leave 296 px for the text.
        float widthForText = getMeasuredWidth() - leftButtonWidth - padding;
        String title = titleView.getText().toString();
        float textWidth = measureTextWidth(title);
        while (textWidth > widthForText) {
            String truncated = truncateText(title);
            // stop once the text cannot be shortened any further
            if (truncated.equals(title)) {
                break;
            }
            title = truncated;
            textWidth = measureTextWidth(title);
        }
        // Writing the shortened text back means the next measure pass truncates from this result
        // rather than the original title.
        titleView.setText(title);
        measureChild(titleView, widthMeasureSpec, heightMeasureSpec);
    }

    public final float measureTextWidth(String text) {
        Paint textPaint = titleView.getPaint();
        return textPaint.measureText(text);
    }

    public final String truncateText(String title) {
        try {
            // "Pay my bill" gives "Pay my…", then "Pay…". Once no space remains, substring(0, -1)
            // throws, the empty catch keeps the input, and the returned string equals it, so
            // measureTitle stops. A null input comes back as null.
            title = title.substring(0, title.lastIndexOf(" "));
            title = title + "\u2026";
        } catch (Throwable e) {
        }
        return title;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        leftButton.layout(0, 0,
                leftButton.getMeasuredWidth(),
                leftButton.getMeasuredHeight());
        int titleLeft = (getMeasuredWidth() / 2) - (titleView.getMeasuredWidth() / 2);
        int titleTop = (getMeasuredHeight() / 2) - (titleView.getMeasuredHeight() / 2);
        // Example: a 360 px group and a 300 px title give 30, which max raises to a 48 px button's
        // width.
        titleLeft = Math.max(titleLeft, leftButton.getMeasuredWidth());
        titleView.layout(titleLeft, titleTop,
                titleLeft + titleView.getMeasuredWidth(),
                titleTop + titleView.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The group's own measured width must exist before measureTitle reads it, and the button's
        // before the title's budget uses it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureLeftButton(widthMeasureSpec, heightMeasureSpec);
        measureTitle(widthMeasureSpec, heightMeasureSpec);
    }

}
