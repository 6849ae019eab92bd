/*
 * Feed row holder with no data: it only wraps the given view, and binding does nothing.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import androidx.annotation.Nullable;

import com.orange.general.feed.viewholders.BaseViewHolder;

public class SpacerViewHolder extends BaseViewHolder<Void> {

    public SpacerViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(@Nullable Void data) {

    }
}
