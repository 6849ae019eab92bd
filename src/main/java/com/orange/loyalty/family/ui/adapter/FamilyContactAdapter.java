/*
 * Feeds the family contact list to a RecyclerView with two row layouts, chosen by whether a
 * contact has a display name. setItems swaps in the list and redraws; getItemViewType picks the
 * type for each row, onCreateViewHolder builds the matching holder, and onBindViewHolder hands it
 * the contact at that position. Only rows without a name receive the listener, so only they can
 * request adding a contact.
 */
package com.orange.loyalty.family.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.family.listener.FamilyContactDataListener;
import com.orange.loyalty.family.ui.viewholder.FamilyContactDataViewHolder;
import com.orange.loyalty.family.ui.viewholder.FamilyContactNumberViewHolder;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.databinding.ListitemFamilyItemContactDataBinding;
import com.orange.myorange.obe.databinding.ListitemFamilyItemContactNumberBinding;

import java.util.ArrayList;

/**
 * This class is used as the adapter holding content of recycler view members.
 */
public class FamilyContactAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    //types
    public static final int VIEWTYPE_CONTACT_NUMBER = 0;

    //utils
    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied; null until setItems is called, which getItemCount reports as
     * zero rows.
     */
    public ArrayList<FamilyMemContactModel> items;
    public Context context;
    public FamilyContactDataListener listener;

    /**
     * The activity is the context for the inflater; the listener is passed on to number rows only.
     */
    public FamilyContactAdapter(FragmentActivity activity, FamilyContactDataListener listener) {
        context = activity;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty name gives VIEWTYPE_CONTACT_NUMBER (0); any other name gives 1, which
        // onCreateViewHolder handles in its default branch, e.g. "" becomes a number row and
        // "Home" a data row.
        String displayName = items.get(position).getDisplayName();
        if (TextUtils.isEmpty(displayName)) {
            return VIEWTYPE_CONTACT_NUMBER;
        } else {
            return 1;
        }
    }

    public void setItems(final ArrayList<FamilyMemContactModel> contacts) {
        items = contacts;
        // notifyDataSetChanged rebinds every visible row, since no per-item difference is
        // computed.
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The two holder types are separate classes, so at most one of these branches binds.
        if (holder instanceof FamilyContactDataViewHolder) {
            ((FamilyContactDataViewHolder) holder).bindData(items.get(position));
        }
        if (holder instanceof FamilyContactNumberViewHolder) {
            ((FamilyContactNumberViewHolder) holder).bindData(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case VIEWTYPE_CONTACT_NUMBER:
                ListitemFamilyItemContactNumberBinding contactNumberBinding = ListitemFamilyItemContactNumberBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                // Rows are inflated against the parent without attaching, because RecyclerView
                // attaches them itself.
                baseViewHolder = new FamilyContactNumberViewHolder(contactNumberBinding.getRoot(), listener, contactNumberBinding);
                break;

            default:
                ListitemFamilyItemContactDataBinding contactDataBinding = ListitemFamilyItemContactDataBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                baseViewHolder = new FamilyContactDataViewHolder(contactDataBinding.getRoot(), contactDataBinding);
                break;
        }

        return baseViewHolder;
    }
}
