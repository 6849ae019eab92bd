/*
 * Shows the loyalty card with a sentence giving the customer's gift count, with the count in
 * orange. bindData reads the count from the model and builds the text from a plural suffix and a
 * template split around its {{amount}} placeholder. A click logs an event and calls the listener's
 * loyalty callback with true.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.OTYModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeOtyMultipleGiftBinding;
import com.orange.utils.TrackingHelper;

/**
 * View holder for the Loyalty card
 */
public class LoyaltyViewHolder extends ParallaxHeaderViewHolder<OTYModel> {

    /**
     * Assigned in bindData rather than the constructor, so it is null until the first bind.
     */
    public TextView descriptionView;
    public ListitemHomeOtyMultipleGiftBinding binding;

    public LoyaltyViewHolder(View itemView, HomeFeedListener listener, ListitemHomeOtyMultipleGiftBinding binding) {
        super(itemView, listener, binding);
        this.binding = binding;


    }

    public final CharSequence buildGiftText(Context context, int gifts) {
        // Build the gift sentence with the gift count colored in orange

        // First get the pluralisation right

        String suffix = context.getResources().getQuantityString(R.plurals.home_card_loyalty, gifts);

        // Then split the string to put the gift number in the middle
        String format = context.getString(R.string.home_card_loyalty_gift_title_plural);
        // The regex escapes the braces, so a template "A {{amount}} B" splits into "A " and " B".
        String[] splitSentence = format.split("\\{\\{amount\\}\\}");

        // Apply orange color only to the number and its suffix
        String numberToColor = gifts + " " + suffix;
        SpannableString content = new SpannableString(numberToColor);
        int numberColor = ContextCompat.getColor(itemView.getContext(), R.color.new_orange);
        // The span covers the whole count-and-suffix string, so with 3 gifts the "3 " and its
        // plural suffix are orange and the rest of the template keeps the default colour.
        content.setSpan(new ForegroundColorSpan(numberColor), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(splitSentence[0], content, splitSentence[1]);
    }

    public final void setGiftText(Context context, int gifts) {
        descriptionView.setText(buildGiftText(context, gifts));
    }


    @Override
    public void onClick(View view) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_OTY_Banner");
            listener.onLoyaltyClicked(true);
        }
    }

    @Override
    public void bindData(OTYModel object) {
        super.bindData(object);

        descriptionView = binding.textviewLoyaltyDescription;

        // A null model leaves the previous description text in place.
        if (object != null) {
            int nbGifts = object.getGiftCount();
            setGiftText(descriptionView.getContext(), nbGifts);
        }

    }

}
