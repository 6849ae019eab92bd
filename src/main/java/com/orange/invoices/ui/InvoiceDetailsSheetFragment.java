/*
 * Shows one invoice in a bottom sheet, read from the fragment arguments, and lets the user pay it
 * or open its summary or detailed PDF. onAttach stores the host activity, which later code uses
 * for resources, toasts and the progress indicator. onCreateView inflates the binding, wires the
 * click handlers, loads the invoice, user profile and pay-invoices feature state, then fills each
 * field. A PDF click sets clicktype and sends a request with id 51 to the invoice business
 * manager, with this fragment as listener; onUpdateUI gets the reply and, on response code 0,
 * opens the saved file through a FileProvider URI. Pay clicks are forwarded to the
 * InvoicePayListener given through setListener.
 */
package com.orange.invoices.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.ui.MainActivity;
import com.orange.invoices.data.InvoiceDataManager;
import com.orange.invoices.listeners.InvoicePayListener;
import com.orange.invoices.util.PayByLinkStatus;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.InvoiceBusinessManager;
import com.orange.models.InvoiceModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetInvoiceBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.NumberUtils;
import com.orange.utils.TrackingHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Implements IUIListener so the PDF download result comes back through onUpdateUI, and
 * View.OnClickListener so one onClick serves every view wired in bindViews.
 */
public class InvoiceDetailsSheetFragment extends AbstractBottomSheetFragment implements IUIListener, View.OnClickListener {
    /**
     * Argument key under which the caller stores the parcelable InvoiceModel;
     * getInvoiceFromArguments reads it back.
     */
    public static final String EXTRA_INVOICE = "extraInvoiceModel";
    /**
     * Set in onAttach; resources, toasts, the progress indicator and the FileProvider call go
     * through it, so those paths need the fragment attached.
     */
    public Activity activity;
    public TextView billNumberView;
    public TextView outstandingAmountView;
    public TextView amountView;
    public TextView dateView;
    public TextView statusView;
    public TextView refView;
    public TextView accountView;
    public TextView detailedInvoiceView;
    public TextView summaryInvoiceView;
    public TextView detailedInvoiceTextView;
    public TextView summaryInvoiceTextView;
    public Button payNowButton;
    /**
     * Receives pay clicks; while it is null a pay click is only tracked and nothing is forwarded.
     */
    public InvoicePayListener payListener;
    /**
     * Loaded in onCreateView; when the arguments hold no invoice it is null and none of the fields
     * are filled.
     */
    public InvoiceModel invoice;
    /**
     * deepLinkValue is filled only in onActivityResult, from a deep link that contains a query.
     */
    public String statusText, deepLinkValue = "";
    public TextView spaceView;


    public UserProfileModel userProfile;
    public String formattedDate;
    public CharSequence amountText;
    /**
     * String resource id taken from the invoice status, not the text itself.
     */
    public int statusNameRes;
    // 2 = summary PDF, 3 = detailed PDF
    public int clicktype = -1;

    public PayByLinkStatus payByLinkStatus;
    /**
     * Fetched once in onCreateView; it decides how the pay button looks and whether a pay click is
     * forwarded or answered with an error dialog.
     */
    public FeatureState payInvoicesFeatureState;

    public FragmentSheetInvoiceBinding binding;

    /**
     * Binds the UI components.
     */
    private void bindViews() {
        billNumberView = binding.textviewNo;
        outstandingAmountView = binding.textviewOutstandingAmount;
        amountView = binding.textviewAmount;
        dateView = binding.textviewDate;
        statusView = binding.textviewStatus;
        refView = binding.textviewRef;
        refView.setOnClickListener(this);
        accountView = binding.textviewAccount;
        accountView.setOnClickListener(this);
        detailedInvoiceView = binding.detailedinvoceView;
        detailedInvoiceView.setOnClickListener(this);
        summaryInvoiceView = binding.summaryinvoceView;
        summaryInvoiceView.setOnClickListener(this);
        detailedInvoiceTextView = binding.detailedinvoceTextView;
        detailedInvoiceTextView.setOnClickListener(this);
        summaryInvoiceTextView = binding.summaryinvoceTextView;
        summaryInvoiceTextView.setOnClickListener(this);
        payNowButton = binding.paynowInvoces;
        payNowButton.setOnClickListener(this);
        spaceView = binding.spaceview;
    }

