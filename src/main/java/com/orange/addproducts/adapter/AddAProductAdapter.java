/*
 * Shows a list of add-product items as three kinds of rows: headers, choosable items and disabled
 * items. getItemViewType picks the kind from each item, onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder passes the item at that position to the holder it
 * receives. The list given to the constructor is kept as the same object, so the caller's changes
 * to it appear once the adapter is notified.
 */
package com.orange.addproducts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.adapter.viewholder.AddAProductHeaderViewHolder;
import com.orange.addproducts.adapter.viewholder.AddAProductListItemViewHolder;
import com.orange.addproducts.adapter.viewholder.DisabledListitemViewHolder;
import com.orange.addproducts.listener.AddProductListener;
import com.orange.addproducts.utils.AddProductItem;
import com.orange.general.enums.FeatureState;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ListitemAddProductBinding;
import com.orange.myorange.obe.databinding.ListitemHeaderAddAProductBinding;

import java.util.ArrayList;

public class AddAProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final ArrayList items;
    public final AddProductListener listener;
    public Context context;

    public AddAProductAdapter(Context context, ArrayList<AddProductItem> dataList, AddProductListener callback) {
        this.items = dataList;
        this.listener = callback;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check wins over the feature state, so a header item whose state is DISABLED
        // still gets HEADER. A non-header item in any state other than DISABLED gets
        // ITEM_CHOOSABLE.
        final AddProductItem item = (AddProductItem) items.get(position);
        final boolean isHeader = item.isHeader();
        final boolean isDisabled = item.getFeatureState() == FeatureState.DISABLED;
        if (isHeader) {
            return ViewTypes.HEADER;
        }
        if (isDisabled) {
            return ViewTypes.ITEM_DISABLED;
        }
        return ViewTypes.ITEM_CHOOSABLE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder is matched by its class, not by the view type, and the matching holder's
        // bindData receives the item at this position. A holder of none of these classes is left
        // unbound.
        if (holder instanceof AddAProductListItemViewHolder) {
            ((AddAProductListItemViewHolder) holder).bindData((AddProductItem) items.get(position));
        }

        if (holder instanceof AddAProductHeaderViewHolder) {
            ((AddAProductHeaderViewHolder) holder).bindData((AddProductItem) items.get(position));
        }

        if (holder instanceof DisabledListitemViewHolder) {
            ((DisabledListitemViewHolder) holder).bindData((AddProductItem) items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<AddProductItem> viewHolder;
        ViewBinding viewBinding;
        switch (viewType) {
            // Header rows get the context and their own header binding but not the listener.
            case ViewTypes.HEADER:
                viewBinding = ListitemHeaderAddAProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new AddAProductHeaderViewHolder(context, ((ListitemHeaderAddAProductBinding) viewBinding).getRoot(), (ListitemHeaderAddAProductBinding) viewBinding);
                break;
            case ViewTypes.ITEM_CHOOSABLE:
                viewBinding = ListitemAddProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new AddAProductListItemViewHolder(((ListitemAddProductBinding) viewBinding).getRoot(), listener, (ListitemAddProductBinding) viewBinding);
                break;
            // Disabled rows reuse the choosable row layout with a different holder, which also
            // receives the context.
            case ViewTypes.ITEM_DISABLED:
                viewBinding = ListitemAddProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new DisabledListitemViewHolder(context, ((ListitemAddProductBinding) viewBinding).getRoot(), listener, (ListitemAddProductBinding) viewBinding);
                break;
            // An unknown view type falls back to a choosable row.
            default:
                viewBinding = ListitemAddProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new AddAProductListItemViewHolder(((ListitemAddProductBinding) viewBinding).getRoot(), listener, (ListitemAddProductBinding) viewBinding);
                break;

        }

        return viewHolder;
    }

    /**
     * These are the values returned by getItemViewType and switched on in onCreateViewHolder, so
     * they must stay distinct.
     */
    private class ViewTypes {
        public static final int HEADER = 0;
        public static final int ITEM_CHOOSABLE = 1;
        public static final int ITEM_DISABLED = 2;
    }

}
