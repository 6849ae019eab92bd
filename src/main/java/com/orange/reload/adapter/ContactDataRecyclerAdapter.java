/*
 * Shows a list of saved reload numbers and keeps track of the one row the user last tapped. Each
 * row is filled with its number, an optional title and an icon. A tap hands the row's item to the
 * ContactItemClickListener. It then moves selectedPosition to that row and asks RecyclerView to
 * rebind both the old row and the new one, so bindIcon draws the tick on the new row and the plus
 * icon on the old one. The constructor keeps the caller's list itself, so the row count and
 * contents follow that list.
 */
package com.orange.reload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemSavedReloadContactBinding;
import com.orange.reload.listener.ContactItemClickListener;
import com.orange.reload.ui.SavedReloadNumbers;
import com.orange.utils.MMTextView;

import java.util.ArrayList;

public class ContactDataRecyclerAdapter extends RecyclerView.Adapter<ContactDataRecyclerAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the initial empty list is never
     * used. Rows are read by index, so any change to the list needs a matching notify call to keep
     * positions in step.
     */
    public ArrayList<SavedReloadNumbers> items = new ArrayList<>();
    public Context context;
    public ContactItemClickListener clickListener;
    /**
     * Adapter position of the ticked row, or -1 while no row has been tapped; bindIcon compares
     * each row's position with it.
     */
    public int selectedPosition = -1;

    public ContactDataRecyclerAdapter(Context context, ArrayList<SavedReloadNumbers> items, ContactItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ContactDataRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are resolved against it.
        ItemSavedReloadContactBinding binding = ItemSavedReloadContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContactDataRecyclerAdapter.ViewHolder(binding.getRoot(),binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactDataRecyclerAdapter.ViewHolder holder, int position) {
        // For a null entry nothing is bound: the holder keeps whatever text, icon and click
        // listener it had before.
        if (items.get(position) != null) {
            // The handler runs later, at click time, so it reads items and selectedPosition as
            // they are then, not as they were at bind time.
            final int pos = position;
            bindNumber(holder, position);
            bindTitle(holder, position);
            bindIcon(holder, position);
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        clickListener.onContactItemClicked(items.get(pos));
                        if (position==-1){
                            return;
                        }
                        // The old row is refreshed before the new one so that only one row shows
                        // the tick. Example: the tick is on row 2 and the user taps row 5; row 2
                        // is rebound with the plus icon and row 5 with the tick.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = pos;
                        notifyItemChanged(selectedPosition);
                    }
                }
            });
        }
    }

    /**
     * method to update the reload number item
     *
     * @param holder   {@link ContactDataRecyclerAdapter.ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindNumber(ContactDataRecyclerAdapter.ViewHolder holder, int position) {
        if (items.get(position) != null)
            holder.numberView.setText(String.valueOf(items.get(position).getNumber()));
    }

    /**
     * method to update the reload number title
     *
     * @param holder   {@link ContactDataRecyclerAdapter.ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindTitle(ContactDataRecyclerAdapter.ViewHolder holder, int position) {
        if (items.get(position) != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing title hides the view.
            // Setting GONE also collapses its space, and the visible branch restores the view on a
            // recycled holder.
            if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                holder.titleView.setText(items.get(position).getTitle());
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * method to update the icon data
     *
     * @param holder   {@link ContactDataRecyclerAdapter.ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindIcon(ContactDataRecyclerAdapter.ViewHolder holder, int position) {
        // Recomputed on every bind, so a recycled holder never keeps a tick from another row.
        holder.iconView.setImageResource((selectedPosition == position) ? R.drawable.ic_green_tick : R.drawable.icon_plus);
    }

    /**
     * Not static, so that it can be built inside the adapter; the row's views are taken from the
     * binding once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Number of {@link MMTextView}
         */
        public MMTextView numberView;

        /**
         * Title of {@link MMTextView}
         */
        public MMTextView titleView;

        /**
         * Icon of {@link ImageView}
         */
        public ImageView iconView;

        /**
         * Main of {@link LinearLayout}
         */
        public LinearLayout mainLayout;

        public ItemSavedReloadContactBinding binding;

        /**
         * Constructor accepting {@link View} and its binding
         *
         * @param itemView {@link View}
         * @param binding  {@link ItemSavedReloadContactBinding}
         */
        public ViewHolder(View itemView,ItemSavedReloadContactBinding binding) {
            super(itemView);
            this.binding=binding;
            numberView = binding.tvReloadNumber;
            titleView = binding.tvNumberTitle;
            iconView = binding.ivAmount;
            mainLayout = binding.llMain;
        }
    }
}
