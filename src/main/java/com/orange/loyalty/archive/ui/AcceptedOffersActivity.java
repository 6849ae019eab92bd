/*
 * Screen that lists accepted offers. onCreate inflates the binding, wires up the toolbar views and
 * then reads the intent's "BUNDLE" extra. From it come the family member count (parsed from the
 * parcelable "familyData"), the offer list ("ARRAYLIST") and an "error" flag that shows the
 * no-connection layout. The list and the count go into AcceptedOffersAdapter in a single call.
 * Tapping a row opens GiftDetailsActivity with the ACCEPTED source, the tapped model and its
 * accepted text.
 */
package com.orange.loyalty.archive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.ui.BaseActivity;
import com.orange.loyalty.archive.feed.AcceptedOffersAdapter;
import com.orange.loyalty.archive.listeners.ArchiveListener;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.loyalty.gifts.ui.GiftDetailsActivity;
import com.orange.loyalty.gifts.ui.GiftVoucherFragment;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.MyPresentsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityAcceptedOffersBinding;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class AcceptedOffersActivity extends BaseActivity implements ArchiveListener {

    public TextView toolbarTitle;
    public RecyclerView offersRecyclerView;
    public ImageButton backButton;
    public View statusDummyView;
    public RelativeLayout noConnectionLayout;
    public ArrayList offers;
    public AcceptedOffersAdapter adapter;
    public ActivityAcceptedOffersBinding binding;
    public boolean hasError = false;
    public int familyMembersCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityAcceptedOffersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before readIntentData, which uses noConnectionLayout and offersRecyclerView.
        bindViews();
        toolbarTitle.setText(R.string.label_accepted_offers);
        readIntentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen name to tracking every time the screen comes back to the foreground.
        TrackingHelper.trackScreen("Archive");
    }

    private void bindViews() {
        statusDummyView = binding.toolbar.titleToolbarBack.findViewById(R.id.view_status_dummy);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackClicked);
        toolbarTitle = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        offersRecyclerView = binding.recyclerviewAcceptedOffers;
        noConnectionLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
    }

    private void onBackClicked(View view) {
        finishScreen();
    }

    public void finishScreen() {
        finish();
    }

    private void readIntentData() {

        Bundle data = getIntent().getBundleExtra("BUNDLE");
        if (data != null && data.containsKey("familyData")){
            FamilyMemberDetails summaryDetails = data.getParcelable("familyData");
            if (summaryDetails != null) {
                try{
                    // The count arrives as a string. If it cannot be parsed the count stays 0, and
                    // holders then show only the date label.
                    familyMembersCount = Integer.parseInt(summaryDetails.getFamilyMembersCount());
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
        // With no bundle the list is null, and the adapter shows no rows.
        offers = data != null ? data.getParcelableArrayList("ARRAYLIST") : null;
        // The error layout is switched independently, and the list is still set either way.
        hasError = data != null && data.getBoolean("error", false);

        if (hasError) {
            noConnectionLayout.setVisibility(View.VISIBLE);
        } else {
            noConnectionLayout.setVisibility(View.GONE);
        }

        adapter = new AcceptedOffersAdapter(this, this);
        offersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        offersRecyclerView.setAdapter(adapter);
        offersRecyclerView.addItemDecoration(new LoyaltyDecoration(this));
        adapter.setItems(offers, familyMembersCount);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void sendCurrentRequest(int mSelectedMsisdnPinFlow) {

    }

    @Override
    public void onArchiveClicked(MyPresentsModel archiveModel, String text) {
        // text is null when the row had no family-related message.
        Intent intent = GiftDetailsActivity.getIntent(this, GiftVoucherFragment.Source.ACCEPTED, archiveModel, text);
        startActivity(intent);
    }
}
