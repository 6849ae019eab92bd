/*
 * RecyclerView adapter that shows TariffPlansOptionsModel entries with one row layout, and gives
 * each holder the click listener passed at construction. The list is null until setItems supplies
 * it, and getItemCount reports 0 until then, so nothing is bound early.
 */
package com.orange.tariff.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.databinding.ItemTariffactiveoptionsBinding;
import com.orange.tariff.feed.viewholders.ActiveOptionsViewHolder;
import com.orange.tariff.listeners.ActiveOptionsClickListener;

import java.util.ArrayList;

public class TariffActiveOptionsAdapter extends RecyclerView.Adapter<ActiveOptionsViewHolder> {

    public final LayoutInflater inflater;
    public ActiveOptionsClickListener clickListener;
    public ArrayList items;

    public TariffActiveOptionsAdapter(Context context, ActiveOptionsClickListener activeOptionsListener) {
        this.clickListener = activeOptionsListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(ArrayList<TariffPlansOptionsModel> model) {
        // Keeps the caller's list by reference and redraws all rows; later edits to that list need
        // another notification.
        items = model;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveOptionsViewHolder holder, int position) {
        // Elements are cast to TariffPlansOptionsModel, so the raw list must hold only that type.
        holder.bindData((TariffPlansOptionsModel)(items.get(position)));
    }

    @NonNull
    @Override
    public ActiveOptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTariffactiveoptionsBinding binding = ItemTariffactiveoptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActiveOptionsViewHolder(binding.getRoot(), this.clickListener, binding);
    }
}