    private void showBillAmount() {
        // Formats the full bill amount with separate styles for the number and the euro sign; the
        // result is also kept in amountText.
        amountText = NumberUtils.formatEuroAmount(outstandingAmountView.getContext(),
                invoice.getBillAmount(),
                R.style.AppBaseTheme_TextView_InvoiceDetails_Amount,
                R.style.AppBaseTheme_TextView_InvoiceDetails_Amount_Sign);
        amountView.setText(amountText);
    }

    private void showDueDate() {
        // The due date arrives as a numeric string and is parsed to a long before formatting; a
        // non-numeric value throws NumberFormatException during onCreateView.
        formattedDate = MUtility.formatDate(Long.parseLong(invoice.getPaymentDueDate()), "dd MMMM yyyy");

        dateView.setText(formattedDate);
    }


    private void showStatus() {
        statusNameRes = invoice.getStatus().getName();
        statusView.setText(statusNameRes);
    }

    /**
     * Maps clicktype 2 to "summary" and 3 to "detail"; any other value leaves documentType null.
     * The map carries the URL, request id, URL parameters and listener that the business manager
     * reads. The progress indicator shown at the end is hidden again in onUpdateUI.
     */
    public final void requestInvoicePdf() {
        String type = null;
        if (clicktype == 2) {
            type = "summary";
        } else if (clicktype == 3) {
            type = "detail";
        }

        InvoiceBusinessManager mBusinessmanager = (InvoiceBusinessManager) BusinessManagerFactory.getBusinessManager(4);
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("URL", MobistarConstants.SINVOICES_PDF_API);
        // 51 is the id onUpdateUI matches to recognise this reply.
        reqMap.put("REQUEST_ID", 51);
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("invoiceNumber", invoice.getBillInternalNo());
        urlParams.put("documentType", type);
        reqMap.put("REQUEST_PARAMS", urlParams);
        reqMap.put("LISTENER", this);

        mBusinessmanager.sendRequest(reqMap);

        MUtility.showProgress(activity);
    }



    /**
     * Returns the first outstanding amount only when it is positive; a null invoice, a null or
     * empty list, or a first value of zero or less give 0. For example [12.5, 3] gives 12.5 and
     * [-4] gives 0.
     */
    public final float getOutstandingAmountValue() {
        return (invoice != null && invoice.getOutstandingAmount() != null && invoice.getOutstandingAmount().size() > 0 && invoice.getOutstandingAmount().getFirst() > 0) ?
                invoice.getOutstandingAmount().getFirst() : 0;
    }

    public final void showAccountLabel() {
        accountView.setText(R.string.benificiary_no);
    }



    public final void applyPdfViewVisibility() {
        // Hides views only when the string form of the profile flag equals "false"; a null profile
        // or any other value leaves them visible.
        if ((userProfile != null) && (userProfile.getmEnableViewSummaryPDF().toString()).equals("false")) {
            summaryInvoiceView.setVisibility(View.GONE);
            summaryInvoiceTextView.setVisibility(View.GONE);
        }
        if ((userProfile != null) && (userProfile.getmEnableViewSummaryPDF().toString()).equals("false")) {
            detailedInvoiceView.setVisibility(View.GONE);
            detailedInvoiceTextView.setVisibility(View.GONE);
        }
    }


    /** Hydration methods. **/

    public final void showBillNumber() {
        // Joins the localized label and the internal bill number with one space.
        String billNumber = activity.getResources().getString(
                R.string.invoice_detail_prefix_bill_number) + " " + invoice.getBillInternalNo();
        billNumberView.setText(billNumber);
    }

    public final void showOutstandingAmount() {
        // Same rule as getOutstandingAmountValue, so a missing or non-positive amount is shown as
        // 0, in the outstanding-amount styles.
        float outstandingAmount = (invoice != null && invoice.getOutstandingAmount() != null && invoice.getOutstandingAmount().size() > 0 && invoice.getOutstandingAmount().getFirst() > 0) ?
                invoice.getOutstandingAmount().getFirst() : 0;

        CharSequence amount = NumberUtils.formatEuroAmount(outstandingAmountView.getContext(),
                outstandingAmount,
                R.style.AppBaseTheme_TextView_InvoiceDetails_OutstandingAmount,
                R.style.AppBaseTheme_TextView_InvoiceDetails_OutstandingAmount_Sign);
        outstandingAmountView.setText(amount);
    }

    public final void showVcsReference() {
        refView.setText(invoice.getVcsReference());
    }

