/*
 * Shows the details of an accepted gift voucher: an HTML description or terms page in a WebView,
 * an optional bonus line, and the voucher code as text or as a generated barcode image. All
 * content comes from the fragment arguments, which onViewCreated reads after bindViews has filled
 * the view fields. A BarcodeBitmapTask produces barcode images and reports back through
 * onBitmapReady or onBitmapFailedToLoad. Tapping the text code opens it as a link or copies it,
 * and tapping the barcode block opens GiftVoucherLayoutActivity with the voucher and title. The
 * WebView is paused, resumed and destroyed along with the fragment.
 */
package com.orange.loyalty.gifts.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.orange.loyalty.gifts.utils.BarcodeBitmapTask;
import com.orange.models.MysteryOfferModel;
import com.orange.models.VoucherModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentGiftVoucherBinding;
import com.orange.utils.IntentUtils;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;
import com.orange.utils.ViewUtils;

public class GiftVoucherFragment extends Fragment implements BarcodeBitmapTask.BarcodeBitmapListener {

    /**
     * These are the argument and intent keys. GiftVoucherLayoutActivity also reads EXTRA_VOUCHER
     * and TITLE.
     */
    public static final String EXTRA_VOUCHER = "extraVoucher";
    public static final String EXTRA_MYSTERYOFFER = "extraMysteryOffer";
    public static final String TELCO_BONUS = "telcoBonus";
    public static final String TITLE = "title";
    public static final String EXTRA_TERMS = "extraTerms";
    public static final String EXTRA_SOURCE = "extraSource";
    /**
     * Decides whether TELCO_BONUS is read and which screen name onResume tracks. It is null when
     * the EXTRA_SOURCE argument is absent.
     */
    public Source source;

    public VoucherModel voucher;
    public MysteryOfferModel mysteryOffer;


    public WebView webView;
    public TextView giftInfoView;
    public ImageView voucherImage;
    public ViewGroup codeLayout;
    public TextView voucherAction;
    public TextView voucherLabel;
    public TextView voucherCodeView;

    public LinearLayout voucherLayout;

    public String telcoBonus;
    public String title;

    public Context context;

    public FragmentGiftVoucherBinding binding;


    public enum Source {
        GIFT,
        ARCHIVE,
        ACCEPTED,
        ORANGE_BOX
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores getActivity() rather than the context argument. The value is used for the heading
        // string lookups when the mystery offer HTML is built.
        this.context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftVoucherBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        bindViews();

        return view;
    }

    private void bindViews() {
        webView = binding.webviewGift;
        voucherImage = binding.imageviewVoucher;
        voucherCodeView = binding.textviewVoucherCode;
        codeLayout = binding.layoutCode;


        voucherLabel = binding.textviewVoucherLabel;

        voucherAction = binding.textviewVoucher;
        // A tap on the code text goes to onClick with voucherAction itself. For plain text and URL
        // types, onViewCreated sets that view's text to the voucher code.
        voucherAction.setOnClickListener(this::onVoucherActionClicked);

        giftInfoView = binding.textviewGiftInfo;

        voucherLayout = binding.layoutVoucher;
        // A tap anywhere on the barcode block opens the full-screen view.
        voucherLayout.setOnClickListener(this::onLayoutClicked);
    }

    private void onVoucherActionClicked(View view){
        onClick(voucherAction);
    }

