/*
 * Shows the outcome of an invoice or reload payment. onCreate inflates the binding, and then
 * processIntent reads the host, status, Parcelable PaymentDeepLinkInfo and payment id put in by
 * getIntent. It binds the views and, when a status is present, fills them through
 * updateStatusViews and setStatusInfo. The main button's label, chosen there, also decides what
 * the button does: the try-again label calls the static sharedCallback, and any other label
 * returns to MainActivity, as the toolbar back button and system back also do.
 */
package com.orange.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.invoices.payment.BankAppSearchActivity;
import com.orange.invoices.util.InvoicesUtils;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityPaymentStatusBinding;
import com.orange.payment.data.PaymentDataManager.PaymentHost;
import com.orange.payment.data.PaymentDataManager.PaymentStatus;
import com.orange.payment.data.PaymentDeepLinkInfo;
import com.orange.reload.utils.ReloadUtils;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.NumberUtils;
import com.orange.utils.ViewUtils;

public class PaymentStatusActivity extends BaseActivity {
    public ActivityPaymentStatusBinding binding;
    public TextView titleText;
    public ImageButton backButton;
    public MMButton tryAgainButton;
    public MMTextView statusText;
    public MMTextView statusInfoText;
    public MMTextView moreInfoText;
    public MMTextView detailsText;
    public MMTextView noteText;
    public ImageView iconView;

    public RelativeLayout backgroundView;

    public PaymentHost host;

    /**
     * Static, so one callback set through setPaymentStatusCallBack is shared by every instance and
     * outlives this screen until it is replaced.
     */
    public static PaymentStatusCallback sharedCallback;

    /**
     * host and status travel as Serializable extras and the deep-link info as a Parcelable,
     * matching how processIntent reads them back.
     */
    public static Intent getIntent(Context context, PaymentHost paymentHost, PaymentStatus status, PaymentDeepLinkInfo paymentDeepLinkInfo,String paymentId) {
        Intent intent = new Intent(context, PaymentStatusActivity.class);
        intent.putExtra("host", paymentHost);
        intent.putExtra("status", status);
        intent.putExtra("invoiceData", paymentDeepLinkInfo);
        intent.putExtra("paymentId",paymentId);
        return intent;
    }

    public static void setPaymentStatusCallBack(PaymentStatusCallback callback) {
        sharedCallback = callback;
    }

