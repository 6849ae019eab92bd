/*
 * Shows prepaid usage with a balance header that stays pinned while scrolling. sendCurrentRequest
 * hides the header and no-items views and asks the usage business manager for request 22, with
 * this fragment as listener. onUpdateUI takes the reply, chooses the empty state or the list, and
 * feeds the adapter created in onViewCreated. While scrolling, updateHeaderPositions finds the
 * balance header row and moves, fades and shows a separate pinned copy to match it.
 */
package com.orange.usage.prepaid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.UsageBusinessManager;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentPrepaidUsageBinding;
import com.orange.reload.ui.ReloadActivity;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.prepaid.feed.PrepaidUsageAdapter;
import com.orange.usage.ui.AbstractUsageFragment;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.MobistarConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class PrepaidUsageFragment extends AbstractUsageFragment {

    public PrepaidUsageAdapter adapter;

    public View stickyHeader;
    public View stickyHeaderShadow;
    public View stickyHeaderWrapper;

    public TextView headerAmountView;
    public TextView titleView;
    public TextView dateView;
    public TextView noItemsAmountView;
    public ViewGroup noItemsLayout;
    public ViewGroup noContentLayout;
    public ViewGroup usageErrorLayout;
    public RelativeLayout noConnectionLayout;
    public RelativeLayout outOfBundleLayout;
    public Button reloadButton;

    // Initial top of the balance header row, captured on first layout
    public int stickyTop = -1;

    public final void updateStickyTranslation(View v) {
        // Clamping at 0 makes the copy follow the row while it is below the top and pins it there
        // once the row scrolls past: a top of 120 gives 120, a top of -30 gives 0.
        stickyHeaderWrapper.setTranslationY(Math.max(v.getTop(), 0));
    }

    public final void updateShadowAlpha(View v) {
        // A top of 0 gives alpha 1 and a top equal to shadowStartDistance gives 0, so the shadow
        // darkens as the row nears the top.
        float alpha = v.getTop() / shadowStartDistance;
        alpha = 1 - alpha;
        stickyHeaderShadow.setAlpha(alpha);
    }

    private void updateStickyHeaderVisibility(View v) {
        // stickyTop is set on the first call only and never reset here, so every later comparison
        // uses that first position.
        if (stickyTop == -1) {
            stickyTop = v.getTop();
        }
        // The copy is hidden only while the row sits exactly at its first position; any scroll
        // that moves the row shows the copy.
        boolean headerScrolledOuttedEntirely = v.getTop() == stickyTop;
        stickyHeaderWrapper.setVisibility(headerScrolledOuttedEntirely ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPrepaidUsageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> data) {

        // A reply that arrives after the view is gone is dropped before any view is touched.
        if (getView() == null)
            return;

        super.onUpdateUI(data);

        // Both keys must hold Integer values, since a missing key makes the unboxing cast throw.
        int requestId = (int) data.get("REQUEST_ID");
        int responseCode = (int) data.get("responseCode");

        // Only request 22 with code 0 or -1 is handled here; other codes leave the screen as it
        // is.
        if (requestId == 22 && (responseCode == 0 || responseCode == -1)) {

            if (responseCode == -1) {
                noConnectionLayout.setVisibility(View.VISIBLE);
                // On -1 the list in the reply is still drawn below, flagged as error data.
                shouldShowErrorDialog();
            } else {
                noConnectionLayout.setVisibility(View.GONE);
            }

            ArrayList items = (ArrayList) data.get("response");
            // A null list and an empty list both lead to the empty state.
            if (items == null || items.size() == 0) {
                showEmptyState();
            } else {
                boolean showErrorData = responseCode != 0;
                showUsageList(items, showErrorData);
            }
        }
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        noItemsLayout.setVisibility(View.VISIBLE);
        noContentLayout.setVisibility(View.GONE);
        // Passing true shows the usage error layout whenever the list is empty, whatever the
        // response code.
        bindHeaderTexts(null, true);
    }

    private void showUsageList(ArrayList any, boolean showError) {
        // The emptiness check below runs after this UsageUtils call on the same list, which the
        // adapter later receives.
        PrepaidDetailsModel balanceModel = UsageUtils.removeAndReturnGeneralBalance((ArrayList<PrepaidDetailsModel>) any);

        // An empty list at this point shows the no-items layout together with the no-content view
        // and the formatted balance.
        if (any.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noItemsLayout.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.VISIBLE);
            bindHeaderTexts(balanceModel, showError);
            updateNoItemsBalance(balanceModel);
        } else {
            stickyHeaderWrapper.setVisibility(View.VISIBLE);
            noItemsLayout.setVisibility(View.GONE);
            usageErrorLayout.setVisibility(View.GONE);

            // balanceModel is dereferenced here, so this branch needs the UsageUtils call to
            // return non-null; the error flag travels in the header data, while usageErrorLayout
            // stays hidden.
            UsageHeaderData usageHeaderData = new UsageHeaderData(user.getMSISDN(), user.getTariffPlan(), balanceModel.getDisplayValidityDate(), showError);
            adapter.setItems(usageHeaderData, balanceModel, any);
            updateBalanceHeader(balanceModel);
        }
    }

    public final void bindHeaderTexts(PrepaidDetailsModel model, boolean showError) {
        titleView.setText(user.getTariffPlan());
        // With a null model the date view keeps whatever text it showed before.
        if (model != null) {
            dateView.setText(dateView.getContext().getString(R.string.home_card_usage_consume_before) + " " + model.getDisplayValidityDate());
        }
        usageErrorLayout.setVisibility(showError ? View.VISIBLE : View.GONE);
    }

    public final void updateNoItemsBalance(PrepaidDetailsModel balanceModel) {
        CharSequence balance = UsageUtils.formatPrepaidBalance(noItemsAmountView.getContext(), balanceModel);
        noItemsAmountView.setText(balance);
    }

    public final void updateBalanceHeader(PrepaidDetailsModel balanceModel) {
        CharSequence balance = UsageUtils.formatPrepaidBalance(headerAmountView.getContext(), balanceModel);
        headerAmountView.setText(balance);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These casts require the layout ids to have those view classes, or a ClassCastException
        // follows.
        stickyHeaderWrapper = (LinearLayout) view.findViewById(R.id.wrapper_sticky_header_balance);
        stickyHeader = view.findViewById(R.id.sticky_header_balance);
        stickyHeaderShadow = view.findViewById(R.id.sticky_header_balance_shadow);
        headerAmountView = view.findViewById(R.id.textview_header_amount);
        noItemsLayout = (LinearLayout) view.findViewById(R.id.layout_no_items);
        usageErrorLayout = (RelativeLayout) view.findViewById(R.id.layout_usage_error);
        titleView = view.findViewById(R.id.textview_title);
        dateView = view.findViewById(R.id.textview_date);
        noContentLayout = (FrameLayout) view.findViewById(R.id.layout_balance_nocontent);
        noItemsAmountView = view.findViewById(R.id.textview_header_amount_noitems);
        noConnectionLayout = view.findViewById(R.id.layout_noconnection_error);
        reloadButton = view.findViewById(R.id.button_reload);
        outOfBundleLayout = view.findViewById(R.id.layout_out_of_bundle);

        reloadButton.setOnClickListener(v -> onReloadClick(v));

        // The out-of-bundle block is hidden here and nothing in this class shows it again.
        outOfBundleLayout.setVisibility(View.GONE);
        // The adapter exists only from this point, so replies and scroll updates depend on
        // onViewCreated having run.
        adapter = new PrepaidUsageAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public final void onReloadClick(View v) {
        openReloadActivity();
    }

    public void openReloadActivity() {
        Intent intent = new Intent(getContext(), ReloadActivity.class);
        startActivity(intent);
    }

    @Override
    public void sendCurrentRequest(int position) {
        // The null checks let this run before onViewCreated assigns these two fields.
        if (stickyHeaderWrapper != null) {
            stickyHeaderWrapper.setVisibility(View.GONE);
        }
        if (noItemsLayout != null) {
            noItemsLayout.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);

        UsageBusinessManager manager = (UsageBusinessManager) BusinessManagerFactory.getBusinessManager(2);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("URL", MobistarConstants.SPRETPAID_BALANCE_API);
        // onUpdateUI filters replies on this same id.
        data.put("REQUEST_ID", 22);
        data.put("LISTENER", this);
        manager.sendRequest(data);
    }

    @Override
    public void updateHeaderPositions(RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // getAdapterPosition returns NO_POSITION (-1) for a child that is not yet laid out;
            // getItemViewType maps -1 to type 2, so such children are skipped.
            int position = recyclerView.getChildViewHolder(child).getAdapterPosition();
            int viewType =  adapter.getItemViewType(position);

            // Type 1 is the balance header; its translation, shadow and visibility are applied in
            // that order.
            if (viewType == 1) {
                updateStickyTranslation(child);
                updateShadowAlpha(child);
                updateStickyHeaderVisibility(child);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_prepaid_usage;
    }

    @Override
    public int getTitle() {
        return R.string.home_card_usage_title;
    }
}
