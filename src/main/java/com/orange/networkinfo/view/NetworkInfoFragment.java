/*
 * Shows the network help screen as a set of tappable rows in three groups. Each tap logs a
 * tracking event and opens the external browser. The target URL comes from a string resource with
 * fixed campaign query parameters appended. Views are bound in onCreateView through setupViews,
 * resources are read through the context stored in onAttach, and the binding is released in
 * onDestroyView. B2B customers do not see the improve-experience group.
 */
package com.orange.networkinfo.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.orange.general.state.MainState;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentNetworkInfoBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

/**
 * The fragment itself listens for clicks on all six rows and tells them apart by view id.
 */
public class NetworkInfoFragment extends AbstractRequestFragment  implements IUIListener, View.OnClickListener {

    public LinearLayout solutions4g5gLayout;
    public LinearLayout wifiSolutionsLayout;
    public MMTextView   headerText;
    public LinearLayout networkCoverageLayout;
    public LinearLayout speedTestLayout;
    public LinearLayout faqsLayout;
    public LinearLayout forumsLayout;
    public TextView     toolbarTitle;
    public View         leftButton;
    public View         statusDummyView;
    public LinearLayout improveExperienceLayout;

    /**
     * Set in onAttach. setupViews and onClick read resources through it, so both need the fragment
     * to be attached.
     */
    public Context     context;

    public FragmentNetworkInfoBinding binding;

    public NetworkInfoFragment() {
    }

    /**
     * Lets the header string carry HTML markup. Compact mode separates block elements with a
     * single line break rather than a blank line.
     */
    private Spanned toSpanned(String str)
    {
        return Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Called from onCreateView once the binding is inflated. The row layouts sit inside nested
     * included layouts of the binding.
     */
    private void setupViews()
    {
        String header = context.getResources().getString(R.string.label_stay_connected);
        solutions4g5gLayout = binding.llImproveExperience.ll4g5gSolutions;
        wifiSolutionsLayout = binding.llImproveExperience.llWifiSolutions;
        networkCoverageLayout = binding.llCheckYourself.llNetworkCoverage;
        speedTestLayout = binding.llCheckYourself.llSpeedTest;
        faqsLayout = binding.llNeedHelp.llFaqs;
        forumsLayout = binding.llNeedHelp.llForums;
        headerText= binding.txtHeader;
        improveExperienceLayout = binding.llImproveExperience.llImproveExperience;

        headerText.setText(toSpanned(header));

        solutions4g5gLayout.setOnClickListener(this);
        wifiSolutionsLayout.setOnClickListener(this);
        networkCoverageLayout.setOnClickListener(this);
        speedTestLayout.setOnClickListener(this);
        faqsLayout.setOnClickListener(this);
        forumsLayout.setOnClickListener(this);

        // customerGroup is read only when the view is created, so a later change takes effect only
        // the next time the view is built.
        String customerGroup = MainState.customerGroup;


        if(customerGroup!=null) {
            // The match is case-insensitive, so "b2b" also hides the group. Null or any other
            // value leaves it visible.
            if ("B2B".equalsIgnoreCase(customerGroup))
                improveExperienceLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Intentionally empty: this screen sends no request.
     */
    @Override
    public void sendCurrentRequest(int requestNumber) {

    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return FragmentNetworkInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_network_info;
    }

    @Override
    public void onClick(View v)
    {
        // The default case leaves this empty, and that empty string is still passed to
        // openBrowser.
        String url = "";
        switch (v.getId())
        {
            case R.id.ll_4g5g_solutions:
                TrackingHelper.trackEvent("Network_4G5G_Solutions");
                url = context.getResources().getString(R.string.url_4g_5g_solutions);
                // For example, a resource value of "<base>" becomes
                // "<base>?utm_medium=app&utm_source=myorange&utm_campaign=Network4G5GSolutions".
                // The other rows differ only in campaign name.
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=Network4G5GSolutions");
                break;
            case R.id.ll_wifi_solutions:
                TrackingHelper.trackEvent("Network_WiFi_Solutions");
                url = context.getResources().getString(R.string.url_wifi_solutions);
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=NetworkWifiSolutions");
                break;
            case R.id.ll_network_coverage:
                TrackingHelper.trackEvent("Network_Coverage");
                url = context.getResources().getString(R.string.url_network_coverage);
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=NetworkCoverage");
                break;
            case R.id.ll_speed_test:
                TrackingHelper.trackEvent("Network_SpeedTest");
                url = context.getResources().getString(R.string.url_speedtest);
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=NetworkSpeedtest");
                break;
            case R.id.ll_faqs:
                TrackingHelper.trackEvent("Network_FAQs");
                url = context.getResources().getString(R.string.url_network_faqs);
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=NetworkFAQ");
                break;
            case R.id.ll_forums:
                TrackingHelper.trackEvent("Network_Forum");
                url = context.getResources().getString(R.string.url_network_forum);
                url = url.concat("?utm_medium=app&utm_source=myorange&utm_campaign=NetworkTribe");
                break;
            default:
                break;
        }
        // Runs for every click, after its event has been tracked.
        Utils.openBrowser(context, url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
         binding = FragmentNetworkInfoBinding.inflate(inflater, container, false);
         View rootView = binding.getRoot();

        statusDummyView = binding.toolbar.viewStatusDummy;
        // The title and left button are looked up by id inside the included toolbar rather than
        // through binding fields.
        toolbarTitle = (TextView) binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        leftButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);

        // Shows the status-bar spacer, hides the left button and sets a fixed title.
        statusDummyView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.menu_network_info);
        // Tracked each time the view is created, not on resume.
        TrackingHelper.trackScreen("Orange_Network");

        setupViews();

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding here lets the destroyed view hierarchy be released between
        // onDestroyView and the next onCreateView.
        binding = null;
    }
}
