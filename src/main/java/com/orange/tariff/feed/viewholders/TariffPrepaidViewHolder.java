/*
 * Shows one prepaid tariff option as a row with its localized name and price. A click passes the
 * last bound option to the listener.
 */
package com.orange.tariff.feed.viewholders;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.databinding.ItemTariffactiveoptionsBinding;
import com.orange.tariff.listeners.TariffPrepaidClickListener;

public class TariffPrepaidViewHolder extends BaseViewHolder<TariffPlansOptionsModel> implements View.OnClickListener {
    public TariffPrepaidClickListener listener;
    public TariffPlansOptionsModel option;
    public TextView  subtitleView,titleView;

    public TariffPrepaidViewHolder(View view, TariffPrepaidClickListener listener, ItemTariffactiveoptionsBinding binding) {
        super(view);
        this.listener = listener;
        titleView = binding.tarifflistTitle;
        subtitleView = binding.tarifflistSubtitle;
        // The holder is the row's click handler, so a tap anywhere on the row reaches onClick.
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(listener!=null){
            // This passes whatever bindData stored last, which can be null if the row was bound
            // with null.
            listener.onTariffPrepaidClicked(option);
        }
    }

    @Override
    public void bindData(TariffPlansOptionsModel data) {

        // The option is stored before the null check, so after a null bind the views keep their
        // previous text while clicks report null.
        this.option = data;

        if(option==null) return;
        titleView.setText(option.getProdLocaleName());
        subtitleView.setText(option.getPrice());

    }
}