    private void onLayoutClicked(View view){
        onVoucherClicked();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be present here. They are read after bindViews, so every view field
        // used below is already set.
        voucher = getArguments().getParcelable(EXTRA_VOUCHER);
        source = (Source) getArguments().getSerializable(EXTRA_SOURCE);
        title = getArguments().getString(TITLE, "");
        // The mystery offer is stored only when its argument exists and is non-null. Otherwise the
        // field stays null and the plain terms path is used.
        if(getArguments().containsKey(EXTRA_MYSTERYOFFER))
        {
            if(getArguments().getParcelable(EXTRA_MYSTERYOFFER) != null)
                mysteryOffer = getArguments().getParcelable(EXTRA_MYSTERYOFFER);
        }

        // The bonus line is read only for ACCEPTED vouchers. For any other source telcoBonus stays
        // null and the info line is hidden.
        if (source == Source.ACCEPTED && (getArguments().containsKey(TELCO_BONUS))) {
            telcoBonus = getArguments().getString(TELCO_BONUS);
        }
        if (!TextUtils.isEmpty(telcoBonus)) {
            giftInfoView.setVisibility(View.VISIBLE);
            giftInfoView.setText(telcoBonus);
        } else {
            giftInfoView.setVisibility(View.GONE);
        }

        String terms = getArguments().getString(EXTRA_TERMS);
        // A mystery offer with non-empty terms takes precedence over EXTRA_TERMS. Its page is
        // built from the tagged parts of its description, then a terms heading and the offer's
        // terms.
        if(mysteryOffer!= null && !TextUtils.isEmpty(mysteryOffer.getTermOfCondition())){
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            String description = mysteryOffer.getDescription();
            String sectionContainer = "";
            // Each tag's section is the text after its first occurrence, up to the next copy of
            // that tag. For "a<title>Gift<title>b" the heading is "Gift". A tag that appears with
            // nothing after it gives an empty section.
            if(description.contains("<title>")){
                sectionContainer += "<h2>"+description.split("<title>", -1)[1]+"</h2>";
            }
            if(description.contains("<short_desc>")){
                sectionContainer += "<h4>"+ context.getResources().getString(R.string.desc)+ "</h4>"+description.split("<short_desc>", -1)[1];
            }
            if(description.contains("<long_desc>")){
                sectionContainer += description.split("<long_desc>", -1)[1];
            }
            // On this path the terms section is always appended, after any title, short and long
            // description parts, in that order.
            sectionContainer += "<h4>"+ context.getResources().getString(R.string.tandc)+ "</h4>" + mysteryOffer.getTermOfCondition();
            // The asset base URL makes relative references in the HTML resolve against the app's
            // assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", MUtility.createBasicHTML(sectionContainer), "text/html", "utf-8", null);
        }
        else if(!TextUtils.isEmpty(terms)) {
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.loadDataWithBaseURL("file:///android_asset/", MUtility.createBasicHTML(terms), "text/html", "utf-8", null);
        }

        // Without a voucher or without a type, every code view is hidden and only the page and the
        // bonus line remain.
        if (voucher != null && !TextUtils.isEmpty(voucher.getType())) {
            // Plain text and URL codes are shown as tappable text. Every other type gets a
            // generated image, with the code set in voucherCodeView.
            if (voucher.getType().equals(MobistarConstants.CodeType.PLAIN_TEXT.getValue()) || voucher.getType().equals(MobistarConstants.CodeType.URL.getValue())){
                codeLayout.setVisibility(View.VISIBLE);
                voucherImage.setVisibility(View.GONE);
                voucherCodeView.setVisibility(View.GONE);
                voucherLayout.setVisibility(View.GONE);
                voucherAction.setText(voucher.getCode());

                // URL codes are left-aligned and get the URL label. Plain text codes keep the
                // layout's label and alignment.
                if (voucher.getType().equals(MobistarConstants.CodeType.URL.getValue())) {
                    voucherAction.setGravity(Gravity.LEFT);
                    voucherLabel.setText(R.string.gift_archive_url_title);
                }
            } else {
                codeLayout.setVisibility(View.GONE);
                voucherImage.setVisibility(View.VISIBLE);
                voucherCodeView.setVisibility(View.VISIBLE);
                voucherLayout.setVisibility(View.VISIBLE);

                voucherCodeView.setText(voucher.getCode());

                // This stays null for an unrecognised type. The image block is then shown, but no
                // task runs, so the image stays empty.
                BarcodeBitmapTask.BarcodeParams barcodeParams = null;

                // Here 2D codes use 120x120 and linear codes use 300x100. The full-screen activity
                // uses larger sizes of the same shapes.
                if (voucher.getType().equals(MobistarConstants.CodeType.AZTEC_CODE.getValue())) {
                    barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.AZTEC, 120, 120);
                } else if (voucher.getType().equals(MobistarConstants.CodeType.BARCODE_EAN_8.getValue())) {
                    barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.EAN_8, 300, 100);
                } else if (voucher.getType().equals(MobistarConstants.CodeType.BARCODE_128.getValue())) {
                    barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.CODE_128, 300, 100);
                } else if (voucher.getType().equals(MobistarConstants.CodeType.BAR_CODE.getValue())) {
                    // The generic BAR_CODE type picks its format by length. A 13-character code
                    // such as "1234567890128" becomes EAN_13, and anything else, such as "ABC123",
                    // becomes CODE_128.
                    if (voucher.getCode().length() == 13) {
                        barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.EAN_13, 300, 100);
                    } else {
                        barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.CODE_128, 300, 100);
                    }
                } else if (voucher.getType().equals(MobistarConstants.CodeType.QR_CODE.getValue())) {
                    barcodeParams = new BarcodeBitmapTask.BarcodeParams(voucher.getCode(), BarcodeFormat.QR_CODE, 120, 120);
                }

                if (barcodeParams != null) {
                    // The result arrives later through onBitmapReady or onBitmapFailedToLoad, and
                    // both write into voucherImage.
                    new BarcodeBitmapTask(this).execute(barcodeParams);

                }
            }
        } else {
            codeLayout.setVisibility(View.GONE);
            voucherImage.setVisibility(View.GONE);
            voucherCodeView.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        voucherImage.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailedToLoad() {
        // A failure clears the image instead of leaving an earlier bitmap in place.
        voucherImage.setImageBitmap(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed and paused along with the fragment, so its page work stops while
        // the fragment is not in the foreground.
        webView.onResume();

        // Any source other than GIFT and ORANGE_BOX is tracked as the archive detail screen. That
        // includes ARCHIVE, ACCEPTED and a null source.
        if (source == Source.GIFT) {
            TrackingHelper.trackScreen("Gifts_Selection_Accepted");
        } else if (source == Source.ORANGE_BOX) {
            TrackingHelper.trackScreen("Orange_Box_Offer_Accepted");
        } else {
            TrackingHelper.trackScreen("Archive_Detail");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base call tears down the view. The next onCreateView
        // supplies a new one.
        webView.destroy();
        super.onDestroyView();
    }


    public void onVoucherClicked() {
        // Only the voucher and title are passed. The activity generates the barcode again at its
        // own larger size.
        Intent myIntent = new Intent(getActivity(), GiftVoucherLayoutActivity.class);
        myIntent.putExtra(EXTRA_VOUCHER, voucher);
        myIntent.putExtra(TITLE, title);
        startActivity(myIntent);
    }


    public void onClick(View view) {
        // Only TextView taps do anything. A URL code is handed to IntentUtils.openUrl, and any
        // other code has the tapped view's text copied through ViewUtils.
        if (view instanceof TextView) {
            if (MobistarConstants.CodeType.URL.getValue().equals(voucher.getType())) {
                IntentUtils.openUrl(getContext(), voucher.getCode());
            } else {
                ViewUtils.copyTextToClipBoard((TextView) view);
            }
        }
    }

}
