/*
 * Screen listing out-of-bundle usage. getIntent packs the header data, the detail list, the global
 * model and the secondary account flag into extras. onCreate inflates the binding, wires the
 * toolbar, sets up the list with its adapter and decoration, and then calls loadData. loadData
 * reads the extras back, works out the total and the difference of the subscription amounts, and
 * passes everything to the adapter. The back button goes back, and the info button opens the
 * more-info screen.
 */
package com.orange.usage.postpaid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.state.MainState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.CalculateOob;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.TotalOobUsage;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityPostpaidOobUsageDetailsBinding;
import com.orange.reload.ui.MoreInfoInformationActivity;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.PostpaidOOBUsageAdapter;
import com.orange.usage.ui.feed.UsageDecoration;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class OutOfBundleActivity extends BaseActivity {
    protected RecyclerView recyclerView;

    public PostpaidOOBUsageAdapter adapter;

    public View dummyStatusView;
    public ImageButton buttonInfo;
    public ImageButton backButton;
    public TextView titleView;

    public boolean secondaryAccount;

    public UsageHeaderData headerData;
    public PostpaidDetailsModel globalModel;
    public ArrayList outOfBundleList;

    public ActivityPostpaidOobUsageDetailsBinding binding;

    private void bindViews() {
        dummyStatusView = binding.layoutToolbar.viewStatusDummy;
        dummyStatusView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) binding.layoutToolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(view -> {
            onBackButtonClick(view);
        });
        buttonInfo = binding.layoutToolbar.buttonInfo;
        buttonInfo.setOnClickListener(view -> {
            onInfoButtonClick(view);
        });
        titleView = (TextView) binding.layoutToolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        recyclerView = binding.recyclerviewUsage;
    }

    private void onBackButtonClick(View view) {
        onBackClicked();
    }

    private void onInfoButtonClick(View view) {
        onMoreInfo();
    }

    /**
     * The extra keys here must match the ones loadData reads.
     */
    public static Intent getIntent(Context context, boolean secondaryAccount, UsageHeaderData data, ArrayList<PostpaidDetailsModel> details, PostpaidDetailsModel globalModel) {
        Intent intent = new Intent(context, OutOfBundleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("usage_data", data);
        intent.putExtra("out_of_bundle", details);
        intent.putExtra("oob_global", globalModel);
        intent.putExtra("secAcc", secondaryAccount);
        return intent;
    }

    public final void loadData() {
        // A missing extra leaves its field at its current value, which is null or false on a fresh
        // activity.
        if (getIntent().hasExtra("usage_data")) {
            headerData = getIntent().getParcelableExtra("usage_data");
        }
        if (getIntent().hasExtra("out_of_bundle")) {
            outOfBundleList = getIntent().getParcelableArrayListExtra("out_of_bundle");
        }
        if (getIntent().hasExtra("oob_global")) {
            globalModel = getIntent().getParcelableExtra("oob_global");
        }
        if (getIntent().hasExtra("secAcc")) {
            secondaryAccount = getIntent().getBooleanExtra("secAcc", false);
        }
        double globalSubscAmt = CalculateOob.globalSubscriptionAmt(globalModel);
        double calcSubscriptionAmt = CalculateOob.totalSubscriptionAmt(outOfBundleList);
        //Failsafe checker
        double minSubscriptionAmt = Math.max(globalSubscAmt, calcSubscriptionAmt);
        TotalOobUsage totalOobUsage = new TotalOobUsage();
        String customerGroup = MainState.customerGroup;
        // Only the B2B customer group gets a description, taken from the global model's name, so
        // globalModel must be non-null on that path.
        if (customerGroup != null && "B2B".equalsIgnoreCase(customerGroup)) {
            totalOobUsage.setDescription(globalModel.getmName());
        }
        totalOobUsage.setTotal(minSubscriptionAmt);
        adapter.setItems(headerData, globalSubscAmt - calcSubscriptionAmt, totalOobUsage, globalModel, outOfBundleList, secondaryAccount);
    }

    @Override
    public void sendCurrentRequest(int requestId) {
    }

    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostpaidOobUsageDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        dummyStatusView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.home_card_screen_title_detailed_oob_usage);
        // The adapter must exist before loadData, which calls setItems on it.
        adapter = new PostpaidOOBUsageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UsageDecoration(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    public void onMoreInfo() {
        Intent moreInfoIntent = new Intent(this, MoreInfoInformationActivity.class);
        moreInfoIntent.putExtra("titel", "OutOfBundle");
        startActivity(moreInfoIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on each resume, not only on first creation.
        TrackingHelper.trackScreen("Out_Of_Bundle");
    }
}
