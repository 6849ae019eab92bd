/*
 * Shows the details screen for one secondary account taken from the fragment arguments: the
 * toolbar name, a tariff header with its description, price and promotions, the loyalty state and
 * the postpaid usage circles. populateViews binds the views and decides from the account whether
 * usage can be drawn at once or must be fetched. startRequests then sends the loyalty request, an
 * optional balance request and a JWT token request; their answers come back through onUpdateUI or
 * the JwtTokenListener callbacks. A token starts the local-promo load, whose result is grouped
 * into long-term and temporary entries and sets the price line. Saving the number as a contact
 * enqueues a WorkManager job, and the name it resolves returns through an observed live-data
 * string to update the toolbar.
 */
package com.orange.tariff.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.addproducts.utils.AddProductUtil;
import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.constants.RequestCodes;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.data.CalculateOob;
import com.orange.home.models.PostPaidUsage;
import com.orange.home.models.PostPaidUsageData;
import com.orange.home.ui.views.CircularProgressBar;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.loyalty.family.UpdateContactManager;
import com.orange.loyalty.family.UpdateContactWorker;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.SiblingProfileBusinessManager;
import com.orange.models.LocalPromoResponse;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.PriceAlterationLocalPromo;
import com.orange.models.ProductInventoryModel;
import com.orange.models.ProductLoyaltyDetailsModel;
import com.orange.models.ProductPrice;
import com.orange.models.ProductPriceAlteration;
import com.orange.models.PromoModel;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.SubscriptionLocalPromo;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSecondayAccDetailsBinding;
import com.orange.tariff.adapter.PromoAdapter;
import com.orange.tariff.utils.TariffUtils;
import com.orange.tariff.view.LocalPromoViewModel;
import com.orange.usage.FormattedDataUsage;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.ui.OutOfBundleActivity;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.NumberUtils;
import com.orange.utils.PermissionsUtils;
import com.orange.utils.TrackingHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

/**
 * Listens for clicks on the plan header, tariff-change row, options row, usage card, out-of-bundle
 * row and info button, and for the JWT token result. Most fields are view references filled once
 * in populateViews; the rest is state shared between the request callbacks and the click handler.
 */
