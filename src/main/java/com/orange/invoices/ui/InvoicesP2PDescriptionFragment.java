/*
 * Bottom sheet with a call-center header that offers a dial button and a description for a support
 * number taken from string resources. onCreateView gets its root from the base class, finds the
 * button and the text view, then fills them in setupViews, which reads resources through the
 * activity stored in onAttach. Tapping the button tracks an event, opens the dialer with the
 * number filled in and dismisses the sheet.
 */
package com.orange.invoices.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomSheetInvoicesP2pBinding;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

public class InvoicesP2PDescriptionFragment extends AbstractBottomSheetFragment {

    public Activity activity;
    public MMButton phoneButton;
    public MMTextView descriptionView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Both views are looked up in the root returned by the base class, which inflates this
        // sheet's layout.
        phoneButton = (MMButton) view.findViewById(R.id.text_phonenumber);
        descriptionView = (MMTextView) view.findViewById(R.id.textview_description);

        setupViews();
        return view;
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_ico_call_center);
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return BottomSheetInvoicesP2pBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Invoice_P2P");
    }


    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_invoices_p2p;
    }

    private void setupViews() {
        // Button text is the call label followed directly by the number string.
        phoneButton.setText(activity.getResources().getString(R.string.label_call_p2p) + activity.getResources().getString(R.string.label_call_5000));

        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("Invoice_P2P_Call");
                Intent intent=new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                intent.setData(android.net.Uri.parse("tel:" + activity.getResources().getString(R.string.label_call_5000)));
                startActivity(intent);
                // Dismissing with state loss avoids an exception if the activity state was already
                // saved while the dialer opened.
                dismissAllowingStateLoss();
            }
        });

        String descriptionText = activity.getResources().getString(R.string.invoices_p2p_desc);
        SpannableString descriptionSpan = buildDescriptionSpan(descriptionText);

        descriptionView.setText(descriptionSpan);
    }

    /**
     * Highlights the text from the first '5' to the last '0' inclusive: in "Call 5000 now" that is
     * indexes 5 to 8, so the span is 5 to 9 and covers "5000". The text needs a '5' with a '0' at
     * or after it, or setSpan gets an invalid range and throws.
     */
    public final SpannableString buildDescriptionSpan(String input) {
        SpannableString str = new SpannableString(input);

        //Set the color of the number to black
        str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.black)),input.indexOf("5"),input.lastIndexOf("0")+1,0);
        // Bold uses the same range as the color so the number is both black and bold.
        str.setSpan(new StyleSpan(Typeface.BOLD),input.indexOf("5"),input.lastIndexOf("0")+1,0);

        return str;
    }
}
