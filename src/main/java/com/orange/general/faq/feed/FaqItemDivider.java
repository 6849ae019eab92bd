/*
 * Adds a gap of R.dimen.divider pixels below every RecyclerView row, the last one included, and
 * none on other sides; the size is read once when the decoration is built.
 */
package com.orange.general.faq.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

public class FaqItemDivider extends RecyclerView.ItemDecoration {
    public final int dividerSize;

    public FaqItemDivider(Context context) {
        this.dividerSize = context.getResources().getDimensionPixelSize(R.dimen.divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerSize);
    }
}