    /**
     * The extra set depends on host: backToDashboard for RELOAD, backToInvoices for INVOICES, none
     * otherwise. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the
     * activities above it.
     */
    public final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (host == PaymentHost.RELOAD) {
            intent.putExtra("backToDashboard", true);
        } else if (host == PaymentHost.INVOICES) {
            intent.putExtra("backToInvoices", true);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void openBankAppSearch() {
        Intent intent = new Intent(this, BankAppSearchActivity.class);
        startActivity(intent);
        // This status screen is finished, so it is not left beneath the search screen.
        finish();
    }

    /**
     * Needs binding to exist, which is why onCreate inflates it first.
     */
    private void processIntent() {
        host = (PaymentHost) getIntent().getSerializableExtra("host");
        PaymentStatus status = (PaymentStatus) getIntent().getSerializableExtra("status");
        PaymentDeepLinkInfo paymentDeepLinkInfo;
        // The typed getParcelableExtra exists only from API 33; older versions use the untyped
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            paymentDeepLinkInfo = getIntent().getParcelableExtra("invoiceData", PaymentDeepLinkInfo.class);
        } else {
            paymentDeepLinkInfo = getIntent().getParcelableExtra("invoiceData");
        }
        // Gson writes a null info as the text null, so the log line is produced even without the
        // extra.
        MUtility.writeFileLogs("PaymentStatusActivity : received savedinfo :"+new Gson().toJson(paymentDeepLinkInfo));
        String paymentId = "";
        if(getIntent().hasExtra("paymentId")) {
            paymentId = getIntent().getStringExtra("paymentId");
            MUtility.writeFileLogs("PaymentStatusActivity : received paymentId :"+paymentId);
        }
        // Only the part before the first underscore is kept, so "AB12_3" becomes "AB12"; ids
        // without an underscore are left as they are.
        if(!TextUtils.isEmpty(paymentId) && paymentId.contains("_")) {
            paymentId = paymentId.split("_")[0];
        }


        binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);

        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackClicked);
        titleText = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        statusText = binding.tvStatus;
        statusInfoText = binding.tvStatusInfo;
        moreInfoText = binding.tvMoreInfo;
        ViewUtils.underlineText(moreInfoText);
        moreInfoText.setOnClickListener(this::onMoreInfoClicked);
        detailsText = binding.tvDetails;
        noteText = binding.tvNote;
        iconView = binding.icon;
        backgroundView = binding.rlBackground;
        String screenTitle = "";

        // Titles exist only for INVOICES and RELOAD; any other host leaves the title empty.
        if (host == PaymentHost.INVOICES) {
            screenTitle = getResources().getString(R.string.menu_invoices);
        } else if (host == PaymentHost.RELOAD) {
            screenTitle = getResources().getString(R.string.menu_reload);
        }

        titleText.setText(screenTitle);

        tryAgainButton = binding.buttonTryAgain;
        tryAgainButton.setOnClickListener(this::onTryAgainClicked);

        // Without a status extra the status views are not filled and keep whatever the layout
        // holds.
        if (status != null) {
            updateStatusViews(host, status, paymentDeepLinkInfo,paymentId);
            setStatusInfo(host, status);
        }
    }

    private void onBackClicked(View view) {
        returnToMain();
    }

    private void onMoreInfoClicked(View view) {
        openBankAppSearch();
    }

    private void onTryAgainClicked(View view) {
        handleTryAgainOrExit();
    }

    /**
     * The action depends only on the button's current text, and updateStatusViews sets the
     * try-again label only for REFUSED. With that label and no callback registered, tapping does
     * nothing.
     */
    public void handleTryAgainOrExit() {
        String tryAgainText = getResources().getString(R.string.btn_try_again);
        String buttonText = tryAgainButton.getText().toString();
        if (buttonText.equals(tryAgainText)) {
            if (sharedCallback != null) {
                sharedCallback.onTryAgain();
            }
        } else {
            returnToMain();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Hide the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentStatusBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        processIntent();

    }

    /**
     * Back never returns to the previous screen; it always goes through returnToMain.
     */
    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    /**
     * RELOAD uses the reload texts; every other host, null included, falls back to the invoice
     * texts.
     */
    public final void setStatusInfo(PaymentHost host, PaymentStatus status) {
        if (host == PaymentHost.RELOAD) {
            statusInfoText.setText(ReloadUtils.getStatusInfo(this, status));
        } else {
            statusInfoText.setText(InvoicesUtils.getStatusInfo(this, status));
        }
    }

    public final void updateStatusViews(PaymentHost host, PaymentStatus status, PaymentDeepLinkInfo info,String paymentId) {

        // The label starts from the host and is replaced only for REFUSED, which turns the button
        // into try-again.
        String buttonText = getResources().getString(R.string.back_to_dashboard);
        if (host == PaymentHost.INVOICES) {
            buttonText = getResources().getString(R.string.back_to_invoices);
        }


        switch (status) {
            // Only a created invoice payment shows the details and note; for RELOAD this case just
            // sets the icon and background.
            case PAYMENT_CREATED:
                iconView.setImageResource(R.drawable.success);
                backgroundView.setBackgroundResource(R.drawable.payment_created);
                if (host == PaymentHost.INVOICES) {
                    detailsText.setVisibility(View.VISIBLE);
                    noteText.setVisibility(View.VISIBLE);

                    buttonText = getResources().getString(R.string.back_to_invoices);
                    if(info != null) {
                        String msisdn = "";
                        if(!TextUtils.isEmpty(info.getMsisdn())) {
                            // Replaces only a leading "32" in the number with "0".
                            msisdn = info.getMsisdn().replaceFirst("^32","0");
                        }
                        String invoiceNumber = "";
                        if(!TextUtils.isEmpty(info.getInternalBillno())) {
                            invoiceNumber = info.getInternalBillno();
                        }
                        String amount = "";
                        // -1 marks an absent amount and leaves the amount blank; any other value
                        // is formatted and given a euro sign.
                        if(info.getAmount() != -1) {
                            amount = NumberUtils.formatFloatAmount(info.getAmount());
                            amount = NumberUtils.addEuroSign(moreInfoText.getContext(),amount);
                        }
                        // Turns a null id into an empty string so the concat below cannot fail.
                        if(TextUtils.isEmpty(paymentId)) {
                            paymentId = "";
                        }
                        // Each of the four values is followed by a blank line and passed to the
                        // dummy_details template in the order id, number, invoice number, amount;
                        // an empty value still contributes its blank line.
                        String details = detailsText.getContext().getResources().getString(R.string.dummy_details,paymentId.concat("\n\n"),msisdn.concat("\n\n"),invoiceNumber.concat("\n\n"),amount.concat("\n\n") );
                        detailsText.setText(details);
                        noteText.setText(MUtility.getBoldString(noteText.getText().toString(),this));
                    }
                }
                break;
            // Both statuses share the information icon and in-progress background; NO_BANKING_APP
            // below adds the more-info link that opens the bank app search.
            case IN_PROGRESS:
            case CANCELLED_BY_CONSUMER:
                iconView.setImageResource(R.drawable.blue_information);
                backgroundView.setBackgroundResource(R.drawable.payment_inprogress);
                break;
            case NO_BANKING_APP:
                iconView.setImageResource(R.drawable.blue_information);
                backgroundView.setBackgroundResource(R.drawable.payment_inprogress);
                moreInfoText.setVisibility(View.VISIBLE);
                break;
            case REFUSED:
                iconView.setImageResource(R.drawable.attention);
                backgroundView.setBackgroundResource(R.drawable.payment_refused);
                buttonText = getResources().getString(R.string.btn_try_again);
                break;
            case OTHER:
                iconView.setImageResource(R.drawable.warning);
                backgroundView.setBackgroundResource(R.drawable.payment_attention);
                break;
            // Remaining statuses keep the layout's icon and background but still get a title and
            // label below.
            default:
                break;
        }

        // As in setStatusInfo, any host other than RELOAD uses the invoice title.
        if (host == PaymentHost.RELOAD) {
            statusText.setText(ReloadUtils.getStatusTitle(this, status));
        } else {
            statusText.setText(InvoicesUtils.getStatusTitle(this, status));
        }

        tryAgainButton.setText(buttonText);
    }


    /**
     * Implemented by whoever registers through setPaymentStatusCallBack; this screen calls
     * onTryAgain from the try-again button.
     */
    public interface PaymentStatusCallback {
        void onTryAgain();

        void onClose();
    }
}
