/*
 * Fills one list row from an AllPresentsModel gift. The image is loaded with Glide, the title is
 * hidden when empty, the description falls back to a default text, and a validity line counts the
 * days until the gift's end date. bindViews must run first in bindData, because the later steps
 * use the view fields it fills. onClick passes the stored gift to GiftsListener.onGiftClicked, so
 * it reports whatever bindData last stored.
 */
package com.orange.loyalty.gifts.feed.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.orange.application.MMApplication;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.models.AllPresentsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemLoyaltyGiftBinding;
import com.orange.utils.DateUtils;

public class GiftViewHolder extends BaseViewHolder<AllPresentsModel> implements View.OnClickListener {

    private final ImageLoader imageLoader;
    private GiftsListener listener;
    private AllPresentsModel gift;
    ListitemLoyaltyGiftBinding binding;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView validityView;

    public GiftViewHolder(View view, GiftsListener listener, ListitemLoyaltyGiftBinding binding) {
        super(view);
        this.listener = listener;
        imageLoader = MMApplication.getInstance().getImageLoader();
        this.binding = binding;
        view.setOnClickListener(this);
    }

    private void bindViews() {
        imageView = binding.imageviewGift;
        titleView = binding.textviewGiftTitle;
        descriptionView = binding.textviewGiftDescription;
        validityView = binding.textviewGiftValidity;
    }

    private void bindDescription() {
        // A null or empty description falls back to the default string, while whitespace-only text
        // is still shown as it is.
        if (gift.getDescription() == null || gift.getDescription().isEmpty()) {
            descriptionView.setText(R.string.gift_detail_default_description);
            return;
        }

        descriptionView.setText(gift.getDescription());
    }

    private void loadImage() {
        String imageUrl = gift.getAllRewardModel().getmContent();

        // The request is tied to the image view's context, and a failed load shows the empty-gift
        // drawable.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .error(R.drawable.ic_giftempty)
                .into(imageView);
    }

    private void bindTitle() {
        if (!TextUtils.isEmpty(gift.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(gift.getTitle());
        } else {
            // GONE rather than INVISIBLE, so the row collapses the space the title would take.
            titleView.setVisibility(View.GONE);
        }
    }

    private void bindValidity() {
        Context context = validityView.getContext();
        String endDate = gift.getEnddate();
        int daysRemaining = DateUtils.getNumberOfDaysUntilIsoDate(context, endDate);

        // Only a negative day count means expired. Zero still takes the plural message, with
        // {{amount}} replaced by "0".
        if (daysRemaining < 0) {
            validityView.setText(R.string.gift_valid_description_expired);
        } else {
            // getQuantityString picks the plural form for the count, then a plain text replace
            // fills the placeholder; for 3 days, {{amount}} becomes "3".
            String validityMessage = context.getResources()
                    .getQuantityString(R.plurals.gifts_remaining_days, daysRemaining)
                    .replace("{{amount}}", Integer.toString(daysRemaining));
            validityView.setText(validityMessage);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onGiftClicked(gift);
        }
    }

    @Override
    public void bindData(AllPresentsModel data) {
        // The gift is stored before any view is bound, so the bind steps and later clicks all use
        // this same object.
        this.gift = data;
        bindViews();
        loadImage();
        bindTitle();
        bindDescription();
        bindValidity();
    }


}
