/*
 * Feeds a RecyclerView with promotions, choosing one of three row layouts from each promotion's
 * display type. getItemViewType turns the type string into a number, onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder hands the item at that position to the
 * holder. Every holder gets the same WebShopListener so row clicks reach one place.
 */
package com.orange.eshoponline.feed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.eshoponline.listeners.WebShopListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.databinding.ListitemDiscoveryHeaderBinding;
import com.orange.myorange.obe.databinding.ListitemDiscoveryIconBinding;
import com.orange.myorange.obe.databinding.ListitemWebshop1Binding;

import java.util.ArrayList;

public class WebShopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public ArrayList<PromotionsModel> items;
    public WebShopListener listener;
public Context context;
    public WebShopAdapter(Context context, ArrayList<PromotionsModel> items, WebShopListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return items.size();
    }

    /**
     * Maps "image_card" to 1 and "icon_card" to 2. Any other value, including null or empty, gives
     * 0, so "banner" is shown as a header row.
     */
    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getDisplayType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("image_card")){
                return 1;
            } else if (type.equals("icon_card")) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Each instanceof check casts to the holder's concrete type and passes it the item at this
     * position. The three classes are distinct, so exactly one branch matches.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof WebShopViewHolder) {
            ((WebShopViewHolder) holder).bindData(items.get(position));
        }
        if (holder instanceof DiscoveryHeaderViewHolder) {
            ((DiscoveryHeaderViewHolder) holder).bindData(items.get(position));
        }
        if (holder instanceof DiscoveryIconViewHolder) {
            ((DiscoveryIconViewHolder) holder).bindData(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The default branch handles type 1 and any other unlisted number, giving the image card.
        // Type 2 gives the icon row, and type 0 gives the text-only header.
        switch (viewType) {
            default:
                ListitemWebshop1Binding imageBinding = ListitemWebshop1Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new WebShopViewHolder(imageBinding.getRoot(), listener, imageBinding);
            case 2:
                ListitemDiscoveryIconBinding iconBinding = ListitemDiscoveryIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new DiscoveryIconViewHolder(iconBinding.getRoot(), listener,iconBinding);
            case 0:
                ListitemDiscoveryHeaderBinding binding = ListitemDiscoveryHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new DiscoveryHeaderViewHolder(binding.getRoot(), listener,binding);
        }
    }
}
