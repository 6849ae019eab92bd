/*
 * Shows the loyalty block, the box description and a list of deals passed in by extras. Tapping a
 * deal tracks it and opens its details for a result. When those details report an accepted deal,
 * this screen sets RESULT_REFRESH for its own caller. With the error flag, the deal section is
 * hidden and the description is replaced by a generic error.
 */
package com.orange.loyalty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.general.ui.BaseActivity;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.loyalty.gifts.ui.GiftDetailsActivity;
import com.orange.loyalty.gifts.ui.GiftVoucherFragment;
import com.orange.models.BadgesModel;
import com.orange.models.OrangeBoxDetailsModel;
import com.orange.models.OrangeBoxModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityAdvantagesBinding;
import com.orange.myorange.obe.databinding.ItemAdvantageBinding;
import com.orange.utils.HtmlCompat;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * The loyalty box (Orange Box): the customer's loyalty, the box and its deals. A deal opens its
 * details, where it is accepted; once one is accepted the screen ends with 4868, so the loyalty
 * feed refreshes. The "error" extra tells that the deals could not be loaded.
 */
public class OrangeBoxActivity extends BaseActivity {

    /**
     * Request code of the deal details screen, checked in onActivityResult.
     */
    public static final int REQUEST_DEAL = 4866;
    /**
     * Result the details screen must return for an accepted deal.
     */
    public static final int RESULT_DEAL_ACCEPTED = 4869;
    /**
     * Result handed to this screen's caller so it reloads.
     */
    public static final int RESULT_REFRESH = 4868;

    public ActivityAdvantagesBinding binding;
    public ArrayList<OrangeBoxDetailsModel> offers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvantagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back).setOnClickListener(v -> finish());
        ((TextView) binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back)).setText(R.string.label_advantage);

        BadgesModel loyalty = getIntent().getParcelableExtra("Loyalty");
        // Without the "Loyalty" extra the whole loyalty block is hidden; the description is
        // rendered from HTML.
        if (loyalty != null) {
            binding.rlLoyalty.textviewLoyaltyTitle.setText(loyalty.getName());
            binding.rlLoyalty.textviewLoyaltyDescription.setText(HtmlCompat.fromHtml(loyalty.getDescription()));
        } else {
            binding.rlLoyalty.getRoot().setVisibility(View.GONE);
        }

        OrangeBoxModel box = getIntent().getParcelableExtra("orangeBox");
        // An absent or empty box description keeps the layout's own text.
        if (box != null && !TextUtils.isEmpty(box.getOrangeBoxDesc())) {
            binding.textviewLoyaltyDetails.setText(HtmlCompat.fromHtml(box.getOrangeBoxDesc()));
        }

        ArrayList<OrangeBoxDetailsModel> extraOffers = getIntent().getParcelableArrayListExtra("orangeBoxOffers");
        // Without the extra, offers stays the empty list and the adapter shows no rows.
        if (extraOffers != null) {
            offers = extraOffers;
        }
        boolean error = getIntent().getBooleanExtra("error", false);
        // E.g. three offers and no error show the section; no offers or the error flag hide it.
        binding.llOrangeBoxDeals.setVisibility(error || offers.isEmpty() ? View.GONE : View.VISIBLE);
        // Runs after the box description is set, so the error text replaces it.
        if (error) {
            binding.textviewLoyaltyDetails.setText(R.string.error_generic);
        }
        binding.recyclerviewAdvantages.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewAdvantages.addItemDecoration(new LoyaltyDecoration(this));
        binding.recyclerviewAdvantages.setAdapter(new DealsAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Orange_Box");
    }

    /**
     * Nothing to repeat on this screen.
     */
    @Override
    public void sendCurrentRequest(int requestId) {

    }

    public void openDeal(OrangeBoxDetailsModel deal) {
        TrackingHelper.trackEvent("Orange_Box_Offer", "offerName", deal.getOfferName());
        // The deal is passed to the details screen with the Orange Box source.
        startActivityForResult(GiftDetailsActivity.getIntent(this, GiftVoucherFragment.Source.ORANGE_BOX, deal), REQUEST_DEAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results leave this screen's result unchanged, and the screen stays open either
        // way.
        if (requestCode == REQUEST_DEAL && resultCode == RESULT_DEAL_ACCEPTED) {
            setResult(RESULT_REFRESH);
        }
    }

    public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.DealViewHolder> {

        @NonNull
        @Override
        public DealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DealViewHolder(ItemAdvantageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DealViewHolder holder, int position) {
            OrangeBoxDetailsModel deal = offers.get(position);
            holder.binding.tvAdvantageDesc.setText(deal.getOfferName());
            // The default picture replaces a failed or missing image.
            Glide.with(holder.binding.ivAdvantage.getContext()).load(deal.getImage())
                    .error(R.drawable.ic_default_advantage).into(holder.binding.ivAdvantage);
            // The listener captures the deal at this position when the row is bound.
            holder.binding.getRoot().setOnClickListener(v -> openDeal(deal));
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        public class DealViewHolder extends RecyclerView.ViewHolder {
            public final ItemAdvantageBinding binding;

            public DealViewHolder(ItemAdvantageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
