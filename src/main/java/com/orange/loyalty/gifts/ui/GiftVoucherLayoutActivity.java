/*
 * Shows a voucher code full screen as a large generated barcode image, with the code text below a
 * toolbar title. GiftVoucherFragment opens it using the same EXTRA_VOUCHER and TITLE keys.
 * setupViews reads the intent, picks a format and size from the voucher type, and starts a
 * BarcodeBitmapTask whose callbacks fill the image. When the finished image belongs to a type
 * containing "barcode", the content block is turned sideways and the code text is enlarged.
 */
package com.orange.loyalty.gifts.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.zxing.BarcodeFormat;
import com.orange.general.ui.BaseActivity;
import com.orange.loyalty.gifts.utils.BarcodeBitmapTask;
import com.orange.models.VoucherModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityLayoutVoucherBinding;
import com.orange.utils.MobistarConstants;

public class GiftVoucherLayoutActivity extends BaseActivity implements BarcodeBitmapTask.BarcodeBitmapListener {

    public TextView voucherCodeView;
    public TextView toolbarTitle;
    public VoucherModel voucher;

    public ImageButton leftButton;
    public ImageView voucherImage;
    public ConstraintLayout contentLayout;
    public View statusDummy;
    public ActivityLayoutVoucherBinding binding;

    public String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so this call comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutVoucherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private void setupViews() {
        statusDummy = binding.toolbar.viewStatusDummy;
        leftButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        leftButton.setOnClickListener(this::onLeftButtonClicked);
        toolbarTitle = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        voucherImage = binding.imageviewVoucher;
        voucherCodeView = binding.textviewVoucherCode;
        contentLayout = binding.layoutContentVoucher;

        // A missing voucher extra gives null. The title is still shown, then setup stops, leaving
        // the image and code empty.
        voucher = getIntent().getParcelableExtra(GiftVoucherFragment.EXTRA_VOUCHER);

        if(getIntent().hasExtra(GiftVoucherFragment.TITLE))
            title = getIntent().getStringExtra(GiftVoucherFragment.TITLE);
        toolbarTitle.setText(title);


        if (voucher == null) {
            return;
        }

        voucherCodeView.setText(voucher.getCode());

        BarcodeBitmapTask.BarcodeParams barcodeParams = null;

        // Sizes are larger than in the fragment: 800x800 for Aztec and QR, 1000x500 for linear
        // codes. BAR_CODE again uses EAN_13 for exactly 13 characters and CODE_128 otherwise. An
        // unknown type leaves barcodeParams null, so no image is drawn.
        if (voucher.getType().equals(MobistarConstants.CodeType.AZTEC_CODE.getValue())) {
            barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.AZTEC, 800, 800);
        } else if (voucher.getType().equals(MobistarConstants.CodeType.BARCODE_EAN_8.getValue())) {
            barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.EAN_8, 1000, 500);
        } else if (voucher.getType().equals(MobistarConstants.CodeType.BARCODE_128.getValue())) {
            barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.CODE_128, 1000, 500);
        }else if (voucher.getType().equals(MobistarConstants.CodeType.BAR_CODE.getValue())) {
            if (voucher.getCode().length() == 13) {
                barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.EAN_13, 1000, 500);
            } else {
                barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.CODE_128, 1000, 500);
            }
        } else if (voucher.getType().equals(MobistarConstants.CodeType.QR_CODE.getValue())) {
            barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.QR_CODE, 800, 800);
        }

        if (barcodeParams != null) {
            new BarcodeBitmapTask(this).execute(barcodeParams);
        }
    }

    private void onLeftButtonClicked(View view){
        closeActivity();
    }

    /**
     * Rotates about the origin and lets createBitmap size the result to the rotated bounds, so a
     * 1000x500 bitmap turned by 90 degrees comes out 500x1000. Filtering smooths the resampled
     * pixels.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        voucherImage.setImageBitmap(bitmap);
        // The match is a substring test on the type, checked only once a bitmap is ready. For
        // matching types the whole content block is turned 90 degrees and the code text is set to
        // 28sp.
        if (voucher.getType().contains("barcode")) {
            contentLayout.setRotation(90.0f);
            voucherCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        }
    }

    @Override
    public void onBitmapFailedToLoad() {
        voucherImage.setImageBitmap(null);
    }

    public void closeActivity(){
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void sendCurrentRequest(int accountId) {
        // NOOP on this activity
    }
}
