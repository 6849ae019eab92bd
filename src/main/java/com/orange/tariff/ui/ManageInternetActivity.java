/*
 * Shows a management screen for one Internet or TV subscription. It reads the product type, number
 * and an optional sibling-account profile from the launching intent, then fills the tariff header
 * and a bulleted plan description. Taps on its rows open tariff-change, option, consumption or web
 * screens, depending on the product type and on whether the offer id is a fiber plan. When a JWT
 * arrives through the listener callback, it requests local promotions and recomputes the shown
 * price from the matching subscription's alterations. It also lists those alterations under
 * lifelong and temporary headers, which are kept in fields so the list pass can drop empty
 * sections.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.enums.AccessProfile;
import com.orange.general.ui.BaseActivity;
import com.orange.general.ui.WebViewURLActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.models.LocalPromoResponse;
import com.orange.models.PriceAlterationLocalPromo;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.SubscriptionLocalPromo;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageInternetBinding;
import com.orange.tariff.adapter.PromoAdapter;
import com.orange.tariff.data.MessageType;
import com.orange.tariff.data.ProductInventoryRequest;
import com.orange.tariff.utils.TariffUtils;
import com.orange.tariff.view.LocalPromoViewModel;
import com.orange.utils.DateUtils;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Serves as the click listener for every row and the back button, and as the JWT callback target
 * that starts the promo request.
 */
public class ManageInternetActivity extends BaseActivity implements View.OnClickListener, JwtTokenListener {

    public TextView tariffTitleView;
    public TextView tariffPriceView;
    public ImageView indicatorImage;
    public LinearLayout planHeaderLayout;
    public LinearLayout tariffChangeLayout;
    public LinearLayout manageOptionsLayout;
    public LinearLayout consumptionLayout;
    public LinearLayout planLayout;
    public View statusDummyView;
    public TextView titleView;
    public ImageButton backButton;
    public ImageView tariffImage;
    /**
     * Read from the intent; only TEAM_MEMBERS adds a message, and only for the payment-responsible
     * B2C access profile.
     */
    public MessageType messageType;

    public LinearLayout descriptionLayout;

    /**
     * Compared against "Internet" and "TV". Null or any other value gets the TV title and no
     * consumption row, and the tariff and option rows then do nothing.
     */
    public String productType;

    /**
     * Set from the intent extra, then replaced by the sibling profile's number when one is passed.
     * TV web actions overwrite it with a separator-free copy, which later promo matching also
     * sees.
     */
    public String msisdn;
    public String displayName;
    /**
     * Set only from a sibling profile; when it is one of the fiber plan codes, both tariff change
     * and option management open the fiber screen.
     */
    public String atomicOfferId;

    /**
     * Must be set before showPlanDescription runs, which shows it as a labelled block above the
     * bullets only when it has text.
     */
    public String moreInfo;

    public ActivityManageInternetBinding binding;
    public LinearLayout tvPromoLayout;
    public RecyclerView promoRecyclerView;
    public LinearLayout advantageLabel;
    /**
     * Section headers created during the price pass and looked up again in showPromoList to drop
     * empty sections. Each is replaced only when its group occurs, so a value from an earlier pass
     * can remain.
     */
    public PriceAlterationLocalPromo lifelongHeader;
    public PriceAlterationLocalPromo temporaryHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManageInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the type check below, because bindViews is what reads productType from
        // the intent.
        bindViews();

