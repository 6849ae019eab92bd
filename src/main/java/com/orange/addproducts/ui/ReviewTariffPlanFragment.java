/*
 * Screen that reviews a chosen tariff plan before it is ordered. The plan arrives as the
 * "tariff_data" argument and fills the price, name, description, promo and discount texts. A terms
 * checkbox changes the confirm button's colors and gates the start of SuccessTariffPlanActivity.
 * The terms text holds three links: two open web pages, and the third starts a chain that requests
 * a JWT token, builds a ContractDescModel from the plan and the language setting, observes
 * ContractPDFViewModel, streams the response into Contract.pdf in the app files directory and
 * opens it. onAttach must fill activityContext before onCreateView, which reads the arguments
 * before building the views.
 */
package com.orange.addproducts.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.view.ContractPDFViewModel;
import com.orange.application.MMApplication;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.ContractDescModel;
import com.orange.models.TariffPlansModel;
import com.orange.models.TemplateBody;
import com.orange.models.Variable;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentReviewTariffPlanBinding;
import com.orange.myorange.obe.databinding.IncludeToolbarWithBackBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.DateUtils;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ReviewTariffPlanFragment extends AbstractRequestFragment implements View.OnClickListener, JwtTokenListener {
    /**
     * Filled from getActivity in onAttach and used for resources, the token manager, dialogs and
     * the PDF viewer.
     */
    public Context activityContext;
    public FragmentReviewTariffPlanBinding binding;
    public TariffPlansModel tariffPlan;
    public JwtTokenDataManager tokenDataManager;
    /**
     * Stays null when the host does not implement BackPressedListener, and onBackClicked then does
     * nothing.
     */
    public BackPressedListener backPressedListener;
    public MMTextView confirmButton;
    public MMTextView newPriceText;
    public MMTextView oldPriceText;
    public TextView titleText;
    public CheckBox termsCheckBox;
    public TextView planNameText;
    public TextView planDescText;
    public TextView webOnlyText;
    public TextView discountText;
    public TextView termsText;
    public View statusDummyView;
    public ImageButton backButton;

    public ReviewTariffPlanFragment() {
        super();
    }

    /**
     * Static entry used by the contract summary link; it only forwards to requestContractToken.
     */
    public static void openContractPdf(ReviewTariffPlanFragment fragment) {
        fragment.requestContractToken();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_review_tariff_plan;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReviewTariffPlanBinding.inflate(inflater, container, false);
    }

    /**
     * Has no body, so nothing happens for any request code.
     */
    @Override
    public void sendCurrentRequest(int currentRequest) {
    }

    private void initViews() {
        IncludeToolbarWithBackBinding toolbarWithBackBinding = binding.layoutTop;
        statusDummyView = toolbarWithBackBinding.viewStatusDummy;
        // The back button lives in the included toolbar and forwards to the host through
        // onBackClicked.
        backButton = toolbarWithBackBinding.titleToolbarBack.findViewById(R.id.button_left_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        titleText = binding.layoutTop.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        confirmButton = binding.buttonConfirmOrder;
        newPriceText = binding.newPrice;
        oldPriceText = binding.oldPrice;
        termsCheckBox = binding.checkBoxTerms;
        planNameText = binding.textPlanName;
        planDescText = binding.textPlanDesc;
        webOnlyText = binding.textWebonly;
        discountText = binding.textDiscount;
        termsText = binding.textTerms;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.title_buy_tariff_plan);

        // Old price, hide promo name if empty, hide discount text if empty
        oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceText.setText(tariffPlan.getOldPrice());
        // With no new price the old price fills both texts, e.g. price "" and old price "20" show
        // "20" plain and "20" struck through.
        if (!TextUtils.isEmpty(tariffPlan.getPrice())) {
            newPriceText.setText(tariffPlan.getPrice());
        } else {
            newPriceText.setText(tariffPlan.getOldPrice());
        }

        planNameText.setText(tariffPlan.getPlanName());
        // Each line break of the description becomes " + ", e.g. data "10GB" and description
        // "Calls\nSMS" show "10GB + Calls + SMS".
        String desc = tariffPlan.getDesc().replace("\n"," + ");
        planDescText.setText(tariffPlan.getData()
                + " + " + desc);
        if (!TextUtils.isEmpty(tariffPlan.getPromoName())) {
            webOnlyText.setText(tariffPlan.getPromoName());
        } else {
            webOnlyText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tariffPlan.getDiscount())) {
            // Joined as the discount, a space, the text_discount string and the duration, with
            // nothing put between the last two.
            String discount = tariffPlan.getDiscount() + " " +
                    activityContext.getResources().getString(R.string.text_discount) +
                    tariffPlan.getDuration();
            discountText.setText(discount);
        } else {
            discountText.setVisibility(View.GONE);
        }

        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the colors change here; onClick checks the box again, so an unchecked box
                // never starts the next screen.
                if (buttonView.isChecked()) {
                    confirmButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tariff_amount));
                } else {
                    confirmButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));
                    confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray_color));
                }
            }
        });
    }

    // Request Contract Pdf
    public final void requestContractToken() {
        MUtility.showProgress(getActivity());
        // A new manager is made per request; its answer arrives in onJwtTokenAvailable or
        // onJwtTokenNotAvailable, and both hide the progress shown above.
        tokenDataManager = new JwtTokenDataManager(activityContext, this);
        tokenDataManager.getApiData(activityContext, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the host activity rather than the context parameter.
        activityContext = getActivity();
        try {
            // A host that is not a BackPressedListener throws ClassCastException here, and it is
            // swallowed.
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
            //ignore it
        }
    }

    public void onBackClicked() {
        if (backPressedListener != null)
            backPressedListener.backPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm button is handled; its listener is registered in onCreateView.
            case R.id.buttonConfirmOrder:
                if (termsCheckBox.isChecked()) {
                    // start this activity only if checkbox is checked
                    Intent intent = new Intent(getActivity(), SuccessTariffPlanActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReviewTariffPlanBinding.inflate(inflater, container, false);
        final View view = binding.getRoot();

        // Order matters: initViews reads tariffPlan, and confirmButton is assigned in initViews,
        // so both calls must precede the lines below.
        readTariffArguments();
        initViews();
        confirmButton.setOnClickListener(this);
        // Starts in the unchecked look; the checkbox listener switches it from then on.
        confirmButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));
        // If a string is missing, the exception is printed and the terms text keeps its layout
        // content without links.
        try {
            setClickableText(activityContext.getResources().getString(R.string.tariff_tand),
                    activityContext.getResources().getString(R.string.tariff_privacy_policy),
                    activityContext.getResources().getString(R.string.tariff_contract_summary));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();

        }

        return view;

    }

    @Override
    public void onJwtTokenAvailable(String token) {
        MUtility.hideProgress();
        // An empty token stops here with no message, the same as onJwtTokenNotAvailable.
        if (!TextUtils.isEmpty(token))
            fetchContractPdf(token);
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
    }

    public final ContractDescModel buildContractDesc() {
        // With no stored setting the value is "fr"; any value other than "en" is used as it is,
        // and "en" also maps to "fr", so templates are never requested in English.
        String language = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr");
        String templateLanguage = "";
        if (!"en".equals(language)) templateLanguage = language;
        else templateLanguage = "fr";

        ContractDescModel contractDescModel = new ContractDescModel();
        String footerName = "eu_law_footer_" + templateLanguage;
        // With "fr" the names are "eu_law_header_b2c_fr" and "eu_law_footer_fr".
        contractDescModel.setTemplateHeaderName("eu_law_header_b2c_" + templateLanguage);
        contractDescModel.setTemplateFooterName(footerName);

        List<TemplateBody> templateBodies = new ArrayList<TemplateBody>();


        TemplateBody templateBody = new TemplateBody();
        // Compared with the literal "Go Unlimited", ignoring case, giving e.g.
        // "eu_law_postpaid_gounlimited_fr"; any other plan gives
        // "eu_law_postpaid_not-gounlimited_fr".
        String isGoUnlimited = tariffPlan.getPlanName().equalsIgnoreCase("Go Unlimited") ? "_gounlimited" : "_not-gounlimited";
        templateBody.setTemplateBodyName("eu_law_postpaid" + isGoUnlimited + "_" + templateLanguage);

        String priceWithMonth = "";
        String outOfBundle = "";

        // Go Light sends its price unchanged, the other three named plans pass it through
        // contract_price_paid, and a plan matching none leaves both the paid price and the
        // out-of-bundle text empty.
        if (tariffPlan.getPlanName().equalsIgnoreCase(activityContext.getResources().getString(R.string.plan_go_light))) {
            outOfBundle = activityContext.getResources().getString(R.string.contract_out_of_bundle_golight);
            priceWithMonth = tariffPlan.getPrice();
        } else if (tariffPlan.getPlanName().equalsIgnoreCase(activityContext.getResources().getString(R.string.plan_go_intense))) {
            outOfBundle = activityContext.getResources().getString(R.string.contract_out_of_bundle_goIntense);
            priceWithMonth = activityContext.getResources().getString(R.string.contract_price_paid, tariffPlan.getPrice());
        } else if (tariffPlan.getPlanName().equalsIgnoreCase(activityContext.getResources().getString(R.string.plan_go_plus))) {
            outOfBundle = activityContext.getResources().getString(R.string.contract_out_of_bundle_goplus);
            priceWithMonth = activityContext.getResources().getString(R.string.contract_price_paid, tariffPlan.getPrice());
        } else if (tariffPlan.getPlanName().equalsIgnoreCase(activityContext.getResources().getString(R.string.plan_go_unlimited))) {
            outOfBundle = activityContext.getResources().getString(R.string.contract_out_of_bundle_goUnlimited);
            priceWithMonth = activityContext.getResources().getString(R.string.contract_price_paid, tariffPlan.getPrice());
        }

        // The single body gets seven name-value pairs: postpaid.product.price takes the old price,
        // postpaid.product.price.paid takes the value chosen above, and date is today formatted by
        // DateUtils.formatToFullDate.
        List<Variable> variables = new ArrayList<Variable>();
        variables.add(new Variable("postpaid.product.outofbundle", outOfBundle));
        variables.add(new Variable("date", DateUtils.formatToFullDate(MUtility.getTodaysDate())));
        variables.add(new Variable("product.name", activityContext.getResources().getString(R.string.contract_product_name)));
        variables.add(new Variable("contract.duration", activityContext.getResources().getString(R.string.contract_duration)));
        variables.add(new Variable("tariffplan.name", tariffPlan.getPlanName()));
        variables.add(new Variable("postpaid.product.price", tariffPlan.getOldPrice()));
        variables.add(new Variable("postpaid.product.price.paid", priceWithMonth));


        templateBody.setVariables(variables);
        templateBodies.add(templateBody);
        contractDescModel.setTemplateBodies(templateBodies);

        return contractDescModel;
    }

    public final void fetchContractPdf(String jwtToken) {
        // Without a plan or a plan name nothing is requested; the progress was already hidden in
        // onJwtTokenAvailable.
        if (tariffPlan != null && tariffPlan.getPlanName() != null) {
            ContractDescModel jsonPayload = buildContractDesc();

            ContractPDFViewModel contractPDFViewModel = new ContractPDFViewModel();
            // Observed with this fragment as lifecycle owner; each response body goes to
            // handleContractBody.
            contractPDFViewModel.getContractPDF(jsonPayload, jwtToken).observe(this, this::handleContractBody);
        }
    }

    public final void handleContractBody(ResponseBody responseBody) {
        boolean downloaded = saveContractFile(responseBody);
        if (downloaded) {
            // Opens the file by the same name that saveContractFile writes.
            MUtility.showPDF(activityContext, "Contract.pdf");
        } else {
            // A failed save shows the general web content error and passes this fragment as the
            // dialog's click listener.
            MUtility.showErrorDialog(activityContext, getString(R.string.general_webcontent_fail_error), this);
        }
    }

    public void setClickableText(String tAndC, String privacyPolicy, String summary) {
        String terms = activityContext.getResources().getString(R.string.terms_and_conditions_tariff_plan);
        // indexOf finds the first occurrence of each phrase and the end index is one past its last
        // character, e.g. "T&C" in "Accept T&C" gives 7 to 10. Each phrase must occur in the terms
        // string, as setSpan rejects an index of -1.
        int startIndexTandC = terms.indexOf(tAndC);
        int endIndexTandC = startIndexTandC + tAndC.length();
        int startIndexPrivacy = terms.indexOf(privacyPolicy);
        int endIndexPrivacy = startIndexPrivacy + privacyPolicy.length();
        int startIndexSummary = terms.indexOf(summary);
        int endIndexSummary = startIndexSummary + summary.length();

        SpannableString spanTerms = new SpannableString(terms);
        ClickableSpan clickableTandCSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the terms URL from resources through Utils.openBrowser.
                Utils.openBrowser(activityContext, activityContext.getResources().getString(R.string.url_tandc_tariff_plan));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Set unchanged color
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickablePrivacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.openBrowser(activityContext, activityContext.getResources().getString(R.string.url_privacy_policy_tariff_plan));
            }
        };
        ClickableSpan clickableSummarySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Goes through the static helper, which starts the token request that ends with
                // the contract PDF being shown.
                openContractPdf(ReviewTariffPlanFragment.this);
            }
        };

        spanTerms.setSpan(clickableTandCSpan, startIndexTandC, endIndexTandC, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTerms.setSpan(clickablePrivacyPolicySpan, startIndexPrivacy, endIndexPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTerms.setSpan(clickableSummarySpan, startIndexSummary, endIndexSummary, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // position terms text to text view
        termsText.setText(spanTerms);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void readTariffArguments() {
        // getArguments must not be null here; a missing key leaves tariffPlan null, and initViews
        // reads it right after.
        tariffPlan = getArguments().getParcelable("tariff_data");
    }

    public final boolean saveContractFile(ResponseBody responseBody) {
        String fileName = "Contract.pdf";
        InputStream is = null;
        OutputStream os = null;

        try {
            try {
                // Delete any previous saved file
                File contractDir = MMApplication.getInstance().getFilesDir();
                // The directory is the app's internal files directory taken from the application
                // instance.
                if (contractDir.exists()) {
                    // Only the previously saved contract file is deleted.
                    // listFiles can return null, and the loop would then throw.
                    File[] files = contractDir.listFiles();
                    for (File file : files) {
                        if (fileName.equals(file.getName())) file.delete();
                    }
                }

                // The fixed name means each download replaces the previous contract.
                File file = new File(contractDir, fileName);

                // The body is copied in 8192-byte chunks.
                byte[] fileReader = new byte[8192];

                responseBody.contentLength();

                is = responseBody.byteStream();
                os = new FileOutputStream(file);

                while (true) {
                    int read = is.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than the buffer.
                    os.write(fileReader, 0, read);
                }

                os.flush();

                // return true is evaluated before finally closes the streams; if a close throws
                // IOException, the outer catch turns the result into false.
                return true;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            // Any IOException from opening, copying, flushing or closing gives false, and
            // handleContractBody then shows an error dialog.
            return false;
        }
    }
}
