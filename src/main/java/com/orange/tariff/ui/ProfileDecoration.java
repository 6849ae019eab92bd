/*
 * Item decoration that leaves a gap the size of divider_wider below every RecyclerView item.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

public class ProfileDecoration extends RecyclerView.ItemDecoration {
    public final int dividerSize;

    public ProfileDecoration(Context ctx) {
        dividerSize = ctx.getResources().getDimensionPixelSize(R.dimen.divider_wider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so items get space below them but none on the sides or
        // top.
        outRect.set(0, 0, 0, dividerSize);
    }
}
