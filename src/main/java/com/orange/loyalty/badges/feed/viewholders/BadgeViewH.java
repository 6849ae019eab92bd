/*
 * A grid cell holder that shows one BadgesModel's name and image and reports taps to a
 * BadgesListener. bindData stores the model before drawing it. The click handler passes whatever
 * model was bound last, so a tap before any bind, or after a null bind, sends null.
 */
package com.orange.loyalty.badges.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.badges.listeners.BadgesListener;
import com.orange.loyalty.badges.utils.BadgeImageLoader;
import com.orange.models.BadgesModel;
import com.orange.myorange.obe.databinding.ListitemBadgeBinding;

public class BadgeViewH extends BaseViewHolder<BadgesModel> implements View.OnClickListener {

    public BadgesListener listener;
    public ListitemBadgeBinding binding;
    public BadgesModel model;

    public BadgeViewH(View parent, BadgesListener listener, ListitemBadgeBinding binding) {
        super(parent);
        this.listener = listener;
        this.binding = binding;
        // The click listener is attached only when a listener exists, so cells built without one
        // do not react to taps.
        if (this.listener != null) {
            parent.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onBadgeClicked(model);
        }
    }

    @Override
    public void bindData(BadgesModel theData) {
        model = theData;
        if (model == null){
            return;
        }

        binding.textviewBadge.setText(model.getName());
        BadgeImageLoader.loadImageIntoImageView(model,binding.imageviewBadge);

    }

}
