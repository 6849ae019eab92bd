/*
 * Shows postpaid usage details. sendCurrentRequest asks business manager 2 for the postpaid
 * balance under request id 21, with this fragment as listener. onUpdateUI toggles the
 * no-connection layout and hands the response list to showUsageList, which takes the first entry
 * as the global model, splits the rest into in-plan and out-of-bundle lists, and fills the
 * adapter. The extra charges listener opens the purchase or out-of-bundle screens, and
 * updateHeaderPositions records where the header first appears.
 */
package com.orange.usage.postpaid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.home.listeners.HomeFeedClickListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.UsageBusinessManager;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.moreinfo.ui.DCBUrlActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentPostpaidUsageDetailsBinding;
import com.orange.reload.ui.MoreInfoInformationActivity;
import com.orange.usage.listeners.ExtraChargesClickListener;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.PostpaidUsageAdapter;
import com.orange.usage.ui.AbstractUsageFragment;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.MobistarConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class PostpaidUsageDetailsFragment extends AbstractUsageFragment implements View.OnClickListener {
    public Context context;
    public PostpaidDetailsModel globalModel;
    public PostpaidUsageAdapter adapter;
    /**
     * -1 means no header position has been recorded yet.
     */
    public int headerTop = -1;
    public HomeFeedClickListener feedClickListener;
    public RelativeLayout noConnectionLayout;

    /**
     * Both callbacks act only once feedClickListener has been set in onAttach.
     */
    public ExtraChargesClickListener extraChargesListener = new ExtraChargesClickListener() {
        @Override
        public void onInvoicePurchases(String url) {
            if (feedClickListener != null) {
                Intent intent = new Intent(getContext(), DCBUrlActivity.class);
                url = "https://myservices.example" + PostpaidUsageDetailsFragment.this.getContext().getResources().getString(R.string.url_dcb);
                intent.putExtra("url", url);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing instance at the top
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

        }

        @Override
        public void onOutOfBundleUsage(UserProfileModel user, UsageHeaderData headerData, ArrayList postpaidDetailsModels, PostpaidDetailsModel globalModel) {
            if (feedClickListener != null) {
                // Opened from here, the out-of-bundle screen is always for the primary account.
                startActivity(OutOfBundleActivity.getIntent(context, false, headerData, postpaidDetailsModels, globalModel));
            }
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_postpaid_usage_details;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentPostpaidUsageDetailsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitle() {
        return R.string.home_card_my_usage_title;
    }

    private void setupViews() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host does not implement HomeFeedClickListener.
        feedClickListener = (HomeFeedClickListener) context;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.sticky_header_out) {
            Intent intentM = new Intent(getContext(), MoreInfoInformationActivity.class);
            intentM.putExtra("titel", "MyUsage");
            startActivity(intentM);
        }
    }

    public final void showEmptyState() {

    }

    @Override
    public void showLoadingState() {
        super.showLoadingState();
    }

    public final void showUsageList(ArrayList usageList, boolean globalUsageComparison) {

        // Removes the first element from the caller's list, which must be the global
        // PostpaidDetailsModel; the list then holds only detail rows.
        globalModel = (PostpaidDetailsModel) usageList.remove(0);
        ArrayList<PostpaidDetailsModel> postpaidModelsList = new ArrayList<>();
        ArrayList<PostpaidDetailsModel> oobModelsList = new ArrayList<>();
        for (PostpaidDetailsModel model : (ArrayList<PostpaidDetailsModel>) usageList) {
            if (UsageUtils.isOutOfBundle(model)) {
                oobModelsList.add(model);
            } else {
                postpaidModelsList.add(model);
            }
        }
        // The comparison flag passed in is true only when the response was a failure.
        UsageHeaderData headerData = new UsageHeaderData(user.getMSISDN(), user.getTariffPlan(), DateUtils.formatUsagePeriod(context, globalModel), globalUsageComparison);
        adapter.setItems(user, headerData, globalModel, postpaidModelsList, oobModelsList);
        // Scrolls only when the arguments contain "oob" and there are out-of-bundle items, so
        // getArguments must be non-null. With 4 in-plan and 3 out-of-bundle items the target is
        // position 6; with 4 and 2 it is usageList.size() - 1, which is 5.
        if (getArguments().containsKey("oob") && oobModelsList.size() > 0) {
            if (oobModelsList.size() > 2) {
                recyclerView.scrollToPosition(postpaidModelsList.size() + 2);
            } else {
                recyclerView.scrollToPosition(usageList.size() - 1);
            }
        }
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> genericData) {
        // Responses arriving after the view is gone are dropped.
        if (getView() == null) {
            return;
        }
        super.onUpdateUI(genericData);
        // Both keys must hold Integers, because unboxing a missing value throws.
        int requestId = (int) genericData.get("REQUEST_ID");
        int responseCode = (int) genericData.get("responseCode");
        ArrayList usageList;

        switch (requestId) {
            case 21:
                // 0 is success, -1 is failure
                if (!(responseCode == 0
                        || responseCode == -1))
                    return;
                if (responseCode == 0) {
                    noConnectionLayout.setVisibility(View.GONE);
                } else {
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    shouldShowErrorDialog();
                }

                usageList = ((ArrayList) genericData.get("response"));

                if (usageList == null || usageList.size() == 0) {
                    showEmptyState();
                } else {
                    // The response list is still shown on failure, flagged for global usage
                    // comparison.
                    showUsageList(usageList, responseCode != 0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void sendCurrentRequest(int requestId) {
        UsageBusinessManager businessManager = (UsageBusinessManager) BusinessManagerFactory
                .getBusinessManager(2);
        HashMap<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("URL", MobistarConstants.SPOSTPAID_BALANCE_API);
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("requestorId", "MVD");
        requestData.put("REQUEST_PARAMS", requestParams);
        // Must match the case handled in onUpdateUI.
        requestData.put("REQUEST_ID", 21);
        requestData.put("LISTENER", this);
        businessManager.sendRequest(requestData);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, so showUsageList can only run after the view exists.
        adapter = new PostpaidUsageAdapter(getContext(), extraChargesListener);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_usage);
        noConnectionLayout = (RelativeLayout) view.findViewById(R.id.layout_noconnection_error);
        recyclerView.setAdapter(adapter);
        setupViews();
    }

    @Override
    public void updateHeaderPositions(RecyclerView recyclerView) {
        // Only the children currently attached are scanned, and view type 1 is treated as the
        // header.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View itemView = recyclerView.getChildAt(i);
            int position = recyclerView.getChildViewHolder(itemView).getAdapterPosition();

            if (adapter.getItemViewType(position) == 1) {
                recordHeaderTop(itemView);
            }
        }
    }

    private void recordHeaderTop(View itemView) {
        // Only the first recorded top is kept; later calls have no effect while headerTop is not
        // -1.
        if (headerTop == -1) headerTop = itemView.getTop();
    }
}
