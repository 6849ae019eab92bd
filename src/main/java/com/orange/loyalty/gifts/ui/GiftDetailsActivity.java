/*
 * Activity that shows one gift's details and picks its first fragment from the EXTRA_SOURCE value.
 * A new gift opens GiftAcceptFragment, an Orange Box opens OrangeBoxAcceptFragment, and archived
 * or accepted presents go straight to GiftVoucherFragment. The three getIntent overloads build the
 * extras each source needs. The terms and telcoBonus fields carry values from createView and the
 * accept callbacks into openVoucherFragment. Accept and share callbacks from the child fragments
 * set result codes for the caller, and a successful share also closes the activity.
 */
package com.orange.loyalty.gifts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.orange.general.constants.ResultCodes;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.loyalty.GiftAcceptedListener;
import com.orange.loyalty.gifts.listeners.SharedGiftSuccessListener;
import com.orange.loyalty.orangebox.listener.OrangeBoxOfferAcceptedListener;
import com.orange.loyalty.orangebox.ui.OrangeBoxAcceptFragment;
import com.orange.models.MyPresentsModel;
import com.orange.models.MysteryOfferModel;
import com.orange.models.OfferModel;
import com.orange.models.OrangeBoxDetailsModel;
import com.orange.models.VoucherModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityGiftdetailsBinding;
import com.orange.utils.TrackingHelper;

import org.apache.commons.lang3.StringUtils;

public class GiftDetailsActivity extends BasePermissionsActivity implements GiftAcceptedListener, OrangeBoxOfferAcceptedListener, SharedGiftSuccessListener {

    /**
     * "extraGift" and "extraSource" are also used as literals in this activity and in
     * GiftAcceptFragment, so they must stay equal to these constants.
     */
    public static final String EXTRA_GIFT = "extraGift";
    public static final String EXTRA_REWARD_ID = "extraRewardId";
    public static final String EXTRA_SOURCE = "extraSource";
    public static final String EXTRA_ORANGE_BOX = "extraOrangeBox";
    public static final String EXTRA_TELCO_GIFT_DESCRIPTION = "extraTelcoGift";

    public TextView titleView;
    public ImageButton leftButton;
    public ActivityGiftdetailsBinding binding;
    public String terms;
    public String telcoBonus;

