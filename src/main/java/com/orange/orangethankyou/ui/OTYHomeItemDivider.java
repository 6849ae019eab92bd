/*
 * Gives every row of a RecyclerView the same gap below it, sized from a dimension resource, so the
 * cards are separated vertically.
 */
package com.orange.orangethankyou.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

public class OTYHomeItemDivider extends RecyclerView.ItemDecoration {
    public final int spacing;
    public OTYHomeItemDivider(Context context) {
        Resources res = context.getResources();
        // Resolved once to whole pixels, and every item reuses that value.
        spacing = res.getDimensionPixelSize(R.dimen.cards_inter_margin);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge gets space, so the last row also gets a trailing gap.
        outRect.set(0, 0, 0, spacing);
    }
}
