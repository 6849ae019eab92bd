/*
 * Shows internet and TV plans that can be added to a subscription and lets the user ask to be
 * called back to order them. Loading runs in stages. sendCurrentRequest asks for tariff
 * descriptions (request 77). onUpdateUI stores them, builds the TV list and asks for a JWT token.
 * onJwtTokenAvailable then starts one quote request per internet description. Each quote answer
 * passes through handleQuoteResource, updateQuotes and addQuoteItems, and pendingQuotes counts the
 * outstanding answers so the internet list is built once, after the last one. Plan selections
 * update the shared selectedPlan, selectedTvPlan and tvPlansShown fields, which drive the
 * advantage and promo panels and the product list sent with a callback request.
 */
package com.orange.addproducts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.orange.addproducts.adapter.TariffAdvantageAdapter;
import com.orange.addproducts.adapter.TariffPlanSelectedListener;
import com.orange.addproducts.adapter.TariffRadioAdapter;
import com.orange.addproducts.listener.RequestCallBackListener;
import com.orange.addproducts.utils.AddProductUtil;
import com.orange.addproducts.utils.Products;
import com.orange.addproducts.view.QuotesViewModel;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.TariffDescBusinessManager;
import com.orange.models.CallITProduct;
import com.orange.models.ProductDescription;
import com.orange.models.QuoteItem;
import com.orange.models.QuoteItemPrice;
import com.orange.models.QuoteRequestModel;
import com.orange.models.QuoteResponseModel;
import com.orange.models.TariffPlansModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentAddInternetTvBinding;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BecomeLoveFragment extends AbstractRequestFragment implements View.OnClickListener, TariffPlanSelectedListener, JwtTokenListener {

    public TextView titleText;
    public ImageButton backButton;
    public View statusDummyView;
    public RecyclerView tariffPlansRecycler;
    public RecyclerView tvTariffPlansRecycler;
    public TariffRadioAdapter internetAdapter;
    public TariffRadioAdapter tvAdapter;
    public BackPressedListener backPressedListener;
    public RequestCallBackListener requestCallBackListener;
    public MMTextView becomeLoveButton;
    public OrderTariffPlanByPhoneFragment orderByPhoneFragment;
    public RequestCallBackFragment requestCallBackFragment;
    /**
     * Internet plan last chosen in the list; it stays null until the first selection, and the
     * callback request then carries no product.
     */
    public TariffPlansModel selectedPlan;
    public LinearLayout advantageLayout, tempDiscountLayout, tvPlansLayout, plansLayout;
    public LinearLayout advantageContainer;
    public MMTextView totalDiscountPrice, planDescText, tempDiscountText, warningText;
    public RecyclerView advantagesRecycler;
    public FragmentAddInternetTvBinding binding;
    public Context context;
    /**
     * Set in initViews when the title argument equals the add-TV string, ignoring case.
     */
    public boolean isTvTitle = false;
    /**
     * True while the TV plan list is expanded; TV promo text and the TV product are included only
     * then.
     */
    public boolean tvPlansShown = false;
    public TariffPlansModel selectedTvPlan;
    /**
     * Holds the internet descriptions followed by the TV descriptions from the last description
     * response; quote results are matched against it by tariff id.
     */
    public ArrayList<ProductDescription> productDescriptions;
    public JwtTokenDataManager jwtTokenDataManager;
    public ArrayList<TariffPlansModel> internetPlans;
    public ArrayList<TariffPlansModel> tvPlans;
    /**
     * Counts quote requests still awaiting an answer. fetchQuotes increments it, updateQuotes
     * decrements it, and the internet list is built when it falls back to zero.
     */
    public int pendingQuotes = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_add_internet_tv;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddInternetTvBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the hosting activity rather than the argument, because later code casts context to
        // Activity for the progress indicator.
        this.context = getActivity();
        // A host that does not implement both interfaces leaves the failed field null, because the
        // exception is swallowed. The requestCallBackListener assigned here is replaced later in
        // initViews.
        try {
            backPressedListener = (BackPressedListener) context;
            requestCallBackListener = (RequestCallBackListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews reads every view from the binding, so the binding must be inflated first; the
        // token manager uses the activity stored in onAttach.
        binding = FragmentAddInternetTvBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initViews();
        jwtTokenDataManager = new JwtTokenDataManager(context, this);
        return root;
    }

    private void initViews() {
        statusDummyView = binding.layoutTop.viewStatusDummy;
        backButton = binding.layoutTop.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackButtonClick);
        titleText = binding.layoutTop.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        tariffPlansRecycler = binding.rvTariffPlans;
        advantagesRecycler = binding.rvAdvantages;
        tvTariffPlansRecycler = binding.rvTvTariffPlans;
        advantageContainer = binding.llAdvantage;
        advantageLayout = binding.layoutAdvantage;
        becomeLoveButton = binding.btnBecomeLove;
        planDescText = binding.txtPlanDesc;
        totalDiscountPrice = binding.txtTotalDiscountPrice;
        tempDiscountLayout = binding.layoutTempDiscount;
        tempDiscountText = binding.textTempDiscount;
        warningText = binding.textWarning;
        plansLayout = binding.layoutPlans;
        tvPlansLayout = binding.llTvPlans;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        becomeLoveButton.setOnClickListener(this);
        // Arguments must be set before the view is created, otherwise getArguments() returns null
        // here.
        if (getArguments().containsKey("title") && getArguments().getString("title").equalsIgnoreCase(getResources().getString(R.string.title_add_tv))) {
            isTvTitle = true;
        }
        titleText.setText(getResources().getString(R.string.title_add_product));
        // Routes the bottom sheet actions. Cancelling dismisses the callback sheet and goes back;
        // asking for a callback swaps the order-by-phone sheet for the callback sheet.
        requestCallBackListener = new RequestCallBackListener() {
            @Override
            public void onCancelCallRequest() {
                requestCallBackFragment.dismissAllowingStateLoss();
                if (backPressedListener != null) {
                    backPressedListener.backPressed();
                }
            }

            @Override
            public void onRequestCallBack() {
                orderByPhoneFragment.dismissAllowingStateLoss();
                onRequestCallBackBottomSheet();
            }
        };
        internetPlans = new ArrayList<>();
        tvPlans = new ArrayList<>();
    }

    private void onBackButtonClick(View view) {
        onBackClicked();
    }

    public void onBackClicked() {
        dispatchBackPressed();
    }

    private void dispatchBackPressed() {
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> hashExtra) {
        super.setCurrentFragment(this);
        // Both keys are unboxed without a null check, so every result delivered here must carry
        // them.
        int responseCode = (int) hashExtra.get("responseCode");
        int requestId = (int) hashExtra.get("REQUEST_ID");
        switch (requestId) {
            case 77:
                if (responseCode == 0) {
                    HashMap<String, Object> packageResponse = (HashMap<String, Object>) hashExtra.get("response");
                    if (packageResponse != null) {
                        // Internet descriptions are added before TV ones, so the TV plans keep the
                        // order of the TV part of the response.
                        productDescriptions = new ArrayList<>();
                        if (packageResponse.containsKey("internet")) {
                            ArrayList<ProductDescription> internetDescriptions = (ArrayList<ProductDescription>) packageResponse.get("internet");
                            productDescriptions.addAll(internetDescriptions);
                        }
                        if (packageResponse.containsKey("tv")) {
                            ArrayList<ProductDescription> tvDescriptions = (ArrayList<ProductDescription>) packageResponse.get("tv");
                            productDescriptions.addAll(tvDescriptions);
                            tvPlans = new ArrayList<>();
                            // Only TV descriptions become plans at this point, since internet
                            // plans get their prices from the quote service; null entries are
                            // skipped.
                            for (int i = 0; i < productDescriptions.size(); i++) {
                                if (productDescriptions.get(i) != null) {
                                    if (productDescriptions.get(i).getProductType().equals("tv")) {
                                        TariffPlansModel tvPlan = toTariffPlan(productDescriptions.get(i));
                                        tvPlans.add(tvPlan);
                                    }
                                }
                            }
                            setupTvPlans();
                        }
                    }
                    // The token is requested only when at least one description arrived; an
                    // empty response hides the progress indicator shown by
                    // fetchTariffDescriptions.
                    if (productDescriptions != null && !productDescriptions.isEmpty()) {
                        // The token request carries the BSCS id from the stored user profile; the
                        // answer arrives in onJwtTokenAvailable or onJwtTokenNotAvailable.
                        jwtTokenDataManager.getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
                    } else {
                        MUtility.hideProgress();
                    }
                } else if (responseCode == -1) {
                    showJwtErrorDialog();
                }
                break;
        }
    }

    /**
     * Clears both plan lists and starts one quote request per description whose type is internet,
     * ignoring case. Each LiveData is observed with this fragment as lifecycle owner, so its
     * answers stop once the fragment is destroyed.
     */
    public final synchronized void fetchQuotes(String jwtToken) {
        MUtility.showProgress((Activity) context);
        internetPlans = new ArrayList<>();
        tvPlans = new ArrayList<>();
        for (int i = 0; i < productDescriptions.size(); i++) {
            String productOfferingId = productDescriptions.get(i).getTariffId();
            String productName = productDescriptions.get(i).getTariffPlanName();
            if (productDescriptions.get(i).getProductType().equalsIgnoreCase("internet")) {
                HashMap<String, Object> requestParams = Products.createQuoteRequestModel(productOfferingId, productName);
                String id = (String) requestParams.get("_id");
                QuoteRequestModel json = (QuoteRequestModel) requestParams.get("quote");
                pendingQuotes++;
                // The generated _id goes with the request. In handleQuoteResource the resource's
                // request field serves as the id that picks the plan's own quote item.
                new QuotesViewModel().getQuotes(json, jwtToken, id).observe(this, this::handleQuoteResource);
            }
        }
        // With no internet description no answer will arrive, so the progress indicator is hidden
        // here instead of in updateQuotes.
        if (pendingQuotes == 0) {
            MUtility.hideProgress();
        }
    }


    public final void fetchTariffDescriptions() {
        MUtility.showProgress((Activity) context);
        // Factory key 22 and request id 77 pair with the case in onUpdateUI. The fragment
        // registers itself as LISTENER to receive the result.
        TariffDescBusinessManager tariffDescBusinessManager = (TariffDescBusinessManager) BusinessManagerFactory.getBusinessManager(22);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("URL", MobistarConstants.TARIFF_DESCRIPTION);
        hashMap.put("REQUEST_ID", 77);
        hashMap.put("version", 4);
        hashMap.put("requestFor", "internet");
        hashMap.put("LISTENER", this);
        tariffDescBusinessManager.sendRequest(hashMap);
    }

    public final void setupInternetPlans() {
        // Quote answers can arrive in any order, so the list is sorted by TariffPlansModel's own
        // ordering before it is shown.
        Collections.sort(internetPlans);
        internetAdapter = new TariffRadioAdapter(context, internetPlans, this);
        internetAdapter.addTariffMoreInfo();
        internetAdapter.addTvTile();
        tariffPlansRecycler.addItemDecoration(new LoyaltyDecoration(context));
        tariffPlansRecycler.setLayoutManager(new LinearLayoutManager(context));
        tariffPlansRecycler.setHasFixedSize(true);
        tariffPlansRecycler.setAdapter(internetAdapter);
        becomeLoveButton.setVisibility(View.VISIBLE);
        // select the first plan once the list has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (internetPlans != null && !internetPlans.isEmpty()) {
                        tariffPlansRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
                    }
                } catch (Exception e) {
                }
            }
        }, 100);
    }

    public final void setupTvPlans() {
        // Unlike the internet list, the TV list is shown in response order without sorting.
        tvAdapter = new TariffRadioAdapter(context, tvPlans, this);
        tvAdapter.addTariffMoreInfo();
        tvTariffPlansRecycler.addItemDecoration(new LoyaltyDecoration(context));
        tvTariffPlansRecycler.setLayoutManager(new LinearLayoutManager(context));
        tvTariffPlansRecycler.setHasFixedSize(true);
        tvTariffPlansRecycler.setAdapter(tvAdapter);
        becomeLoveButton.setVisibility(View.VISIBLE);
        // The first TV plan is preselected without a click, so a TV selection exists even if the
        // user never touches the TV list.
        if (!tvPlans.isEmpty()) {
            selectedTvPlan = tvPlans.get(0);
        }
    }

    /**
     * Copies the display fields of a description. The price is taken from the description's TV
     * price, matching the TV-only use in onUpdateUI.
     */
    public final TariffPlansModel toTariffPlan(ProductDescription productDescription) {
        TariffPlansModel tariffPlan = new TariffPlansModel();
        tariffPlan.setDesc(productDescription.getTariffDescription());
        tariffPlan.setPlanName(productDescription.getTariffPlanName());
        tariffPlan.setPlanDisplayName(productDescription.getTariffDisplayPlanName());
        tariffPlan.setMoreInfo(productDescription.getMoreInfo());
        tariffPlan.setTempPromo(productDescription.getTempPromo());
        tariffPlan.setTempPromoTv(productDescription.getTempPromoTv());
        tariffPlan.setProductType(productDescription.getProductType());
        tariffPlan.setPrice(productDescription.getTvPrice());
        return tariffPlan;
    }

    @Override
    public void onTariffPlanSelected(TariffPlansModel tariffPlan) {
        selectedPlan = tariffPlan;
        becomeLoveButton.setVisibility(View.VISIBLE);
        ArrayList<TariffPlansModel> tariffPlans = null;
        if (tariffPlan != null) {
            tariffPlans = tariffPlan.getAdvantageTariffItem();
        }

        // The advantages are the quote items without an id collected for this plan in
        // addQuoteItems.
        if (tariffPlans != null && !tariffPlans.isEmpty()) {
            advantageLayout.setVisibility(View.VISIBLE);
            showAdvantages(tariffPlans);
            int discountPrices = 0;
            String discountSymbol = "";
            String billingPeriod = "";
            for (TariffPlansModel tariffPlanModel : tariffPlans) {
                if (tariffPlanModel != null) {
                    discountPrices += AddProductUtil.getDiscountValue(tariffPlanModel.getDiscount());
                    discountSymbol = AddProductUtil.getDiscountUnit(tariffPlanModel.getDiscount());
                    billingPeriod = tariffPlanModel.getRecurringPeriod();
                }
            }
            // Discount values are summed over all advantages, while the unit and billing period
            // come from the last non-null one. For example, advantages worth 5 and 3 show "- 8 "
            // followed by that unit, " /", the period and "*".
            totalDiscountPrice.setText("- " + discountPrices + " " + discountSymbol + " /" + billingPeriod + "*");
        } else {
            advantageLayout.setVisibility(View.GONE);
        }
        // updatePromoDiscount sets the temporary discount visibility, so the container check below
        // must run after it; the container hides only when both panels are gone.
        updatePromoDiscount();
        if (advantageLayout.getVisibility() == View.GONE && tempDiscountLayout.getVisibility() == View.GONE) {
            advantageContainer.setVisibility(View.GONE);
        } else {
            advantageContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTvPlanSelected(TariffPlansModel tariffPlan) {
        // Only the promo text depends on the TV choice; the advantage panel stays tied to the
        // internet plan.
        selectedTvPlan = tariffPlan;
        updatePromoDiscount();
        becomeLoveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the become-love button is registered with this listener, in initViews.
            case R.id.btnBecomeLove:
                TrackingHelper.trackEvent("Become_Love");
                onOrderByPhoneBottomSheet();
                break;
        }
    }

    public void onOrderByPhoneBottomSheet() {
        // Both sheets get the same "become_love" type; the listener from initViews lets this sheet
        // hand over to the callback sheet.
        orderByPhoneFragment = new OrderTariffPlanByPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "become_love");
        orderByPhoneFragment.setArguments(bundle);
        orderByPhoneFragment.show(getChildFragmentManager(), orderByPhoneFragment.getClass().getSimpleName());
        orderByPhoneFragment.setListener(requestCallBackListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Add_Internet_Tv_Info");
    }

    public void onRequestCallBackBottomSheet() {
        requestCallBackFragment = new RequestCallBackFragment();
        // Reached only through onRequestCallBack, so orderByPhoneFragment is already set; its
        // class name is reused as the tag.
        requestCallBackFragment.show(getChildFragmentManager(), orderByPhoneFragment.getClass().getSimpleName());
        Bundle tvBundle = new Bundle();
        ArrayList<CallITProduct> callITProducts = new ArrayList<>();
        // Both products are sent only when the TV list is expanded and both plans are chosen.
        // Otherwise only the internet plan is sent, or an empty list when none is chosen.
        if (selectedPlan != null && selectedTvPlan != null && tvPlansShown) {
            callITProducts.add(new CallITProduct("Internet".toLowerCase(), selectedPlan.getPlanName(), "1"));
            callITProducts.add(new CallITProduct("TV".toLowerCase(), selectedTvPlan.getPlanName(), "1"));
        } else if (selectedPlan != null) {
            callITProducts.add(new CallITProduct("Internet".toLowerCase(), selectedPlan.getPlanName(), "1"));
        }
        // The list is serialized with Gson, then every double quote is replaced by a single quote,
        // so the JSON strings reach the sheet wrapped in single quotes.
        tvBundle.putString("product", new Gson().toJson(callITProducts).replace("\"", "'"));
        tvBundle.putString("type", "become_love");
        requestCallBackFragment.setArguments(tvBundle);
        requestCallBackFragment.setListener(requestCallBackListener);
    }

    @Override
    public void sendCurrentRequest(int request) {
        // Any request id restarts the whole loading chain from the description request.
        fetchTariffDescriptions();
    }

    /**
     * Builds at most one plan per quote answer. The quote item whose id equals selectedPlanID
     * becomes the plan, with description fields copied from the description with the same tariff
     * id. Items without an id become its advantages, and items with any other id are ignored.
     */
    public final void addQuoteItems(QuoteResponseModel quoteResponseModel, String selectedPlanID) {
        if (quoteResponseModel != null && quoteResponseModel.getQuoteItem() != null && !quoteResponseModel.getQuoteItem().isEmpty()) {
            plansLayout.setVisibility(View.VISIBLE);
            TariffPlansModel currentTariffPlan = null;
            ArrayList<TariffPlansModel> advantageArrayList = new ArrayList<>();
            QuoteItemPrice quoteItemPrice = null;
            for (int i = 0; i < quoteResponseModel.getQuoteItem().size(); i++) {
                QuoteItem quoteItem = quoteResponseModel.getQuoteItem().get(i);
                TariffPlansModel model = new TariffPlansModel();

                // quoteItemPrice lives outside the loop, so an item without prices reuses the last
                // price seen in an earlier item.
                if (quoteItem.getQuoteItemPrice() != null && !quoteItem.getQuoteItemPrice().isEmpty()) {
                    quoteItemPrice = quoteItem.getQuoteItemPrice().get(0);
                }

                if (quoteItem.getProductOffering() != null) {
                    String quotePlanName = !TextUtils.isEmpty(quoteItem.getProductOffering().getName()) ? quoteItem.getProductOffering().getName() : "";
                    model.setPlanName(quotePlanName);
                    String productId = !TextUtils.isEmpty(quoteItem.getProductOffering().getId()) ? quoteItem.getProductOffering().getId() : null;
                    model.setPlanId(productId);
                }

                if (quoteItem.getId() != null) {
                    if (quoteItem.getId().equals(selectedPlanID)) {
                        for (int ii = 0; ii < productDescriptions.size(); ii++) {
                            // The offering id is compared ignoring case, and the first matching
                            // description wins.
                            if (productDescriptions.get(ii).getTariffId().equalsIgnoreCase(quoteItem.getProductOffering().getId())) {
                                model.setDesc(productDescriptions.get(ii).getTariffDescription());
                                model.setPlanName(productDescriptions.get(ii).getTariffPlanName());
                                model.setPlanDisplayName(productDescriptions.get(ii).getTariffDisplayPlanName());
                                model.setMoreInfo(productDescriptions.get(ii).getMoreInfo());
                                model.setTempPromo(productDescriptions.get(ii).getTempPromo());
                                model.setTempPromoTv(productDescriptions.get(ii).getTempPromoTv());
                                model.setProductType(productDescriptions.get(ii).getProductType());
                                break;
                            }
                        }
                        currentTariffPlan = Products.setPriceDetailsForTariff(context, quoteItemPrice, model);
                    }
                } else {
                    // Advantages for which setPriceDetailsForTariff returns null are dropped.
                    TariffPlansModel advantageTariffPlan = Products.setPriceDetailsForTariff(context, quoteItemPrice, model);
                    if (advantageTariffPlan != null) {
                        advantageArrayList.add(advantageTariffPlan);
                    }
                }
            }

            // When no item carries selectedPlanID, the answer adds no plan. Plans of a type other
            // than internet or tv are also discarded.
            if (currentTariffPlan != null) {
                currentTariffPlan.setAdvantageTariffItem(advantageArrayList);
                currentTariffPlan.setPriority(selectedPlanID);
                if (currentTariffPlan.getProductType().equals("internet")) {
                    internetPlans.add(currentTariffPlan);
                } else if (currentTariffPlan.getProductType().equals("tv")) {
                    tvPlans.add(currentTariffPlan);
                }
            }
        }
    }

    public void updateQuotes(QuoteResponseModel quoteResponseModel, String selectedPlanID) {
        // The counter drops before parsing, so even an empty answer counts toward completion; the
        // list is built only when the last answer is in.
        pendingQuotes--;
        addQuoteItems(quoteResponseModel, selectedPlanID);
        if (pendingQuotes == 0) {
            MUtility.hideProgress();
            setupInternetPlans();
        }
    }

    private void handleQuoteResource(ResourceR resource) {
        // An ERROR answer shows the error dialog without decrementing pendingQuotes, so the
        // internet list is not built for that load. Other statuses are ignored.
        switch (resource.status) {
            case SUCCESS:
                QuoteResponseModel quoteResponseModel = (QuoteResponseModel) resource.responseData;
                String selectedPlanID = resource.request;
                updateQuotes(quoteResponseModel, selectedPlanID);
                break;

            case ERROR:
                showJwtErrorDialog();
                break;

        }
    }

    /**
     * Logs each advantage, then gives the advantages list a new adapter for the given plans.
     */
    public final void showAdvantages(ArrayList<TariffPlansModel> tariffPlans) {
        for (int i = 0; i < tariffPlans.size(); i++) {
            if (tariffPlans.get(i) != null) {
                Log.d("marlo", "marlo advantage : " + tariffPlans.get(i).toString());
            } else {
                Log.d("marlo", "marlo advantage : " + tariffPlans.get(i));
            }
        }
        TariffAdvantageAdapter advantageAdapter = new TariffAdvantageAdapter(tariffPlans);
        advantagesRecycler.addItemDecoration(new LoyaltyDecoration(context));
        advantagesRecycler.setLayoutManager(new LinearLayoutManager(context));
        advantagesRecycler.setHasFixedSize(true);
        advantagesRecycler.setAdapter(advantageAdapter);
    }

    /**
     * The panel appears only when the internet plan has promo text. TV promo text is appended only
     * while the TV list is shown and is never shown on its own.
     */
    public final void updatePromoDiscount() {
        String internetPromo = null;
        String warningDisclaimer = null;
        if (selectedPlan != null) {
            internetPromo = selectedPlan.getTempPromo();
        }
        String tvPromo = null;
        if (tvPlansShown) {
            if (selectedTvPlan != null && !TextUtils.isEmpty(selectedTvPlan.getTempPromo())) {
                tvPromo = selectedTvPlan.getTempPromo();
            }
        }
        if (!TextUtils.isEmpty(internetPromo)) {
            String tempDiscountDesc;
            // the last line of the promo text is shown separately as a warning
            String[] tvPromoText = internetPromo.split("\n");
            if (tvPromoText != null && tvPromoText.length > 1) {
                warningText.setText(tvPromoText[tvPromoText.length - 1]);
            }
            // The warning is read back from the view and cut out of the promo. For example,
            // "Promo\nConditions" gives the warning "Conditions" and the panel text "Promo\n",
            // followed by any TV promo.
            warningDisclaimer = warningText.getText().toString();
            internetPromo = internetPromo.replace(warningDisclaimer, "");
            if (!TextUtils.isEmpty(tvPromo)) {
                internetPromo = internetPromo.concat(tvPromo);
            }
            tempDiscountDesc = internetPromo;
            tempDiscountText.setText(tempDiscountDesc);
            tempDiscountLayout.setVisibility(View.VISIBLE);
        } else {
            tempDiscountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress indicator first; confirming the dialog leaves the screen through the
     * back-pressed listener.
     */
    public final void showJwtErrorDialog() {
        MUtility.hideProgress();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dispatchBackPressed();
            }
        };
        MUtility.showErrorDialog(context, getString(R.string.error_jwt_token), listener);
    }

    @Override
    public void onJwtTokenNotAvailable() {
        showJwtErrorDialog();
    }

    @Override
    public void onJwtTokenAvailable(@NonNull String jwtToken) {
        // Quotes need the token, so they are fetched only after it arrives and only when it is
        // non-empty.
        if (!TextUtils.isEmpty(jwtToken)) {
            fetchQuotes(jwtToken);
        }
    }

    @Override
    public void onShowTvPlans(boolean isShown) {
        // The TV promo depends on tvPlansShown, so the promo text is rebuilt whenever the TV list
        // is toggled.
        tvPlansShown = isShown;
        updatePromoDiscount();
        if (tvPlansShown) {
            tvPlansLayout.setVisibility(View.VISIBLE);
        } else {
            tvPlansLayout.setVisibility(View.GONE);
        }
    }
}
