/*
 * Shows a dismissible incident banner. bindData picks the banner text for the language saved in
 * the app settings, then colours the card with one of four style methods, chosen by the model's
 * state string. View references are taken from the data binding once, in the constructor. A click
 * on the close icon goes to the feed listener with the holder's adapter position, and customers
 * with a suspended access profile get no close icon.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.orange.application.MMApplication;
import com.orange.general.enums.AccessProfile;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.BannerModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeIncidentBannerBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

/**
 * ViewHolder of the Incident Banner notifying the user of a global service malfunction on the my orange
 */
public class IncidentBannerViewHolder extends ParallaxHeaderViewHolder<BannerModel> {

    public Context context;

    public TextView contentText;
    public ImageView bannerIcon;
    public ImageView closeImage;
    public RelativeLayout mainLayout;
    public ListitemHomeIncidentBannerBinding binding;


    public IncidentBannerViewHolder(Context context, View itemView, HomeFeedListener listener, ListitemHomeIncidentBannerBinding binding) {
        super(itemView, listener, binding);
        this.context = context;
        this.binding = binding;
        bindViews();
    }

    /**
     * Runs from the constructor, so these fields are set before any style method or bindData reads
     * them.
     */
    private void bindViews() {
        mainLayout = binding.incidentMainLayout;
        contentText = binding.tvContent;
        closeImage = binding.imageViewClose;
        closeImage.setOnClickListener(this);
        bannerIcon = binding.imageview;
        // A GONE view receives no taps, so suspended customers cannot dismiss the banner even
        // though the click listener stays attached.
        if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileSuspended)
            closeImage.setVisibility(View.GONE);

        closeImage.setOnClickListener(this);
    }

    /**
     * Each style sets the background, the text colour and both icons together, so a later bind
     * fully overwrites the previous style.
     */
    public final void applyDangerStyle() {
        mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_danger));
        int color = contentText.getContext().getResources().getColor(R.color.white);
        contentText.setTextColor(color);
        closeImage.setImageResource(R.drawable.ic_close_white_24);
        bannerIcon.setImageResource(R.drawable.ic_banner_error);
    }

    public final void applyNoticeStyle() {
        mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_notice));
        int color = contentText.getContext().getResources().getColor(R.color.white);
        contentText.setTextColor(color);
        closeImage.setImageResource(R.drawable.ic_close_white_24);
        bannerIcon.setImageResource(R.drawable.ic_banner_info);
    }

    public final void applySuccessStyle() {
        mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_success));
        int color = contentText.getContext().getResources().getColor(R.color.white);
        contentText.setTextColor(color);
        closeImage.setImageResource(R.drawable.ic_close_white_24);
        bannerIcon.setImageResource(R.drawable.ic_banner_success);
    }

    /**
     * Unlike the other three styles, warning uses black text and a black close icon.
     */
    public final void applyWarningStyle() {
        mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_warning));
        int color = contentText.getContext().getResources().getColor(R.color.black);
        contentText.setTextColor(color);
        closeImage.setImageResource(R.drawable.ic_close_black_24);
        bannerIcon.setImageResource(R.drawable.ic_inc_banner_warning);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon's id triggers dismissal; any other view routed here is ignored.
        if (view.getId() == R.id.imageView_close && listener != null)
            listener.onCloseIncidentBanner(getAbsoluteAdapterPosition());

    }

    @Override
    public void bindData(@Nullable BannerModel object) {
        super.bindData(object);

        TrackingHelper.trackScreen("Incident_Banner_Displayed");
        
        // Starts empty, so a language other than en, fr or nl leaves the banner text blank.
        String finalText = "";
        // Reads the saved "lang" setting and defaults to en when none is stored.
        String currentLocal = MUtility.getSetting(MMApplication.getInstance(), "lang", "en");
        
        if (currentLocal.equals("en")) {
            finalText = object.getContent().getEn();
            // Only the English branch falls back: when the English text is empty and the French
            // one is filled, the French text is shown.
            if (TextUtils.isEmpty(finalText)) {
                finalText = object.getContent().getFr(); // Always have to fallback to some language
            }
        } else if (currentLocal.equals("fr")) {
            finalText = object.getContent().getFr();
        } else if (currentLocal.equals("nl")) {
            finalText = object.getContent().getNl();
        }

        contentText.setText(finalText);

        // A state outside the four known strings applies no style and keeps whatever a previous
        // bind or the layout set.
        switch (object.getState()) {
            case "danger": applyDangerStyle(); break;
            case "notice": applyNoticeStyle(); break;
            case "success": applySuccessStyle(); break;
            case "warning": applyWarningStyle(); break;
        }

    }

}