    /**
     * Builds the GIFT flow: GiftAcceptFragment reads the offer and reward id from the copied
     * extras.
     */
    public static Intent getIntent(Context context, GiftVoucherFragment.Source source, OfferModel giftModel, String rewardId) {
        Intent intent = new Intent(context, GiftDetailsActivity.class);
        intent.putExtra(EXTRA_GIFT, giftModel);
        intent.putExtra(EXTRA_REWARD_ID, rewardId);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    private void onLeftButtonClicked(View v) {
        finishActivity();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Inflates the layout using the view binding.
     */
    @Override
    public void createView() {
        binding = ActivityGiftdetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        titleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        leftButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        leftButton.setOnClickListener(this::onLeftButtonClicked);

        String title = null;
        // GIFT: the offer's description is the title and its T&C are the terms. If the offer is
        // null, no fragment is added.
        if (getIntent().getExtras().get("extraSource") == GiftVoucherFragment.Source.GIFT) {
            OfferModel offer = getIntent().getExtras().getParcelable("extraGift");
            if (offer != null) {
                title = offer.getOfferDescription();
                terms = offer.getTandc();
                setTitleText(title);
                openGiftAcceptFragment();
            }
        } else if (getIntent().getExtras().get("extraSource") == GiftVoucherFragment.Source.ARCHIVE) {
            // ARCHIVE requires "extraMyPresentModel" from the MyPresentsModel overload. The
            // voucher shows with no mystery offer and no animation.
            MyPresentsModel presentModel = getIntent().getExtras().getParcelable("extraMyPresentModel");
            VoucherModel voucher = presentModel.getVoucherModel();
            title = presentModel.getDescription();
            setTitleText(title);
            terms = presentModel.getTAndC();
            openVoucherFragment(voucher, null, false);

        } else if (getIntent().getExtras().get("extraSource") == GiftVoucherFragment.Source.ACCEPTED) {
            // ACCEPTED uses the name as title and the description as terms, and also passes the
            // telco bonus text on to the voucher fragment.
            MyPresentsModel presentModel = getIntent().getExtras().getParcelable("extraMyPresentModel");
            telcoBonus = getIntent().getStringExtra(EXTRA_TELCO_GIFT_DESCRIPTION);
            VoucherModel voucher = presentModel.getVoucherModel();
            title = presentModel.getName();
            setTitleText(title);
            terms = presentModel.getDescription();
            openVoucherFragment(voucher, null, false);

        } else if (getIntent().getExtras().get("extraSource") == GiftVoucherFragment.Source.ORANGE_BOX) {
            OrangeBoxDetailsModel box = getIntent().getExtras().getParcelable(EXTRA_ORANGE_BOX);
            if (box != null) {
                // For example "<title><b>Box</b><title>rest" gives "Box". If the bold form is
                // absent, the text between two plain "<title>" markers is used. The whole
                // description becomes the terms.
                title = StringUtils.substringBetween(box.getDescription(), "<title><b>", "</b><title>");
                if (TextUtils.isEmpty(title))
                    title = StringUtils.substringBetween(box.getDescription(), "<title>", "<title>");
                terms = box.getDescription();
                setTitleText(title);
                openOrangeBoxAcceptFragment();
            }
        }
        // Applied again with whatever title was resolved. It stays null when no branch set one,
        // and setTitleText then passes null to the title view without parsing.
        setTitleText(title);
    }

    public final void openGiftAcceptFragment() {
        // All intent extras are copied, so the fragment sees EXTRA_GIFT and EXTRA_REWARD_ID.
        Bundle extras = new Bundle();
        extras.putAll(getIntent().getExtras());
        GiftAcceptFragment fragment = new GiftAcceptFragment();
        fragment.setArguments(extras);

        // add, not replace, so later fragments such as the voucher stack on top of this one in
        // layout_content.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, fragment, GiftAcceptFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public final void openOrangeBoxAcceptFragment() {
        Bundle extras = new Bundle();
        extras.putAll(getIntent().getExtras());
        OrangeBoxAcceptFragment fragment = new OrangeBoxAcceptFragment();
        fragment.setArguments(extras);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, fragment, OrangeBoxAcceptFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Reads terms, telcoBonus and the title currently shown at the time of the call, so callers
     * set these fields first.
     */
    public final void openVoucherFragment(VoucherModel voucherModel, MysteryOfferModel offer, boolean withAnimation) {
        Bundle extras = new Bundle();
        extras.putParcelable("extraVoucher", voucherModel);
        extras.putParcelable("extraMysteryOffer", offer);
        extras.putSerializable("extraTerms", terms);
        extras.putSerializable(EXTRA_SOURCE, getIntent().getExtras().getSerializable(EXTRA_SOURCE));
        extras.putString("telcoBonus", telcoBonus);
        extras.putString("title", titleView.getText().toString());

        Fragment fragment = new GiftVoucherFragment();
        fragment.setArguments(extras);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (withAnimation) {
            // Slides in from the right when added and back out to the right when popped.
            transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
        }
        transaction.add(R.id.layout_content, fragment, GiftVoucherFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Takes the part after the first "<title>" up to the next one and strips bold tags. For
     * example "x<title><b>Gift</b><title>y" gives "Gift". Text without markers only has its bold
     * tags removed.
     */
    public final void setTitleText(String description) {

        if (!TextUtils.isEmpty(description)) {
            if (description.contains("<title>")) {
                description = description.split("<title>", -1)[1];
            }
            if (description.contains("<b>")) {
                description = description.replace("<b>", "");
            }
            if (description.contains("</b>")) {
                description = description.replace("</b>", "");
            }
        }

        titleView.setText(description);
    }

    @Override
    public void onGiftAccepted(VoucherModel voucherModel, MysteryOfferModel offer) {
        openVoucherFragment(voucherModel, offer, true);
        if (offer != null) {
            setTitleText(offer.getDescription());
        }
        setResult(ResultCodes.GIFT_ACCEPTED);
    }

    @Override
    public void onOrangeBoxOfferAccepted(MyPresentsModel model) {
        TrackingHelper.trackScreen("Orange_Box_Offer_Accepted");
        // Terms must be updated before openVoucherFragment reads them.
        terms = model.getDescription();
        VoucherModel voucherModel = model.getVoucherModel();
        openVoucherFragment(voucherModel, null, true);
        setResult(ResultCodes.ORANGE_BOX_OFFER_ACCEPTED);
    }

    @Override
    public void onSharedGiftSuccess() {
        // The result is set before finishing so the caller receives GIFT_SHARED.
        setResult(ResultCodes.GIFT_SHARED);
        finishActivity();
    }

    /**
     * Builds the ARCHIVE or ACCEPTED flow; createView reads the present from
     * "extraMyPresentModel".
     */
    public static Intent getIntent(Context context, GiftVoucherFragment.Source source, MyPresentsModel presentsModel, String telcoDescription) {
        Intent intent = new Intent(context, GiftDetailsActivity.class);
        intent.putExtra("extraMyPresentModel", presentsModel);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TELCO_GIFT_DESCRIPTION, telcoDescription);
        return intent;
    }

    /**
     * Builds the ORANGE_BOX flow; the box is read back from EXTRA_ORANGE_BOX.
     */
    public static Intent getIntent(Context context, GiftVoucherFragment.Source source, OrangeBoxDetailsModel boxDetailsModel) {
        Intent intent = new Intent(context, GiftDetailsActivity.class);
        intent.putExtra(EXTRA_ORANGE_BOX, boxDetailsModel);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }
}
