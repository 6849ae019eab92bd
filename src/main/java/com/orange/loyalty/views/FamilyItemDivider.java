/*
 * Reserves divider space under each list row but the last. It paints a line of the divider colour
 * into that space across the list's inner width.
 */
package com.orange.loyalty.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

/**
 * Thin line between the rows of the family list; none below the last row.
 */
public class FamilyItemDivider extends RecyclerView.ItemDecoration {
    public final int dividerSize;
    public final Paint paint = new Paint();

    public FamilyItemDivider(Context context) {
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.divider);
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // E.g. with five rows, positions 0 to 3 get the space and 4 gets none; a row with no
        // adapter position gets none.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Stops before the last attached child, which is the last one on screen and not always the
        // last row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Drawn before the rows, in the gap reserved by getItemOffsets.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + dividerSize, paint);
        }
    }
}
