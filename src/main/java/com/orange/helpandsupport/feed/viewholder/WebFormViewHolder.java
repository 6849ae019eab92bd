/*
 * Binds one web form entry's title into a list row and reports taps on the row to the
 * WebFormSectionListener, passing the model bound last.
 */
package com.orange.helpandsupport.feed.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.helpandsupport.listeners.WebFormSectionListener;
import com.orange.models.WebFormSectionModel;
import com.orange.myorange.obe.databinding.ListitemWebformBinding;

public class WebFormViewHolder extends BaseViewHolder<WebFormSectionModel> implements View.OnClickListener {

    public ListitemWebformBinding binding;
    public WebFormSectionModel model;
    public WebFormSectionListener listener;

    public WebFormViewHolder(View itemView, WebFormSectionListener listener, ListitemWebformBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    private void bindTitle() {
        // A null or empty title skips setText and leaves the view's existing text in place.
        if (!TextUtils.isEmpty(model.getTitle())) {
            binding.webformTitle.setText(model.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // With a null listener a tap does nothing. Otherwise the stored model is passed on, and it
        // is still null if bindData has not run.
        if (listener != null) {
            listener.onWebFormSectionSelected(model);
        }


    }

    @Override
    public void bindData(WebFormSectionModel result) {
        model = result;
        bindTitle();

    }
}
