/*
 * Shows a bottom sheet confirming a finished reload, filled from arguments that mirror the extras
 * ReloadPaymentActivity.onSuccess returns: the reloadee number, the amount label and the
 * ReloadModel. onCreateView binds the views, wires the two buttons to onClick and formats the
 * texts. The buttons then report to a ReloadSuccessfulListener set through setListener.
 */
package com.orange.reload.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.models.ReloadModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentReloadSuccessBinding;
import com.orange.reload.listener.ReloadSuccessfulListener;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class ReloadSuccessFragment extends AbstractBottomSheetFragment implements View.OnClickListener {
    public TextView numberText;
    public TextView amountText;
    public TextView bonusText;
    public TextView closeText;
    public Button reloadAgainButton;
    public ReloadSuccessfulListener listener;
    public Context context;
    public FragmentReloadSuccessBinding binding;

    @Override
    public int getLayout() {
        return R.layout.fragment_reload_success;
    }

    private void bindViews() {
        numberText = binding.textviewSuccessNumber;
        amountText = binding.textviewSuccessAmount;
        bonusText = binding.textviewSuccessBonus;
        closeText = binding.textviewClose;
        reloadAgainButton = binding.buttonReloadAgain;
    }

    @Override
    public int getHeaderColor() {
        // getContext() is non-null only while the fragment is attached, so both header getters
        // must be called after onAttach.
        return ContextCompat.getColor(getContext(), R.color.status_green);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_paid);
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentReloadSuccessBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_reload_again:
                // Without a listener, this button has no effect.
                if (listener != null)
                    listener.onReloadAgain();
                break;
            case R.id.textview_close:
                // As with the reload-again button, the listener may be unset here; the sheet then
                // closes itself.
                if (listener != null)
                    listener.onClose();
                else
                    dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReloadSuccessBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        bindViews();
        closeText.setOnClickListener(this);
        reloadAgainButton.setOnClickListener(this);
        // Each argument is optional; a missing or empty value leaves the layout's default text.
        if (getArguments() != null) {
            if (getArguments().containsKey("reloadeeNo")) {
                String number = getArguments().getString("reloadeeNo");
                if (!TextUtils.isEmpty(number)) {
                    // Formatting depends on the prefix: numbers starting with 32 go through
                    // formatNumber, those starting with 04 go through formatPhoneNumber, and
                    // anything else is shown unchanged.
                    if (number.startsWith("32"))
                        number = MUtility.formatNumber(number);
                    else if (number.startsWith("04")) {
                        number = MUtility.formatPhoneNumber(number);
                    }
                    numberText.setText(number);
                }
            }

            if (getArguments().containsKey("amount")) {
                String amount = getArguments().getString("amount");
                if (!TextUtils.isEmpty(amount))
                    amountText.setText(amount);
            }

            if (getArguments().containsKey("ReloadSuccessData")) {
                ReloadModel model = (ReloadModel) getArguments().getSerializable("ReloadSuccessData");
                if (model != null) {
                    if (!TextUtils.isEmpty(model.getAmountType())) {
                        // Amount type "DAT" (any case) shows a data-only line, with the data
                        // amount when one is present. Any other type shows the bonus line when
                        // there is one. With neither, bonusText keeps its layout visibility.
                        if (model.getAmountType().equalsIgnoreCase("DAT")) {
                            bonusText.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(model.getDataTopup())) {
                                bonusText.setText(getResources().getString(R.string.str_only_data_value, model.getDataTopup()));
                            } else {
                                bonusText.setText(R.string.str_only_data);
                            }
                        } else if (!TextUtils.isEmpty(model.getBonusLine())) {
                            bonusText.setVisibility(View.VISIBLE);
                            bonusText.setText(MUtility.getBonusString(model.getBonusLine()));
                        }
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning to the sheet counts as another view.
        TrackingHelper.trackScreen("Reload_Success_View");
    }

    /**
     * The listener is not kept in the fragment's saved state, so a recreated sheet has none until
     * this is called again.
     */
    public void setListener(ReloadSuccessfulListener listener) {
        this.listener = listener;
    }
}
