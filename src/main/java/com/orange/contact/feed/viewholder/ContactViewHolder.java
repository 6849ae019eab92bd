/*
 * Binds one contact option row and reports taps on it. bindData stores the model first, then the
 * image, title and description are read from it as resource ids, and the click handler passes that
 * same stored model to the listener, so a tap reflects the model most recently bound to this
 * recycled row.
 */
package com.orange.contact.feed.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.orange.application.MMApplication;
import com.orange.contact.listeners.ContactListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.ContactModel;
import com.orange.myorange.obe.databinding.ListitemContactBinding;

public class ContactViewHolder extends BaseViewHolder<ContactModel> implements View.OnClickListener {

    public ListitemContactBinding binding;
    public final ImageLoader imageLoader;

    public ContactListener listener;

    public Context context;

    /**
     * Set by bindData and read by the three bind helpers and by onClick.
     */
    public ContactModel model;

    public ContactViewHolder(Context context, View itemView, ContactListener listener, ListitemContactBinding binding){
        super(itemView);
        this.listener = listener;
        this.context = context;
        this.binding = binding;

        imageLoader = MMApplication.getInstance().getImageLoader();

        // The whole row is clickable, registered once here rather than on every bind.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(ContactModel data) {
        this.model = data;
        bindImage();
        bindTitle();
        bindDescription();
    }

    private void bindDescription() {
        binding.textviewContactDesc.setText(model.getDescription());
    }

    private void bindTitle() {
        binding.textviewContactTitle.setText(model.getTitle());
    }

    public final void bindImage() {
        Drawable image = context.getResources().getDrawable(model.getImage());
        binding.imageviewContact.setImageDrawable(image);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps are silently ignored.
        if (listener != null) {
            listener.onContactSelected(model);
        }
    }
}