    /**
     * PAID hides the pay button and spacer. DUE or OVERDUE shows the spacer; with the feature
     * VISIBLE, a pay-by-link status of PAID shows the pay-by-link block instead of the button, and
     * otherwise the button shows. With the feature in any other state the button shows in grey.
     * Any other status hides the button and spacer. The status text is black in every branch.
     */
    public final void updatePayButtonState() {
        if (invoice.getStatus().equals(MobistarConstants.InvoiceStatus.PAID)) {
            payNowButton.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            statusView.setTextColor(getResources().getColor(R.color.black));
        } else if (invoice.getStatus().equals(MobistarConstants.InvoiceStatus.DUE) || invoice.getStatus().equals(MobistarConstants.InvoiceStatus.OVERDUE)) {
            statusView.setTextColor(getResources().getColor(R.color.black));
            spaceView.setVisibility(View.VISIBLE);
            if (payInvoicesFeatureState == FeatureState.VISIBLE) {
                // payByLinkStatus is set only when the arguments hold "status". If it is absent
                // the pay button stays visible.
                if (PayByLinkStatus.PAID.equals(payByLinkStatus))  {
                    binding.rlPayByLink.setVisibility(View.VISIBLE);
                    payNowButton.setVisibility(View.GONE);
                }else{
                    payNowButton.setVisibility(View.VISIBLE);
                }
            } else {
                payNowButton.setVisibility(View.VISIBLE);
                payNowButton.setBackgroundColor(getResources().getColor(R.color.color_grey_pay_button));
            }
        } else {
            statusView.setTextColor(getResources().getColor(R.color.black));
            payNowButton.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads userProfile, so it must be non-null; sends the MSISDN, tariff plan and localized
     * status text as a page view.
     */
    public final void trackInvoiceDetailsView(String invoiceStatus) {
        HashMap<String, Object> trackingParams = new HashMap<>();
        trackingParams.put("user_id", userProfile.getMSISDN());
        trackingParams.put("user.profile.currentPlan", userProfile.getTariffPlan());
        trackingParams.put("user.profile.invoiceStatus", invoiceStatus);
        trackingParams.put("page.pageInfo.pageName", "invoice details");
        TrackingHelper.trackView(trackingParams, "invoice_details");
    }

    public final void trackPaymentClick() {
        HashMap<String, Object> trackingParams = new HashMap<>();
        trackingParams.put("event_cat", "invoice payment");
        trackingParams.put("event_action", "details");
        trackingParams.put("event_value", invoice.getOutstandingAmount());
        TrackingHelper.trackView(trackingParams, "details");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paynow_invoces:
                if (payInvoicesFeatureState == FeatureState.VISIBLE) {
                    trackPaymentClick();
                    if (payListener != null) {
                        try {
                            // The amount is formatted to text and parsed back to float. A comma
                            // separator becomes a dot first so Float.parseFloat accepts it, e.g.
                            // "12,50" gives 12.5. On a parse failure the error is only logged and
                            // the listener is not called.
                            String amt =  NumberUtils.formatFloatAmount(getOutstandingAmountValue());
                            if(amt.contains(","))
                                amt = amt.replace(",",".");
                            float fl = Float.parseFloat(amt);
                            payListener.onPayClicked(invoice.getBillNo(), invoice.getBillInternalNo(), fl);
                            Log.d("paydebug", "paydebug billno :"+invoice.getBillNo()+", internal no : "+invoice.getBillInternalNo()+" amount : "+fl);

                        } catch (NumberFormatException nfe) {
                            Log.d("parsedebug", nfe.getLocalizedMessage());
                        }
                    }
                } else {
                    // With the pay feature not VISIBLE, a click shows an error dialog and does no
                    // tracking.
                    MUtility.showErrorDialog(activity, null);
                }
                break;
            case R.id.detailedinvoce_view:
                // clicktype must be set before requestInvoicePdf, which reads it to choose the
                // document type.
                clicktype = 3;
                requestInvoicePdf();
                break;
            case R.id.summaryinvoce_view:
                clicktype = 2;
                requestInvoicePdf();
                break;
            default:
        }
    }

    /**
     * Besides returning the invoice, it sets payByLinkStatus when a "status" argument exists. It
     * returns null for missing or empty arguments or a missing invoice. getHeaderColor and
     * getHeaderImage call it too, so the arguments are read on each call.
     */
    public final InvoiceModel getInvoiceFromArguments() {
        if (getArguments()!= null && !getArguments().isEmpty()) {
            if(getArguments().containsKey("status")) {
                payByLinkStatus = (PayByLinkStatus) getArguments().getSerializable("status");
            }
            InvoiceModel invoice = getArguments().getParcelable(EXTRA_INVOICE);
            if (invoice != null) {
                return invoice;
            }
        }
        return null;
    }

    @Override
    public int getHeaderColor() {
        InvoiceModel invoice = getInvoiceFromArguments();
        if (invoice != null) {
            return ContextCompat.getColor(getContext(), invoice.getStatus().getColor());
        }
        // 0 is returned when no invoice is present; otherwise the colour comes from the invoice
        // status.
        return 0;
    }

    @Override
    public Drawable getHeaderImage() {
        InvoiceModel invoice = getInvoiceFromArguments();
        if (invoice != null) {
            return ContextCompat.getDrawable(getContext(), invoice.getStatus().getImage());
        }
        return null;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetInvoiceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs invoice and activity set. It resolves the status text again on each resume, so
        // every return to the sheet sends another view event.
        statusText = activity.getResources().getString(invoice.getStatus().getName());
        trackInvoiceDetailsView(statusText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSheetInvoiceBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // bindViews must run before the show methods, which write into the views it assigns.
        bindViews();
        invoice = getInvoiceFromArguments();
        userProfile = UserProfileDataSource.getUserProfileData();
        // Fetched before updatePayButtonState, which branches on it.
        payInvoicesFeatureState = FeatureAccessDataManager.getInstance(activity).getFeatureState(Feature.FeaturePayInvoices);
        if (invoice != null) {
            showBillNumber();
            showOutstandingAmount();
            showBillAmount();
            showDueDate();
            showStatus();
            showVcsReference();
            showAccountLabel();
            applyPdfViewVisibility();
            updatePayButtonState();
        }

        return (view);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_invoice;
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> requestBundle) {
        // Both values are cast to int, so the bundle must hold REQUEST_ID and responseCode as
        // integers. Replies with ids other than 51 only hide the progress indicator.
        int data_ID = (int) requestBundle.get("REQUEST_ID");
        int mRespResponseCode = (int) requestBundle.get("responseCode");
        MUtility.writeToLog("Myorange;;;;;;Invoices", "OnUpdate UI calls");
        MUtility.hideProgress();

        if (data_ID == 51) {

            // 0 is success: "response" then holds the file name relative to the application files
            // directory. Any other code shows a generic error toast.
            if (mRespResponseCode != 0) {
                MUtility.hideProgress();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
            } else {
                MUtility.writeToLog("Myorange;;;;;;Invoices", "OnUpdate UI calls+Success reponce");
                MUtility.hideProgress();
                String pdfFileName = requestBundle.get("response").toString();
                MUtility.writeToLog("Myorange;;;;;;Invoices", "OnUpdate UI calls+Success reponce pdf call");
                openPdf(pdfFileName);

            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context.
        activity = (Activity) context;
    }

    /**
     * Resolves the name against the application files directory and wraps it in a content URI from
     * the FileProvider with that authority. It then starts a viewer for application/pdf. If
     * nothing resolves, it opens a store search for PDF readers, and if the store activity is
     * missing too the ActivityNotFoundException is swallowed. Other failures show a toast, such as
     * FileProvider rejecting a path outside its configured roots.
     */
    public final void openPdf(String pdfFileName) {
        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            File mFile = new File(MMApplication.getInstance().getFilesDir(), pdfFileName);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity,
                    "com.orange.myorange.obe.provider", mFile);
            mIntent.setDataAndType(uri, "application/pdf");
            if (mIntent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(mIntent);
            } else {
                // No PDF viewer installed: open the store search instead
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=" + "PDF Reader" + "&c=apps"));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {

        } catch (Exception e) {
            Toast.makeText(activity, activity.getResources().getString(R.string.general_webcontent_fail_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only request 256 with RESULT_OK. When the deep link has a query, it keeps the
        // first value from MUtility.getResultAndData. It then passes the raw deep link to
        // MUtility.checkArgumentsToFireRequest with a new InvoiceDataManager bound to this
        // fragment. Every other result goes to the superclass.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            String deepLink = data.getStringExtra(MainActivity.EXTRA_DEEPLINK);

            if (deepLink != null && deepLink.contains("?")) {
                deepLinkValue = MUtility.getResultAndData(deepLink)[0];
            }
            InvoiceDataManager invoiceDataManager = new InvoiceDataManager(this);
            MUtility.checkArgumentsToFireRequest(data.getStringExtra(MainActivity.EXTRA_DEEPLINK), invoiceDataManager);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must be called before the user taps pay; until then pay clicks are not forwarded.
     */
    public void setListener(InvoicePayListener payListener){
        this.payListener = payListener;
    }

}
