/*
 * Base for RecyclerView holders that fill their views from one Data value. The recycled hook does
 * nothing unless a subclass overrides it.
 */
package com.orange.general.feed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<Data> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Data data);

    public void onViewHolderRecycled() {

    }
}
