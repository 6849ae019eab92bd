/*
 * Binds the preferences card. Each bind reads an error flag and a survey model from the map, shows
 * the no-connection layout only when the flag is set, and sets the header labels. A row tap hands
 * the stored survey and flag to the feed listener. Keys absent from a later map keep the values
 * from earlier binds.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.orange.models.OfferSurveyModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemOtyPreferenceBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.HashMap;

public class OtyPreferencesViewHolder extends OTYHeaderViewHolder<HashMap<String,Object>> {

    public Context context;
    public RelativeLayout noConnectionLayout;
    public OfferSurveyModel surveyPreferences = null;
    public boolean hasError = false;
    public OTYHomeFeedListener feedListener;
    public ListitemOtyPreferenceBinding binding;

    public OtyPreferencesViewHolder(View itemView, OTYHomeFeedListener listener, Context context, ListitemOtyPreferenceBinding binding) {
        super(itemView, listener, binding);
        itemView.setOnClickListener(this);
        this.context = context;
        this.feedListener = listener;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if(feedListener != null) {
            // surveyPreferences is still null if no bind has supplied a "surveyPreferences" entry.
            feedListener.onPreferencesClicked(surveyPreferences, hasError);
        }
    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> data) {
        super.bindData(data);
        noConnectionLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
        if(data != null && data.containsKey("error")){
            // The value is unboxed, so this map entry must hold a Boolean.
            hasError = (boolean) data.get("error");
        }
        if(data != null && data.containsKey("surveyPreferences")){
            surveyPreferences = (OfferSurveyModel) data.get("surveyPreferences");
        }
        // Both branches set visibility so the layout always matches the current flag.
        if(hasError){
            noConnectionLayout.setVisibility(View.VISIBLE);
        } else {
            noConnectionLayout.setVisibility(View.GONE);
        }
        setHeader(context.getResources().getString(R.string.label_oty_preferences), context.getResources().getString(R.string.label_oty_edit));
    }
}
