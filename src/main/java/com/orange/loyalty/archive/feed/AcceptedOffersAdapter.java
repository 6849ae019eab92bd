/*
 * Supplies a RecyclerView with accepted-gift rows. Each row inflates ListitemArchivedGiftBinding
 * and becomes an AcceptedOffersViewHolder, which gets the shared ArchiveListener and the family
 * member count at the time it is created. Items are kept in a raw list and cast to MyPresentsModel
 * when a row is bound. Both setItems overloads replace the list and redraw every row, and the
 * two-argument one also changes the count.
 */
package com.orange.loyalty.archive.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.loyalty.archive.feed.viewholders.AcceptedOffersViewHolder;
import com.orange.loyalty.archive.listeners.ArchiveListener;
import com.orange.models.MyPresentsModel;
import com.orange.myorange.obe.databinding.ListitemArchivedGiftBinding;

import java.util.ArrayList;

public class AcceptedOffersAdapter extends RecyclerView.Adapter<AcceptedOffersViewHolder> {
    public final ArchiveListener listener;
    public final LayoutInflater inflater;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public ArrayList items;
    /**
     * Read when a holder is created and used as the view type, so holders made with an old
     * count are not reused after a change.
     */
    public int familyMembersCount;

    public AcceptedOffersAdapter(Context context, ArchiveListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AcceptedOffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ListitemArchivedGiftBinding binding = ListitemArchivedGiftBinding.inflate(layoutInflater, parent, false);

        return new AcceptedOffersViewHolder(binding.getRoot(), familyMembersCount, listener, binding);
    }

    @Override
    public void onBindViewHolder(AcceptedOffersViewHolder holder, int position) {
        // Throws ClassCastException if the list holds anything other than MyPresentsModel.
        holder.bindData((MyPresentsModel) items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return familyMembersCount;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Updates offers list.
     *
     * @param items New offers list.
     */
    public void setItems(ArrayList<MyPresentsModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Because the count is also the view type, changing it here makes rows get holders that carry
     * the new count.
     */
    public void setItems(ArrayList<MyPresentsModel> items, int familyMembersCount) {
        this.items = items;
        this.familyMembersCount = familyMembersCount;
        notifyDataSetChanged();
    }
}