        // Any type other than exactly "Internet", including a missing extra, is treated as TV and
        // hides the consumption row.
        if (!"Internet".equals(productType)) {
            titleView.setText(R.string.title_manage_tv);
            consumptionLayout.setVisibility(View.GONE);
        } else {
            titleView.setText(R.string.title_manage_internet);
        }
    }

    /**
     * Overridden with an empty body, so request codes passed here have no effect on this screen.
     */
    @Override
    public void sendCurrentRequest(final int requestCode) {

    }

    /**
     * Copies views out of the binding, then applies the intent extras in order: type, number,
     * sibling profile (which overrides the number and fills the header and description), and
     * message type. Click listeners are attached last.
     */
    private void bindViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;

        backButton = (ImageButton) binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        titleView = (TextView) binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);

        descriptionLayout = binding.textviewLayout;


        tariffImage = binding.ivTariffImage;
        tariffPriceView = binding.tariffPrice;
        indicatorImage = binding.tariffIndicator;
        planHeaderLayout = binding.planHeaderLayout;
        planHeaderLayout.setOnClickListener(this);
        tariffChangeLayout = binding.planLayoutTariffChange;
        manageOptionsLayout = binding.planLayoutManageOptions;
        consumptionLayout = binding.planLayoutConsumption;
        statusDummyView.setVisibility(View.VISIBLE);


        tariffTitleView = binding.tariffTitle;
        planLayout = binding.planLayout;
        tvPromoLayout  =  binding.tvPromoLayout;
        promoRecyclerView  =  binding.rvTvPromo;
        advantageLabel = binding.labelAdvantage;

        if (getIntent().hasExtra("type"))
            productType = getIntent().getStringExtra("type");

        if (getIntent().hasExtra("msisdn"))
            msisdn = getIntent().getStringExtra("msisdn");

        if (getIntent().hasExtra("secondayAccData")) {
            SiblingAccountsProfile siblingAccountsProfile = getIntent().getParcelableExtra("secondayAccData");
            if (siblingAccountsProfile == null) return;

            displayName = siblingAccountsProfile.getTpDisplayName();
            tariffTitleView.setText(displayName);
            Glide.with(tariffImage.getContext())
                    .load(siblingAccountsProfile.getTpAlternateImage())
                    .placeholder(R.drawable.default_plan_white)
                    .into(tariffImage);

            // The profile's number replaces any msisdn extra read above.
            msisdn = siblingAccountsProfile.getMsisdn();
            atomicOfferId = siblingAccountsProfile.getAtomicOfferID();

            planLayout.setVisibility(View.VISIBLE);
            // Assigned before showPlanDescription, which reads it to decide whether to add the
            // fiber block.
            moreInfo = siblingAccountsProfile.getMoreInfo();
            showPlanDescription(siblingAccountsProfile.getTariffPlanDescription());
        }

        if (getIntent().hasExtra(ManageMyProductsActivity.MESSAGE_TYPE)) {
            messageType = (MessageType) getIntent().getSerializableExtra(ManageMyProductsActivity.MESSAGE_TYPE);

            // Runs after the plan description is built, so the message is appended after the
            // bullets rather than cleared by that method's removeAllViews.
            if (FeatureAccessDataManager.getInstance(this).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible) {
                if (messageType != null) {
                    addTeamMembersMessage(messageType);
                }
            }
        }

        tariffChangeLayout.setOnClickListener(this);
        manageOptionsLayout.setOnClickListener(this);
        consumptionLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    /**
     * Any type other than TEAM_MEMBERS returns with no change. The message string is parsed as
     * HTML and its row is appended to the end of the description layout, so a second call adds a
     * second row.
     */
    public final void addTeamMembersMessage(MessageType type) {
        if (type != MessageType.TEAM_MEMBERS)
            return;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.tariffplanoptions_message, null);
        String strTeamMembersMessage = getResources().getString(R.string.str_msg_internet_tm);
        MMTextView detailTextView = (MMTextView) itemView.findViewById(R.id.detailItem);
        detailTextView.setText(toHtml(strTeamMembersMessage));
        descriptionLayout.addView(itemView);
    }

    /**
     * A null description leaves the layout untouched. Otherwise the layout is cleared and rebuilt,
     * which also removes any rows added to it earlier.
     */
    public final void showPlanDescription(String tariffPlanDescriptions) {

        if (tariffPlanDescriptions != null) {
            // Each line becomes one bulleted row: "A\n\nB" yields three rows with an empty middle
            // one, while trailing newlines add none because String.split drops trailing empty
            // strings.
            String[] planDescription = tariffPlanDescriptions.split("\n");
            descriptionLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            /** Add Fiber Description **/
            View fiberDescContainter = inflater.inflate(R.layout.view_fiber_legal_metion, null);
            TextView tvLabel = fiberDescContainter.findViewById(R.id.tv_label);
            MMTextView tvDesc = fiberDescContainter.findViewById(R.id.tv_desc);
            // The fiber block goes first and only when moreInfo has text; otherwise the inflated
            // view is never attached.
            if (!TextUtils.isEmpty(moreInfo)) {
                tvLabel.setText(getResources().getString(R.string.label_fiber_naming));
                tvDesc.setText(moreInfo);
                descriptionLayout.addView(fiberDescContainter);
            }

            for (String desc : planDescription) {
                View itemView = inflater.inflate(R.layout.tariffplanoptions_items, null);
                ImageView iconView = itemView.findViewById(R.id.bulletImg);
                TextView detailTextView = itemView.findViewById(R.id.detailItem);

                detailTextView.setTextColor(getResources().getColor(R.color.tariff_title));
                detailTextView.setText(desc);
                iconView.setVisibility(View.VISIBLE);
                descriptionLayout.addView(itemView);

            }

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.planHeaderLayout: {
                toggleDescription();
                break;
            }
            case R.id.planLayoutTariffChange: {
                if ("Internet".equals(productType)) {

                    // Fiber offers are recognized by atomicOfferId being in the fiber plan code
                    // array; an empty id never matches.
                    if (!TextUtils.isEmpty(atomicOfferId) && Arrays.asList(ProductInventoryRequest.FIBER_PLANS_AO_ID.getCode()).contains(atomicOfferId)) {
                        Intent intent = new Intent(this, InternetTvActivity.class);
                        intent.putExtra("type", "InternetFiber");
                        startActivity(intent);
                    } else {
                        // Non-fiber Internet tariff change opens a dedicated screen with a URL
                        // built from a fixed host plus the path resource, and passes the number
                        // unchanged.
                        Intent intent = new Intent(this, InternetTPChangeActivity.class);
                        String url =  "https://myservices.example" + getString(R.string.url_internet_change);
                        intent.putExtra("url", url);
                        intent.putExtra("msisdn", msisdn);
                        // If that activity is already in the task, activities above it are cleared
                        // and the existing instance receives this intent instead of a new one
                        // being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else if ("TV".equals(productType)) {
                    TrackingHelper.trackScreen("Change_TV_Plan_Web_Page");
                    Intent intent = new Intent(this, WebViewURLActivity.class);
                    String url = "https://myservices.example" + getString(R.string.url_tv_change_tariff);
                    intent.putExtra("url", url);
                    if (!TextUtils.isEmpty(msisdn)) {
                        // Separators such as spaces or dashes are stripped and the result is
                        // stored back into the field, so later uses also see the stripped number.
                        msisdn = PhoneNumberUtils.stripSeparators(msisdn);
                    }
                    intent.putExtra("msisdn", msisdn);
                    intent.putExtra("is_tv", true);
                    intent.putExtra("title", getResources().getString(R.string.label_my_tariff_option));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            }
            case R.id.planLayoutManageOptions: {
                if ("Internet".equals(productType)) {
                    if (!TextUtils.isEmpty(atomicOfferId) && Arrays.asList(ProductInventoryRequest.FIBER_PLANS_AO_ID.getCode()).contains(atomicOfferId)) {
                        Intent intent = new Intent(this, InternetTvActivity.class);
                        intent.putExtra("type", "InternetFiber");
                        startActivity(intent);
                    } else {
                        // Passes the product type through, which is always "Internet" in this
                        // branch.
                        Intent intent = new Intent(this, InternetTvActivity.class);
                        intent.putExtra("type", productType);
                        startActivity(intent);
                    }
                } else if ("TV".equals(productType)) {
                    TrackingHelper.trackScreen("Manage_TV_Options_Web_Page");
                    Intent intent = new Intent(this, WebViewURLActivity.class);
                    String url = "https://myservices.example" + getString(R.string.url_tv_manage_option);
                    intent.putExtra("url", url);
                    if (!TextUtils.isEmpty(msisdn)) {
                        msisdn = PhoneNumberUtils.stripSeparators(msisdn);
                    }
                    intent.putExtra("msisdn", msisdn);
                    intent.putExtra("is_tv", true);
                    intent.putExtra("title", getResources().getString(R.string.label_manage_my_option));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            }
            case R.id.planLayoutConsumption: {
                // Reachable only while the row is visible, which onCreate limits to Internet
                // products.
                TrackingHelper.trackEvent("Internet_Details_Consumptions");
                Intent intent = InternetConsumptionActivity.getIntent(this, msisdn);
                startActivity(intent);
                break;
            }
            case R.id.button_left_back: {
                finish();
                break;
            }
        }
    }


    /**
     * Builds a new view model for each call and observes the returned data with this activity as
     * lifecycle owner; results are handed to handlePromoResult.
     */
    public final void loadLocalPromo(String jwtToken) {
        LocalPromoViewModel promoViewModel = new LocalPromoViewModel();
        String bcsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        // True only when the profile string equals "true" ignoring case; null or any other text
        // counts as false.
        boolean isPayResponsible = (UserProfileDataSource.getUserProfileData().getmPaymentResponsible() == null) ? false : UserProfileDataSource.getUserProfileData().getmPaymentResponsible().equalsIgnoreCase("true") ? true : false;
        promoViewModel.getLocalPromo(this, jwtToken, bcsId, msisdn, isPayResponsible).observe(this, resource -> handlePromoResult(resource));

    }
    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        // A null or empty token skips the promo request, leaving the layout's price and the promo
        // list unchanged.
        if (!TextUtils.isEmpty(jwtToken)) {
            loadLocalPromo(jwtToken);
        }
    }

    /**
     * No fallback request is made here, so without a token this callback leaves the screen without
     * promo data.
     */
    @Override
    public void onJwtTokenNotAvailable() {

    }

    public final Spanned toHtml(final String htmlString) {
        // Compact mode separates block-level elements with single newlines instead of blank lines.
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
    }

    public final void toggleDescription() {
        // The description's visibility decides the direction and the promo layout follows it, so
        // both are shown or hidden together; the arrow points down when collapsed and up when
        // expanded.
        if (descriptionLayout.getVisibility() == View.VISIBLE) {
            indicatorImage.setImageResource(R.drawable.ico_down_arrow_white);
            descriptionLayout.setVisibility(View.GONE);
            tvPromoLayout.setVisibility(View.GONE);
        } else {
            indicatorImage.setImageResource(R.drawable.ico_up_arrow_white);
            descriptionLayout.setVisibility(View.VISIBLE);
            tvPromoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any type other than Internet, including null, is tracked as the TV screen.
        if ("Internet".equals(productType)) {
            TrackingHelper.trackScreen("Manage_Internet_Tariff");
        } else {
            TrackingHelper.trackScreen("Manage_Tv_Tariff");
        }
    }
    /**
     * Finds the first subscription whose number matches this screen's, sums its alterations by
     * type into a new price, shows the promo list and writes the prices to the price view. A null
     * response or no matching subscription changes nothing.
     */
    public final void updatePriceFromPromo(LocalPromoResponse localPromoResponse) {

        if (localPromoResponse == null) {
            return;
        }
        if (!localPromoResponse.getSubscriptions().isEmpty()) {


            for (int i = 0; i < localPromoResponse.getSubscriptions().size(); i++) {
                SubscriptionLocalPromo subscription = localPromoResponse.getSubscriptions().get(i);

                // Promo data holds the number without the country prefix
                String localMsisdn = msisdn.replaceFirst("32","");
                // A null entry ends the whole method, so subscriptions after it are never checked.
                if (subscription == null) {
                    return;
                }

                if (!TextUtils.isEmpty(subscription.getMsisdn()) && localMsisdn.equals(subscription.getMsisdn())) {

                    // -1 marks that no base price is known. It stays -1 only when there is neither
                    // a price nor a base alteration, and then the price view is left alone.
                    float baseAmout = -1;
                    if (subscription.getPrice() != null)
                        baseAmout = subscription.getPrice().getAmount();

                    float updateAmount = baseAmout;

                    ArrayList<PriceAlterationLocalPromo> priceAlterations = subscription.getPriceAlteration();
                    ArrayList<PriceAlterationLocalPromo> dataAlterations = subscription.getDataAlteration();
                    // Data alterations are merged into the same list, so they are dated, sorted,
                    // summed and listed just like price alterations.
                    if (dataAlterations != null && !dataAlterations.isEmpty()) {
                        if (priceAlterations == null) {
                            priceAlterations = new ArrayList<>();
                        }
                        priceAlterations.addAll(dataAlterations);
                    }

                    // Without any alterations the updated amount stays equal to the base, so a
                    // single price is shown and no promo list is built.
                    if (priceAlterations != null) {

                        float mDiscount = 0.0f;
                        float mRecurring = 0.0f;
                        float mPenalty = 0.0f;


                        for (int j = 0; j < priceAlterations.size(); j++) {
                            // Each alteration gets its display end date before sorting.
                            priceAlterations.get(j).setPromoEndDate(DateUtils.getPromoDateFormat(priceAlterations.get(j).getValidFor().getEndDateTime()));
                        }

                        // Sorting reorders and returns the same list; descriptions is a separate
                        // copy, so the header insertions below do not shift the indexes being
                        // iterated.
                        ArrayList<PriceAlterationLocalPromo> sortedPromoPlanDescription = sortPromoAlterations(priceAlterations);
                        ArrayList<PriceAlterationLocalPromo> descriptions = new ArrayList(sortedPromoPlanDescription);
                        int lifeLongIndex = -1;
                        int temporaryIndex = -1;

                        for (int ind = 0; ind < sortedPromoPlanDescription.size(); ind++) {
                            String priceType = sortedPromoPlanDescription.get(ind).getPriceType();
                            float amount = sortedPromoPlanDescription.get(ind).getAmount();

                            if ("base".equalsIgnoreCase(priceType)) {
                                // The -1 marker counts as 0 here: no price plus a base alteration
                                // of 15 gives a base of 15.
                                baseAmout = (baseAmout == -1 ? 0 : baseAmout) + amount;
                            }
                            if ("penalty".equalsIgnoreCase(priceType)) {
                                mPenalty = mPenalty + amount;
                            }
                            if ("discount".equalsIgnoreCase(priceType)) {
                                mDiscount = mDiscount + amount;
                            }
                            if ("recurring".equalsIgnoreCase(priceType)) {
                                mRecurring = mRecurring + amount;
                            }

                            // Insert a section header before the first item of each group
                            if(sortedPromoPlanDescription.get(ind).isLongTerm()) {
                                // Long-term items come first after sorting, so the first one is at
                                // index 0 and the lifelong header is inserted at the front.
                                if(lifeLongIndex == -1) {
                                    lifelongHeader = new PriceAlterationLocalPromo();
                                    lifelongHeader.setName(getResources().getString(R.string.label_lifelong_advantage));
                                    lifelongHeader.setHeader(true);
                                    lifeLongIndex = ind;
                                        descriptions.add(ind, lifelongHeader);
                                }

                            } else {
                                if(temporaryIndex == -1) {
                                    temporaryHeader = new PriceAlterationLocalPromo();
                                    temporaryHeader.setName(getResources().getString(R.string.label_temporary_promotions));
                                    temporaryHeader.setHeader(true);
                                    temporaryIndex = ind;
                                    // The offset accounts for a lifelong header already inserted
                                    // in front: [L1, L2, T1] becomes [lifelong, L1, L2, temporary,
                                    // T1]. With no long-term items the header goes to index 0.
                                    descriptions.add(lifeLongIndex == -1 ? ind : ind + 1, temporaryHeader);
                                }
                            }

                        }

                        // Discounts are subtracted and the rest added, e.g. a price of 20 with a 5
                        // discount and a 3 recurring charge gives 20 + 0 + 3 - 5 = 18.
                        updateAmount = baseAmout + mPenalty + mRecurring - mDiscount;
                        showPromoList(descriptions);
                    }

                    Log.d("devlog","devlog baseAmout :"+baseAmout);
                    Log.d("devlog","devlog OriginalAmount :"+baseAmout);
                    Log.d("devlog","devlog newAmount :"+updateAmount);

                    // Equal amounts show a single price; otherwise both the base and the updated
                    // amount are passed, e.g. 20 and 18.
                    if (baseAmout != -1) {
                        if (baseAmout == updateAmount) {
                            tariffPriceView.setText(TariffUtils.updatePrice(this, baseAmout));
                        } else {
                            tariffPriceView.setText(TariffUtils.updatePrice(this, baseAmout, updateAmount));
                        }
                    }
                    // Only the first matching subscription is applied.
                    break;
                }

            }
        }


    }

    /**
     * To show the Promo TV plan list
     */
    public final void showPromoList(ArrayList<PriceAlterationLocalPromo> descriptions) {
        // These flags record whether any non-header, non-base entry belongs to each group, so a
        // header with nothing under it can be dropped.
        boolean isLongTerm = false;
        boolean loadTemporary = false;
        for (int i = 0; i < descriptions.size(); i++) {

            // Entries typed exactly "base" are removed from the list; their amounts were already
            // added to the base price.
            if (!TextUtils.isEmpty(descriptions.get(i).getPriceType()) && descriptions.get(i).getPriceType().equals("base")) {

                descriptions.remove(descriptions.get(i));
            } else {
                if(!descriptions.get(i).getHeader()) {
                    if (descriptions.get(i).isLongTerm()) {
                        isLongTerm = true;
                    } else if (!descriptions.get(i).isLongTerm()) {
                        loadTemporary = true;
                    }
                }
            }
        }



        // Headers are found through the field references set during the price pass.
        if(!isLongTerm) {
            if(descriptions.contains(lifelongHeader)) {
                descriptions.remove(lifelongHeader);
            }
        }

        if(!loadTemporary) {
            if(descriptions.contains(temporaryHeader)) {
                descriptions.remove(temporaryHeader);
            }
        }

        // The advantage label and list are shown only when something remains; an empty list leaves
        // both as they were.
        if (!descriptions.isEmpty()) {
            advantageLabel.setVisibility(View.VISIBLE);
            PromoAdapter mPromoAdapter = new PromoAdapter(this, descriptions, null);
            promoRecyclerView.addItemDecoration(new LoyaltyDecoration(this));
            promoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            promoRecyclerView.setHasFixedSize(true);
            promoRecyclerView.setAdapter(mPromoAdapter);

        }

    }

    /**
     * Marks every item without an end date as long-term, sorts by the model's date comparator,
     * then stably moves long-term items ahead of the rest, keeping date order inside each group.
     * The list is sorted in place and returned.
     */
    public final ArrayList<PriceAlterationLocalPromo> sortPromoAlterations(ArrayList<PriceAlterationLocalPromo> list) {

        for (PriceAlterationLocalPromo model : list) {
            if (TextUtils.isEmpty(model.getValidFor().getEndDateTime())) {
                model.setLongTerm(true);
            }
        }
        Collections.sort(list, PriceAlterationLocalPromo.datecomparator);
        // Comparing o2 with o1 reverses the false-before-true order, so long-term items come
        // first.
        list.sort((o1, o2) -> Boolean.compare(o2.isLongTerm(), o1.isLongTerm()));       //false 0, true 1
        return list;
    }

    /**
     * Only SUCCESS updates the screen; every other status is ignored and the shown price stays.
     */
    public final void handlePromoResult(ResourceR responseResource) {
        switch (responseResource.status) {
            case SUCCESS:
                // The payload is cast to LocalPromoResponse, so this handler expects results from
                // the local promo view model.
                LocalPromoResponse localPromoResponse = (LocalPromoResponse) responseResource.responseData;
                updatePriceFromPromo(localPromoResponse);
                break;
            default:
                break;
        }
    }

}
