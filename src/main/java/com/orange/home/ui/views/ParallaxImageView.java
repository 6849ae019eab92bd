package com.orange.home.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Feed card image that moves slower than the feed: while the card scrolls across the screen the
 * image content is shifted against it, by a part of the card's distance from the top.
 */
public class ParallaxImageView extends AppCompatImageView {

    /** Share of the scrolled distance the content moves back. */
    public static final float PARALLAX_FACTOR = 0.15f;

    private final int[] location = new int[2];
    /**
     * MIN_VALUE means no start position is recorded yet; the next scrollContent call only records
     * one.
     */
    private int startTop = Integer.MIN_VALUE;

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the content back in place and forgets the position the last card started from. */
    public void setStartState() {
        startTop = Integer.MIN_VALUE;
        setTranslationY(0f);
    }

    /** Shifts the content by a part of how far the view moved on screen since the start state. */
    public void scrollContent() {
        getLocationOnScreen(location);
        // The first call after the start state records where the view sits and does not move the
        // content.
        if (startTop == Integer.MIN_VALUE) {
            startTop = location[1];
            return;
        }
        // The view rose 200 px since the start, so the content shifts down 200 × 0.15 = 30 px.
        // Moving down gives a negative shift.
        setTranslationY((startTop - location[1]) * PARALLAX_FACTOR);
    }
}
