/*
 * Feeds a RecyclerView with one fixed header row followed by the contact options, shifting every
 * list position by the header count when reading the model list. The header and option rows use
 * separate bindings and view holders, and option rows forward taps to the listener given at
 * construction.
 */
package com.orange.contact.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.contact.feed.viewholder.ContactHeaderViewItem;
import com.orange.contact.feed.viewholder.ContactViewHolder;
import com.orange.contact.listeners.ContactListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.ContactModel;
import com.orange.myorange.obe.databinding.ListitemContactBinding;
import com.orange.myorange.obe.databinding.ListitemHeaderContactBinding;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEWTYPE_HEADER = 0;

    public final LayoutInflater inflater;

    /**
     * Null until setItems is called; while null the adapter reports no rows at all, not even the
     * header.
     */
    public ArrayList<ContactModel> items;

    public Context context;

    public ContactListener listener;

    public ContactAdapter(FragmentActivity context, ContactListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(ArrayList<ContactModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Any type other than 1 builds the header, and getItemViewType returns a non-1 type only
        // for position 0.
        if (viewType != 1) {
            ListitemHeaderContactBinding binding = ListitemHeaderContactBinding.inflate(inflater, parent, false);
            viewHolder = new ContactHeaderViewItem(binding.getRoot(), binding);
        } else {
            ListitemContactBinding contactBinding = ListitemContactBinding.inflate(inflater, parent, false);
            viewHolder = new ContactViewHolder(context, contactBinding.getRoot(), listener, contactBinding);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEWTYPE_HEADER;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header carries no data, so it is bound with null.
        if(holder instanceof ContactHeaderViewItem){
            ((ContactHeaderViewItem) holder).bindData(null);
        }

        if(holder instanceof ContactViewHolder){
            // Subtracts the single header row: with the header at position 0, position 3 reads
            // items.get(2).
            ContactModel model = items.get(position - getHeaderCount());
            ((ContactViewHolder) holder).bindData(model);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header on top of the items, so five options give six rows.
        return items == null ? 0 : items.size() + getHeaderCount();
    }

    public final int getHeaderCount() {
        return 1;
    }
}