public class SecondaryAccDetailsFragment extends AbstractRequestFragment
        implements View.OnClickListener, JwtTokenListener {

    public TextView outOfBundleText;
    public TextView daysRemainingText;
    public ViewGroup voiceProgressLayout;
    public ViewGroup smsProgressLayout;
    public ViewGroup dataProgressLayout;
    public CircularProgressBar voiceProgress;
    public CircularProgressBar smsProgress;
    public CircularProgressBar dataProgress;
    public TextView voiceText;
    public TextView smsText;
    public TextView dataText;
    public RelativeLayout outOfBundleLayout;
    public RecyclerView promoRecyclerView;
    public LinearLayout descriptionLayout;
    public LinearLayout advantageLabel;
    public LinearLayout planHeader;
    public TextView planTitle;
    public TextView loyaltyTitle;
    public TextView loyaltyDescription;
    public TextView tariffPrice;
    public ImageView tariffImage;
    public LinearLayout promoLayout;
    public Context context;
    /**
     * Raw postpaid details passed to the usage screen on tap. They are set from the account in
     * populateViews or from a balance response, and stay null until one of those runs, so the
     * usage tap does nothing before then.
     */
    public ArrayList<PostpaidDetailsModel> usageData;
    /**
     * Detail models of the last drawn usage summary, set by updateUsage. The out-of-bundle tap and
     * collectOutOfBundle both iterate it, so both need updateUsage to have run first.
     */
    public ArrayList postpaidDetailsList;
    public LinearLayout activeOptionsLayout;
    public LinearLayout loyaltyLayout;
    public SiblingAccountsProfile secondaryAccount;
    public OnBackPressedListener backPressedListener;
    /**
     * Out-of-bundle entry of the last usage summary. It is passed to the out-of-bundle screen and
     * used to format that screen's usage period.
     */
    public PostpaidDetailsModel outOfBundleModel;
    public ArrayList outOfBundleList;
    public View usageView;
    /**
     * Passed to every progress-bar update; updateUsage sets it to false after drawing.
     */
    public boolean animateProgress = false;
    public LinearLayout tariffChangeLayout;
    /**
     * Collects the -2 response codes of the loyalty and balance requests.
     */
    public Stack failedResponseCodes = new Stack<>();
    /**
     * Set by updateContactName on every contact delivery, whether or not a name was found; goBack
     * reports it to the host listener.
     */
    public boolean contactResolved = false;
    public TextView toolbarTitle;
    public TextView tariffTitle;
    public View statusBarDummy;
    public ImageButton backButton;
    public ImageButton infoButton;
    /**
     * Loyalty response kept for the tariff-change tap, which picks the bottom sheet when it is
     * legacy. It stays null until a loyalty response with code 0 and a body arrives.
     */
    public ProductLoyaltyDetailsModel loyaltyDetails = null;
    /**
     * Group header rows built by showLocalPromo. They are kept as fields so setupPromoList can
     * find and drop a header whose group ends up empty.
     */
    public PriceAlterationLocalPromo lifelongHeader,temporaryHeader;
    public int loadCount = 0;
    /**
     * Reset to 1 by startRequests, raised by 2 when a JWT token is requested, and lowered by 1 in
     * each JWT callback.
     */
    public int pendingRequests = 0;
    /**
     * Set by populateViews when the account qualifies for usage but carries no details;
     * startRequests then adds the balance request.
     */
    public boolean needsUsageBalance = false;
    public ImageView tariffIndicator;
    /**
     * Set to true by applyProductInventory when an inventory offering id is in
     * AddProductUtil.goPlanTariffIds, and never reset in this class; it makes the tariff-change
     * tap open the bottom sheet.
     */
    public boolean isGoPlan;

    /**
     * Receives strings from UpdateContactManager's live data while the view exists. Empty strings
     * and the marker "contactsUpdated" (in any case) are ignored. Any other string is parsed as a
     * JSON array of SiblingAccountsProfile and handed to updateContactName; malformed JSON makes
     * Gson throw here.
     */
    public final Observer contactObserver = new Observer() {
        public void onContactsChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                if (!s.equalsIgnoreCase("contactsUpdated")) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds SiblingAccountsProfile objects rather than untyped maps.
                    Type collectionType = new TypeToken<ArrayList<SiblingAccountsProfile>>() { }.getType();
                    Gson gson = new Gson();
                    ArrayList<SiblingAccountsProfile> contactsList = gson.fromJson(s, collectionType);
                    updateContactName(contactsList);
                }
            }
        }

        // LiveData delivers an Object, so the value must be a String or the cast throws.
        public void onChanged(Object value) {
            this.onContactsChanged((String)value);
        }
    };

    /**
     * Created in a field initializer so registration happens while the fragment is created, as the
     * Activity Result API requires. On a grant it only enqueues the contact refresh and does not
     * open the insert-contact screen, so the user has to tap the info button again. A denial does
     * nothing.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback() {
                public void onPermissionResult(Boolean isGranted) {
                    if (isGranted) {
                        refreshContacts(SecondaryAccDetailsFragment.this);
                    }

                }

                // Unboxes the untyped result and forwards it to onPermissionResult.
                public void onActivityResult(Object value) {
                    this.onPermissionResult((Boolean)value);
                }
            });
    public FragmentSecondayAccDetailsBinding binding;

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container. onCreateView inflates its own binding and
        // stores it in the binding field, which the rest of the class uses.
        return FragmentSecondayAccDetailsBinding.inflate(inflater, container, false);
    }

    /**
     * Serializes the profiles to JSON and stores them in the work input Data under the key
     * "secondaryProfile", then builds a one-time request for UpdateContactWorker. The request is
     * only built here; enqueueContactUpdate submits it.
     */
    public static OneTimeWorkRequest create(ArrayList<SiblingAccountsProfile> contactsList) {
        Gson gson = new Gson();
        String string = gson.toJson(contactsList);
        Data data = new Data.Builder().putString("secondaryProfile", string).build();

        return new OneTimeWorkRequest.Builder(UpdateContactWorker.class)
                .setInputData(data)
                .build();
    }

    /**
     * Static pass-through to updateContactName for the given fragment.
     */
    public static void forwardContacts(SecondaryAccDetailsFragment secondaryAccDetailsFragment, ArrayList<SiblingAccountsProfile> contacts) {
        secondaryAccDetailsFragment.updateContactName(contacts);
    }

    /**
     * Static pass-through used by the permission callback to reach enqueueContactUpdate on the
     * outer fragment.
     */
    public static void refreshContacts(SecondaryAccDetailsFragment secondaryAccDetailsFragment) {
        secondaryAccDetailsFragment.enqueueContactUpdate();
    }

    /**
     * Requires binding and secondaryAccount to be set, as onCreateView does just before calling
     * it. A null account fails at the first getContactName call.
     */
    private void populateViews() {
        FragmentSecondayAccDetailsBinding layoutSecondaryDescription = binding;
        promoRecyclerView = binding.layoutTariffAndOption.rvTvPromo;
        advantageLabel = layoutSecondaryDescription.layoutTariffAndOption.labelAdvantage;
        toolbarTitle = layoutSecondaryDescription.toolbar.textviewToolbarTitle;
        tariffTitle = layoutSecondaryDescription.layoutTariffAndOption.tariffTitle;
        statusBarDummy = layoutSecondaryDescription.toolbar.viewStatusDummy;
        backButton = layoutSecondaryDescription.toolbar.buttonLeftBack;
        // The back arrow goes through goBack, so the host listener is told whether a contact name
        // was resolved.
        backButton.setOnClickListener(view -> onBackClick(view));
        infoButton = binding.toolbar.buttonInfo;
        usageView = binding.layoutTariffAndOption.layoutUsage.idListitemUsagePostpaid;
        activeOptionsLayout = binding.layoutTariffAndOption.planLayoutActiveOptions;
        tariffChangeLayout = binding.layoutTariffAndOption.planHeaderLayoutTariffChange;
        loyaltyLayout = binding.layoutTariffAndOption.planLayoutLoyalty;
        loyaltyTitle = binding.layoutTariffAndOption.loyaltyTitle;
        loyaltyDescription = binding.layoutTariffAndOption.loyaltyDesc;
        planTitle = binding.layoutTariffAndOption.tariffTitle;
        tariffPrice = binding.layoutTariffAndOption.tariffPrice;
        tariffImage = binding.layoutTariffAndOption.ivTariffImage;
        descriptionLayout = binding.layoutTariffAndOption.textviewLayout;
        planHeader = binding.layoutTariffAndOption.planHeaderLayout;
        tariffIndicator =binding.layoutTariffAndOption.tariffIndicator;
        daysRemainingText = binding.layoutTariffAndOption.layoutUsage.textviewDaysRemaining;
        voiceProgressLayout = binding.layoutTariffAndOption.layoutUsage.layoutProgressVoice;
        smsProgressLayout = binding.layoutTariffAndOption.layoutUsage.layoutProgressSms;
        dataProgressLayout = binding.layoutTariffAndOption.layoutUsage.layoutProgressData;
        voiceProgress = binding.layoutTariffAndOption.layoutUsage.progressVoice;
        smsProgress = binding.layoutTariffAndOption.layoutUsage.progressSms;
        dataProgress = binding.layoutTariffAndOption.layoutUsage.progressData;
        voiceText = binding.layoutTariffAndOption.layoutUsage.textviewVoice;
        smsText = binding.layoutTariffAndOption.layoutUsage.textviewSms;
        dataText = binding.layoutTariffAndOption.layoutUsage.textviewData;
        promoLayout = binding.layoutTariffAndOption.tvPromoLayout;
        outOfBundleLayout = binding.layoutTariffAndOption.layoutUsage.layoutOutOfBundle;
        outOfBundleText = binding.layoutTariffAndOption.layoutUsage.layoutHomeMsgOob.textviewOobMessage;
        // With a contact name, the toolbar shows it and the info button keeps its layout state.
        // Without one, the toolbar shows the number and the info button becomes a person icon that
        // routes through onClick to addToContacts.
        if (!TextUtils.isEmpty(secondaryAccount.getContactName())) {
            toolbarTitle.setText(secondaryAccount.getContactName());
        } else {
            toolbarTitle.setText(secondaryAccount.getMsisdn());
            infoButton.setImageResource(R.drawable.ic_person_white_24);
            infoButton.setVisibility(View.VISIBLE);
            infoButton.setOnClickListener(this);
        }

        statusBarDummy.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        // All five views share onClick and are told apart there by view id.
        planHeader.setOnClickListener(this);
        tariffChangeLayout.setOnClickListener(this);
        activeOptionsLayout.setOnClickListener(this);
        outOfBundleLayout.setOnClickListener(this);
        usageView.setOnClickListener(this);

        // Usage is considered only for postpaid customers (case ignored) whose services list is
        // null or lacks TV and Internet together. For example, a postpaid account with ["TV"]
        // qualifies, one with ["TV", "Internet"] does not, and one with an empty customer type
        // never does.
        if ((secondaryAccount.getComercialServicesList() == null
                || (secondaryAccount.getComercialServicesList() != null && !(
                        secondaryAccount.getComercialServicesList().contains("TV") && secondaryAccount.getComercialServicesList().contains("Internet"))))
                && !TextUtils.isEmpty(secondaryAccount.getCustomerType())
                && secondaryAccount.getCustomerType().equalsIgnoreCase("postpaid")) {

            // The "infoconso" tariff flag is also required. Details carried by the account are
            // drawn at once and kept for the usage screen; an empty or null list sets
            // needsUsageBalance so startRequests fetches them.
            if (secondaryAccount.getTariffFlagList() != null && secondaryAccount.getTariffFlagList().contains("infoconso")) {
                if (secondaryAccount.getListPostPaidDetails() != null && secondaryAccount.getListPostPaidDetails().size() > 0) {
                    usageData = secondaryAccount.getListPostPaidDetails();
                    updateUsage(secondaryAccount.getListPostPaidDetails());
                } else {
                    needsUsageBalance = true;
                }
            }
        }

        // Without a display name the whole plan header is hidden, which also removes the tap that
        // expands the description.
        if (!TextUtils.isEmpty(secondaryAccount.getTpDisplayName())) {
            planTitle.setText(secondaryAccount.getTpDisplayName());
        } else {
            planHeader.setVisibility(View.GONE);
        }

        // The placeholder is shown while loading and stays if the alternate image is null or fails
        // to load.
        Glide.with(tariffImage.getContext())
                .load(secondaryAccount.getTpAlternateImage())
                .placeholder(R.drawable.default_plan_white)
                .into(tariffImage);

        // Builds the description rows now; whether they are visible is toggled later from the plan
        // header tap.
        showTariffDescription(secondaryAccount.getTariffPlanDescription());

    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Sorts long-term promos first by comparing the second argument with the first. For example,
     * promo1 long-term and promo2 not gives Boolean.compare(false, true) = -1, so promo1 comes
     * first; two promos with equal flags compare as 0 and keep their order.
     */
    public static int compareLongTerm(PriceAlterationLocalPromo promo1,PriceAlterationLocalPromo promo2) {
        return Boolean.compare(promo2.isLongTerm(),promo1.isLongTerm());
    }

    /**
     * Finds the subscription whose number matches the secondary account and builds its promo list
     * and price line from it. A null response or an empty subscription list leaves the views as
     * they are. Only the first match is used; the loop stops after it.
     */
    private void showLocalPromo(LocalPromoResponse localPromoResponse) {
        if (localPromoResponse == null) {
            return;
        }
        if (localPromoResponse.getSubscriptions().isEmpty()) {
            return;
        }

        for (int i = 0; i < localPromoResponse.getSubscriptions().size(); i++) {

            SubscriptionLocalPromo subscriptionLocalPromo = localPromoResponse.getSubscriptions().get(i);
            // The account number has its first "32" replaced by "0" before it is compared with the
            // subscription number. replaceFirst treats "32" as a regex and replaces the first
            // occurrence wherever it is, so "32123" becomes "0123".
            String promoMsisdn = secondaryAccount.getMsisdn();

            promoMsisdn = promoMsisdn.replaceFirst("32","0");

            // A null subscription ends the whole method, so later subscriptions are not checked.
            if (subscriptionLocalPromo == null) {
                return;
            }
            Log.d("jordan","jordan msisdn : "+subscriptionLocalPromo.getMsisdn()+" , "+promoMsisdn);
            if (!TextUtils.isEmpty(subscriptionLocalPromo.getMsisdn()) && promoMsisdn.equals(subscriptionLocalPromo.getMsisdn())) {
                // -1 marks a missing subscription price. A "base" alteration below treats it as 0
                // before adding its amount.
                float baseAmount = -1;
                if (subscriptionLocalPromo.getPrice() != null) {
                    baseAmount = subscriptionLocalPromo.getPrice().getAmount();
                }
                Log.d("jordan","jordan baseAmount : "+baseAmount);

                ArrayList<PriceAlterationLocalPromo> priceAlteration = subscriptionLocalPromo.getPriceAlteration();
                Log.d("jordan","jordan priceAlteration : "+priceAlteration);

                ArrayList<PriceAlterationLocalPromo> dataAlteration = subscriptionLocalPromo.getDataAlteration();
                Log.d("jordan","jordan dataAlteration : "+dataAlteration);

                if (dataAlteration != null && !dataAlteration.isEmpty()) {
                    // Data alterations are appended to the price-alteration list, which is created
                    // when the response has none. From here on they are sorted, grouped and summed
                    // exactly like price alterations.
                    if (priceAlteration == null) {
                        priceAlteration = new ArrayList<>();
                    }
                    priceAlteration.addAll(dataAlteration);
                }

                // finalAmount starts equal to baseAmount, so with no alterations list the
                // single-price branch below is taken.
                float discountAmount = 0.0f, recurringAmount = 0.0f, penaltyAmount = 0.0f, finalAmount = baseAmount;

                if (priceAlteration != null) {
                    for (int itemFor = 0; itemFor < priceAlteration.size(); itemFor++) {

                        // Every alteration must have a validFor object. Its end date is formatted
                        // for display here, and sortPromos later reads the same end date.
                        priceAlteration.get(itemFor).setPromoEndDate(DateUtils.getPromoDateFormat(priceAlteration.get(itemFor).getValidFor().getEndDateTime()));
                    }
                    // sortPromos sorts the list in place and returns the same list, so
                    // priceAlteration is reordered as well.
                    ArrayList<PriceAlterationLocalPromo> sortedPromos = sortPromos(priceAlteration);
                    ArrayList<PriceAlterationLocalPromo> longTermList = new ArrayList<>();
                    ArrayList<PriceAlterationLocalPromo> shortTermList = new ArrayList<>();

                    for (int itemFor = 0; itemFor < sortedPromos.size(); itemFor++) {

                        if (sortedPromos.get(itemFor).isLongTerm()) {
                            longTermList.add(sortedPromos.get(itemFor));
                        } else {
                            shortTermList.add(sortedPromos.get(itemFor));
                        }
                    }

                    // Each non-empty group is preceded by a header row: long-term entries under
                    // the lifelong label first, then short-term entries under the temporary label.
                    // The headers are flagged so the adapter and setupPromoList can tell them
                    // apart from promos.
                    ArrayList<PriceAlterationLocalPromo> finalSortedList = new ArrayList<>();
                    if(!longTermList.isEmpty()){
                        lifelongHeader = new PriceAlterationLocalPromo();
                        lifelongHeader.setName(getResources().getString(R.string.label_lifelong_advantage));
                        lifelongHeader.setHeader(true);
                        finalSortedList.add(lifelongHeader);
                        finalSortedList.addAll(longTermList);

                    }

                    if(!shortTermList.isEmpty()){
                        temporaryHeader = new PriceAlterationLocalPromo();
                        temporaryHeader.setName(getResources().getString(R.string.label_temporary_promotions));
                        temporaryHeader.setHeader(true);
                        finalSortedList.add(temporaryHeader);
                        finalSortedList.addAll(shortTermList);
                    }

                    // Sums amounts by price type in any case; unknown types are ignored. Example:
                    // a price of 20 with "discount" 5 and "recurring" 2 gives 0 + 20 + 2 - 5 = 17.
                    // With no price and a "base" of 3, baseAmount becomes 0 + 3 = 3.
                    for (int itemFor = 0; itemFor < sortedPromos.size(); itemFor++) {
                        String priceType = sortedPromos.get(itemFor).getPriceType();
                        float amount = sortedPromos.get(itemFor).getAmount();
                        if ("discount".equalsIgnoreCase(priceType)) {
                            discountAmount += amount;
                        } else if ("recurring".equalsIgnoreCase(priceType)) {
                            recurringAmount += amount;
                        } else if ("penalty".equalsIgnoreCase(priceType)) {
                            penaltyAmount += amount;
                        } else if ("base".equalsIgnoreCase(priceType)) {
                            baseAmount = (baseAmount == -1 ? 0 : baseAmount) + amount;
                        }
                    }

                    finalAmount = penaltyAmount + baseAmount + recurringAmount - discountAmount;
                    // The totals above are taken from the full list before setupPromoList removes
                    // "base" rows from the displayed list.
                    setupPromoList(finalSortedList);
                }
                // When the total matches the base, only one price is shown; otherwise TariffUtils
                // receives both the base and final amounts. An empty alterations list gives a
                // final amount equal to the base.
                if (baseAmount == finalAmount) {
                    tariffPrice.setText(TariffUtils.updatePrice(context, baseAmount));
                } else {
                    tariffPrice.setText(TariffUtils.updatePrice(context, baseAmount, finalAmount));
                }
                break;
            }
        }

    }

    /**
     * Prepares the grouped list for display and binds it to the promo RecyclerView. Only rows
     * whose price type is exactly "base" are removed, because equals is case-sensitive here.
     */
    private void setupPromoList(ArrayList<PriceAlterationLocalPromo> priceAlteration) {
        boolean isLifeLongList = false;
        boolean isTempList = false;
        for (int i = 0; i < priceAlteration.size(); i++) {
            if(!TextUtils.isEmpty(priceAlteration.get(i).getPriceType()) && priceAlteration.get(i).getPriceType().equals("base")){
                priceAlteration.remove(priceAlteration.get(i));
            }else if(!priceAlteration.get(i).getHeader()){
                if(priceAlteration.get(i).isLongTerm()){
                    isLifeLongList = true;
                }else if(!priceAlteration.get(i).isLongTerm()){
                    isTempList = true;
                }
            }
        }
        // A header is removed when no promo of its group survives the "base" removal, so a group
        // made only of base rows shows no header.
        if(!isLifeLongList && priceAlteration.contains(lifelongHeader)){
            priceAlteration.remove(lifelongHeader);
        }
        if(!isTempList && priceAlteration.contains(temporaryHeader)){
            priceAlteration.remove(temporaryHeader);
        }

        // When nothing is left, the advantage label keeps its layout visibility and no adapter is
        // set.
        if (!priceAlteration.isEmpty()) {
            advantageLabel.setVisibility(View.VISIBLE);
            // The adapter keeps the list that was just filtered, so later changes to that list
            // would show in the view.
            PromoAdapter promoAdapter = new PromoAdapter<>(context, priceAlteration,null);
            RecyclerView.ItemDecoration itemDecoration = new LoyaltyDecoration(context);
            promoRecyclerView.addItemDecoration(itemDecoration);
            promoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            promoRecyclerView.setHasFixedSize(true);
            promoRecyclerView.setAdapter(promoAdapter);
        }
    }

    /**
     * Any promo without an end date is marked long-term. The list is then sorted by
     * PriceAlterationLocalPromo.datecomparator, and after that by the long-term flag.
     */
    private ArrayList<PriceAlterationLocalPromo> sortPromos(ArrayList<PriceAlterationLocalPromo> upcomingPromoList) {
        for (PriceAlterationLocalPromo upComingPromo :upcomingPromoList) {
            if (TextUtils.isEmpty(upComingPromo.getValidFor().getEndDateTime())) {
                upComingPromo.setLongTerm(true);
            }

        }
        Collections.sort(upcomingPromoList,PriceAlterationLocalPromo.datecomparator);

        // List.sort is stable, so the date order from the first sort is kept inside each long-term
        // and short-term group.
        upcomingPromoList.sort((o1, o2) -> compareLongTerm(o1,o2));

        return upcomingPromoList;

    }

    /**
     * Only SUCCESS is acted on; loading and error statuses leave the promo area unchanged.
     */
    private void handlePromoResource(ResourceR resource) {
        switch (resource.status) {
            case SUCCESS:
                LocalPromoResponse localPromoResponse = (LocalPromoResponse) resource.responseData;
                showLocalPromo(localPromoResponse);
                break;
            default:
                break;
        }
    }

    /**
     * With contacts permission, it opens the system insert-contact screen with the number
     * prefilled. The result returns to onActivityResult under the shown request code.
     */
    public void addToContacts() {
        if (PermissionsUtils.hasReadContactsPermission(context)) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            String num = secondaryAccount.getMsisdn();
            // Same first-"32"-to-"0" rewrite as in showLocalPromo, so the saved number matches the
            // form used for the promo comparison.
            num = num.replaceFirst("32", "0");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, num);
            // The request code is matched in onActivityResult to start the contact refresh.
            startActivityForResult(intent, RequestCodes.CONTACT_SAVE_SUCCESS);
        } else {
            // The permission is requested on each tap while it is not granted.
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.CONTACT_SAVE_SUCCESS
                && PermissionsUtils.hasReadContactsPermission(context)) {
            enqueueContactUpdate();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            backPressedListener = (OnBackPressedListener) context;
        } catch (ClassCastException ignored) {
        }

    }

    /**
     * Routes clicks by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_out_of_bundle:

                ArrayList<PostpaidDetailsModel> postPaidUsageList = new ArrayList<>();
                // postpaidDetailsList is set by updateUsage, which also makes this row visible.
                // The filter keeps the same entries that collectOutOfBundle selects.
                for (PostpaidDetailsModel postpaidDetailsModel : (ArrayList<PostpaidDetailsModel>) postpaidDetailsList) {
                    if (UsageUtils.isOutOfBundle(postpaidDetailsModel))
                        postPaidUsageList.add(postpaidDetailsModel);
                }
                UsageHeaderData usageHeaderData = new UsageHeaderData(
                        secondaryAccount.getMsisdn(),
                        secondaryAccount.getTariffPlan(),
                        DateUtils.formatUsagePeriod(context, outOfBundleModel),
                        false
                );
                startActivity(OutOfBundleActivity.getIntent(context, true, usageHeaderData, postPaidUsageList, outOfBundleModel));
                break;
            case R.id.layoutUsage:
                // Usage data exists only after populateViews or a balance response supplied it;
                // otherwise the tap is ignored.
                if (usageData != null && secondaryAccount != null) {
                    TrackingHelper.trackEvent("Manage_My_Products_Show_Secondary_Usage");
                    Intent intent = new Intent(context, SecondaryAccUsageActivity.class);
                    intent.putExtra("secondaryUsageData", usageData);
                    intent.putExtra("secondayAccData", secondaryAccount);
                    startActivity(intent);
                }
                break;
            case R.id.planHeaderLayoutTariffChange:
                TrackingHelper.trackEvent("Change_Tariff_Plan_Secondary");

                // && binds tighter than ||, so this reads as (loyaltyDetails != null && legacy) ||
                // isGoPlan. A go plan always gets the bottom sheet, even before the loyalty
                // response arrives.
                if (loyaltyDetails != null && loyaltyDetails.isLegacy() || isGoPlan) {
                    BottomSheetTariffChange bottomSheetTariffChange = new BottomSheetTariffChange();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("secondayAccData", secondaryAccount);
                    bottomSheetTariffChange.setArguments(bundle);
                    bottomSheetTariffChange.show(getChildFragmentManager(), BottomSheetTariffChange.class.getSimpleName());
                } else {
                    Intent tariffplanIntent = new Intent(context, ChangeTariffsImaginePlanActivity.class);
                    tariffplanIntent.putExtra("secondayAccData", secondaryAccount);
                    startActivity(tariffplanIntent);
                }
                break;
            case R.id.planLayoutActiveOptions:
                TrackingHelper.trackEvent("Manage_Options_Secondary");
                // The legacy flag of the account itself, not of the loyalty response, chooses
                // between the two options screens.
                if (secondaryAccount != null && secondaryAccount.isLegacy()) {
                    Intent manageOptionsIntent = new Intent(context, ManageOptionsActivity.class);
                    manageOptionsIntent.putExtra("blockManageOptions", false);
                    manageOptionsIntent.putExtra("secondayAccData", secondaryAccount);
                    startActivity(manageOptionsIntent);
                } else {
                    Intent manageOptionsIntent = new Intent(context, ManageOptionsImaginePlanActivity.class);
                    manageOptionsIntent.putExtra("secondayAccData", secondaryAccount);
                    startActivity(manageOptionsIntent);
                }
                break;
            case R.id.planHeaderLayout:
                // The visibility of the description layout is the toggle state; showTariffDetails
                // and hideTariffDetails change it together with the arrow and the promo layout.
                if (descriptionLayout.getVisibility() == View.VISIBLE) {
                    hideTariffDetails();
                } else {
                    TrackingHelper.trackEvent("Show_Secondary_TP_Description");
                    showTariffDetails();
                }
                break;

            // The info button only has this listener when populateViews found no contact name.
            case R.id.button_info:
                addToContacts();
                break;
            default:
                break;
        }
    }

    /**
     * getArguments() must be non-null. Without "secondayAccData" the account stays unset and
     * populateViews fails on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSecondayAccDetailsBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        if (getArguments().containsKey("secondayAccData")) {
            secondaryAccount = getArguments().getParcelable("secondayAccData");
        }

        // Views must be bound before the observer is registered, because a pending live-data value
        // can be delivered once the view lifecycle starts and updateContactName writes to the
        // toolbar.
        populateViews();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the fragment may remain.
        UpdateContactManager.getContactLiveData().observe(getViewLifecycleOwner(), contactObserver);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports whether a contact name was delivered, so the host can refresh; without a host
     * listener the activity is closed.
     */
    public void goBack() {
        if(backPressedListener != null) backPressedListener.onBack(contactResolved);
        else getActivity().finish();
    }

    @Override
    public void onJwtTokenAvailable(String tokenId) {
        if (!TextUtils.isEmpty(tokenId)) {
            loadLocalPromos(tokenId);
        }
        pendingRequests--;
    }

    @Override
    public void onJwtTokenNotAvailable() {
        pendingRequests--;
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackingHelper.trackScreen("Secondary_Account_Details_Info");

    }

    /**
     * Wraps the single secondary account in a list, builds the worker request with create and
     * hands it to WorkManager. The resolved name comes back through contactObserver, not through
     * this method.
     */
    public final void enqueueContactUpdate() {
        ArrayList<SiblingAccountsProfile> contactsArrayList = new ArrayList<>();
        contactsArrayList.add(secondaryAccount);

        OneTimeWorkRequest oneTimeRequest = create(contactsArrayList);

        WorkManager.getInstance(context).enqueue(oneTimeRequest);
    }


    @Override
    public void onUpdateUI(HashMap<String, Object> dataObject) {
        if (getView() == null)
            return;

        super.onUpdateUI(dataObject);

        int responseCode = (int) dataObject.get("responseCode");
        int requestId = (int) dataObject.get("REQUEST_ID");

        switch (requestId) {

            // secondary balance
            case 71:
              switch (responseCode) {

                  // -2 records the failure in failedResponseCodes and hides the progress dialog.
                  // Usage stays as populateViews left it.
                  case -2:
                      failedResponseCodes.push(dataObject.get("responseCode"));
                      MUtility.hideProgress();
                      break;

                  // 0 and -1 are both treated as usable responses. The progress dialog opened by
                  // requestSecondaryBalance is hidden on every response code.
                  case 0:
                  case -1:
                      usageData = (ArrayList) dataObject.get("response");
                      if (usageData != null) {
                          updateUsage(usageData);
                      }
                      MUtility.hideProgress();
                      break;

                  default:
                      MUtility.hideProgress();
                      break;
              }

                break;

            // loyalty info
            case 64:
                // Code -2 is only recorded. Code -1 hides the loyalty and options rows. Code 0
                // stores the response and uses it to decide what the loyalty row shows. Other
                // codes change nothing.
                switch (responseCode) {
                    case -2:
                        failedResponseCodes.push(dataObject.get("responseCode"));
                        break;
                    case 0:
                    case -1:

                    if(responseCode == -1) {
                        loyaltyLayout.setVisibility(View.GONE);
                        activeOptionsLayout.setVisibility(View.GONE);
                    }else {
                        loyaltyDetails = (ProductLoyaltyDetailsModel)dataObject.get("response");
                        // A code 0 response without a body hides both rows, just like code -1.
                        if (loyaltyDetails == null) {
                            loyaltyLayout.setVisibility(View.GONE);
                            activeOptionsLayout.setVisibility(View.GONE);
                        } else {
                            activeOptionsLayout.setVisibility(View.VISIBLE);
                            String dueDate = loyaltyDetails.getLoyaltyEndDate();
                            // No loyalty end date hides only the loyalty row; the options row
                            // stays visible.
                            if (TextUtils.isEmpty(dueDate)) {
                                loyaltyLayout.setVisibility(View.GONE);
                            } else {
                                // The reference date comes from the stored "HEADER_DATE" setting,
                                // falling back to today's date, and must be numeric:
                                // Long.parseLong throws on any other text.
                                String headerDate = MUtility.getSetting(MMApplication.getInstance(), "HEADER_DATE", "" + MUtility.getTodaysDate());

                                long longHeaderDate = Long.parseLong(headerDate);

                                String sentDueDate = DateUtils.getProductLoyaltyDateFormat(dueDate);
                                // If the formatted due date cannot be parsed it stays 0, which is
                                // below any positive reference date, so the loyalty row is hidden.
                                long sentDueDateLong = 0;

                                try {
                                    sentDueDateLong = Long.parseLong(sentDueDate);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                // A due date before the reference date hides the row; an equal or
                                // later date shows it with the remaining months.
                                if (sentDueDateLong < longHeaderDate) {
                                    loyaltyLayout.setVisibility(View.GONE);
                                } else {
                                    loyaltyLayout.setVisibility(View.VISIBLE);
                                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");
                                    // -1 stays when either date string is empty, which leads to
                                    // the zero-month message below.
                                    int months = -1;

                                    if (!TextUtils.isEmpty(headerDate) && !TextUtils.isEmpty(sentDueDate)) {
                                        months = DateUtils.getMonths(longHeaderDate, sentDueDateLong);
                                    }

                                    // Fewer than one month, including the -1 default, gives the
                                    // zero-month text and exactly one gives the single-month text.
                                    // For example, 5 months replaces "{{months}}" in the plural
                                    // string with "5".
                                    if (months < 1) {
                                        loyaltyDescription.setText(R.string.loyalty_zero_month_remaining);
                                    } else if (months == 1) {
                                        loyaltyDescription.setText(R.string.loyalty_one_month_remaining);
                                    } else if (months > 1) {
                                        String loyaltyText = getResources().getString(R.string.loyalty_more_months_remaining).replace("{{months}}", Integer.toString(months));
                                        loyaltyDescription.setText(loyaltyText);
                                    }
                                }
                            }
                        }
                    }

                    break;
        }

                break;
            // product inventory
            case 74:
                // Only codes 0 and -1 with a non-null list are applied. Any exception while
                // reading the inventory is caught, so a malformed entry leaves the price and promo
                // rows as far as they were drawn.
                switch (responseCode) {

                    case 0:
                    case -1:
                        if (dataObject.get("response") != null) {
                            try {
                                applyProductInventory((ArrayList) dataObject.get("response"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }


                break;
            // Request id 1 is passed to super once more.
            case 1:
                 super.onUpdateUI(dataObject);
                 break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_seconday_acc_details;
    }

    @Override
    public void sendCurrentRequest(int current) {
        // The request index is ignored; every call restarts the full set of requests.
        startRequests();
    }

    /**
     * Reads each inventory entry's first price, adds recurring and penalty alterations, applies
     * promotion and discount alterations, sets the price line and rebuilds the promo rows. Each
     * qualifying entry rewrites tariffPrice, so the last one wins. The promo rows gather
     * alterations from all entries.
     */
    public final void applyProductInventory(ArrayList productInventoriesList) {
        String tarifPrice, recurringType;
        String tarrifUnit;
        double finalTariffPrice, givenPrice = 0;
        ArrayList<PromoModel> promoModelListList = new ArrayList<>();
            for (int i = 0; i < productInventoriesList.size(); i++) {
                if (productInventoriesList.get(i) != null) {
                    // Flags a go plan as soon as any entry's offering id is listed. Each entry
                    // needs a product offering, or getId fails and the exception is caught in
                    // onUpdateUI.
                    if (Arrays.asList(AddProductUtil.goPlanTariffIds).
                            contains((((ProductInventoryModel) productInventoriesList.get(i)).
                                    getProductOffering().getId()))) {
                      isGoPlan = true;
                    }

                    // Continues only when the first ProductPrice exists and has a price with a
                    // tax-included amount. The extra null alternatives in the chain do not widen
                    // that, because the earlier terms already required non-null values.
                    if ( ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()) != null
                            && !((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).isEmpty()
                            && ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0) != null
                            && (((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0) == null || ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0)
                            .getPrice() != null)
                            && (((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0) == null || ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0)
                            .getPrice() == null || ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0)
                            .getPrice().getTaxIncludedAmount() != null)) {

                        // givenPrice is the listed price and finalTariffPrice the running result
                        // that the alterations below change.
                        finalTariffPrice = givenPrice = ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).
                                getProductPrice()).get(0).getPrice().getTaxIncludedAmount().getValue();
                        tarrifUnit = TariffUtils.getUnit(context, ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0).getPrice().getTaxIncludedAmount().getUnit());

                        recurringType = ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0).getRecurringChargePeriod();
                        // Any period text containing "month" is replaced by the localized month
                        // label; other periods are shown as they are.
                        if (recurringType != null && recurringType.contains("month")) {
                            recurringType = getResources().getString(R.string.recurring_period_month);
                        }
                        ArrayList<ProductPriceAlteration> productPriceAlterationArrayList = (ArrayList) ((ArrayList<ProductPrice>) ((ProductInventoryModel) productInventoriesList.get(i)).getProductPrice()).get(0).getProductPriceAlteration();
                        if (productPriceAlterationArrayList != null) {
                            for (int j = 0; j < productPriceAlterationArrayList.size(); j++) {

                                if (productPriceAlterationArrayList.get(j) != null && productPriceAlterationArrayList.get(j).getPriceType() != null) {
                                    // Recurring and penalty entries add their amount to the
                                    // running total and become rows whose amount text starts with
                                    // "+".
                                    if (productPriceAlterationArrayList.get(j).getPriceType().equalsIgnoreCase("recurring") || productPriceAlterationArrayList.get(j).getPriceType().equalsIgnoreCase("penalty")) {

                                        if (productPriceAlterationArrayList.get(j).getPrice() != null && productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount() != null) {
                                            finalTariffPrice = finalTariffPrice + productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getValue();

                                            String promoUnit = TariffUtils.getUnit(context, productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getUnit());

                                            String promoRecurringType = productPriceAlterationArrayList.get(j).getRecurringChargePeriod();
                                            if (promoRecurringType != null && promoRecurringType.contains("month")) {
                                                promoRecurringType = getResources().getString(R.string.recurring_period_month);
                                            }

                                            promoModelListList.add(new PromoModel(productPriceAlterationArrayList.get(j).getName(),
                                                    tarifPrice = "" + "+" + productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getValue(), promoUnit, promoRecurringType));

                                        }
                                    } else if (productPriceAlterationArrayList.get(j).getPriceType().equalsIgnoreCase("promotion") || productPriceAlterationArrayList.get(j).getPriceType().equalsIgnoreCase("discount")) {
                                        if (productPriceAlterationArrayList.get(j).getPrice() != null && productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount() != null) {
                                            try {
                                                // A promotion or discount sets the total from the
                                                // listed price minus its own value, and becomes a
                                                // row whose amount text starts with "-".
                                                finalTariffPrice = givenPrice - productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getValue();
                                            } catch (Exception e) {

                                            }

                                                String promoUnit = TariffUtils.getUnit(context, productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getUnit());

                                                String promoRecurringType = "";

                                            if (productPriceAlterationArrayList.get(j).getRecurringChargePeriod() != null) {
                                                promoRecurringType = productPriceAlterationArrayList.get(j).getRecurringChargePeriod();
                                                // Here only a period equal to "month" (any case) is
                                                // localized, while the recurring branch above
                                                // matches any text containing it.
                                                if (promoRecurringType != null && promoRecurringType.equalsIgnoreCase("month")) {
                                                    promoRecurringType = getResources().getString(R.string.recurring_period_month);
                                                }
                                            }

                                            promoModelListList.add(new PromoModel(productPriceAlterationArrayList.get(j).getName(),
                                                    tarifPrice = "" + "-" + productPriceAlterationArrayList.get(j).getPrice().getTaxIncludedAmount().getValue(), promoUnit, promoRecurringType));
                                            }
                                        }


                                }
                            }
                        }


                        // Example: a listed 30 with a recurring alteration of 5 gives a total of
                        // 35, so the 30 and 35 texts with unit and period both go to
                        // MUtility.getPromoString. With no change and a price above 0, the single
                        // price uses the euro string rather than the unit from the response.
                        if (givenPrice != finalTariffPrice ) {
                            tarifPrice = NumberUtils.formatPrice((float) finalTariffPrice) + " " + tarrifUnit+ "/" + recurringType;
                            CharSequence promotionText = MUtility.getPromoString(NumberUtils.formatPrice((float) givenPrice) + " " + tarrifUnit+ "/" + recurringType, tarifPrice);
                            this.tariffPrice.setText(promotionText);
                        } else if (givenPrice > 0){
                            tarifPrice = NumberUtils.formatPrice((float) givenPrice) + " " + getResources().getString(R.string.euro)+ "/" + recurringType;
                            this.tariffPrice.setText(tarifPrice);
                        }
                    }
                }
            }



        // The promo rows are cleared before they are rebuilt, so repeated inventory responses do
        // not pile up rows.
        promoLayout.removeAllViews();

        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < promoModelListList.size(); i++) {

            View promoView = layoutInflater.inflate(R.layout.listitem_promo, null);
            MMTextView promoTitle = promoView.findViewById(R.id.tvPromoTitle);
            MMTextView promoPrice = promoView.findViewById(R.id.tvPromoInfo);
            MMTextView tvNewInfo = promoView.findViewById(R.id.tvNewInfo);

            // The strike-through flag goes on the info view, which gets no text here; the amount
            // goes into tvNewInfo.
            promoPrice.setPaintFlags(promoPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            promoTitle.setText(promoModelListList.get(i).getmPromoName());
            // The stored amount keeps its sign: "+5.0" parses to 5.0 and "-5.0" to -5.0 before
            // formatting, followed by the unit and " /" with the period.
            tvNewInfo.setText(NumberUtils.formatPrice(Float.parseFloat(promoModelListList.get(i).getmPromoAmount()))+" "+promoModelListList.get(i).getmPromoUnit()+" /"+promoModelListList.get(i).getmRecurringType());

            promoLayout.addView(promoView);
        }

    }


    /**
     *  controller method to start requests to secondary accounts details page
     */
    public final void startRequests() {

        // reset count
        pendingRequests = 1;

        // The loyalty request always goes out. The balance request goes out only when
        // populateViews could not draw usage, and the JWT token request only when the account has
        // a BSCS id, since the token is fetched with that id.
        requestLoyaltyInfo();
        if (needsUsageBalance) {
            requestSecondaryBalance();
        }

        if (secondaryAccount != null && secondaryAccount.getBscsId() != null) {
            pendingRequests += 2;
            requestJwtToken();
        }

    }

    /**
     * Collapses the description and promo rows and shows the down arrow. showTariffDetails below
     * does the opposite with the up arrow.
     */
    public final void hideTariffDetails() {
        tariffIndicator.setImageResource(R.drawable.ico_down_arrow_white);
        descriptionLayout.setVisibility(View.GONE);
        promoLayout.setVisibility(View.GONE);
    }

    public final void showTariffDetails() {
        tariffIndicator.setImageResource(R.drawable.ico_up_arrow_white);
        descriptionLayout.setVisibility(View.VISIBLE);
        promoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the loyalty request for the secondary number with this fragment as listener. Its
     * answer arrives in onUpdateUI under request id 64.
     */
    public final void requestLoyaltyInfo() {
        SiblingProfileBusinessManager manager = (SiblingProfileBusinessManager) BusinessManagerFactory.getBusinessManager(19);
        HashMap<String, Object> RequestMap = new HashMap();
        RequestMap.put("URL", MobistarConstants.PRODUCT_LOYALTY_INFO_API);
        RequestMap.put("REQUEST_ID", 64);
        RequestMap.put("LISTENER", this);
        HashMap<String, Object> requestParams = new HashMap();
        requestParams.put("secondaryMsisdn", secondaryAccount.getMsisdn());
        RequestMap.put("REQUEST_PARAMS", requestParams);
        manager.sendRequest(RequestMap);
    }

    /**
     * Builds one bulleted row per line of the description into descriptionLayout, replacing
     * earlier rows. A null description leaves the layout as it was.
     */
    private void showTariffDescription(String tarrifDesctext) {
        if (tarrifDesctext != null) {
            // Example: "A\nB\nC" for a postpaid account gives three rows, and only A and B are
            // visible.
            String[] spilltextArray = tarrifDesctext.split("\n");
            descriptionLayout.removeAllViews();
            LayoutInflater layoutInflater
                    = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < spilltextArray.length; i++) {

                View textViewLayout = layoutInflater.inflate(R.layout.tariffplanoptions_items, null);
                ImageView bulletImageView = textViewLayout.findViewById(R.id.bulletImg);
                MMTextView detailsTxt = textViewLayout.findViewById(R.id.detailItem);
                detailsTxt.setTextColor(getResources().getColor(R.color.tariff_title));
                detailsTxt.setText(spilltextArray[i]);

                bulletImageView.setVisibility(View.VISIBLE);
                // For postpaid and hybrid customers, the last line of the description is hidden,
                // bullet included. A null customer type keeps the line.
                if (i == (spilltextArray.length - 1) && ("postpaid".equalsIgnoreCase(secondaryAccount.getCustomerType()) || "hybrid".equalsIgnoreCase(secondaryAccount.getCustomerType()))) {
                    detailsTxt.setVisibility(View.GONE);
                    bulletImageView.setVisibility(View.GONE);
                }

                descriptionLayout.addView(textViewLayout);

            }
        }

    }

    /**
     * Fetches a token for the secondary account's BSCS id and number; the manager reports back
     * through onJwtTokenAvailable or onJwtTokenNotAvailable.
     */
    private void requestJwtToken() {
        JwtTokenDataManager manager = new JwtTokenDataManager(context, this);
        manager.getApiData(context, secondaryAccount.getBscsId(), secondaryAccount.getMsisdn());
    }

    /**
     * The promo request combines the token, the signed-in user's own BSCS id from
     * UserProfileDataSource and the secondary number. The result is observed with the fragment,
     * not its view, as lifecycle owner.
     */
    private void loadLocalPromos(String jwtTokenCode) {
        LocalPromoViewModel localPromoViewModel = new LocalPromoViewModel();
        String bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();

        localPromoViewModel.getLocalPromo(context, jwtTokenCode, bscsId, secondaryAccount.getMsisdn(), false)
                .observe(this,
                        promoResource -> handlePromoResource(promoResource));
    }

    /**
     * Shows a progress dialog and sends the balance request for the secondary number. onUpdateUI
     * hides the dialog for every response code under request id 71.
     */
    private void requestSecondaryBalance() {
        MUtility.showProgress(getActivity());
        SiblingProfileBusinessManager rcm = (SiblingProfileBusinessManager)
                BusinessManagerFactory.getBusinessManager(19);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("URL", MobistarConstants.SPOSTPAID_BALANCE_API);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("requestorId", "MVD");
        parameters.put("secondaryMsisdn", secondaryAccount.getMsisdn());
        requestMap.put("REQUEST_PARAMS", parameters);
        requestMap.put("REQUEST_ID", 71);
        requestMap.put("LISTENER", this);

        rcm.sendRequest(requestMap);
    }

    /**
     * Both the direct path and the balance response come through here. A null summary at either
     * step leaves the usage card untouched. The card reads a copy: the list itself, summary first,
     * is what the usage screen gets.
     */
    public final void updateUsage(ArrayList objectArrayList) {

        // Usage can be drawn only when the summary built from the copy and the usage read from its
        // wrapper are both non-null.
        PostPaidUsage postPaidUsage = UsageUtils.getFeedPostPaidUsageData(new ArrayList<>(objectArrayList));

            if (postPaidUsage == null) {
                return;
            }
            PostPaidUsageData postPaidUsageDataData = new PostPaidUsageData(postPaidUsage, false);
            PostPaidUsage usage = postPaidUsageDataData.getPostPaidUsage();

            if (usage == null) {
                return;
            }
            // The usage card becomes visible only once a summary exists; until then it keeps the
            // visibility set in the layout.
            usageView.setVisibility(View.VISIBLE);
            outOfBundleModel = usage.getOutOfBundle();
            postpaidDetailsList = usage.getPostpaidDetailsModels();

            // Days remaining are shown only when there is an out-of-bundle entry, since that entry
            // carries the next invoice closing date.
            if (usage.getOutOfBundle() != null) {
                updateDaysRemaining(usage.getOutOfBundle());
            }

            updateVoiceUsage(usage.getVoice());
            updateSmsUsage(usage.getSms());
            updateDataUsage(usage.getData());
            // collectOutOfBundle always returns a list, possibly empty, so updateOutOfBundle
            // decides the row's visibility from the amount and the list size.
            outOfBundleList = collectOutOfBundle();

            if (usage.getOutOfBundle() == null && outOfBundleList == null) {
                outOfBundleLayout.setVisibility(View.GONE);
            } else {
                updateOutOfBundle(usage.getOutOfBundle(), outOfBundleList);
            }

            animateProgress = false;
        }


    /**
     * Picks the details that UsageUtils.isOutOfBundle accepts from postpaidDetailsList, which must
     * have been set by updateUsage.
     */
    public final ArrayList collectOutOfBundle() {
        ArrayList<Object> outOfBundleList = new ArrayList();

        for (Object postpaidDetailsModel : postpaidDetailsList) {
            if (UsageUtils.isOutOfBundle((PostpaidDetailsModel) postpaidDetailsModel)) {
                outOfBundleList.add(postpaidDetailsModel);
            }
        }

        return outOfBundleList;

    }

    /**
     * The row is hidden only when the global amount is exactly 0 and no out-of-bundle details
     * exist. For example, an amount of 0 with one detail still shows it. The HTML message is set
     * either way.
     */
    public final void updateOutOfBundle(PostpaidDetailsModel outOfBundle, ArrayList outOfBundleList) {
        // global oob amount
        double calculatedOOb = CalculateOob.globalSubscriptionAmt(outOfBundle);
        if (calculatedOOb == 0 && outOfBundleList.size() == 0) {
            outOfBundleLayout.setVisibility(View.GONE);
        } else {
            outOfBundleLayout.setVisibility(View.VISIBLE);
        }
         outOfBundleText.setText(Html.fromHtml(context.getResources().getString(R.string.msg_oob)));

    }

    public final void updateDaysRemaining(PostpaidDetailsModel outOfBundle) {
        // Formats the time left until the next invoice closing of the out-of-bundle entry.
        String daysRemaning = DateUtils.getFormattedDaysLeftTillDate(daysRemainingText.getContext(), outOfBundle.getmNextInvoiceClosing());
        daysRemainingText.setText(daysRemaning);

    }


    /**
     * Draws the voice circle. A null model hides its layout; otherwise the layout is shown again
     * if it was hidden. The middle text defaults to "0" and the caption to "0".
     */
    public final void updateVoiceUsage(PostpaidDetailsModel voice) {
        if (voice == null) {
            voiceProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (voiceProgressLayout.getVisibility() == View.GONE)
            voiceProgressLayout.setVisibility(View.VISIBLE);

        String consumedAmountUsed = "0";
        String calculation = "0";

        // B2B voice shows consumed amounts in euros. The caption is set to null whenever a euro
        // amount is shown with a limit or without one.
        if (UsageUtils.isB2bVoice(voice)) {
            String euroCurrencyUnit = voiceText.getContext().getString(R.string.euro);

            // Unlimited voice forces the progress display to 100. The "unlimited calls" label is
            // set only when a consumed amount exists; otherwise the label is cleared.
            if (voice.ismUnlimited()) {
                voice.setProgressDisplay(100);
                if (voice.getmConsumedAmount() !=null && voice.getmConsumedAmount().containsKey("amount")) {
                    consumedAmountUsed = MUtility.formatAmount(Double.parseDouble(voice.getmConsumedAmount().get("amount"))) + euroCurrencyUnit;
                    voiceText.setText(R.string.Unlimited_calls);
                } else {
                    voiceText.setText(null);
                }

            } else if (voice.getmRemainingAmount() != null) {

                // The consumed "amount" must parse as a double, or Double.parseDouble throws.
                if (voice.getmConsumedAmount() !=null && voice.getmConsumedAmount().containsKey("amount")) {
                    consumedAmountUsed = MUtility.formatAmount(Double.parseDouble(voice.getmConsumedAmount().get("amount"))) + euroCurrencyUnit;
                    calculation = null;
                }

                // The limit text is the trimmed upper limit followed by the "available" string.
                if(voice.getUpperLimit() !=null) {
                    String mForfeit = voice.getmUpperLimit().trim();
                    voiceText.setText(mForfeit.concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                }else {
                    voiceText.setText(null);
                }

            } else if (voice.getmConsumedAmount() !=null && voice.getmConsumedAmount().containsKey("amount")) {
                consumedAmountUsed = MUtility.formatAmount(Double.parseDouble(voice.getmConsumedAmount().get("amount"))) + euroCurrencyUnit;
                calculation = null;
            }
        } else {
            // Other voice plans use the first value from UsageUtils.formatProgressCircleVoice as
            // the middle text and the "used" caption when a consumed amount exists. Unlimited
            // plans always get the "unlimited calls" label.
            if (voice.ismUnlimited()) {
                voice.setProgressDisplay(100);
                if( voice.getmConsumedAmount() !=null) {
                    consumedAmountUsed = UsageUtils.formatProgressCircleVoice(
                            voiceText.getContext(),
                            voice.getmConsumedAmount(),
                            voice.ismUnlimited()).first;

                    calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                voiceText.setText(R.string.Unlimited_calls);

            } else if (voice.getmRemainingAmount() != null) {

                if( voice.getmConsumedAmount() !=null){
                    consumedAmountUsed = UsageUtils.formatProgressCircleVoice(
                            voiceText.getContext(),
                            voice.getmConsumedAmount(),
                            voice.ismUnlimited()).first;

                    calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                if(voice.getUpperLimit() !=null) {
                    String mForfeit = voice.getmUpperLimit().trim();
                    voiceText.setText(mForfeit.concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                }else {
                    voiceText.setText(null);
                }
            } else {
                if( voice.getmConsumedAmount() !=null){
                    consumedAmountUsed = UsageUtils.formatProgressCircleVoice(
                            voiceText.getContext(),
                            voice.getmConsumedAmount(),
                            voice.ismUnlimited()).first;

                    calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                voiceText.setText(null);
            }

        }
        // Every path that does not return early reaches this call, so the circle is redrawn even
        // when only the defaults are set.
        voiceProgress.setProgress(voice, consumedAmountUsed, calculation, animateProgress);
    }


    /**
     * Draws the SMS circle, hiding its layout for a null model and showing it again otherwise.
     */
    public final void updateSmsUsage(PostpaidDetailsModel sms ) {
        if (sms == null) {
            smsProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (smsProgressLayout.getVisibility() == View.GONE)
            smsProgressLayout.setVisibility(View.VISIBLE);

        HashMap<String, String> consumedAmount = sms.getmConsumedAmount();
        // The consumed "amount" must be an integer string. For example, "12" becomes "12" followed
        // by the SMS label, a missing amount gives "0", and "12.5" makes Integer.parseInt throw.
        String consumedAmountUsed = consumedAmount != null && consumedAmount.size() > 0 && consumedAmount.containsKey("amount") ?
                String.valueOf(Integer.parseInt(consumedAmount.get("amount"))) :
                "0";

        // Unlimited SMS forces the progress display to 100 and shows the unlimited label.
        if (sms.ismUnlimited()) {
            sms.setProgressDisplay(100);
            smsText.setText(R.string.Unlimited_sms);
        } else if (sms.getmAmountOfForfeit() != null && sms.getmUpperLimit() != null) {
            // The limit text is read from the upper limit. The branch needs both a forfeit
            // amount and an upper limit.
            String mForfeit = sms.getmUpperLimit().trim();
            smsText.setText(mForfeit.concat(context.getResources().getString(R.string.home_card_usage_data_available)));
        } else {
            smsText.setText(null);
        }
        // The caption and middle text are the same for unlimited, limited and plain SMS; only the
        // label above differs.
        String calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
        String middlleCopy = consumedAmountUsed + " " + smsText.getContext().getString(R.string.home_card_usage_sms);
        smsProgress.setProgress(sms, middlleCopy, calculation, animateProgress);

    }

    /**
     * Draws the data circle with the usage and unit from UsageUtils.formatData in every case. Only
     * the label and the forced 100 progress for unlimited plans differ.
     */
    public final void updateDataUsage(PostpaidDetailsModel data ) {

        if (data == null) {
            dataProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (dataProgressLayout.getVisibility() == View.GONE)
            dataProgressLayout.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = data.getmConsumedAmount();
        FormattedDataUsage formattedDataUsage = UsageUtils.formatData(dataText.getContext(), hashMap);
        String calculation;
        if (data.ismUnlimited()) {
            dataText.setText(dataProgressLayout.getContext().getString(R.string.Unlimited_data));
            data.setProgressDisplay(100);
            calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            dataProgress.setProgress(data, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit(), calculation, animateProgress);

        } else if (data.getmAmountOfForfeit() != null) {
            // A forfeit amount is enough to enter this branch, but getUpperLimit must also be
            // non-null here or trim() throws.
            String mForfeit = data.getUpperLimit().trim();
            dataText.setText(mForfeit.concat(context.getResources().getString(R.string.home_card_usage_data_available)));
            calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            dataProgress.setProgress(data, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit(), calculation, animateProgress);
        } else {
            // This branch leaves dataText unchanged, so any earlier label stays.
            calculation = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            dataProgress.setProgress(data, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit() , calculation, animateProgress);

        }

    }

    /**
     * The toolbar takes the name only when exactly one profile with a non-empty contact name
     * arrives; the info button is then shown. Any delivery, even an empty one, marks the contact
     * as resolved for goBack.
     */
    public final void updateContactName(ArrayList<SiblingAccountsProfile> contactsList) {
        if (contactsList != null && (contactsList.size() == 1) && !TextUtils.isEmpty(contactsList.get(0).getContactName()) ) {
            toolbarTitle.setText(contactsList.get(0).getContactName());
            infoButton.setVisibility(View.VISIBLE);
        }
        contactResolved = true;
    }

    /**
     * Implemented by the host activity to take over back navigation; nameResolved carries
     * contactResolved so the host can tell whether a contact update was delivered.
     */
    public interface OnBackPressedListener {
        void onBack(boolean nameResolved);
    }

}
