/*
 * Shows the usage of a secondary account from data handed over in the fragment arguments, with no
 * network request of its own. onCreate reads the account and the usage list, onViewCreated finds
 * the views, initViews sets up the adapter, and showInitialUsage then binds the list through
 * bindUsageItems. bindUsageItems splits the list into a period item, in-bundle rows and
 * out-of-bundle rows. The back button reaches the host activity through BackPressedListener, and
 * extra-charge rows open other activities through extraChargesListener.
 */
package com.orange.tariff.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.models.PostpaidDetailsModel;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.UserProfileModel;
import com.orange.moreinfo.ui.DCBUrlActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentPostpaidUsageDetailsBinding;
import com.orange.tariff.listeners.BackPressedListener;
import com.orange.usage.listeners.ExtraChargesClickListener;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.PostpaidUsageAdapter;
import com.orange.usage.postpaid.ui.OutOfBundleActivity;
import com.orange.usage.ui.AbstractUsageFragment;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class SecondaryAccUsageFragment extends AbstractUsageFragment {
    /**
     * Read from the "secondayAccData" argument. bindUsageItems reads its number and tariff plan
     * for the header, so it must be set before any usage is bound.
     */
    public SiblingAccountsProfile secondaryAccount;
    /**
     * Raw list whose first element is the period item and whose other elements are usage rows; it
     * stays null when the argument is absent.
     */
    public ArrayList usageData = null;
    public Activity activity;
    public BackPressedListener backPressedListener;

    public ImageButton infoButton;
    public ImageButton leftBackButton;

    public RelativeLayout noConnectionLayout;
    public View statusDummyView;
    /**
     * Top offset of the first header view seen, where -1 means it has not been captured yet.
     */
    public int stickyHeaderTop = -1;
    public PostpaidUsageAdapter usageAdapter;


    public ExtraChargesClickListener extraChargesListener = new ExtraChargesClickListener() {
        @Override
        public void onInvoicePurchases(String msisdnEncrypted) {
            final Intent intent = new Intent(getContext(), DCBUrlActivity.class);
            intent.putExtra("url", "https://services.example" + getContext().getResources().getString(R.string.url_dcb));
            intent.putExtra("msisdn", msisdnEncrypted);
            // With both flags, an existing DCBUrlActivity in the task is brought back and the
            // activities above it are cleared, instead of a second instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        @Override
        public void onOutOfBundleUsage(UserProfileModel mUserData, UsageHeaderData headerData, ArrayList items, PostpaidDetailsModel item) {
            // Uses the activity captured in onAttach, not getContext.
            startActivity(OutOfBundleActivity.getIntent(activity, true, headerData, items, item));
        }
    };


    private void initViews() {
        // The left button acts as back, since onInfoClicked only forwards to onBackClicked.
        leftBackButton.setOnClickListener(v -> onInfoClicked(v));
        statusDummyView.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.GONE);
        leftBackButton.setVisibility(View.VISIBLE);
        noConnectionLayout.setVisibility(View.GONE);

        usageAdapter = new PostpaidUsageAdapter(getContext(), extraChargesListener);
        recyclerView.setAdapter(usageAdapter);

        // Pull-to-refresh stays off because the data comes only from the arguments and
        // sendCurrentRequest sends nothing.
        swipeRefreshLayout.setEnabled(false);
    }


    private void onInfoClicked(View v) {
        onBackClicked();
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPostpaidUsageDetailsBinding.inflate(inflater, container, false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        try {
            // A host that does not implement BackPressedListener throws ClassCastException here.
            // The exception is swallowed, so the listener stays null and onBackClicked does
            // nothing.
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
        }
    }

    public void onBackClicked() {
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This key, spelled as written, is the same one TariffPlanOptionsDetail uses for its
            // intent extra, so senders must match it exactly.
            if (getArguments().containsKey("secondayAccData")) {
                secondaryAccount = getArguments().getParcelable("secondayAccData");
            }
            if (getArguments().containsKey("secondaryUsageData")) {
                usageData = getArguments().getParcelableArrayList("secondaryUsageData");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Secondary_Account_Usage_Info");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview_usage);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        noConnectionLayout = view.findViewById(R.id.layout_noconnection_error);
        leftBackButton = view.findViewById(R.id.button_left_back);
        statusDummyView = view.findViewById(R.id.view_status_dummy);
        infoButton = view.findViewById(R.id.button_info);
        // initViews must run before showInitialUsage, because bindUsageItems writes to
        // usageAdapter, which is created there.
        initViews();

        showInitialUsage();

    }

    public final void showInitialUsage() {
        hideLoadingState();
        // A null or empty list only clears the loading state. The size check also keeps
        // bindUsageItems from calling remove(0) on an empty list.
        if (usageData != null && usageData.size() > 0) {
            bindUsageItems(usageData);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_postpaid_usage_details;
    }

    @Override
    public int getTitle() {
        return R.string.menu_usage;
    }

    /**
     * Takes the first element as the period or history item and removes it from a copy of the
     * caller's list, so the list is left as it was and a second call binds the same items. A list
     * of one binds a header with no rows.
     */
    public final void bindUsageItems(ArrayList mPostPaidBundles) {

        mPostPaidBundles = new ArrayList(mPostPaidBundles);
        final PostpaidDetailsModel historyItem = (PostpaidDetailsModel) mPostPaidBundles.remove(0);
        ArrayList<PostpaidDetailsModel> wavailable = new ArrayList<>();
        ArrayList<PostpaidDetailsModel> woutofbundles = new ArrayList<>();

        for (PostpaidDetailsModel item : (ArrayList<PostpaidDetailsModel>) mPostPaidBundles) {
            if (UsageUtils.isOutOfBundle(item)) {
                woutofbundles.add(item);
            } else {
                wavailable.add(item);
            }
        }
        float densityp = getResources().getDisplayMetrics().density;

        //adjust padding at bottom
        int bottompadding = (int) (60 * densityp + 0.5f);
        if (woutofbundles.size() == 0)
            recyclerView.setPadding(0, 0, 0, bottompadding);
        else
            recyclerView.setPadding(0, 0, 0, 0);

        // The period label is formatted from the removed first element, not from the rows.
        final UsageHeaderData headerData = new UsageHeaderData(secondaryAccount.getMsisdn(),
                secondaryAccount.getTariffPlan(), DateUtils.formatUsagePeriod(activity, historyItem), false);

        usageAdapter.setItems(true, headerData, historyItem, wavailable, woutofbundles);

        // The "oob" key only needs to be present; its value is never read. For example, 3
        // in-bundle and 4 out-of-bundle rows scroll to 3 + 2 = 5. With 3 in-bundle rows and 1
        // out-of-bundle row, the remaining list has 4 elements, so the scroll goes to 4 - 1 = 3.
        if (getArguments().containsKey("oob") && woutofbundles.size() > 0) {
            if (woutofbundles.size() > 2) {
                recyclerView.scrollToPosition(wavailable.size() + 2);
            } else {
                recyclerView.scrollToPosition(mPostPaidBundles.size() - 1);
            }
        }

    }

    public final void captureHeaderPosition(View childView) {
        // Only the first call stores a value, so later scrolling never moves the captured
        // position.
        if (stickyHeaderTop == -1) {
            stickyHeaderTop = childView.getTop();
        }
    }

    @Override
    public void updateHeaderPositions(RecyclerView recyclerView) {
        // Visits only the children currently laid out and maps each to its adapter position and
        // view type. Each child of view type 1 is passed to captureHeaderPosition.
        for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            final int adapterPosition = viewHolder.getAdapterPosition();
            final int viewType = usageAdapter.getItemViewType(adapterPosition);
            if (viewType == 1) {
                captureHeaderPosition(child);
            }
        }
    }

    @Override
    public void sendCurrentRequest(int mRequestId) {

    }

}
