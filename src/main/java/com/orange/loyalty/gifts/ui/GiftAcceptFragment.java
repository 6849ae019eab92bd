/*
 * Screen where the user accepts a gift offer or shares it with a family contact. The offer and
 * reward id come from the fragment arguments. Accepting sends request 7, and sharing sends request
 * 68 once a contact is picked in GiftShareFragment. Both responses come back through onUpdateUI,
 * which reports to the host activity through the listeners captured in onAttach. sharedMemberName
 * is set when a contact is picked and read later, when the share succeeds, to fill the success
 * window.
 */
package com.orange.loyalty.gifts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.orange.database.FamilyMembersDataSource;
import com.orange.general.ui.BaseFragment;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.GiftAcceptedListener;
import com.orange.loyalty.gifts.listeners.ShareGiftListener;
import com.orange.loyalty.gifts.listeners.ShareGiftSuccessCloseListener;
import com.orange.loyalty.gifts.listeners.SharedGiftSuccessListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.HANDBusinessManager;
import com.orange.models.FamilyMemContactModel;
import com.orange.models.MysteryOfferModel;
import com.orange.models.OfferModel;
import com.orange.models.VoucherModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentAcceptGiftBinding;
import com.orange.utils.HtmlCompat;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftAcceptFragment extends BaseFragment implements IUIListener, View.OnClickListener {

    public FragmentAcceptGiftBinding binding;
    public TextView descriptionView;
    public WebView descriptionWebView;
    public Button shareButton;
    public Button acceptButton;
    public OfferModel offer;
    public String rewardId;
    public ImageView prizeImage;
    public GiftAcceptedListener giftAcceptedListener;
    public SharedGiftSuccessListener sharedGiftSuccessListener;
    public GiftShareFragment giftShareFragment;
    /**
     * Family contacts from FamilyMembersDataSource; the share button is shown only when this list
     * is non-empty.
     */
    public ArrayList familyContacts;
    public Activity hostActivity;
    public String pendingText = null;
    /**
     * Name shown in the success window; set by shareListener before the share request goes out.
     */
    public String sharedMemberName = "";

    /**
     * Shows the contact's display name if it has one, otherwise the formatted number. The request
     * itself always gets the raw display number, not the formatted one.
     */
    public ShareGiftListener shareListener = new ShareGiftListener() {
        @Override
        public void onGiftShared(FamilyMemContactModel familyMemContactModel) {
            if (!TextUtils.isEmpty(familyMemContactModel.getDisplayName())) {
                sharedMemberName = familyMemContactModel.getDisplayName();
            } else {
                sharedMemberName = MUtility.formatNumber(familyMemContactModel.getDisplayNumber());
            }
            shareGift(familyMemContactModel.getDisplayNumber());
        }
    };

    /**
     * Must run after binding is inflated and before onViewCreated, which uses these views.
     */
    private void initViews() {
        descriptionView = binding.textviewGiftDescription;
        descriptionWebView = binding.webviewGift;
        shareButton = binding.buttonShare;
        shareButton.setOnClickListener(this);
        acceptButton = binding.buttonAccept;
        acceptButton.setOnClickListener(this::onAcceptClicked);
        prizeImage = binding.imageviewMysteryPrize;
    }

    private void onAcceptClicked(View view) {
        acceptGift();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is set only if the host implements it; otherwise it stays null and the
        // matching callback is skipped.
        if (context instanceof GiftAcceptedListener) {
            this.giftAcceptedListener = (GiftAcceptedListener) context;
        }

        if (context instanceof SharedGiftSuccessListener) {
            this.sharedGiftSuccessListener = (SharedGiftSuccessListener) context;
        }

        // Cast without a check, so the host must be an Activity or a ClassCastException is thrown;
        // it is used for the progress dialog.
        hostActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Only the share button is routed here; accept has its own method reference. The offer
        // goes under "extraGift", the same key as GiftDetailsActivity.EXTRA_GIFT.
        if (v.getId() == R.id.button_share) {
            giftShareFragment = new GiftShareFragment();
            Bundle b = new Bundle();
            b.putParcelable("extraGift", offer);
            giftShareFragment.setArguments(b);
            giftShareFragment.show(getChildFragmentManager(), giftShareFragment.getClass().getSimpleName());
            giftShareFragment.setListener(shareListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAcceptGiftBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView while the binding still holds it.
        descriptionWebView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView pauses and resumes with the fragment.
        descriptionWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        descriptionWebView.onResume();
        TrackingHelper.trackScreen("Gifts_Selection_Detail");
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> data) {
        // Progress is hidden first, and any exception from it is swallowed so the response is
        // still handled.
        try {
            MUtility.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the view is gone the response is dropped, but only after the progress dialog is
        // hidden.
        if (getView() == null) return;

        // Both REQUEST_ID and responseCode must be present as Integers; unboxing a missing key
        // throws NullPointerException.
        int reqId = (Integer) data.get("REQUEST_ID");
        setCurrentFragment(this);

        super.onUpdateUI(data);
        int retCode = (Integer) data.get("responseCode");
        // 7 is the accept request and 68 the share request, matching the ids set in
        // sendCurrentRequest and shareGift. Other ids, and codes other than -1 and 0, only reach
        // super.onUpdateUI.
        switch (reqId) {
            case 7:
                if (retCode == -1) {
                    TrackingHelper.trackEvent("Loyalty_Accept_Failure");
                } else if (retCode == 0) {
                    // Voucher and offer are each optional; a missing or null entry is passed on as
                    // null.
                    HashMap responseMap = (HashMap)data.get("response");
                    VoucherModel voucher = null;
                    if (responseMap.containsKey("voucher") && responseMap.get("voucher") != null) {
                        voucher = (VoucherModel) responseMap.get("voucher");
                    }
                    MysteryOfferModel mysteryOfferModel = null;
                    if (responseMap.containsKey("offer") && responseMap.get("offer") != null) {
                        mysteryOfferModel = (MysteryOfferModel) responseMap.get("offer");
                    }

                    if (giftAcceptedListener != null) {
                        giftAcceptedListener.onGiftAccepted(voucher, mysteryOfferModel);
                    }

                    TrackingHelper.trackEvent("Loyalty_Accept_Success");
                }
                break;
            case 68:
                if (retCode == -1) {
                    TrackingHelper.trackEvent("Gift_Share_Failure");
                } else if (retCode == 0) {
                    TrackingHelper.trackEvent("Gift_Share_Success");

                    String response = (String)data.get("response");
                    // The success window opens only for a non-empty response string.
                    // commitAllowingStateLoss keeps the add from throwing if state was already
                    // saved. Closing the window dismisses it and then tells the host.
                    if (!TextUtils.isEmpty(response)) {

                        final GiftSharedSuccessFragment gsf = new GiftSharedSuccessFragment();
                        Bundle b = new Bundle();
                        b.putString("member", sharedMemberName);
                        gsf.setArguments(b);
                        getChildFragmentManager().beginTransaction().add(gsf, GiftSharedSuccessFragment.class.getSimpleName()).commitAllowingStateLoss();
                        gsf.setListener(new ShareGiftSuccessCloseListener() {
                            @Override
                            public void closeSuccessWindow() {
                                try {
                                    gsf.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                notifySharedGiftSuccess();
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // Arguments are required here; the host copies its intent extras into them.
        offer = data.getParcelable(GiftDetailsActivity.EXTRA_GIFT);
        rewardId = data.getString(GiftDetailsActivity.EXTRA_REWARD_ID);
        String description = offer.getOfferDescription();
        if (!description.isEmpty()) {
            // The description uses marker tags. split(...)[1] takes the text between the first and
            // second marker, for example "a<short_desc>Hi<short_desc>b" gives "Hi". If the marker
            // is the last thing in the text, the section is empty.
            if (description.contains("<short_desc>")) {
                String shortDescription = description.split("<short_desc>", -1)[1];
                descriptionView.setText(HtmlCompat.fromHtml(shortDescription));
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            // Wrapped into a full HTML page and loaded with the asset folder as base URL, so
            // relative references resolve against app assets. Without the marker the WebView is
            // left as the layout defines it.
            if (description.contains("<long_desc>")) {
                String longDescription = description.split("<long_desc>", -1)[1];
                descriptionWebView.getSettings().setDefaultTextEncodingName("utf-8");
                descriptionWebView.loadDataWithBaseURL("file:///android_asset/", MUtility.createBasicHTML(longDescription), "text/html", "utf-8", null);
            }
        }
        // Content is loaded as an image source; the mystery prize drawable shows while loading, on
        // error, and when content is empty.
        if (!TextUtils.isEmpty(offer.getContent())) {
            Glide.with(prizeImage.getContext())
                    .load(offer.getContent())
                    .placeholder(R.drawable.mystery_prize)
                    .error(R.drawable.mystery_prize)
                    .into(prizeImage);
        } else {
            prizeImage.setImageResource(R.drawable.mystery_prize);
        }

        familyContacts = FamilyMembersDataSource.getFamilyContacts();
        if (offer != null && familyContacts != null) {
            // Shown only for offers whose type is "network" (in any case) and when at least one
            // contact exists. When familyContacts is null, visibility stays as in the layout.
            if (offer.getType().equalsIgnoreCase("network") &&
                    familyContacts != null && familyContacts.size() > 0) {
                shareButton.setVisibility(View.VISIBLE);
                shareButton.setOnClickListener(this);
            } else {
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The argument is not read by sendCurrentRequest; it always sends the accept request.
     */
    public void acceptGift() {
        sendCurrentRequest(-1);
    }

    public void notifySharedGiftSuccess() {
        if (sharedGiftSuccessListener != null) {
            sharedGiftSuccessListener.onSharedGiftSuccess();
        }
    }

    @Override
    public void sendCurrentRequest(int requestType) {
        MUtility.showProgress(hostActivity);

        HANDBusinessManager businessManager = (HANDBusinessManager) BusinessManagerFactory.getBusinessManager(6);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("URL", MobistarConstants.SHAND_ACCEPT_OFFER_API);
        dataMap.put("REQUEST_ID", 7);
        dataMap.put("LISTENER", this);
        HashMap<String, Object> reqParameters = new HashMap<>();
        dataMap.put("LISTENER", this);
        reqParameters.put("offerId", "" + offer.getOfferId());
        reqParameters.put("rewardId", rewardId);
        dataMap.put("REQUEST_PARAMS", reqParameters);
        businessManager.sendRequest(dataMap);

        TrackingHelper.trackEvent("Loyalty_Accept_Start");
    }

    /**
     * Same request shape as accept but with id 68 and the contact's number as targetMsisdn. Here
     * offerId is put in unconverted.
     */
    public final void shareGift(String selected) {
        TrackingHelper.trackEvent("Gift_Share_Start");

        HANDBusinessManager businessManager = (HANDBusinessManager) BusinessManagerFactory.getBusinessManager(6);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("URL", MobistarConstants.SGIFT_SHARE_API);
        dataMap.put("REQUEST_ID", 68);
        dataMap.put("LISTENER", this);
        HashMap<String, Object> reqParameters = new HashMap<>();
        reqParameters.put("rewardId", rewardId);
        reqParameters.put("offerId", offer.getOfferId());
        reqParameters.put("targetMsisdn", selected);
        dataMap.put("REQUEST_PARAMS", reqParameters);
        businessManager.sendRequest(dataMap);
        MUtility.showProgress(hostActivity);
    }
}
