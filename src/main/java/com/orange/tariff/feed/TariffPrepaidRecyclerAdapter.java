/*
 * RecyclerView adapter that shows a LinkedList of TariffPlansOptionsModel using the same row
 * layout as TariffActiveOptionsAdapter. Each row is built as a TariffPrepaidViewHolder carrying
 * the click listener. items stays null until setItems, and getItemCount reports 0 until then.
 */
package com.orange.tariff.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.databinding.ItemTariffactiveoptionsBinding;
import com.orange.tariff.feed.viewholders.TariffPrepaidViewHolder;
import com.orange.tariff.listeners.TariffPrepaidClickListener;

import java.util.LinkedList;

public class TariffPrepaidRecyclerAdapter extends RecyclerView.Adapter<TariffPrepaidViewHolder> {
    public TariffPrepaidClickListener clickListener;
    public LinkedList items;

    public TariffPrepaidRecyclerAdapter(Context context, TariffPrepaidClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(LinkedList<TariffPlansOptionsModel> items) {
        // Keeps the caller's list by reference and redraws all rows; later edits to it need
        // another notification.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TariffPrepaidViewHolder holder, int position) {
        // LinkedList.get walks the nodes from the nearer end on every bind.
        holder.bindData((TariffPlansOptionsModel)(items.get(position)));
    }

    @NonNull
    @Override
    public TariffPrepaidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTariffactiveoptionsBinding binding = ItemTariffactiveoptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TariffPrepaidViewHolder(binding.getRoot(), this.clickListener, binding);
    }

}
