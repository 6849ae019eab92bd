/*
 * Feeds a list of HelpModel rows into a RecyclerView that uses a single row layout. Each row is
 * inflated through view binding and wrapped in a HelpSectionViewHolder, which reports taps to the
 * HelpSectionListener given at construction. The list arrives later through setItems, which
 * replaces it as a whole and redraws every row.
 */
package com.orange.helpandsupport.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.helpandsupport.feed.viewholder.HelpSectionViewHolder;
import com.orange.helpandsupport.listeners.HelpSectionListener;
import com.orange.models.HelpModel;
import com.orange.myorange.obe.databinding.ListitemHelpsupportBinding;

import java.util.ArrayList;

public class HelpSupportAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public final LayoutInflater inflater;
    public HelpSectionListener listener;
    /**
     * Null until setItems runs, and getItemCount reads it directly. setItems therefore has to come
     * before the RecyclerView queries the adapter, as the fragment's setupList arranges.
     */
    public ArrayList<HelpModel> items;



    public HelpSupportAdapter(Context context, HelpSectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType and always builds
        // the same holder.
        return 0;

    }

    public void setItems(ArrayList<HelpModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        if (viewHolder instanceof HelpSectionViewHolder) {
            ((HelpSectionViewHolder) viewHolder).bindData(items.get(position));
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ListitemHelpsupportBinding binding = ListitemHelpsupportBinding.inflate(inflater, parent, false);
        return new HelpSectionViewHolder(binding.getRoot(), listener, binding);

    }
}
