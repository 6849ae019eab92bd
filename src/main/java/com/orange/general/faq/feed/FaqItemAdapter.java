/*
 * Feeds FaqCatItemsModel entries into a RecyclerView: onCreateViewHolder inflates the same
 * FaqitemItemBinding layout used for categories and wraps it in a FaqItemViewHolder carrying the
 * shared FaqItemListener, and onBindViewHolder passes the model at each position to that holder.
 * The list is kept by reference, so later changes show only once the adapter is notified.
 */
package com.orange.general.faq.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.faq.feed.viewholder.FaqItemViewHolder;
import com.orange.general.faq.listeners.FaqItemListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.FaqCatItemsModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;

import java.util.ArrayList;

public class FaqItemAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    public final LayoutInflater inflater;
    /**
     * Raw list type: elements are cast to FaqCatItemsModel only when bound, so a wrong element
     * type fails then with ClassCastException.
     */
    public ArrayList items;
    public FaqItemListener itemListener;

    public FaqItemAdapter(Context context, ArrayList<FaqCatItemsModel> items, FaqItemListener itemListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((FaqItemViewHolder) holder).bindData((FaqCatItemsModel) items.get(position));
    }

    /**
     * Every view type yields a FaqItemViewHolder, which the cast in onBindViewHolder depends on.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FaqitemItemBinding faqItemBinding = FaqitemItemBinding
                .inflate(inflater, parent, false);
        return new FaqItemViewHolder(faqItemBinding.getRoot(), itemListener, faqItemBinding);
    }
}
