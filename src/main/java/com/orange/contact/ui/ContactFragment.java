/*
 * Shows the contact list with a back toolbar, choosing which options appear from the stored user
 * profile and routing taps on them. Options that open outside destinations are handled here
 * through ContactConstants with a tracking event, while the call and shops options are passed to
 * the hosting activity through ContactSelected. The host is captured as both ContactSelected and
 * BackPressedListener in onAttach, and every use of those references checks for null first.
 */
package com.orange.contact.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.contact.data.ContactData;
import com.orange.contact.feed.ContactAdapter;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.contact.listeners.ContactListener;
import com.orange.contact.utils.ContactConstants;
import com.orange.database.UserProfileDataSource;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.invoices.feed.InvoicesDecoration;
import com.orange.models.ContactModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ContactScreenBinding;
import com.orange.utils.TrackingHelper;

/**
 * a class to handle the functionality of showing the contact screen
 */
public class ContactFragment extends BaseFragment implements ContactListener, View.OnClickListener {

    /**
     * an interface to notify containing activity of selected item
     */
    public interface ContactSelected {

        public void onCallUsSelected();

        public void onOrangeShopSelected();
    }

    public ContactScreenBinding binding;
    public View dummyStatusView;
    public ImageButton backButton;
    public TextView titleView;

    public RecyclerView recyclerView;
    public ContactAdapter adapter;
    public ContactSelected contactSelectedListener;
    public BackPressedListener backPressedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement ContactSelected, the cast throws before the second
            // cast runs, so neither reference is set and taps on call, shops and back do nothing.
            contactSelectedListener = (ContactSelected) context;
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_left_back) {
            if (backPressedListener != null) {
                backPressedListener.backPressed();
            }
        }
    }

    @Override
    public void onContactSelected(ContactModel model) {
        // Switches on the title resource id, which doubles as the option's identity; an id
        // matching no case is ignored.
        switch (model.getTitle()) {
            case R.string.title_community_forum:
                ContactConstants.opneCommunityForum(getActivity());
                TrackingHelper.trackEvent("Contact_Us_Community_Forum");
                break;
            // This branch only delegates to the host and records no tracking event.
            case R.string.title_call_us:
                if (contactSelectedListener != null) {
                    contactSelectedListener.onCallUsSelected();
                }
                break;
            case R.string.title_send_us_email:
                ContactConstants.openEmail(getActivity());
                TrackingHelper.trackEvent("Contact_Us_Send_Email");
                break;
            case R.string.title_tweet_us:
                ContactConstants.openTwitter(getActivity());
                TrackingHelper.trackEvent("Contact_Us_Twitter_Page");
                break;
            case R.string.title_facebook:
                ContactConstants.openFaceBook(getActivity());
                TrackingHelper.trackEvent("Contact_Us_Facebook_Page");
                break;
            case R.string.title_orange_shops:
                // The event is tracked even when no host listener is set.
                if (contactSelectedListener != null) {
                    contactSelectedListener.onOrangeShopSelected();
                }
                TrackingHelper.trackEvent("Contact_Us_Orange_Shops");
                break;
        }
    }

    @Override
    public void sendCurrentRequest(int requestId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppState.appInBackground = true;

        binding = ContactScreenBinding.inflate(inflater, container, false);
        LinearLayout rootView = binding.getRoot();

        //Show the status bar placeholder of the toolbar
        dummyStatusView = binding.toolbar.viewStatusDummy;
        dummyStatusView.setVisibility(View.VISIBLE);

        // The back button and title are looked up inside the shared toolbar layout rather than
        // taken from the binding.
        backButton = binding.toolbar.layoutToolbar.findViewById(R.id.button_left_back);
        titleView = binding.toolbar.layoutToolbar.findViewById(R.id.textview_toolbar_title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView.setText(R.string.label_contact);

        recyclerView = binding.recyclerviewContact;

        setupContactList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view binding is released with the view, since the fragment can outlive it.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen view on every resume, not only on first display.
        TrackingHelper.trackScreen("FAQ_Contact_Overview");
    }

    private void setupContactList() {
        adapter = new ContactAdapter(getActivity(), this);

        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        // The group falls back to the customer type when absent; for example a null group with
        // type B2B still selects the business list.
        String customerGroupBilling = userProfileModel.getCustomerGroup();
        if(null == userProfileModel.getCustomerGroup())
            customerGroupBilling = userProfileModel.getCustomerType();
        // Any non-null value other than B2B gets the standard list, which omits email; B2B gets
        // the business list; a null value on both fields gets the third list, which omits the call
        // option.
        if(null != customerGroupBilling && !"B2B".equals(customerGroupBilling)){
            adapter.setItems(ContactData.getContactData());
        } else if(null != customerGroupBilling && "B2B".equals(customerGroupBilling)){
            adapter.setItems(ContactData.getB2BContactData());
        } else {
            adapter.setItems(ContactData.getNonAuthContactData());
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new InvoicesDecoration(getActivity()));

        // Nested scrolling is turned off so the list does not run its own nested scroll against an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
