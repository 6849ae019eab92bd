/*
 * Click callbacks for the family, help, advantage, loyalty, preference and gift entries of the
 * home feed. Most of them hand the implementer the model tied to the clicked item, and two also
 * pass a Context.
 */
package com.orange.orangethankyou.listeners;

import android.content.Context;

import com.orange.models.AllPresentsModel;
import com.orange.models.BadgesModel;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.OfferSurveyModel;
import com.orange.orangethankyou.models.OTYHomeFeedData;

public interface OTYHomeFeedClickListener {
    void onFamilyDataClicked(Context context, final FamilyMemberDetails familyData);

    void onFamilyHelpClicked();

    void onOrangeAdvantage(Context context, OTYHomeFeedData data);

    void onLoyaltyClicked(BadgesModel loyaltyBadges);

    void onPreferencesClicked(OfferSurveyModel surveyPreferences, boolean isExtentedBadge);

    void onGiftsClicked(AllPresentsModel rewards);
}
