/*
 * Shows a swipeable feature tour built from a JSON asset, localised to the stored language
 * setting, with dot indicators. getFeatureList reads the asset through getFeatureTourData and maps
 * each entry to a FeatureTourModel for the ViewPagerAdapter. A page listener shows the "got it"
 * button on the last page and the skip link on the others. Both controls end in finishTour, after
 * tracking a complete or skip event. The activity also marks the tour as shown each time it
 * resumes.
 */
package com.orange.splash.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.application.MMApplication;
import com.orange.featuretour.views.ViewPagerAdapter;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.models.FeatureTourModel;
import com.orange.models.FeatureTourResponse;
import com.orange.myorange.obe.databinding.ActivityFeaturetourBinding;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FeatureTourActivity extends BaseActivity{


    public DotsIndicator dotIndicator;
    public ViewPager viewPager;
    public Button gotItButton;
    public MMTextView skipIntroText;

    public ActivityFeaturetourBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeaturetourBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, getFeatureList());
        viewPager.setAdapter(viewPagerAdapter);
        // With an empty feature list the count is 0, so lastPageIndex is -1 and no page ever
        // matches. With four pages it is 3.
        int lastPageIndex = viewPager.getAdapter().getCount() - 1;

        dotIndicator.setViewPager(viewPager);
        // The listener reacts only to page selections, so the controls shown on the first page
        // come from the layout until the user swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one of the two controls is visible after each selection. For example,
                // with four pages, selecting page 3 shows the button and hides the skip link, and
                // going back to page 2 reverses this.
                if (lastPageIndex == position)

                {
                    gotItButton.setVisibility(View.VISIBLE);
                    skipIntroText.setVisibility(View.GONE);
                }
                else
                {

                    gotItButton.setVisibility(View.GONE);
                    skipIntroText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void bindViews() {

        skipIntroText = binding.txtSkipIntro;
        // Both click handlers are wired here, so bindViews must run before the user can interact
        // with the tour.
        skipIntroText.setOnClickListener(this::onSkipIntroClicked);
        gotItButton = binding.btnGotIt;
        gotItButton.setOnClickListener(this::onGotItClicked);
        viewPager = binding.viewPager;
        dotIndicator = binding.dotIndicator;

    }

    private void onSkipIntroClicked(View view) {
        skipTour();
    }

    private void onGotItClicked(View view) {
        completeTour();
    }

    /**
     * Reads the bundled JSON asset and parses it into a list of FeatureTourResponse entries. It
     * returns null instead of throwing when the asset cannot be opened or read.
     */
    public static List<FeatureTourResponse> getFeatureTourData(Context context) {
        try {
            InputStream is = context.getAssets().open("feature_tour_json.json");
            // The buffer is sized from available() and filled by a single read before the bytes
            // are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            // An anonymous TypeToken subclass keeps the generic List element type, so Gson creates
            // FeatureTourResponse objects rather than generic maps.
            return new Gson().fromJson(json, new TypeToken<List<FeatureTourResponse>>(){}.getType());
        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers must handle null; getFeatureList turns it into an empty list.
            return null;
        }
    }

    public static Intent getIntent(Context context, String deepLink) {
        Intent intent = new Intent(context, FeatureTourActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes any activities
        // above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MainActivity.EXTRA_DEEPLINK, deepLink);
        return intent;
    }

    public void finishTour() {
        finish();
    }

    /**
     * This method completes the tour and  tracks the successful completion of the tour
     */
    public void completeTour() {
        // The event is tracked before finishing, so it is recorded even though the activity closes
        // right after.
        TrackingHelper.trackEvent("Feature_Tour_Complete");
        finishTour();
    }

    /**
     * This method skips the tour and tracks the event if the user skip the tour
     */
    public void skipTour() {
        TrackingHelper.trackEvent("Feature_Tour_Skip");
        finishTour();
    }

    /**
     * Builds one model per JSON entry, in file order, choosing each entry's title, info, image and
     * new-feature flag for a single language. A null or unreadable asset yields an empty list, so
     * the pager shows no pages.
     */
    public List<FeatureTourModel> getFeatureList() {
        List<FeatureTourModel> featureTourList = new ArrayList<>();

        List<FeatureTourResponse> featureTourData = getFeatureTourData(FeatureTourActivity.this);


        if (featureTourData != null) {
            // With no stored language the setting defaults to "fr".
            String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();
            for (int i = 0; i < featureTourData.size(); i++) {
                FeatureTourModel featureTourModel = new FeatureTourModel();

                // "fr" and "nl" use their own fields. Any other value, for example "de", falls
                // through to the English fields.
                if ("fr".equalsIgnoreCase(lang)) {
                    featureTourModel.setTourName(featureTourData.get(i).getTourTitle().getFr());
                    featureTourModel.setTourInfo(featureTourData.get(i).getTourInfo().getFr());
                    featureTourModel.setImage(featureTourData.get(i).getTourImage().getFr());
                    featureTourModel.setNewFeature(featureTourData.get(i).getIsNewFeature().getFr());

                } else if ("nl".equalsIgnoreCase(lang)) {
                    featureTourModel.setTourName(featureTourData.get(i).getTourTitle().getNl());
                    featureTourModel.setTourInfo(featureTourData.get(i).getTourInfo().getNl());
                    featureTourModel.setImage(featureTourData.get(i).getTourImage().getNl());
                    featureTourModel.setNewFeature(featureTourData.get(i).getIsNewFeature().getNl());
                } else {
                    featureTourModel.setTourName(featureTourData.get(i).getTourTitle().getEn());
                    featureTourModel.setTourInfo(featureTourData.get(i).getTourInfo().getEn());
                    featureTourModel.setImage(featureTourData.get(i).getTourImage().getEn());
                    featureTourModel.setNewFeature(featureTourData.get(i).getIsNewFeature().getEn());

                }

                featureTourList.add(featureTourModel);


            }
        }
        return featureTourList;
    }


    /**
     * Back closes the tour without tracking either the skip or the complete event.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Feature_Tour");
        // The flag is written on every resume, so the tour counts as shown once it is displayed,
        // even if the user leaves without tapping a control.
        MUtility.setSetting(this, "shownFeatureTour", true);

    }


    @Override
    public void sendCurrentRequest(int requestCode) {

    }

}
