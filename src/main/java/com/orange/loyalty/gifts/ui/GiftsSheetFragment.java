/*
 * Shows a bottom sheet that lists the gift offers of an AllPresentsModel passed in the arguments
 * under EXTRA_GIFT. onCreateView binds the views, stores the inflater, reads the argument and,
 * when one is present, fills the title, description and selection count and adds a divider and a
 * GiftView for each offer. Each GiftView's id is its index in the offer list, and onClick uses
 * that index to open GiftDetailsActivity for a result. onActivityResult passes accepted or shared
 * gifts on to a parent fragment that implements GiftsListener. The view fields, inflater and
 * presents are set in onCreateView before any of the content methods run.
 */
package com.orange.loyalty.gifts.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.orange.general.constants.RequestCodes;
import com.orange.general.constants.ResultCodes;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.loyalty.views.GiftView;
import com.orange.models.AllPresentsModel;
import com.orange.models.OfferModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetGiftsBinding;
import com.orange.utils.TrackingHelper;

import java.util.LinkedList;

public class GiftsSheetFragment extends AbstractBottomSheetFragment implements View.OnClickListener {

    /**
     * Argument key under which readGiftArgument looks for the parcelable AllPresentsModel.
     */
    public static final String EXTRA_GIFT = "extraGift";

    public TextView titleView;
    public TextView descriptionView;
    public TextView subtitleView;
    public ViewGroup giftsLayout;
    /**
     * Kept from onCreateView because addDivider inflates the divider layout with it.
     */
    public LayoutInflater inflater;
    /**
     * Null when the argument is missing, and in that case none of the content methods are called
     * from onCreateView.
     */
    public AllPresentsModel presents;


    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetGiftsBinding.inflate(inflater,container,false);
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_holidaybig);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_gifts;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request is the one sent from onClick; an accepted gift is reported only when the
        // parent implements GiftsListener.
        if (requestCode == RequestCodes.GIFT_DETAILS
                && resultCode == ResultCodes.GIFT_ACCEPTED) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof GiftsListener) {
                ((GiftsListener) fragment).onGiftAccepted();
            }
        }
        // A share on the same request is reported instead; both checks run independently, so only
        // a matching result code triggers a callback.
        if (requestCode == RequestCodes.GIFT_DETAILS
                && resultCode == ResultCodes.GIFT_SHARED && getParentFragment() instanceof GiftsListener) {
            ((GiftsListener) getParentFragment()).onGiftShared();
        }
    }

    private void bindViews(View view) {
        this.titleView = view.findViewById(R.id.textview_gift_detail_title);
        this.descriptionView = view.findViewById(R.id.textview_gift_detail_description);
        this.subtitleView = view.findViewById(R.id.textview_gift_detail_subtitle);
        this.giftsLayout = view.findViewById(R.id.layout_gifts);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The lookups run on the view returned by the superclass, so the ids must exist in the
        // layout it inflates.
        bindViews(view);
        // Must be assigned before addGiftViews, which calls addDivider and uses this field.
        this.inflater = inflater;
        presents = readGiftArgument();
        // With no gift argument the sheet keeps whatever text the layout itself holds.
        if (presents != null) {
            showTitle();
            showDescription();
            updateSelectionText();
            addGiftViews();
        }
        return view;
    }

    /**
     * Leaves the subtitle unchanged when the reward model or its offer list is null, and expects
     * presents to be set. With 1 offer it uses the single-item string. With 3 offers, "{{amount}}"
     * in the plural string becomes "3". An empty list also takes the plural branch and shows "0".
     */
    public final void updateSelectionText() {
        if(presents.getAllRewardModel() !=null && presents.getAllRewardModel().getMofferList()!=null) {
            int selectionItems = presents.getAllRewardModel().getMofferList().size();
            if (selectionItems == 1) {
                subtitleView.setText(R.string.gift_detail_selection_description_single);
            } else {
                String text = getString(R.string.gift_detail_selection_description_plural);
                text = text.replace("{{amount}}", Integer.toString(selectionItems));
                subtitleView.setText(text);
            }
        }
    }

    private void showDescription() {
        // Falls back to the default description when the reward model is missing or its
        // description is null or empty.
        if (presents != null && presents.getAllRewardModel()!=null && presents.getAllRewardModel().getDescription() != null&& !presents.getAllRewardModel().getDescription().isEmpty()) {
            descriptionView.setText(presents.getAllRewardModel().getDescription());
        } else {
            descriptionView.setText(R.string.gift_detail_default_description);
        }
    }

    private void showTitle() {
        // TextUtils.isEmpty treats null and "" alike, and the title view is then hidden with GONE,
        // so it takes no space.
        if (!TextUtils.isEmpty(presents.getTitle())) {
            titleView.setText(presents.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public final void addGiftViews() {
        // Adds nothing unless there is at least one offer. Each offer is preceded by a divider, so
        // 2 offers give divider, gift 0, divider, gift 1.
        if(presents.getAllRewardModel() !=null && presents.getAllRewardModel().getMofferList()!=null && presents.getAllRewardModel().getMofferList().size()>0) {
            LinkedList<OfferModel> giftModels = presents.getAllRewardModel().getMofferList();
            for (int i = 0; i < giftModels.size(); i++) {
                OfferModel giftModel = giftModels.get(i);
                addDivider();
                addGiftView(giftModel, i);
            }
        }
    }

    public final void addGiftView(OfferModel giftModel, int position) {
        GiftView giftView = new GiftView(getContext());
        // The index stored as the view id is what onClick reads back to pick the offer.
        giftView.setId(position);
        giftView.setGiftInfo(giftModel.getContent(), giftModel.getOfferDescription());
        // All gift views share this fragment's onClick.
        giftView.setOnClickListener(this);
        giftsLayout.addView(giftView);
    }

    public final void addDivider() {
        // Inflating with a non-null root attaches the divider directly to giftsLayout.
        inflater.inflate(R.layout.view_divider, giftsLayout);
    }



    /**
     * Returns null when there are no arguments, when the bundle is empty, or when EXTRA_GIFT is
     * absent.
     */
    public final AllPresentsModel readGiftArgument() {
        if (getArguments() != null && getArguments().size() > 0) {
            AllPresentsModel giftModel = getArguments().getParcelable(EXTRA_GIFT);
            if (giftModel != null) {
                return giftModel;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, not only the first time the sheet is shown.
        TrackingHelper.trackScreen("Gifts_Selection");
    }

    @Override
    public void onClick(View v) {
        // the view id holds the gift's position in the offer list
        int position = v.getId();

        // Looks up the clicked offer by its index in the same list that addGiftViews walked.
        OfferModel offerModel = presents.getAllRewardModel().getMofferList().get(position);
        String rewardId = presents.getAllRewardModel().getRewardId();
        // The reward id goes along with the offer, and the GIFT_DETAILS request code lets
        // onActivityResult recognise the reply.
        startActivityForResult(GiftDetailsActivity.getIntent(getContext(), GiftVoucherFragment.Source.GIFT, offerModel, rewardId),
                RequestCodes.GIFT_DETAILS);
    }

}
