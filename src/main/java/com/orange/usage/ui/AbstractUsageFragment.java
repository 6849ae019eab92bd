/*
 * Sets up the usage feed screens. It inflates the subclass's binding, wires the toolbar, list and
 * pull-to-refresh, and leaves data fetching to the request handling of its parent class.
 * onCreateView must assign binding before initViews, because initViews looks up every view from
 * the binding's root. Subclasses supply the toolbar title and updateHeaderPositions, which runs
 * after each layout pass and on every scroll so header positions follow the list. A pull to
 * refresh resends the default request, and onUpdateUI stops the spinner once results arrive.
 */
package com.orange.usage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.general.enums.Subscription;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.reload.ui.MoreInfoInformationActivity;
import com.orange.usage.ui.feed.UsageDecoration;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

public abstract class AbstractUsageFragment extends AbstractRequestFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_SUBSCRIPTION = "extraSubscription";
    public static final String EXTRA_USER = "extraUser";
    public static final String EXTRA_OOB = "oob";
    public ViewBinding binding;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    public TextView toolbarTitle;
    public ImageButton infoButton;
    protected UserProfileModel user;
    protected float shadowStartDistance;

    /**
     * Attached to the list in onCreateView. It repositions the headers on every scroll step so
     * they track the current offset.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateHeaderPositions(recyclerView);
        }
    };

    public abstract void updateHeaderPositions(RecyclerView recyclerView);

    public abstract int getTitle();

    /**
     * Depends on binding already being set. The info button is looked up inside the included
     * toolbar rather than from the root, and clicking it opens the more-info screen.
     */
    private void initViews(){
        swipeRefreshLayout = binding.getRoot().findViewById(R.id.swiperefreshlayout);
        recyclerView = binding.getRoot().findViewById(R.id.recyclerview_usage);
        toolbarTitle = binding.getRoot().findViewById(R.id.textview_toolbar_title);
        infoButton = binding.getRoot().findViewById(R.id.included_toolbar).findViewById(R.id.button_info);
        infoButton.setOnClickListener(this::onInfoClicked);
        shadowStartDistance = getResources().getDimension(R.dimen.shadow_start_distance);
    }

    private void onInfoClicked(View v){openMoreInfo();}

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container){
        return getViewBinding(inflater,container);
    }

    /**
     * Reads the subscription stored under EXTRA_SUBSCRIPTION, so the fragment's arguments must be
     * set before this is called. It returns null when that entry is absent, which onResume checks
     * for.
     */
    public final Subscription getSubscription() {
        return  (Subscription) getArguments().getSerializable(EXTRA_SUBSCRIPTION);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (getViewBinding(inflater,container));
        View view  = binding.getRoot();
        frameLayout = binding.getRoot().findViewById(R.id.framelayout);
        initViews();
        // The user profile comes from the EXTRA_USER parcelable in the same arguments bundle.
        user = getArguments().getParcelable(EXTRA_USER);
        toolbarTitle.setText(getTitle());
        infoButton.setVisibility(View.VISIBLE);
        // Overriding onLayoutCompleted makes headers reposition after each layout pass, not only
        // on scroll, so they are placed correctly after data changes before the user scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                updateHeaderPositions(recyclerView);
            }
        });
        recyclerView.addItemDecoration(new UsageDecoration(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
        // The layout may not contain a swipe-refresh view, so refresh wiring is skipped when the
        // lookup returned null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.new_orange));
        }
        return view;
    }

    @Override
    public void onRefresh() {
        TrackingHelper.trackEvent("Usage_Refresh");
        // Resends the default request. The spinner keeps showing until onUpdateUI clears it.
        sendCurrentRequest(getDefaultRequestId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports one screen name per subscription type. A null subscription reports nothing, and
        // any other constant falls through the switch without tracking.
        if (getSubscription() != null) {
            switch (getSubscription()) {
                case PREPAID:
                    TrackingHelper.trackScreen("Usage_Prepaid");
                    break;
                case POSTPAID:
                    TrackingHelper.trackScreen("Usage_Postpaid");
                    break;
                case HYBRID:
                    TrackingHelper.trackScreen("Usage_Hybrid");
                    break;
            }
        }
    }

    @Override
    public boolean shouldShowErrorDialog() {
        return false;
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> output) {
        super.onUpdateUI(output);
        if (swipeRefreshLayout != null) {
            // Stops the pull-to-refresh indicator started by onRefresh once the response has been
            // handled.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void openMoreInfo() {
        Intent intent = new Intent(getActivity(),
                MoreInfoInformationActivity.class);
        intent.putExtra("titel", "MyUsage");
        startActivity(intent);
    }
}
