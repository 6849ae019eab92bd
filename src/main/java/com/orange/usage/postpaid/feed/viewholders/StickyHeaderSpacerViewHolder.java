/*
 * Holds a list row that only takes up space below a sticky header; binding does nothing, so any
 * object, including null, is accepted.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;

public class StickyHeaderSpacerViewHolder extends BaseViewHolder<Object> {

    public StickyHeaderSpacerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object object) {

    }
}
