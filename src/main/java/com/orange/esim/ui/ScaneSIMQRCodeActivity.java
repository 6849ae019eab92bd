/*
 * Displays an eSIM QR code received as a string extra that MUtility turns into a bitmap. Its
 * wording is chosen by customer group and, for HTTP 201 responses with code 35 or 36, replaced by
 * an error title and message. onCreate does all the work in order: bind views, set the toolbar
 * from activation_type, choose B2B or default labels, show the QR bitmap, then apply the codes.
 * Both the toolbar back button and system back return RESULT_OK. The barcode bitmap callbacks set
 * or clear the same image view.
 */
package com.orange.esim.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.general.state.MainState;
import com.orange.general.ui.BaseActivity;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.gifts.utils.BarcodeBitmapTask;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEsimQrCodeBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class ScaneSIMQRCodeActivity extends BaseActivity implements IUIListener, BarcodeBitmapTask.BarcodeBitmapListener {

    public ImageButton backButton;
    public TextView toolbarTitle;
    public ImageView voucherImage;
    public LinearLayout qrCodeLayout;
    public TextView transferSimStatusText;
    public TextView transferSimText;
    public TextView scanMeText;

    public String qrCode;
    public String activationType;

    /**
     * These default to 0 when the extras are absent, so the 201 check below fails unless the
     * caller sent that status.
     */
    public int httpCode;
    public int errorCode;

    public String errorTitle;
    public String errorMessage;

    public ActivityEsimQrCodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEsimQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Views are bound first because every later step in onCreate writes to them.
        initViews();
        if ((getIntent() != null) && getIntent().hasExtra("activation_type")) {
            activationType = getIntent().getStringExtra("activation_type");
            toolbarTitle.setText(activationType);
        }

        // Customer label
        String customerType = MainState.customerGroup;
        // Any group other than B2B, compared ignoring case and including a null group, gets the
        // default labels.
        if ((customerType != null) && "B2B".equalsIgnoreCase(customerType)) {
            transferSimText.setText(R.string.scan_esim_qr_b2b);
            scanMeText.setText(R.string.label_scan_message_b2b);
        } else {
            transferSimText.setText(R.string.scan_esim_qr);
            scanMeText.setText(R.string.label_scan_message);
        }

        if ((getIntent() != null) && getIntent().hasExtra("eSimQRCode")) {
            this.qrCode = getIntent().getStringExtra("eSimQRCode");
            qrCodeLayout.setVisibility(View.VISIBLE);
            // The string is converted synchronously here and set directly on the image view, with
            // no background task involved.
            Bitmap qrCodeBitmap = MUtility.StringToBitMap(qrCode);
            voucherImage.setImageBitmap(qrCodeBitmap);
        }


        // error or not
        if ((getIntent() != null) && getIntent().hasExtra("extra_http_code")) {
          httpCode = getIntent().getIntExtra("extra_http_code", -1);
        }
        if ((getIntent() != null) && getIntent().hasExtra("extra_error_code")) {
         errorCode = getIntent().getIntExtra("extra_error_code", -1);
        }

        // Only status 201 with code 35 or 36 changes the texts. For example, 201/35 reveals the
        // status line with its title and overwrites the transfer text chosen above, while any
        // other pair keeps the customer labels. The -1 check excludes a code extra that was
        // present but not an int.
        if ((httpCode == 201) && (errorCode != -1)){
            switch (errorCode) {
                case 35:
                    errorTitle = getResources().getString(R.string.esim_f2_err_code_title_201_35);
                    errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_201_35);
                    // The status line is only made visible in these two cases; otherwise it keeps
                    // its layout visibility.
                    transferSimStatusText.setVisibility(View.VISIBLE);
                    transferSimStatusText.setText(errorTitle);
                    transferSimText.setText(errorMessage);
                    break;

                case 36:
                    errorTitle = getResources().getString(R.string.esim_f2_err_code_title_201_36);
                    errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_201_36);
                    transferSimStatusText.setVisibility(View.VISIBLE);
                    transferSimStatusText.setText(errorTitle);
                    transferSimText.setText(errorMessage);
                    break;
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not just on creation, so returning from the background counts
        // as another view.
        TrackingHelper.trackScreen("eSIM_QR_Code_Info");
    }

    private void initViews() {
        binding.toolbarEsim.viewStatusDummy.setVisibility(View.VISIBLE);

        backButton = binding.toolbarEsim.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        toolbarTitle = binding.toolbarEsim.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        voucherImage = binding.imageviewVoucher;
        qrCodeLayout = binding.layoutQRCode;
        transferSimStatusText= binding.txtTransferSimStaus;
        transferSimText = binding.txtTransferSim;
        scanMeText = binding.txtScanMe;

    }

    /**
     * The result is RESULT_OK with an empty intent whatever the screen showed, so the caller
     * cannot tell an error screen from a plain one through this result.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void onBackClick() {
        finishWithResult();
    }

    /**
     * System back goes through the same path, replacing the default cancelled result with
     * RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onBitmapFailedToLoad() {
        voucherImage.setImageBitmap(null);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        voucherImage.setImageBitmap(bitmap);
    }

    /**
     * This screen sends no requests, so the base class hook does nothing.
     */
    @Override
    public void sendCurrentRequest(int currentSendingRequest) {

    }
}
