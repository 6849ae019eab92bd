package com.orange.tariff.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves free space below the last row of a list, so that it can be scrolled above the bottom of
 * the screen.
 */
public class BottomItemDecoration extends RecyclerView.ItemDecoration {

    public static final int BOTTOM_SPACE_DP = 64;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only the adapter's last row gets the space. NO_POSITION, which shows up for a view being
        // removed, is skipped.
        if (adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            // Converts dp to pixels, dropping any fraction. For example, 64 dp at density 3.0 is
            // 192 px, and at 1.5 it is 96 px.
            outRect.bottom = (int) (BOTTOM_SPACE_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
