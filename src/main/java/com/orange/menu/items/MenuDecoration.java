/*
 * Draws one full-width horizontal divider under the row just before `position` and adds space
 * below that row. For example, with position 5 the row at index 4 gets a bottom offset of twice
 * dividerMargin, and the line is drawn one margin below its bottom, which is the middle of that
 * gap.
 */
package com.orange.menu.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;
import com.orange.utils.DeviceUtils;

public class MenuDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public int position;
    public int screenWidth;
    public int dividerMargin;

    public MenuDecoration(Context context, int position) {
        this.position = position;

        // Resources load only for a non-negative position; otherwise dividerMargin stays 0 and
        // dividerPaint stays null.
        if (this.position >= 0) {
            dividerMargin = context.getResources().getDimensionPixelSize(R.dimen.menu_divider_margin);

            dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(context, R.color.menu_divider));
            dividerPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.divider));
        }
        // The width is measured once here, so the line spans from x=0 to the width at construction
        // time.
        screenWidth = DeviceUtils.getScreenWidth(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the row before the divider gets extra bottom space, which keeps the drawn line from
        // overlapping the next row.
        if (parent.getLayoutManager().getPosition(view) == position - 1) {
            outRect.set(0, 0, 0, dividerMargin * 2);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            if (parent.getChildAdapterPosition(view) == position - 1) {
                // Drawn in onDraw, beneath the item views, at the same y for start and end, so the
                // result is a horizontal line.
                c.drawLine(0, (float) view.getBottom() + dividerMargin, (float) screenWidth, (float) view.getBottom() + dividerMargin, dividerPaint);
            }
        }
    }
}
