/*
 * Feeds a list of MenuItem values into a RecyclerView. It creates one bound view holder per row,
 * passes each holder the click listener and the suspended flag, and marks the row at
 * selectedPosition as selected. The setters only store values and never notify the RecyclerView,
 * so callers must trigger a refresh themselves after changing items or the selection.
 */
package com.orange.menu.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.menu.enums.MenuItem;
import com.orange.menu.items.viewholders.MenuItemViewHolder;
import com.orange.menu.listeners.MenuClickListener;
import com.orange.myorange.obe.databinding.ListitemMenuBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter between the list of menu items and the menu list
 */

public class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    public MenuClickListener clickListener;

    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards;
     * recycled holders keep the value they were built with.
     */
    public boolean suspended;
    public ArrayList<MenuItem> items;
    public Context context;
    public int selectedPosition;

    public MenuAdapter(Context context, MenuClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Items stay null until setItems is called, and an empty menu is reported instead of
        // throwing.
        return items == null ? 0 : items.size();
    }

    public void isSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Stores the caller's list reference and does not notify, so later edits to that list show up
     * only after a refresh.
     */
    public void setItems(ArrayList<MenuItem> items) {
        this.items = items;
    }

    /**
     * Both the old and the new selected rows must be rebound for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemMenuBinding dataBinding = ListitemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuItemViewHolder(dataBinding.getRoot(), suspended, clickListener, dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        holder.bindData(items.get(position));
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // On a partial update, the first payload is bound as the MenuItem to display; with no
        // payloads, super falls back to the full two-argument bind.
        if (payloads != null && payloads.size() > 0) {
            holder.bindData((MenuItem) payloads.get(0));
            holder.itemView.setSelected(position == selectedPosition);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
