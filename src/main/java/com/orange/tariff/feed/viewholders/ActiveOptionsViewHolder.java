/*
 * Shows one active tariff option as a row with its localized name and price. Clicking the row
 * sends the last bound option to the listener.
 */
package com.orange.tariff.feed.viewholders;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.databinding.ItemTariffactiveoptionsBinding;
import com.orange.tariff.listeners.ActiveOptionsClickListener;

public class ActiveOptionsViewHolder extends BaseViewHolder<TariffPlansOptionsModel> implements View.OnClickListener {
    public ActiveOptionsClickListener listener;
    public TariffPlansOptionsModel option;
    public TextView subtitleView,titleView;

    public ActiveOptionsViewHolder(View view, ActiveOptionsClickListener listener, ItemTariffactiveoptionsBinding binding) {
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
            listener.onActiveOptionClicked(option);
        }
    }

    @Override
    public void bindData(TariffPlansOptionsModel data) {

        // The option is stored before the null check, so after a null bind the views keep their
        // previous text while clicks report null.
        this.option = data;


        if(option==null) return;
        subtitleView.setText(option.getPrice());
        titleView.setText(option.getProdLocaleName());
    }

}
