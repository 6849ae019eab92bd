/*
 * Shows the B2C tariff-plan screen: a plan header with title, image, bulleted description and
 * price, a promotions list, the remaining loyalty period, and rows that open options management,
 * tariff change, postpaid migration, prepaid plan change and eSIM setup. onCreateView reads the
 * arguments, caches views from the binding, reads each feature's state, applies those states to
 * row visibility and then binds the user profile; the order matters because each step reads fields
 * set by earlier ones. sendCurrentRequest starts the account data fetch. Loyalty info comes back
 * through onUpdateUI. For postpaid customers without a group, a JWT token triggers local-promo and
 * status lookups whose observed results update the price, the promotions and an extra description
 * message. responseCount, expectedResponses and pendingResponseCodes decide when the parent is
 * told the batch is done and whether to re-authenticate or show an error.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.euicc.EuiccManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.orange.addproducts.ui.AddCardUrlActivity;
import com.orange.addproducts.ui.AddProductsActivity;
import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.esim.ui.ESimErrorActivity;
import com.orange.esim.ui.TransferESIMActivity;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.ui.MainActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.HomeBusinessManager;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.Channel;
import com.orange.models.CustomerBillingAccount;
import com.orange.models.CyanStatusRequest;
import com.orange.models.LocalPromoResponse;
import com.orange.models.OfferedOptionsModel;
import com.orange.models.PriceAlterationLocalPromo;
import com.orange.models.ProductLoyaltyDetailsModel;
import com.orange.models.ServicesFilter;
import com.orange.models.SubscriptionLocalPromo;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.Tariffoptionsb2cBinding;
import com.orange.tariff.adapter.PromoAdapter;
import com.orange.tariff.data.MessageType;
import com.orange.tariff.data.ProductInventoryRequest;
import com.orange.tariff.listeners.BackPressedListener;
import com.orange.tariff.utils.TariffUtils;
import com.orange.tariff.view.CyanActiveStatusViewModel;
import com.orange.tariff.view.LocalPromoViewModel;
import com.orange.utils.DateUtils;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TariffPlanOptionsB2CFragment extends AbstractRequestFragment implements View.OnClickListener, IUIListener, JwtTokenListener {
    public ImageView tariffImage, tariffIndicator;
    public TextView tariffPrice, optionsUnavailableText, tariffTitle;
    public LinearLayout descriptionLayout, optionsContainer, planHeaderLayout,
            promoLayout, advantageLayout, advantageLabel, loyaltyLayout, activeOptionsLayout, tariffChangeLayout, postpaidPlanLayout, changePrepaidPlanLayout, loyaltyHeaderLayout,
            tariffChangeHeaderLayout, esimLayout, esimAnotherDeviceLayout;
    /**
     * Static, so shared by every instance of this fragment; bindViews replaces both lists with new
     * empty ones each time a view is created.
     */
    public static ArrayList<TariffPlansOptionsModel> mActivatedOptionList;
    public static ArrayList<OfferedOptionsModel> mOfferedOptionsList;
    public TextView loyaltyTitle, loyaltyDesc;
    public Context context;
    public RecyclerView promoRecyclerView;
    /**
     * Header rows built by showPromoPrices and inserted into the promo list. setupPromoList
     * compares against these same objects to drop a header whose group ends up with no items.
     */
    public PriceAlterationLocalPromo longTermHeader;
    public PriceAlterationLocalPromo shortTermHeader;
    public NestedScrollView scrollView;
    /**
     * Starts from the MESSAGE_TYPE argument and may be replaced by resolveMessageType. When it is
     * non-null, showTariffDescription appends the matching message under the description.
     */
    public MessageType messageType;
    public boolean isMonoCard, hasSecondaryAssets, isPaymentResponsible;
    public View tariffToolbar, statusDummyView, manageProductsToolbar;
    public ImageButton backButton, tariffToolbarBack;
    public TextView toolbarTitleBack, tariffToolbarTitle, changePrepaidPlanTitle;
    public MMTextView activeOptionsTitle, tariffChangeTitle, postpaidPlanTitle,
            esimSameDeviceTitle, esimAnotherDeviceTitle;
    public String addInternetTitle, customerType, customerGroup, fromUsageCard;
    public FeatureState esimState, tariffChangeState, migratePostpaidState, loyaltySectionState, orderDeviceState,
            addMoreProductsState, addCardState, manageOptionsState, changePrepaidPlanState;
    public AccessProfile accessProfile;
    public TariffBusinessManager tariffBusinessManager;

    /**
     * Counts the onUpdateUI results of the current batch. finishBatchIfComplete resets it to 0
     * when the count equals expectedResponses.
     */
    public int responseCount = 0;
    public String errorMessage = null;
    /**
     * Set by requestAccountData and lowered by each token callback, so the JWT path counts as
     * settled once its callback runs.
     */
    public int expectedResponses = 0;
    /**
     * Response codes handled after a batch completes: -2 triggers re-authentication and -1 an
     * error dialog. The stack is cleared after every completed batch.
     */
    public Stack pendingResponseCodes = new Stack();
    /**
     * The most recent counted response, kept so that a token callback arriving after it can still
     * complete the batch with that response.
     */
    private HashMap<String, Object> lastResponse;

    /**
     * isLegacy is written by showPromoPrices from the matched subscription and read on the
     * tariff-change click together with the loyalty legacy flag.
     */
    public boolean isPixel2Device, isLegacy, blockManageOption, isFlagged = false;
    public ProductLoyaltyDetailsModel loyaltyDetails = null;
    public BackPressedListener backPressedListener;
    public Tariffoptionsb2cBinding binding;

    private Spanned formatHtml(String htmlText) {
        return Html.fromHtml(htmlText, 63);
    }

    /**
     * Puts true before false: Boolean.compare(o2, o1) is negative when o1 is long-term and o2 is
     * not, so long-term promos sort ahead of short-term ones.
     */
    private static int compareByLongTerm(PriceAlterationLocalPromo o1, PriceAlterationLocalPromo o2) {
        return Boolean.compare(o2.isLongTerm(), o1.isLongTerm());
    }

    /**
     * Only the first subscription that passes both msisdn checks is used. Its promos fill the list
     * and its price, after alterations, replaces the price text; the loop then returns.
     */
    private void showPromoPrices(LocalPromoResponse localPromoResponse) {
        if (localPromoResponse == null) return;
        if (localPromoResponse.getSubscriptions().isEmpty()) return;
        ArrayList priceAlterationList = null;

        for (int subscriptionIdx = 0; subscriptionIdx < localPromoResponse.getSubscriptions().size(); subscriptionIdx++) {
            SubscriptionLocalPromo subscription = localPromoResponse.getSubscriptions().get(subscriptionIdx);
            // The first occurrence of "32" in the profile MSISDN is replaced by "0" before it is
            // compared with each subscription's msisdn string.
            String userMsisdn = UserProfileDataSource.getUserProfileData().getMSISDN().replaceFirst("32", "0");
            // -1 marks "no base price", and in that case the price text is left unchanged. Base
            // alterations start from 0 when the subscription has no price.
            float price_base = -1;
            float price_discount = 0;
            float price_recurring = 0;
            float price_penalty = 0;
            float price_modified = 0;
            // A null entry ends the whole method, so subscriptions after it are never examined.
            if (subscription == null) return;
            // Written before the msisdn checks, so a non-matching subscription still overwrites
            // isLegacy; the field ends with the value of the last subscription visited.
            isLegacy = subscription.getIsLegacy();

            if (TextUtils.isEmpty(subscription.getMsisdn())) continue;
            if (!userMsisdn.equals(subscription.getMsisdn())) continue;
            if (subscription.getPrice() != null)
                price_base = subscription.getPrice().getAmount();
            priceAlterationList = subscription.getPriceAlteration();

            // Data alterations are appended to the price alterations, so they are listed with the
            // promos and are summed into the price by their price type like any other entry.
            ArrayList dataAlteration = subscription.getDataAlteration();
            if (dataAlteration != null && !dataAlteration.isEmpty()) {
                if (priceAlterationList == null) {
                    priceAlterationList = new ArrayList();
                }
                priceAlterationList.addAll(dataAlteration);
            }
            if (priceAlterationList != null) {
                // Each entry gets a formatted end date. sortPriceAlterations then treats an entry
                // whose formatted end date is null as long-term.
                for (int alterIdx = 0; alterIdx < priceAlterationList.size(); alterIdx++) {
                    ((PriceAlterationLocalPromo) priceAlterationList.get(alterIdx)).setPromoEndDate(DateUtils.getPromoDateFormat(((PriceAlterationLocalPromo) priceAlterationList.get(alterIdx)).getValidFor().getEndDateTime()));
                }

                priceAlterationList = sortPriceAlterations(priceAlterationList);

                ArrayList longTermPromos = new ArrayList();

                ArrayList shortTermPromos = new ArrayList();

                for (int promoIdx = 0; promoIdx < priceAlterationList.size(); promoIdx++) {
                    if (((PriceAlterationLocalPromo) priceAlterationList.get(promoIdx)).isLongTerm()) {
                        longTermPromos.add(priceAlterationList.get(promoIdx));
                    } else {
                        shortTermPromos.add(priceAlterationList.get(promoIdx));
                    }
                }

                // Final list layout: the lifelong header followed by long-term items, then the
                // temporary header followed by short-term items. A header is added only when its
                // group is non-empty.
                ArrayList sortedPromos = new ArrayList();
                if (!longTermPromos.isEmpty()) {
                    this.longTermHeader = new PriceAlterationLocalPromo();
                    this.longTermHeader.setName(getResources().getString(R.string.label_lifelong_advantage));
                    this.longTermHeader.setHeader(true);
                    sortedPromos.add(this.longTermHeader);
                    sortedPromos.addAll(longTermPromos);
                }
                if (!shortTermPromos.isEmpty()){
                    this.shortTermHeader = new PriceAlterationLocalPromo();
                    this.shortTermHeader.setName(getResources().getString(R.string.label_temporary_promotions));
                    this.shortTermHeader.setHeader(true);
                    sortedPromos.add(this.shortTermHeader);
                    sortedPromos.addAll(shortTermPromos);
                }

                // Sums each alteration amount into its bucket by case-insensitive price type. A
                // "base" amount starts from 0 when there was no subscription price, and types not
                // listed are ignored.
                for (int priceIdx = 0; priceIdx < priceAlterationList.size(); priceIdx++) {
                    String priceType = ((PriceAlterationLocalPromo) priceAlterationList.get(priceIdx)).getPriceType();
                    float alterationAmount = ((PriceAlterationLocalPromo) priceAlterationList.get(priceIdx)).getAmount();
                    if ("base".equalsIgnoreCase(priceType)) price_base = (price_base == -1 ? 0 : price_base) + alterationAmount;
                    if ("penalty".equalsIgnoreCase(priceType)) price_penalty += alterationAmount;
                    if ("discount".equalsIgnoreCase(priceType)) price_discount += alterationAmount;
                    if ("recurring".equalsIgnoreCase(priceType)) price_recurring += alterationAmount;
                }

                // Discounts subtract and the other buckets add. Example: base 20, penalty 0,
                // recurring 2, discount 5 gives 20 + 0 + 2 - 5 = 17.
                price_modified = price_base + price_penalty + price_recurring - price_discount;
                setupPromoList(sortedPromos);
            } else {
                price_modified = price_base;
            }

            // A base still at -1 means neither a price nor a base alteration was found, so the
            // price text is left unchanged.
            if (price_base != -1) {
                double base = price_base;
                // When alterations net to zero the single-price form is shown. Otherwise both the
                // base and the modified price are passed to TariffUtils.updatePrice.
                if (price_base == price_modified) {
                    tariffPrice.setText(TariffUtils.updatePrice(context, base));
                } else {
                    tariffPrice.setText(TariffUtils.updatePrice(context, base, price_modified));
                }
            }

            // Stops after the first matching subscription, so later subscriptions with the same
            // msisdn are ignored.
            return;
        }
    }

    /**
     * Picks a message type from the status lookup body and shows it. Nothing happens for a null
     * body; a body that fails to parse is dropped silently after messageType has been reset to
     * NONE.
     */
    private void resolveMessageType(String stringBodySPDLookup) {
        if (stringBodySPDLookup == null) return;
        messageType = MessageType.NONE;
        try {
            JSONArray jsonArray = new JSONArray(stringBodySPDLookup);
            // The body must be a JSON array whose first element is itself an array of subscription
            // objects. Any other shape throws a JSONException, which is swallowed below.
            JSONArray subscriptions = jsonArray.getJSONArray(0);
            for (int subIdx = 0; subIdx < subscriptions.length(); subIdx++) {
                JSONObject subscriptionObj = subscriptions.optJSONObject(subIdx);
                if (subscriptionObj != null) {
                    JSONArray installedProducts = subscriptionObj.optJSONArray("installedProducts");
                    if (installedProducts != null) {
                        for (int propIdx = 0; propIdx < installedProducts.length(); propIdx++) {
                            JSONObject jsonProperty = installedProducts.getJSONObject(propIdx);
                            // getString throws when the key is missing, which abandons the whole
                            // lookup with no message shown.
                            String bscsCode = jsonProperty.getString("linkedBSCSProductCode");
                            // Every installed product is checked, and a later matching code
                            // overwrites an earlier one, so the last match in the list decides the
                            // type.
                            if (bscsCode.equals("9390")) messageType = MessageType.TEAM_MEMBERS;
                            else if (bscsCode.equals("6447")) messageType = MessageType.SITE_OWNERS;
                            else if (bscsCode.equals("6448")) messageType = MessageType.DEALERS;
                            else if (bscsCode.equals("4716")) messageType = MessageType.TELE_SALES;
                        }
                    }
                    // The first non-null subscription object ends the search. showMessage returns
                    // at once for NONE, so a subscription with no matching code adds nothing.
                    if (messageType != null) { showMessage(messageType); return; }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Removes entries whose price type is "base", drops a header whose group has no remaining
     * items, and binds what is left to the promo RecyclerView. An empty result leaves the
     * advantage label and list untouched.
     */
    private void setupPromoList(ArrayList promoList) {
        boolean hasLongTerm = false, hasShortTerm = false;
        for (int promoIdx = 0; promoIdx < promoList.size(); promoIdx++) {
            if (!TextUtils.isEmpty(((PriceAlterationLocalPromo) promoList.get(promoIdx)).getPriceType()) &&
                    ((PriceAlterationLocalPromo) promoList.get(promoIdx)).getPriceType().equals("base")) {
                promoList.remove(promoList.get(promoIdx));
            } else {
                // Header rows are skipped here, so only real promos mark their group as present.
                if (!((PriceAlterationLocalPromo) promoList.get(promoIdx)).getHeader()) {
                    if (((PriceAlterationLocalPromo) promoList.get(promoIdx)).isLongTerm()) {
                        hasLongTerm = true;
                    } else if (!((PriceAlterationLocalPromo) promoList.get(promoIdx)).isLongTerm()) {
                        hasShortTerm = true;
                    }
                }
            }
        }

        // Example: if the long-term group held only a base alteration, that entry is removed
        // above, hasLongTerm stays false, and the lifelong header is removed as well.
        if (!hasLongTerm && promoList.contains(this.longTermHeader)) {
            promoList.remove(this.longTermHeader);
        }
        if (!hasShortTerm && promoList.contains(this.shortTermHeader)) {
            promoList.remove(this.shortTermHeader);
        }
        // The label is made visible only when at least one row remains to show.
        if (!promoList.isEmpty()) {
            advantageLabel.setVisibility(View.VISIBLE);
            PromoAdapter promoAdapter = new PromoAdapter(context, promoList, null);
            promoRecyclerView.addItemDecoration(new LoyaltyDecoration(context));
            promoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            promoRecyclerView.setHasFixedSize(true);
            promoRecyclerView.setAdapter(promoAdapter);
        }
    }


    /**
     * Entries without an end date become long-term. The list is sorted by date, then by long-term
     * flag; both sorts are stable, so each group keeps its date order. The argument list is sorted
     * in place and returned.
     */
    private ArrayList sortPriceAlterations(ArrayList<PriceAlterationLocalPromo> priceAlterations) {
        for (PriceAlterationLocalPromo promo : priceAlterations) {
            if (promo.getPromoEndDate() == null) {
                promo.setLongTerm(true);
            }
        }
        Collections.sort(priceAlterations, PriceAlterationLocalPromo.datecomparator);
        priceAlterations.sort((o1, o2) -> {
            return compareByLongTerm(o1, o2);
        });
        return priceAlterations;
    }


    /**
     * Only a SUCCESS status updates the screen. Any other status leaves the price and promos as
     * they were.
     */
    private void onLocalPromoResult(ResourceR localPromoResult) {
        switch (localPromoResult.status) {
            case SUCCESS:
                showPromoPrices((LocalPromoResponse) localPromoResult.responseData);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the progress indicator whatever the outcome. On success the response body is read as a
     * string and passed to resolveMessageType.
     */
    private void onCyanStatusResult(ResourceR cyanStatusResult) {
        MUtility.hideProgress();
        UserProfileDataSource.getUserProfileData().getBSCS_ID();
        switch (cyanStatusResult.status) {
            case SUCCESS:
                try {
                    if (cyanStatusResult.responseData != null) {
                        resolveMessageType(((ResponseBody) cyanStatusResult.responseData).string());
                        break;
                    }
                    break;
                } catch (IOException e) {
                    // A failure while reading the body skips the message lookup.
                    return;
                }
            default:
                break;
        }
    }

    /**
     * Inflates a message row, fills it with the HTML-formatted string resource named by the
     * message type, and appends it below the description rows. NONE adds nothing.
     */
    private void showMessage(MessageType messageType) {
        if (messageType == MessageType.NONE) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View detailsContent = layoutInflater.inflate(R.layout.tariffplanoptions_message, null);
        String messageKey = context.getResources().getString(messageType.getName());
        MMTextView detailsItemTextView = detailsContent.findViewById(R.id.detailItem);
        detailsItemTextView.setText(formatHtml(messageKey));
        descriptionLayout.addView(detailsContent);
    }

    /**
     * Sets expectedResponses before any request goes out. One is counted for the JWT path, which
     * the token callback settles, and one for loyalty info. Other customer types start no request,
     * and the count stays 0.
     */
    private void requestAccountData() {
        expectedResponses = 0;
        // Get jwtToken
        if (customerType.equalsIgnoreCase("postpaid") && customerGroup == null) {
            expectedResponses = expectedResponses + 1;
            requestJwtToken();
        }
        if (customerType.equalsIgnoreCase("postpaid")
                || customerType.equalsIgnoreCase("prepaid")) {
            expectedResponses++;
            requestLoyaltyInfo();
        }
    }

    /**
     * Collapsing hides both the description and the promo section and swaps the arrow icon.
     * expandPlanOptions reverses all three.
     */
    private void collapsePlanOptions() {
        tariffIndicator.setImageResource(R.drawable.ico_down_arrow_white);
        descriptionLayout.setVisibility(View.GONE);
        promoLayout.setVisibility(View.GONE);
    }

    private void expandPlanOptions() {
        tariffIndicator.setImageResource(R.drawable.ico_up_arrow_white);
        descriptionLayout.setVisibility(View.VISIBLE);
        promoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a status request for one billing account (the given BSCS id) with a fixed channel and
     * a single filter on linkedBSCSProductCode. The result is handled by onCyanStatusResult.
     */
    private void requestCyanActiveStatus(String jwtToken, String bscsId, ProductInventoryRequest[] productInventoryRequests) {
        CyanActiveStatusViewModel cyanActiveStatusViewModel = new CyanActiveStatusViewModel();
        CyanStatusRequest cyanStatusRequest = new CyanStatusRequest();
        CustomerBillingAccount customerBillingAccount = new CustomerBillingAccount();
        customerBillingAccount.setCustomerBillingAccountId(bscsId);
        List<CustomerBillingAccount> customerBillingAccounts = new ArrayList<>();
        customerBillingAccounts.add(customerBillingAccount);
        cyanStatusRequest.setChannel(new Channel("CH23", "MyOrange"));
        cyanStatusRequest.setCustomerBillingAccounts(customerBillingAccounts);
        List<ServicesFilter> servicesFilter = new ArrayList<>();
        ArrayList temp = new ArrayList<>();
        // The codes of every inventory request are flattened into one list of filter values.
        for (ProductInventoryRequest item : productInventoryRequests) {
            temp.addAll(Arrays.asList(item.getCode()));
        }
        servicesFilter.add(new ServicesFilter("linkedBSCSProductCode", temp));
        cyanStatusRequest.setServicesFilter(servicesFilter);
        // Observed with this fragment as lifecycle owner, so the callback follows the fragment's
        // lifecycle.
        cyanActiveStatusViewModel.getCyanActiveStatusRes(context, jwtToken, cyanStatusRequest).observe(this, this::onCyanStatusResult);
    }

    private void requestJwtToken() {
        // This fragment is passed as the JwtTokenListener, so the outcome arrives through
        // onJwtTokenAvailable or onJwtTokenNotAvailable, and each of these lowers
        // expectedResponses.
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(getActivity(), this);
        String bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        jwtTokenDataManager.getApiData(getActivity(), bscsId, null);
    }

    private void requestLocalPromo(String jwtToken) {
        LocalPromoViewModel localPromoViewModel = new LocalPromoViewModel();
        String bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        String msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        // Sends the token, BSCS id, MSISDN and payment-responsible flag. A successful result flows
        // to showPromoPrices.
        localPromoViewModel.getLocalPromo(context, jwtToken, bscsId, msisdn, isPaymentResponsible)
                .observe(this, this::onLocalPromoResult);
    }

    private void requestLoyaltyInfo() {
        // The request id 64 put into the parameters is the same id that onUpdateUI switches on to
        // handle the loyalty result.
        tariffBusinessManager = (TariffBusinessManager) BusinessManagerFactory.getBusinessManager(3);
        HashMap<String, Object> params = new HashMap<>();
        params.put("URL", MobistarConstants.PRODUCT_LOYALTY_INFO_API);
        params.put("REQUEST_ID", 64);
        params.put("LISTENER", this);
        tariffBusinessManager.sendRequest(params);
    }

    /**
     * Fills the plan title, image and description from the stored user profile. A null profile
     * leaves the header as inflated.
     */
    public final void bindUserProfile() {
        UserProfileModel profile = UserProfileDataSource.getUserProfileData();
        if (profile != null) {
            tariffTitle.setText(profile.getTariffPlanDisplayName());

            // Loads the alternate plan image into the header, showing the default plan drawable as
            // a placeholder while it loads.
            Glide.with(tariffImage.getContext())
                    .load(profile.getTariffPlanAlternateImage())
                    .placeholder(R.drawable.default_plan_white)
                    .into(tariffImage);

            showTariffDescription(profile.getCustomerType(), profile.getTariffPlanDescription());
        }
    }

    /**
     * Caches views from the binding and reads every feature state and the customer fields. It must
     * run before setClickListeners, updateFeatureVisibility and bindUserProfile, which all read
     * these fields.
     */
    public final void bindViews() {
        tariffToolbar = binding.toolbarTariff.layoutToolbar;

        manageProductsToolbar = binding.toolbarManageProducts.layoutToolbar;
        statusDummyView = binding.toolbarManageProducts.viewStatusDummy;
        backButton = (ImageButton) binding.toolbarManageProducts.titleToolbarBack.findViewById(R.id.button_left_back);

        tariffToolbarBack = binding.toolbarTariff.buttonBack;
        toolbarTitleBack = (TextView) binding.toolbarManageProducts.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        tariffToolbarTitle = binding.toolbarTariff.textviewToolbarTitle;

        descriptionLayout = binding.textviewLayout;
        promoLayout = binding.tvPromoLayout;
        promoRecyclerView = binding.rvTvPromo;
        advantageLabel = binding.labelAdvantage;
        advantageLayout = binding.llAdvantage;
        optionsContainer = binding.myoptionsContainer;
        optionsUnavailableText = binding.myoptionsUnavailable;

        tariffIndicator = binding.tariffIndicator;

        tariffImage = binding.ivTariffImage;
        tariffPrice = binding.tariffPrice;

        planHeaderLayout = binding.planHeaderLayout;
        scrollView = binding.scroll;

        loyaltyTitle = binding.loyaltyTitle;
        loyaltyDesc = binding.loyaltyDesc;

        activeOptionsLayout = binding.planLayoutActiveOptions;
        activeOptionsTitle = binding.tariffTitleActiveOptions;

        tariffChangeHeaderLayout = binding.planHeaderLayoutTariffChange;
        tariffChangeLayout = binding.planLayoutTariffChange;
        tariffChangeTitle = binding.tariffTitleTariffChange;

        loyaltyHeaderLayout = binding.planHeaderLayoutLoyalty;
        loyaltyLayout = binding.planLayoutLoyalty;

        postpaidPlanLayout = binding.planLayoutPostpaidPlan;
        changePrepaidPlanLayout = binding.planLayoutChangePrepaidPlan;
        esimAnotherDeviceLayout = binding.planLayoutESimAnotherDevice;
        esimLayout = binding.planLayoutESim;
        esimSameDeviceTitle = binding.esimSameDevice;
        esimAnotherDeviceTitle = binding.esimAnotherDevice;
        postpaidPlanTitle = binding.titlePostpaidPlan;
        tariffTitle = binding.tariffTitle;
        changePrepaidPlanTitle = binding.titleChangePrepaidPlan;

        loyaltyTitle.setText(R.string.label_tariff_loyalty);
        // Both static lists are replaced here, so any other instance holding the old lists loses
        // them.
        mActivatedOptionList = new ArrayList<>();
        mOfferedOptionsList = new ArrayList<>();
        UserProfileModel profile = HomeBusinessManager.getInstance().getUserProfile();

        esimState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureESim);
        tariffChangeState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureTariffChange);
        migratePostpaidState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMigrateToPostpaid);
        loyaltySectionState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureLoyaltySection);
        addCardState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureAddCard);
        orderDeviceState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureOrderDevice);
        addMoreProductsState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureAddMoreProducts);
        manageOptionsState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureManageOptions);
        changePrepaidPlanState =
                FeatureAccessDataManager.getInstance(context)
                        .getFeatureState(Feature.FeatureChangePrepaidTariffPlan);

        // These come from HomeBusinessManager's profile. showTariffDescription instead receives
        // the customer type of the UserProfileDataSource profile, but still reads customerGroup
        // from here.
        customerType = profile.getCustomerType();
        customerGroup = profile.getCustomerGroup();
        blockManageOption = profile.getBlockManageOption();
    }

    /**
     * Prepaid customers and loyalty-legacy customers go to the legacy options screen along with
     * the block flag. All others go to the imagine-plan screen. The local isLegacy shadows the
     * field, so the flag set by showPromoPrices is not consulted here.
     */
    public final void openManageOptions() {
        boolean isLegacy = customerType.equalsIgnoreCase("prepaid");
        isLegacy = (loyaltyDetails != null && loyaltyDetails.isLegacy()) || (isLegacy);
        if (isLegacy) {
            Intent intent = new Intent(context, ManageOptionsActivity.class);
            intent.putExtra("blockManageOptions", blockManageOption);
            intent.putExtra(MainActivity.FROM_USAGE_CARD, "fromUsage");
            startActivity(intent);
        } else {
            Intent manageOptionsImaginePlanIntent = new Intent(context, ManageOptionsImaginePlanActivity.class);
            manageOptionsImaginePlanIntent.putExtra(MainActivity.FROM_USAGE_CARD, "fromUsage");
            startActivity(manageOptionsImaginePlanIntent);
        }
    }

    /**
     * All rows and both back buttons share onClick, which dispatches on the view id.
     */
    public final void setClickListeners() {
        backButton.setOnClickListener(this);
        tariffToolbarBack.setOnClickListener(this);
        planHeaderLayout.setOnClickListener(this);
        esimAnotherDeviceLayout.setOnClickListener(this);
        esimLayout.setOnClickListener(this);
        activeOptionsLayout.setOnClickListener(this);
        tariffChangeHeaderLayout.setOnClickListener(this);
        postpaidPlanLayout.setOnClickListener(this);
        changePrepaidPlanLayout.setOnClickListener(this);
    }

    /**
     * A payment-responsible B2C profile gets the manage-products toolbar with its back button and
     * status spacer. Every other profile gets the tariff toolbar; both show the same title.
     */
    public final void updateToolbarForAccess() {
        if (accessProfile == AccessProfile.ProfileB2CPaymentResponsible) {
            manageProductsToolbar.setVisibility(View.VISIBLE);
            tariffToolbar.setVisibility(View.GONE);
            toolbarTitleBack.setText(R.string.title_manage_my_mobile);
            statusDummyView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            tariffToolbarTitle.setText(R.string.title_manage_my_mobile);
            tariffToolbar.setVisibility(View.VISIBLE);
            manageProductsToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * The same error dialog is used for every feature in the DISABLED state.
     */
    public final void showFeatureDisabledError() {
        MUtility.showErrorDialog(context, null);
    }

    /**
     * Converts the list of offered options into a LinkedHashMap from
     * category name to the options of that category.
     */
    public LinkedHashMap<String, List<TariffPlansOptionsModel>>
    getData(ArrayList<OfferedOptionsModel> offeredOptionsList) {

        String category;
        List<TariffPlansOptionsModel> options;
        LinkedHashMap<String, List<TariffPlansOptionsModel>> offeredOptionsHashMap = new LinkedHashMap<>();

        // A repeated category name keeps its first position in the map but takes the later options
        // list. Example: categories A, B, A give keys A, B with A mapped to the third entry's
        // options.
        for (int i = 0; i < offeredOptionsList.size(); i++) {
            category = offeredOptionsList.get(i).getCategoryName();
            options = offeredOptionsList.get(i).getOfferedOptionsDataModel();
            offeredOptionsHashMap.put(category, options);
        }
        return offeredOptionsHashMap;
    }

    /**
     * Inflates the layout for the parent class. onCreateView inflates and keeps its own binding
     * instance separately.
     */
    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Tariffoptionsb2cBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment keeps the host activity as its context for intents, inflaters and feature
        // lookups.
        this.context = getActivity();
        try {
            // A host that does not implement BackPressedListener makes the cast throw. The
            // exception is swallowed and the left back button then does nothing.
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Feature rows follow one pattern: VISIBLE opens the target, DISABLED shows the error
        // dialog, and HIDDEN does nothing.
        switch (view.getId()) {
            case R.id.button_left_back:
                if (backPressedListener != null) {
                    backPressedListener.backPressed();
                }
                break;
            case R.id.header_add_internet_tv:
                // Opens the add-products screen only when a title has been set; otherwise the
                // click is ignored.
                if (!TextUtils.isEmpty(addInternetTitle)) {
                    Intent addProductsActivityIntent = new Intent(context, AddProductsActivity.class);
                    addProductsActivityIntent.putExtra("title", addInternetTitle);
                    startActivity(addProductsActivityIntent);
                }
                break;
            case R.id.header_buy_smartphone:
                if (orderDeviceState == FeatureState.VISIBLE) {
                    Intent addProductsActivityIntent = new Intent(context, AddProductsActivity.class);
                    addProductsActivityIntent.putExtra("title", getResources().getString(R.string.title_buy_smartphone));
                    startActivity(addProductsActivityIntent);
                } else if (orderDeviceState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.header_buy_tariff_plan:
                if (addCardState == FeatureState.VISIBLE) {
                    // The address is built from a fixed base plus a string resource. The intent
                    // flags reuse an existing AddCardUrlActivity on the back stack instead of
                    // stacking a new one.
                    String url = "https://myservices.telco.example" + getResources().getString(R.string.url_angular_add_card);
                    Intent intent = new Intent(context, AddCardUrlActivity.class);
                    intent.putExtra("url", url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (addCardState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.planHeaderLayout:
                // Descriptions are used as the expand state, so the header toggles between the two
                // layouts on each click.
                if (descriptionLayout.getVisibility() == View.VISIBLE) {
                    collapsePlanOptions();
                } else {
                    expandPlanOptions();
                }
                break;
            case R.id.planLayoutESimAnotherDevice:
                if (esimState == FeatureState.VISIBLE) {
                    String cookieType = MUtility.getSetting(context, "cookieType", "");
                    int connectionType = MUtility.checkNetworkConnection(context);
                    // The transfer flow opens only when the stored cookie type is "cookieImplicit"
                    // and the network check returns 2. Any other combination opens the eSIM error
                    // screen with the same label.
                    if (cookieType.equalsIgnoreCase("cookieImplicit") && connectionType == 2) {
                        Intent esimIntent = new Intent(context, TransferESIMActivity.class);
                        esimIntent.putExtra("activation_type",
                                getResources().getString(R.string.label_esim_on_new_device));
                        startActivity(esimIntent);
                    } else {
                        startActivity(ESimErrorActivity.getIntent(context,
                                context.getResources().getString(R.string.label_esim_on_new_device),
                                422,
                                1));
                    }
                } else if (FeatureAccessDataManager.getInstance(context)
                        .getFeatureState(Feature.FeatureESim) == FeatureState.DISABLED) {
                    // The disabled check in this branch re-reads the eSIM state from
                    // FeatureAccessDataManager rather than using the cached field.
                    showFeatureDisabledError();
                }
                break;

            case R.id.planLayoutESim:
                if (esimState == FeatureState.VISIBLE) {
                    String cookieType = MUtility.getSetting(context, "cookieType", "");
                    int connectionType = MUtility.checkNetworkConnection(context);
                    if (cookieType.equalsIgnoreCase("cookieImplicit") && connectionType == 2) {
                        Intent esimIntent = new Intent(context, TransferESIMActivity.class);
                        esimIntent.putExtra("activation_type",
                                getResources().getString(R.string.label_esim_on_device));
                        startActivity(esimIntent);
                    } else {
                        startActivity(ESimErrorActivity.getIntent(context,
                                context.getResources().getString(R.string.label_esim_on_device),
                                422,
                                1));
                    }
                } else if (esimState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.planLayoutActiveOptions:
                // The tracking event is sent for every click on this row, before the feature state
                // is checked.
                TrackingHelper.trackEvent("Manage_Options_Primary");
                if (manageOptionsState == FeatureState.VISIBLE) {
                    openManageOptions();
                } else if (manageOptionsState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.planHeaderLayoutTariffChange:
                TrackingHelper.trackEvent("Change_Tariff_Plan_Primary");
                if (tariffChangeState == FeatureState.VISIBLE) {

                    // Legacy is true when either the loyalty details or the promo subscription
                    // reports it.
                    boolean isLegacy = (loyaltyDetails != null && loyaltyDetails.isLegacy()) || (TariffPlanOptionsB2CFragment.this.isLegacy);
                    if (isLegacy) {
                        // A legacy payment-responsible customer with a single card opens the
                        // tariff screen directly. Any other legacy customer gets a bottom sheet
                        // instead.
                        if (isPaymentResponsible && isMonoCard) {
                            Intent intent = new Intent(context, ChangeTariffsImaginePlanActivity.class);
                            startActivity(intent);
                        } else {
                            // bottom sheet for multi sim upgrade tariff
                            BottomSheetTariffChange bottomSheetTariffChange = new BottomSheetTariffChange();
                            bottomSheetTariffChange.show(getChildFragmentManager(), BottomSheetTariffChange.class.getSimpleName());
                        }
                    } else {
                        Intent intent = new Intent(context, ChangeTariffsImaginePlanActivity.class);
                        startActivity(intent);
                    }
                } else if (tariffChangeState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.planLayoutPostpaidPlan:
                if (migratePostpaidState == FeatureState.VISIBLE) {
                    Intent changeToPostpaidPlanIntent = new Intent(context, ChangeToPostpaidPlanActivity.class);
                    startActivity(changeToPostpaidPlanIntent);
                } else if (migratePostpaidState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
            case R.id.planLayoutChangePrepaidPlan:
                if (changePrepaidPlanState == FeatureState.VISIBLE) {
                    Intent changePrepaidPlanIntent = new Intent(context, ChangePrepaidPlanActivity.class);
                    startActivity(changePrepaidPlanIntent);
                } else if (changePrepaidPlanState == FeatureState.DISABLED) {
                    showFeatureDisabledError();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read first because bindUserProfile depends on messageType. accessProfile
        // must be set before updateFeatureVisibility and updateToolbarForAccess read it. bindViews
        // must come before every step that touches a view.
        binding = Tariffoptionsb2cBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        readArguments();
        accessProfile = FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile();
        bindViews();
        setClickListeners();
        updateFeatureVisibility();
        updateToolbarForAccess();
        bindUserProfile();
        return view;
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        // An empty token starts neither promo nor status lookup, but the callback is still counted
        // below.
        if (!TextUtils.isEmpty(jwtToken)) {
            requestLocalPromo(jwtToken);
            // The status lookup that can add a description message runs only for customers who are
            // not payment responsible.
            if (!isPaymentResponsible) {
                ProductInventoryRequest[] productInventoryRequests = {ProductInventoryRequest.TEAM_MEMBERS};
                requestCyanActiveStatus(jwtToken, UserProfileDataSource.getUserProfileData().getBSCS_ID(), productInventoryRequests);
            }
        }
        // One expected response, the JWT path, is settled here whether or not a token came back.
        expectedResponses--;
        // Completes the batch only if a counted response has already arrived and the view still
        // exists. Example: expected 2, the loyalty result arrives (count 1), then this drops
        // expected to 1 and 1 == 1 completes the batch.
        if (responseCount > 0 && getView() != null) finishBatchIfComplete(lastResponse);
    }

    @Override
    public void onJwtTokenNotAvailable() {
        expectedResponses--;
        if (responseCount > 0 && getView() != null) finishBatchIfComplete(lastResponse);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("TariffAndOptions_Dashboard");
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> response) {
        // Results that arrive after the view is destroyed are dropped entirely and are not
        // counted.
        if (getView() == null) {
            return;
        }
        int responseCode = (Integer) response.get("responseCode");
        switch ((Integer) response.get("REQUEST_ID")) {
            case 64:
                switch (responseCode) {
                    case -2:
                        // authentication error, handled once all responses are in
                        pendingResponseCodes.push(responseCode);
                        break;
                    case -1:
                    case 0:
                        // Code -1 hides the loyalty and active-options rows. Code 0 uses the
                        // loyalty details from the response.
                        if (responseCode == -1) {
                            loyaltyLayout.setVisibility(View.GONE);
                            activeOptionsLayout.setVisibility(View.GONE);
                        } else {
                            // Null details hide both rows. Otherwise the active-options row is
                            // shown and the loyalty row depends on the end date.
                            loyaltyDetails = (ProductLoyaltyDetailsModel) response.get("response");
                            if (loyaltyDetails == null) {
                                loyaltyLayout.setVisibility(View.GONE);
                                activeOptionsLayout.setVisibility(View.GONE);
                            } else {
                                activeOptionsLayout.setVisibility(View.VISIBLE);
                                String loyaltyEndDate =
                                        loyaltyDetails.getLoyaltyEndDate();
                                if (TextUtils.isEmpty(loyaltyEndDate)) {
                                    loyaltyLayout.setVisibility(View.GONE);
                                } else {
                                    // Today's date comes from the stored HEADER_DATE setting,
                                    // defaulting to MUtility's today value, and is parsed as
                                    // milliseconds. An empty string becomes 0.
                                    String todaysDateString =
                                            MUtility.getSetting(MMApplication.getInstance(),
                                                    "HEADER_DATE", "" + MUtility.getTodaysDate());
                                    long todaysDateMillis =
                                            TextUtils.isEmpty(todaysDateString) ? 0 :
                                                    Long.parseLong(todaysDateString);

                                    String loyaltyEndDateMilliString =
                                            DateUtils.getProductLoyaltyDateFormat(
                                                    loyaltyEndDate);
                                    long loyaltyEndDateMillis =
                                            TextUtils.isEmpty(loyaltyEndDateMilliString) ? 0 :
                                                    Long.parseLong(loyaltyEndDateMilliString);

                                    // An end date earlier than today hides the loyalty row.
                                    // Example: end 1000 ms against today 2000 ms hides it.
                                    if (loyaltyEndDateMillis < todaysDateMillis) {
                                        loyaltyLayout.setVisibility(View.GONE);
                                    } else {
                                        loyaltyLayout.setVisibility(View.VISIBLE);

                                        SimpleDateFormat headFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");
                                        // Months come from DateUtils.getMonths, or -1 if either
                                        // date string is empty. Fewer than 1 shows the zero-month
                                        // text, exactly 1 the one-month text, and larger counts
                                        // fill {{months}}, e.g. 5 gives the text with "5".
                                        int remainingMonths =
                                                (TextUtils.isEmpty(todaysDateString) ||
                                                        TextUtils.isEmpty(loyaltyEndDateMilliString)) ? -1 :
                                                        DateUtils.getMonths(todaysDateMillis,
                                                                loyaltyEndDateMillis);
                                        if (remainingMonths < 1) {
                                            loyaltyDesc.setText(R.string.loyalty_zero_month_remaining);
                                        } else if (remainingMonths == 1) {
                                            loyaltyDesc.setText(R.string.loyalty_one_month_remaining);
                                        } else if (remainingMonths > 1) {
                                            String loyalty =
                                                    getResources().getString(R.string.loyalty_more_months_remaining)
                                                            .replace("{{months}}",
                                                                    Integer.toString(remainingMonths));
                                            loyaltyDesc.setText(loyalty);
                                        }
                                    }
                                }
                            }
                            // Opened from the usage card, a successful response goes straight to
                            // the options screen, even when the details were null.
                            if (!TextUtils.isEmpty(fromUsageCard)) {
                                openManageOptions();
                            }
                        }

                        // Prepaid customers always keep the active-options row visible. On -1 the
                        // usage-card path opens options here, because the success branch above did
                        // not run.
                        if ("prepaid".equalsIgnoreCase(customerType)) {
                            activeOptionsLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(fromUsageCard) && responseCode == -1) {
                                openManageOptions();
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Request id 1 is forwarded to the parent immediately and is not counted.
            case 1:
                // Passed straight to the parent and returns early, so it is not counted and does
                // not scroll.
                super.onUpdateUI(response);
                return;
            default:
                break;
        }
        // Every other result advances the counter. The batch completes on exact equality, here or
        // when a token callback lowers the expected count.
        responseCount++;
        lastResponse = response;
        finishBatchIfComplete(response);

        // Each counted response scrolls the page back to the top.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Completes the batch only when the counted responses equal the expected ones. It then
     * notifies the parent, resets the count and handles any pending codes. A null response, as
     * when no counted response has arrived yet, does nothing.
     */
    private void finishBatchIfComplete(HashMap<String, Object> response) {
        if (response == null || responseCount != expectedResponses) return;
        super.onUpdateUI(response);
        responseCount = 0;
        // A pending -2 takes priority: re-authentication runs and any -1 in the same batch is
        // discarded without a dialog.
        if (pendingResponseCodes.contains(-2)) {
            sendAuthenticationRequest();
            pendingResponseCodes.clear();
        } else {
            if (pendingResponseCodes.contains(-1)) {
                MUtility.showErrorDialog(getActivity(), errorMessage, null);
            }
            pendingResponseCodes.clear();
        }
    }

    /**
     * Renders the description as one bulleted row per line. A null description leaves the existing
     * rows as they are.
     */
    public final void showTariffDescription(String customerType, String description) {
        if (description == null) {
            return;
        }
        String[] items = description.split("\n");
        // Clears earlier rows, including any appended message, so repeated calls do not stack
        // duplicates.
        descriptionLayout.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int itemIdx = 0; itemIdx < items.length; itemIdx++) {
            View listItem = layoutInflater.inflate
                    (R.layout.tariffplanoptions_items, null);
            ImageView descImg = listItem.findViewById(R.id.bulletImg);
            MMTextView itemDesc = listItem.findViewById(R.id.detailItem);
            itemDesc.setTextColor(getResources().getColor(R.color.tariff_title));
            itemDesc.setText(items[itemIdx]);
            descImg.setVisibility(View.VISIBLE);
            // For postpaid or hybrid customers without a group, the last line is hidden and the
            // price view is shown in its place. Example: "A\nB\nC" shows rows A and B, and C is
            // hidden.
            if (itemIdx == items.length - 1
                    && (customerType.equalsIgnoreCase("POSTPAID")
                    || customerType.equalsIgnoreCase("HYBRID"))
                    && customerGroup == null) {
                itemDesc.setVisibility(View.GONE);
                descImg.setVisibility(View.GONE);
                tariffPrice.setVisibility(View.VISIBLE);
            }
            descriptionLayout.addView(listItem);
        }
        // The message is appended after the description rows, because the removeAllViews above
        // would otherwise have cleared it.
        if (messageType != null) showMessage(messageType);
    }

    /**
     * Drops the stored authentication token and cookie type, registers this fragment as the
     * current one, and asks the parent to authenticate again.
     */
    public void sendAuthenticationRequest() {
        MUtility.removeFromSetting(getActivity(), "authenticationToken");
        MUtility.removeFromSetting(getActivity(), "cookieType");
        super.setCurrentFragment(this);
        super.authenticate();
    }

    // This method handles the current sendRequest in AbstractRequestFragment
    @Override
    public void sendCurrentRequest(int requestId) {
        // Restarts the batch: requestAccountData resets expectedResponses and sends the requests
        // again.
        requestAccountData();
    }

    /**
     * Applies each feature state to its row: VISIBLE shows it, DISABLED shows it at 40% opacity
     * with a greyed title, HIDDEN removes it. eSIM rows also depend on device support.
     */
    public final void updateFeatureVisibility() {
        // A device whose manufacturer is "Google" and model is "Pixel 2" never gets the
        // same-device eSIM row.
        if
        (
                android.os.Build.MANUFACTURER.equals("Google")
                        &&
                        android.os.Build.MODEL.equals("Pixel 2")
        ) {
            isPixel2Device = true;
        }
        if (esimState == FeatureState.VISIBLE) {
            esimAnotherDeviceLayout.setVisibility(View.VISIBLE);
            // The same-device eSIM row needs Android P or later, an available EuiccManager that
            // reports enabled, and a device that is not a Pixel 2. Otherwise it is hidden while
            // the other-device row stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Check if eSIM function is supported
                EuiccManager mgr = (EuiccManager) getActivity().getSystemService(Context.EUICC_SERVICE);
                boolean functionEnabled = false;
                if (mgr != null) {
                    functionEnabled = mgr.isEnabled();
                }

                if (functionEnabled && !isPixel2Device) {
                    esimLayout.setVisibility(View.VISIBLE);
                } else {
                    esimLayout.setVisibility(View.GONE);
                }
            } else {
                esimLayout.setVisibility(View.GONE);
            }
        } else if (esimState == FeatureState.HIDDEN) {
            esimAnotherDeviceLayout.setVisibility(View.GONE);
            esimLayout.setVisibility(View.GONE);
        } else if (esimState == FeatureState.DISABLED) {
            // Disabled eSIM still shows the other-device row, dimmed. The same-device row is shown
            // dimmed only under the same support checks as above.
            esimAnotherDeviceLayout.setVisibility(View.VISIBLE);
            esimAnotherDeviceLayout.setAlpha(0.4F);
            esimAnotherDeviceTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Check if eSIM function is supported
                EuiccManager mgr = (EuiccManager) getActivity().getSystemService(Context.EUICC_SERVICE);
                boolean functionEnabled = mgr != null && mgr.isEnabled();

                if (functionEnabled && !isPixel2Device) {
                    esimLayout.setVisibility(View.VISIBLE);
                    esimLayout.setAlpha(0.4F);
                    esimSameDeviceTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
                } else {
                    esimLayout.setVisibility(View.GONE);
                }
            } else {
                esimLayout.setVisibility(View.GONE);
            }
        }

        if (tariffChangeState == FeatureState.VISIBLE) {
            tariffChangeLayout.setVisibility(View.VISIBLE);
        } else if (tariffChangeState == FeatureState.DISABLED) {
            tariffChangeLayout.setVisibility(View.VISIBLE);
            tariffChangeLayout.setAlpha(0.4F);
            tariffChangeTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        } else if (tariffChangeState == FeatureState.HIDDEN) {
            tariffChangeLayout.setVisibility(View.GONE);
        }

        if (manageOptionsState == FeatureState.VISIBLE) {
            activeOptionsLayout.setVisibility(View.VISIBLE);
        } else if (manageOptionsState == FeatureState.DISABLED) {
            activeOptionsLayout.setVisibility(View.VISIBLE);
            activeOptionsLayout.setAlpha(0.4F);
            activeOptionsTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        } else if (manageOptionsState == FeatureState.HIDDEN) {
            activeOptionsLayout.setVisibility(View.GONE);
        }

        // For this B2B profile only the row title changes; its visibility still follows the
        // manage-options state.
        if (accessProfile == AccessProfile.ProfileB2BNonSplitBilled) {
            activeOptionsTitle.setText(R.string.label_view_options);
        }

        if (migratePostpaidState == FeatureState.VISIBLE) {
            postpaidPlanLayout.setVisibility(View.VISIBLE);
        } else if (migratePostpaidState == FeatureState.DISABLED) {
            postpaidPlanLayout.setVisibility(View.VISIBLE);
            postpaidPlanLayout.setAlpha(0.4F);
            postpaidPlanTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        } else if (migratePostpaidState == FeatureState.HIDDEN) {
            postpaidPlanLayout.setVisibility(View.GONE);
        }

        if (changePrepaidPlanState == FeatureState.VISIBLE) {
            changePrepaidPlanLayout.setVisibility(View.VISIBLE);
        } else if (changePrepaidPlanState == FeatureState.DISABLED) {
            changePrepaidPlanLayout.setVisibility(View.VISIBLE);
            changePrepaidPlanLayout.setAlpha(0.4F);
            changePrepaidPlanTitle.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        } else if (changePrepaidPlanState == FeatureState.HIDDEN) {
            changePrepaidPlanLayout.setVisibility(View.GONE);
        }

        // Only the HIDDEN state hides loyalty here. Otherwise its visibility is decided later by
        // the loyalty response in onUpdateUI.
        if (loyaltySectionState == FeatureState.HIDDEN) {
            loyaltyLayout.setVisibility(View.GONE);
        }
    }

    public Bundle arguments;

    /**
     * Each value is read only when its key is present; an absent key leaves the field at its
     * previous or default value.
     */
    public final void readArguments() {
        arguments = getArguments();
        if (arguments != null && arguments.containsKey(MainActivity.FROM_USAGE_CARD)) {
            fromUsageCard = arguments.getString(MainActivity.FROM_USAGE_CARD);
        }
        if (     arguments != null
                && arguments.containsKey(ManageMyProductsActivity.HAS_SECONDARY_ASSETS)
        ) {
            hasSecondaryAssets = arguments.getBoolean(ManageMyProductsActivity.HAS_SECONDARY_ASSETS);
        }
        if (     arguments != null
                && arguments.containsKey(ManageMyProductsActivity.IS_MONO_CARD)
        ) {
            isMonoCard = arguments.getBoolean(ManageMyProductsActivity.IS_MONO_CARD);
        }
        if (     arguments != null
                && arguments.containsKey(ManageMyProductsActivity.MESSAGE_TYPE)
        ) {
            messageType = (MessageType) arguments.getSerializable(ManageMyProductsActivity.MESSAGE_TYPE);
        }
        // Payment responsibility is true only when the stored profile flag equals "true", ignoring
        // case. A missing profile or flag leaves it false.
        if (    UserProfileDataSource.getUserProfileData() != null
                &&
                UserProfileDataSource.getUserProfileData().getmPaymentResponsible() != null
                &&
                UserProfileDataSource.getUserProfileData().getmPaymentResponsible().equalsIgnoreCase("true")) {
            isPaymentResponsible = true;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.tariffoptionsb2c;
    }
}
