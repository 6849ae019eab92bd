/*
 * Lists AllPresentsModel gifts in a RecyclerView and passes row taps to a GiftsListener. setItems
 * stores the list together with the cinema flag and then redraws the whole list.
 * onCreateViewHolder maps type 0 to the gift layout and type 1 to a cinema layout. The cinema
 * holder is bound with the cinemaAvailable flag instead of a list element.
 */
package com.orange.loyalty.gifts.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.feed.viewholders.CinemaGiftViewHolder;
import com.orange.loyalty.gifts.feed.viewholders.GiftViewHolder;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.models.AllPresentsModel;
import com.orange.myorange.obe.databinding.ListitemLoyaltyGiftBinding;
import com.orange.myorange.obe.databinding.ListitemLoyaltyGiftCinemaBinding;

import java.util.ArrayList;

public class GiftsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Raw list of AllPresentsModel. It is null until setItems runs, and getItemCount reports zero
     * rows in that case.
     */
    private ArrayList items;
    private GiftsListener listener;
    private int itemsState;
    private boolean cinemaAvailable;

    public GiftsAdapter(Context context, GiftsListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(ArrayList<AllPresentsModel> items, boolean isCinemaAvailable) {
        this.items = items;
        this.cinemaAvailable = isCinemaAvailable;
        itemsState = 1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // A GiftViewHolder receives the gift at this position. A CinemaGiftViewHolder receives
        // only the shared cinemaAvailable flag, so its text is the same wherever it sits.
        if(viewHolder instanceof GiftViewHolder)
                ((GiftViewHolder)viewHolder).bindData((AllPresentsModel)items.get(position));
        else if (viewHolder instanceof CinemaGiftViewHolder)
            ((CinemaGiftViewHolder)viewHolder).bindData(cinemaAvailable);
    }

    @Override
    public int getItemViewType(int position) {
      // every row uses the gift layout
      return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        BaseViewHolder viewHolder;
        switch (type){
            case 0:
                // The binding is inflated with the parent for layout params but not attached,
                // leaving attachment to RecyclerView.
                ListitemLoyaltyGiftBinding binding = ListitemLoyaltyGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new GiftViewHolder(binding.getRoot(), listener, binding);
                break;
            case 1:
                ListitemLoyaltyGiftCinemaBinding gCinemaBinding = ListitemLoyaltyGiftCinemaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CinemaGiftViewHolder(gCinemaBinding.getRoot(), listener, gCinemaBinding);
                break;
            default :
                viewHolder = null;

        }
        return viewHolder;
    }
}
