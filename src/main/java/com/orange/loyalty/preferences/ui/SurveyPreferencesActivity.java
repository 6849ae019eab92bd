/*
 * Shows the loyalty survey as an expandable list of categories and their subjects, with check
 * boxes bound straight to the survey's subject objects. Sending reads back every ticked subject
 * and posts the joined ids with the user's number. On success it swaps the form for a success
 * panel and sets RESULT_OK. A missing or unusable survey shows only the warning panel and wires up
 * no list or button.
 */
package com.orange.loyalty.preferences.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BaseActivity;
import com.orange.loyalty.preferences.repositories.OfferPreferencesInterface;
import com.orange.models.Category;
import com.orange.models.OfferPreferencesRequestModel;
import com.orange.models.OfferSurveyModel;
import com.orange.models.Subcategory;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivitySurveyPreferencesBinding;
import com.orange.myorange.obe.databinding.ChildLayoutPreferencesBinding;
import com.orange.myorange.obe.databinding.GroupLayoutPreferencesBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The loyalty survey: the offer categories, each with the subjects the customer ticks, sent as
 * the customer's preferences. The "survey" extra holds the survey; the "error" extra tells that it
 * could not be loaded. Once saved the screen ends with RESULT_OK, so the loyalty feed refreshes.
 */
public class SurveyPreferencesActivity extends BaseActivity {

    public ActivitySurveyPreferencesBinding binding;
    public OfferSurveyModel survey;
    /**
     * Starts empty so getSelectedPreferences works on an empty list until a survey is loaded.
     */
    public List<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySurveyPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back).setOnClickListener(v -> finish());
        ((TextView) binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back)).setText(R.string.preferences);

        survey = getIntent().getParcelableExtra("survey");
        boolean error = getIntent().getBooleanExtra("error", false);
        // The success and no-connection panels stay hidden until a save answers.
        binding.layoutSuccess.getRoot().setVisibility(View.GONE);
        binding.layoutNoconnectionError.getRoot().setVisibility(View.GONE);
        // Any missing level of the survey is treated the same as a load error.
        if (error || survey == null || survey.getCategories() == null || survey.getCategories().getOfferCategory() == null) {
            binding.layoutWarning.getRoot().setVisibility(View.VISIBLE);
            binding.layoutPreference.setVisibility(View.GONE);
            return;
        }
        binding.layoutWarning.getRoot().setVisibility(View.GONE);
        binding.textDesc.setText(survey.getSurveyDescription());
        // Same list object as the survey's, so ticks change the survey's subjects directly.
        categories = survey.getCategories().getOfferCategory();
        binding.explistPreferences.setAdapter(new PreferencesAdapter());
        binding.buttonSend.setText(R.string.save_preferences);
        binding.buttonSend.setOnClickListener(v -> sendPreferences());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Loyalty_Preferences");
    }

    /**
     * Retrying the current request resends the preferences; the id is ignored.
     */
    @Override
    public void sendCurrentRequest(int requestId) {
        sendPreferences();
    }

    /**
     * A category without subjects yields an empty list, so it shows no children and adds no ids; a
     * group outside the list throws.
     */
    public List<Subcategory> getSubcategories(int group) {
        Category category = categories.get(group);
        if (category.getSubcategories() == null || category.getSubcategories().getSubcategory() == null) {
            return new ArrayList<>();
        }
        return category.getSubcategories().getSubcategory();
    }

    /**
     * The preference ids of the ticked subjects, separated by commas.
     */
    public String getSelectedPreferences() {
        List<String> selected = new ArrayList<>();
        for (int group = 0; group < categories.size(); group++) {
            for (Subcategory subcategory : getSubcategories(group)) {
                // A null selection counts as not ticked. E.g. ticked ids "A" and "C" give "A,C";
                // none ticked gives "".
                if (Boolean.TRUE.equals(subcategory.getSubcategorySelected())) {
                    selected.add(subcategory.getSubategoryPreference());
                }
            }
        }
        return TextUtils.join(",", selected);
    }

    public void sendPreferences() {
        OfferPreferencesRequestModel request = new OfferPreferencesRequestModel();
        request.setMSISDN(UserProfileDataSource.getUserProfileData().getMSISDN());
        request.setSubcategoryPreferences(getSelectedPreferences());
        // The progress shown here is hidden in both callbacks.
        MUtility.showProgress(this);
        OfferPreferencesInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(OfferPreferencesInterface.class);
        api.savePreferences(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                MUtility.hideProgress();
                if (response.isSuccessful()) {
                    TrackingHelper.trackEvent("Loyalty_Preferences_Saved");
                    binding.layoutPreference.setVisibility(View.GONE);
                    binding.layoutSuccess.getRoot().setVisibility(View.VISIBLE);
                    // The screen stays open; the result reaches the caller when it closes.
                    setResult(RESULT_OK);
                } else {
                    // The form stays visible so the customer can save again.
                    MUtility.showErrorDialog(SurveyPreferencesActivity.this, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                MUtility.hideProgress();
                // The form is left in place under the no-connection panel.
                binding.layoutNoconnectionError.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    public class PreferencesAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return categories.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getSubcategories(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return categories.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getSubcategories(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, not tied to the data.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so no reused row carries an
            // old state.
            GroupLayoutPreferencesBinding group = GroupLayoutPreferencesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            group.textCategory.setText(categories.get(groupPosition).getCategoryName());
            // The arrow points up while the group is open.
            group.imageviewIndicator.setImageResource(isExpanded ? R.drawable.ico_up_arrow : R.drawable.ico_down_arrow);
            return group.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildLayoutPreferencesBinding child = ChildLayoutPreferencesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Subcategory subcategory = getSubcategories(groupPosition).get(childPosition);
            child.txtSubCategory.setText(subcategory.getSubcategoryName());
            // The box is checked before the listener is set, so showing the stored state does not
            // write it back.
            child.chkPreference.setChecked(Boolean.TRUE.equals(subcategory.getSubcategorySelected()));
            // Writes into the model, so ticks survive row rebuilds and are read when sending.
            child.chkPreference.setOnCheckedChangeListener((button, checked) -> subcategory.setSubcategorySelected(checked));
            return child.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
