/*
 * Shows loyalty information with a toolbar title, a learn-more button and a close button.
 * createView inflates the view binding, sets the title and wires both buttons. Learn more opens a
 * link taken from a string resource and logs an event. Close finishes the activity, and onResume
 * logs the screen on each resume.
 */
package com.orange.loyalty.moreinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityLoyaltyMoreinfoBinding;
import com.orange.utils.IntentUtils;
import com.orange.utils.TrackingHelper;

public class LoyaltyInfoActivity extends BasePermissionsActivity {

    public TextView titleView;
    public TextView infoView;
    public Button learnMoreButton;
    public ImageButton closeButton;
    public ActivityLoyaltyMoreinfoBinding binding;

    public static Intent getIntent(Context context){
        return new Intent(context,LoyaltyInfoActivity.class);
    }

    @Override
    public void createView() {
        binding = ActivityLoyaltyMoreinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title and close views are found by id inside the toolbar's titleToolbar layout
        // rather than through generated binding fields.
        titleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        titleView.setText(R.string.menu_loyalty);
        infoView = binding.textviewInfo;
        learnMoreButton = binding.buttonLearnmore;
        learnMoreButton.setOnClickListener(this::onLearnMoreClicked);
        // The toolbar's left button acts as the close button.
        closeButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        closeButton.setOnClickListener(this::onBackClicked);
    }

    private void onLearnMoreClicked(View view) {
        openLearnMore();
    }

    public final void onBackClicked(View view) {
        close();
    }

    public void close() {
        finish();
    }

    public void openLearnMore() {
        // The link comes from a string resource, and the event is logged right after the open call
        // returns.
        IntentUtils.openUrl(this, getString(R.string.gift_detail_more_info_link));
        TrackingHelper.trackEvent("Loyalty_MoreInfo_LearnMore");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Loyalty_MoreInfo");
    }
}
