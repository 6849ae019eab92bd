/*
 * Draws a single divider in the home feed RecyclerView, under the row at adapter position 1.
 * getItemOffsets reserves dividerHeight pixels below that row, and onDraw fills the same strip
 * with the given colour across the screen width read at construction. Both methods must test the
 * same position, or the strip is drawn over a row or left as an empty gap.
 */
package com.orange.home.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;
import com.orange.utils.DeviceUtils;

public class HomeFeedDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel size of the R.dimen.dp0 resource, used both for the reserved gap and for the painted
     * strip.
     */
    public final int dividerHeight;
    public final int screenWidth;
    public final Paint paint;

    public HomeFeedDecoration(Context context, @ColorRes int dividerColor) {
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp0);
        screenWidth = DeviceUtils.getScreenWidth(context);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, dividerColor));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The divider goes below the item at adapter position 1
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            // Every other row keeps the default offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Only the children attached at the moment are visited; a child being removed reports
        // NO_POSITION and so never matches 1.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == 1) {
                // The strip starts at the row's bottom, inside the gap that getItemOffsets
                // reserved, and runs from x 0 to screenWidth.
                c.drawRect(0, view.getBottom(), screenWidth, view.getBottom() + dividerHeight, paint);
            }
        }
    }
}
