/*
 * Shows FamilyMemContactModel contacts to pick from when sharing a gift. Contacts that have a
 * display name get one row layout, and bare numbers get another. getItemViewType picks the type
 * from the display name, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * then hands the contact to whichever holder it got, and both holders send taps to the shared
 * ShareGiftListener. setItems has to be called before the list is laid out, because getItemCount
 * and getItemViewType read items directly.
 */
package com.orange.loyalty.gifts.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.feed.viewholders.ShareGiftContactViewHolder;
import com.orange.loyalty.gifts.feed.viewholders.ShareGiftNumberViewHolder;
import com.orange.loyalty.gifts.listeners.ShareGiftListener;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.databinding.ListitemShareGiftContactDataBinding;
import com.orange.myorange.obe.databinding.ListitemShareGiftContactNumberBinding;

import java.util.ArrayList;

public class GiftShareAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * This is the type for contacts without a display name. Named contacts get type 1, which
     * onCreateViewHolder handles in its default branch.
     */
    public static final int VIEWTYPE_CONTACT_NUMBER = 0;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Raw list that must hold FamilyMemContactModel entries, since getItemViewType and
     * onBindViewHolder cast each element to that type.
     */
    private ArrayList items;
    private ShareGiftListener listener;

    public GiftShareAdapter(Activity context, ShareGiftListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FamilyMemContactModel contact = (FamilyMemContactModel) items.get(position);
        // TextUtils.isEmpty treats a null name and an empty name the same, so both give
        // VIEWTYPE_CONTACT_NUMBER; a name like "Ana" gives type 1.
        if (!TextUtils.isEmpty(contact.getDisplayName())) {
            return 1;
        } else {
            return VIEWTYPE_CONTACT_NUMBER;
        }
    }

    public void setItems(ArrayList<FamilyMemContactModel> mContactArray) {
        // Keeps the caller's list reference itself, then rebinds every visible row with
        // notifyDataSetChanged.
        this.items = mContactArray;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        // The holder's class, not the position, decides which bindData runs; both holders take the
        // same contact model.
        if (viewHolder instanceof ShareGiftContactViewHolder)
            ((ShareGiftContactViewHolder) viewHolder).bindData((FamilyMemContactModel) items.get(position));

        if (viewHolder instanceof ShareGiftNumberViewHolder)
            ((ShareGiftNumberViewHolder) viewHolder).bindData((FamilyMemContactModel) items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        BaseViewHolder viewHolder;

        switch (type) {
            case VIEWTYPE_CONTACT_NUMBER:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                ListitemShareGiftContactNumberBinding contactNumberBinding = ListitemShareGiftContactNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ShareGiftNumberViewHolder(contactNumberBinding.getRoot(), listener, contactNumberBinding);
                break;

            // Every type other than 0, in practice 1 from getItemViewType, lands here and gets the
            // named-contact layout.
            default:
                ListitemShareGiftContactDataBinding contactDataBinding = ListitemShareGiftContactDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ShareGiftContactViewHolder(contactDataBinding.getRoot(), listener, contactDataBinding);
                break;
        }

        return viewHolder;
    }
}
