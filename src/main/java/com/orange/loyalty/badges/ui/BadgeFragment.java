/*
 * Screen that lays out the received badges in a three-column grid and opens a detail sheet when
 * one is tapped. onCreateView inflates the binding, wires the toolbar views, and sets up the
 * RecyclerView with its adapter. It then calls applyArguments, which feeds the "badges" list to
 * the adapter and shows or hides the no-connection layout from the "error" flag, so the adapter
 * must exist before that call. Back-button taps are forwarded to the host only when it implements
 * BackPressedListener.
 */
package com.orange.loyalty.badges.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.loyalty.badges.feed.BadgeAdapter;
import com.orange.loyalty.badges.listeners.BadgesListener;
import com.orange.models.BadgesModel;
import com.orange.models.StarsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentBadgeBinding;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class BadgeFragment extends BaseFragment implements BadgesListener {


    public TextView titleView;
    public RecyclerView badgeRecycler;
    public FragmentBadgeBinding binding;
    public View statusDummyView;
    public ImageButton backButton;
    public BadgeAdapter adapter;
    public BackPressedListener backListener;
    public ArrayList badges;
    public RelativeLayout noConnectionLayout;
    public boolean error = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppState.appInBackground = true;

        binding = FragmentBadgeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        bindToolbar();

        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        titleView.setText("Badges");
        badgeRecycler = view.findViewById(R.id.recyclerview_badge);

        // The adapter gets this fragment as its BadgesListener, so taps on grid cells arrive at
        // onBadgeClicked(BadgesModel).
        adapter = new BadgeAdapter(getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        badgeRecycler.setLayoutManager(manager);
        badgeRecycler.setAdapter(adapter);
        applyArguments();
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Badges");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        // If the host does not implement BackPressedListener, the ClassCastException is printed
        // and backListener stays null, which makes the toolbar back button do nothing.
        try {
            backListener = (BackPressedListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void bindToolbar() {
        statusDummyView = binding.toolbar.viewStatusDummy;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackButtonClicked);
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        badgeRecycler = binding.recyclerviewBadge;
        noConnectionLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
    }

    private void onBackButtonClicked(View view) {
        onBackClicked();
    }

    @Override
    public void sendCurrentRequest(int code) {

    }

    /**
     * Null-checked because onAttach may have left backListener unset.
     */
    public void onBackClicked() {
        if (backListener != null)
            backListener.backPressed();
    }


    /**
     * Sends the tapped BadgesModel as a Parcelable and marks the origin as BADGE_DETAILS_SCREEN,
     * which the sheet uses to pick its tracking screen name. The sheet is shown through the child
     * fragment manager, so it belongs to this fragment.
     */
    @Override
    public void onBadgeClicked(BadgesModel badge) {

        ExtraBadgeDetailsSheetFragment badgeDetailsSheetFragment = new ExtraBadgeDetailsSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(ExtraBadgeDetailsSheetFragment.EXTRA_BADGE, badge);
        args.putString(ExtraBadgeDetailsSheetFragment.FROM_SCREEN, ExtraBadgeDetailsSheetFragment.BADGE_DETAILS_SCREEN);
        badgeDetailsSheetFragment.setArguments(args);
        badgeDetailsSheetFragment.show((getChildFragmentManager()), ExtraBadgeDetailsSheetFragment.class.getSimpleName());

    }

    /**
     * On this screen, taps on a StarsModel do nothing.
     */
    @Override
    public void onBadgeClicked(StarsModel badge) {

    }


    /**
     * getArguments must be non-null. A null "badges" list leaves the adapter's items unchanged,
     * and a missing "error" key defaults to false, which hides the no-connection layout.
     */
    public final void applyArguments() {
        ArrayList badgesList = (ArrayList) getArguments().getSerializable("badges");
        badges = badgesList;
        if (badges != null) {
            adapter.setItems(badges);
        }
        error = getArguments().getBoolean("error", false);

        if (error)
            noConnectionLayout.setVisibility(View.VISIBLE);
        else
            noConnectionLayout.setVisibility(View.GONE);
    }
}
