/*
 * Makes a "load more" row that ignores its bound string and tells the listener on click, when one
 * was given.
 */
package com.orange.tariff.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.tariff.listeners.ManageProductListener;

public class LoadMoreViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

    public ManageProductListener listener;

    public LoadMoreViewHolder(View itemView, ManageProductListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(String item) {

    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            listener.onLoadMoreClicked();
        }
    }
}
