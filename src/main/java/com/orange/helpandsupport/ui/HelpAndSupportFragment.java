/*
 * Builds the help and support menu as a list of HelpModel entries and routes taps on them to a
 * browser, the FAQ screen, the web forms screen or the contact screen. The fragment is its list's
 * own HelpSectionListener. The activity stored in onAttach supplies resources to buildHelpModels
 * and to the tap handler; the fragment lifecycle runs onAttach before onCreateView. A tap is
 * matched by comparing the entry's title to the same string resources used to build it, so titles
 * and dispatch must change together.
 */
package com.orange.helpandsupport.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.contact.ui.ContactActivity;
import com.orange.database.UserProfileDataSource;
import com.orange.general.state.MainState;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.helpandsupport.feed.adapter.HelpSupportAdapter;
import com.orange.helpandsupport.listeners.HelpSectionListener;
import com.orange.models.HelpModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentHelpsupportBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class HelpAndSupportFragment extends AbstractRequestFragment implements HelpSectionListener {
    public Activity activity;
    public RecyclerView recyclerView;
    public FragmentHelpsupportBinding binding;
    public HelpSupportAdapter adapter;

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHelpsupportBinding.inflate(inflater, container, false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_helpsupport;
    }

    @Override
    public void sendCurrentRequest(int reqId) {

    }


    private String getStringResource(int id) {
        return activity.getResources().getString(id);
    }

    private void setupList() {
        // The fragment is the listener, so row taps land in onHelpSectionSelected. setItems runs
        // before setAdapter so that the adapter's list is non-null when the RecyclerView first
        // asks for a count.
        adapter = new HelpSupportAdapter(activity, this);
        adapter.setItems(buildHelpModels());
        recyclerView = binding.recyclerviewHelpSupport;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    public final ArrayList<HelpModel> buildHelpModels() {
        ArrayList<HelpModel> models = new ArrayList<>();
        models.add(new HelpModel(
                getStringResource(R.string.frequent_questions),
                getStringResource(R.string.frequent_questions_desc),
                R.drawable.ic_frequent_questions,
                getStringResource(R.string.url_faq)
        ));

        // The web forms entry comes second and appears only when showWebForms allows it. It
        // carries no URL because its tap opens an in-app screen.
        if (showWebForms()) {
            models.add(new HelpModel(
                    getStringResource(R.string.webforms),
                    getStringResource(R.string.webforms_desc),
                    R.drawable.ic_webforms,
                    null
            ));
        }

        models.add(new HelpModel(
                getStringResource(R.string.forum_tribe),
                getStringResource(R.string.forum_tribe_desc),
                R.drawable.forumtribe,
                getStringResource(R.string.url_forumtribe)
        ));

        // The contact entry has no URL; its tap starts ContactActivity.
        models.add(new HelpModel(
                getStringResource(R.string.need_help),
                getStringResource(R.string.need_help_desc),
                R.drawable.ic_envelope_round,
                null
        ));

        return models;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding in the field that setupList reads for recyclerviewHelpSupport, so it
        // must be assigned before setupList runs.
        binding = FragmentHelpsupportBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        binding.toolbar.textviewToolbarTitle.setText(R.string.menu_help_support);
        setupList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone. setupList only runs from onCreateView, where binding is
        // set again.
        binding = null;
    }

    @Override
    public void onHelpSectionSelected(HelpModel helpModel) {

        // Taps are dispatched by a case-insensitive title comparison against the string resources.
        // A null model or an empty title does nothing, and a title matching none of the four
        // resources is ignored.
        if (helpModel != null && !TextUtils.isEmpty(helpModel.getTitle())) {

            if (helpModel.getTitle().equalsIgnoreCase(activity.getResources().getString(R.string.forum_tribe))) {
                TrackingHelper.trackEvent("Forum_Tribe");
                Utils.openBrowser(activity, helpModel.getUrl());
            } else if (helpModel.getTitle().equalsIgnoreCase(activity.getResources().getString(R.string.frequent_questions))) {
                TrackingHelper.trackEvent("FAQ");
                // The language setting defaults to en when unset. English opens the in-app FAQ
                // screen with a title extra that HelpSupportActivity reads; any other language
                // opens the FAQ URL in a browser.
                if (!"en".equalsIgnoreCase(MUtility.getSetting(activity, "lang", "en"))) {
                    Utils.openBrowser(activity, helpModel.getUrl());
                } else {
                    Intent intent = new Intent(activity, HelpSupportActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.frequent_questions));
                    startActivity(intent);
                }
            } else if (helpModel.getTitle().equalsIgnoreCase(activity.getResources().getString(R.string.webforms))) {
                TrackingHelper.trackEvent("Webforms");
                startActivity(new Intent(activity, WebFormsSupportActivity.class));
            } else if (helpModel.getTitle().equalsIgnoreCase(activity.getResources().getString(R.string.need_help))) {
                // No tracking event is sent for the contact entry.
                startActivity(new Intent(activity, ContactActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Support_Options_View");
    }

    /**
     * Returns false for hybrid customers. For other customers it returns false only when the
     * global customer group is B2B and the tariff flags lack invoice; everything else gets true.
     * Example: a postpaid B2B user whose flags include invoice gets true, while the same user
     * without invoice gets false.
     */
    public boolean showWebForms() {
        UserProfileModel userProfileData = UserProfileDataSource.getUserProfileData();
        String userType = userProfileData.getCustomerType();
        String userPlan = userProfileData.getTariffPlan();
        boolean haspLan = false;
        // A null tariff plan counts as having no invoice flag, and the flag list is not read at
        // all.
        if (userPlan != null) {
            haspLan = Arrays.asList(userProfileData.getTariffFlagList()).contains("invoice");
        }
        boolean isWebFormSupport = true;
        if (!"hybrid".equalsIgnoreCase(userType)) {
            if (MainState.customerGroup != null && "B2B".equalsIgnoreCase(MainState.customerGroup) && !haspLan) {
                isWebFormSupport = false;
            }
        } else {
            isWebFormSupport = false;
        }
        return isWebFormSupport;


    }

}
