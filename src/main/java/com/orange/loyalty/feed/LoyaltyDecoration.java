/*
 * Adds a fixed gap below every RecyclerView row. The gap's height is the divider dimension
 * resource, read once in pixels, and the top, left and right offsets stay at zero.
 */
package com.orange.loyalty.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

/**
 * Simple divider decoration for recyclerview
 */
public class LoyaltyDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;

    public LoyaltyDecoration(Context context) {
        Resources resources = context.getResources();
        dividerHeight = resources.getDimensionPixelSize(R.dimen.divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row also gets the gap and the first row gets
        // none above it.
        outRect.set(0, 0, 0, dividerHeight);
    }

}
