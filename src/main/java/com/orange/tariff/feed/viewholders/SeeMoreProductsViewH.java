/*
 * Makes a "see more" row that opens InternetTvActivity with the extra "type" set to "SeeMore". The
 * listener is never called; it only gates whether the click does anything.
 */
package com.orange.tariff.feed.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.tariff.listeners.ManageProductListener;
import com.orange.tariff.ui.InternetTvActivity;

public class SeeMoreProductsViewH extends BaseViewHolder<String> implements View.OnClickListener {

    public ManageProductListener listener;
    public Context context;

    public SeeMoreProductsViewH(Context context, View itemView, ManageProductListener listener) {
        super(itemView);
        this.listener = listener;
        this.context = context;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(String item) {

    }

    @Override
    public void onClick(View v) {

        if (listener!=null){
            // The activity starts from the stored Context, so that Context must be able to start
            // activities.
            Intent intent = new Intent(context, InternetTvActivity.class);
            intent.putExtra("type", "SeeMore");
            context.startActivity(intent);
        }

    }


}
