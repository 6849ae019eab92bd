/*
 * Shows a bottom sheet confirming that a gift was passed on, naming the recipient taken from the
 * "member" argument. onCreateView inflates its own binding instead of calling the base
 * implementation, and it wires the close text to onClick. Closing is reported to a
 * ShareGiftSuccessCloseListener. That listener is reached from a tap on the close text and again
 * from onDismiss, each time only when one has been set through setListener.
 */
package com.orange.loyalty.gifts.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.loyalty.gifts.listeners.ShareGiftSuccessCloseListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSheetShareGiftSuccessBinding;

public class GiftSharedSuccessFragment extends AbstractBottomSheetFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView closeView;
    public ShareGiftSuccessCloseListener listener;
    public FragmentSheetShareGiftSuccessBinding binding;

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.status_green);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_paid);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sheet_share_gift_success;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentSheetShareGiftSuccessBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onClick(View v) {
        // Only the close text is handled. Any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.textview_close:
                if (listener != null) {
                    listener.closeSuccessWindow();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the share sheet, this sheet inflates its layout here and does not call the base
        // onCreateView, so the returned root is this binding's NestedScrollView.
        binding = FragmentSheetShareGiftSuccessBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();
        titleView = binding.textviewGiftDetailTitle;
        closeView = binding.textviewClose;
        String giftShareDestination;
        // Without a member argument the title keeps its layout text. With member "Mum" the title
        // becomes the success_gift_transfer text followed directly by "Mum!". No space is
        // inserted, so any spacing must come from the string resource.
        if(getArguments() != null && getArguments().containsKey("member")) {
            giftShareDestination = getArguments().getString("member");
            titleView.setText(getResources().getString(R.string.success_gift_transfer) + giftShareDestination + "!");
        }
        closeView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal of the dialog, not only after the close tap, so the
        // listener also hears about closes that never pass through onClick.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.closeSuccessWindow();
        }
    }

    public void setListener(ShareGiftSuccessCloseListener listener) {
        this.listener = listener;
    }
}
