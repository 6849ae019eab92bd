/*
 * Shows a list of WebFormSectionModel rows, supplied at construction, in a RecyclerView. Each row
 * is bound through the generated webform item binding and wrapped in a WebFormViewHolder, which
 * forwards taps to the WebFormSectionListener.
 */
package com.orange.helpandsupport.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.helpandsupport.feed.viewholder.WebFormViewHolder;
import com.orange.helpandsupport.listeners.WebFormSectionListener;
import com.orange.models.WebFormSectionModel;
import com.orange.myorange.obe.databinding.ListitemWebformBinding;

import java.util.ArrayList;

public class WebFormAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public final LayoutInflater inflater;
    public WebFormSectionListener listener;
    public ArrayList<WebFormSectionModel> items;



    /**
     * The list is stored by reference and has no setter. To show a different list, the activity
     * builds a new adapter.
     */
    public WebFormAdapter(Context context, ArrayList<WebFormSectionModel> items, WebFormSectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast is unchecked because onCreateViewHolder only ever creates WebFormViewHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ((WebFormViewHolder) viewHolder).bindData(items.get(position));
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ListitemWebformBinding binding = ListitemWebformBinding.inflate(inflater, parent, false);
        return new WebFormViewHolder(binding.getRoot(), listener, binding);

    }
}
