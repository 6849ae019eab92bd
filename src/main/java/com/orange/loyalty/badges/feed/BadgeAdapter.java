/*
 * Supplies a RecyclerView with badge rows. Each holder is a BadgeViewH built from
 * ListitemBadgeBinding and the shared BadgesListener. The raw item list is cast to BadgesModel one
 * row at a time when it is bound. setItems replaces the list and redraws every row.
 */
package com.orange.loyalty.badges.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.loyalty.badges.feed.viewholders.BadgeViewH;
import com.orange.loyalty.badges.listeners.BadgesListener;
import com.orange.models.BadgesModel;
import com.orange.myorange.obe.databinding.ListitemBadgeBinding;

import java.util.ArrayList;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeViewH> {
    public final BadgesListener listener;
    public final LayoutInflater inflater;
    public ArrayList items;

    public BadgeAdapter(Context context, BadgesListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BadgeViewH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ListitemBadgeBinding binding = ListitemBadgeBinding.inflate(layoutInflater, parent, false);

        return new BadgeViewH(binding.getRoot(), listener, binding);
    }

    @Override
    public void onBindViewHolder(BadgeViewH holder, int position) {
        // Throws ClassCastException if the list holds anything other than BadgesModel.
        holder.bindData((BadgesModel) items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, whether it was never set or set to null, gives zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Updates badges list.
     *
     * @param items New badges list.
     */
    public void setItems(ArrayList<BadgesModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
