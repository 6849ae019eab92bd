/*
 * RecyclerView adapter for a list of SiblingAccountsProfile rows. Sentinel msisdn values from
 * TariffUtils mark special rows: load more, see more, security or digital news, and header. Every
 * other msisdn is a regular product row. getItemViewType picks the type from the msisdn,
 * onCreateViewHolder builds the matching holder with the shared listener, and onBindViewHolder
 * hands the profile to it. addItems, removeViewMore and setPageChange only send notifications and
 * never change items, so the list must already match what they report.
 */
package com.orange.tariff.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemLoadMoreBinding;
import com.orange.myorange.obe.databinding.ListitemManageMyProductsBinding;
import com.orange.myorange.obe.databinding.ListitemManageProductHeaderBinding;
import com.orange.myorange.obe.databinding.ListitemSecurityStatusBinding;
import com.orange.tariff.feed.viewholders.LoadMoreViewHolder;
import com.orange.tariff.feed.viewholders.ManageProductHeaderViewH;
import com.orange.tariff.feed.viewholders.ManageProductViewHolder;
import com.orange.tariff.feed.viewholders.SecurityStatusViewHolder;
import com.orange.tariff.feed.viewholders.SeeMoreProductsViewH;
import com.orange.tariff.listeners.ManageProductListener;
import com.orange.tariff.utils.SiblingDiffUtil;
import com.orange.tariff.utils.TariffUtils;

import java.util.ArrayList;

public class ManageProductsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type ids. Regular product rows use 1, which has no constant and is handled by the
     * default branch of onCreateViewHolder.
     */
    public static final int VIEWTYPE_LOAD_MORE = 0;
    public static final int VIEWTYPE_HEADER = 4;
    public static final int VIEWTYPE_PREMIUM_EXP = 2;
    public static final int VIEWTYPE_SEE_MORE = 3;
    public final LayoutInflater inflater;
    public ManageProductListener listener;
    /**
     * Raw list whose elements getItemViewType and onBindViewHolder cast to SiblingAccountsProfile,
     * so any other element type throws ClassCastException.
     */
    public ArrayList items;
    public Context context;
    public int currentPage;
    public int totalPages;
    public ManageProductsAdapter(Context context, ArrayList<SiblingAccountsProfile> items, ManageProductListener manageProductListener) {
        this.context = context;
        this.listener = manageProductListener;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Treats the last entries.size() elements of items as the new ones, so entries must already be
     * appended; with 10 items of which 4 are new, positions 6 to 9 are reported inserted.
     */
    public void addItems(ArrayList<SiblingAccountsProfile> entries, int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        notifyItemRangeInserted(items.size() - entries.size(), entries.size());
    }

    public void addViewMore(){
        // Appends a placeholder profile; its row type depends on how that msisdn compares with the
        // TariffUtils sentinels in getItemViewType.
        items.add(new SiblingAccountsProfile("0000000000"));
        notifyItemInserted(items.size()-1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the first element equal to this one, so equal entries share an id;
        // otherwise the id equals the position.
        return items.indexOf(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins; only the load-more comparison is
        // case-sensitive, and a null msisdn throws here. Security and digital news rows share
        // VIEWTYPE_PREMIUM_EXP.
        if (((SiblingAccountsProfile)(items.get(position))).getMsisdn().equals(TariffUtils.MSISDN_LOAD_MORE)) {
            return VIEWTYPE_LOAD_MORE;
        } else if (((SiblingAccountsProfile)(items.get(position))).getMsisdn().equalsIgnoreCase(TariffUtils.MSISDN_SEE_ALL_MY_PRODUCTS)){
            return VIEWTYPE_SEE_MORE;
        }else if(((SiblingAccountsProfile)(items.get(position))).getMsisdn().equalsIgnoreCase(TariffUtils.MSISDN_SECURITY)){
            return VIEWTYPE_PREMIUM_EXP;
        }else if (((SiblingAccountsProfile)(items.get(position))).getMsisdn().equalsIgnoreCase(TariffUtils.MSISDN_DIGITAL_NEWS)) {
            return VIEWTYPE_PREMIUM_EXP;
        }
        else if (((SiblingAccountsProfile)(items.get(position))).getMsisdn().equalsIgnoreCase(TariffUtils.MSISDN_HEADER)) {
            return VIEWTYPE_HEADER;
        }
        // regular product item
        return 1;
    }

    public void onNewData(ArrayList<SiblingAccountsProfile> list) {
        // The diff is dispatched before items changes; the contents are then replaced in place, so
        // the list object that callers hold stays the same one.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SiblingDiffUtil(list, items));
        result.dispatchUpdatesTo(this);
        // If list is the same object as items, clear() empties it before addAll copies anything,
        // leaving the adapter empty.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeViewMore() {
        // Reports the current last index as removed without removing any element from items.
        int oldLength = items.size()-1;
        notifyItemRemoved(oldLength);
    }

    public void setItems(ArrayList<SiblingAccountsProfile> entries, int currentPage, int totalPages) {
        // Keeps the caller's list by reference instead of copying it, so later changes the caller
        // makes to entries show up in the adapter.
        items = entries;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        notifyDataSetChanged();
    }

    public void setPageChange(int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        // Only when the final page is reached is the last position reported as removed; items
        // itself is not changed here.
        if(currentPage == totalPages) {
            notifyItemRemoved(items.size() - 1);
        }
    }

    public void update(ArrayList<PostpaidDetailsModel> models, int position) {
        SiblingAccountsProfile model = (SiblingAccountsProfile)(items.get(position));
        model.setListPostPaidDetails(models);
        // Passing models as a payload still ends in the full onBindViewHolder below, because this
        // adapter does not override the payload overload.
        notifyItemChanged(position, models);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The checks are independent ifs, so a holder matching none of them, such as
        // SeeMoreProductsViewH, gets no bind call.
        if (holder instanceof LoadMoreViewHolder){
            ((LoadMoreViewHolder) holder).bindData(null);
        }
        if (holder instanceof ManageProductViewHolder){
            ((ManageProductViewHolder) holder).bindData((SiblingAccountsProfile) items.get(position));
        }

        if(holder instanceof SecurityStatusViewHolder)
        {
            ((SecurityStatusViewHolder) holder).bindData((SiblingAccountsProfile) items.get(position));
        }

        if(holder instanceof ManageProductHeaderViewH)
        {
            ((ManageProductHeaderViewH) holder).bindData((SiblingAccountsProfile) items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEWTYPE_LOAD_MORE:
                // Binding layouts are inflated against parent without attaching, as RecyclerView
                // requires; the see-more row instead uses the adapter's own inflater and a layout
                // resource.
                ListitemLoadMoreBinding binding = ListitemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadMoreViewHolder(binding.getRoot(), this.listener);
            case VIEWTYPE_SEE_MORE:
                View view = inflater.inflate(R.layout.listitem_see_more_products, parent, false);
                return new SeeMoreProductsViewH(context, view, this.listener);

            case VIEWTYPE_PREMIUM_EXP:
                ListitemSecurityStatusBinding securitybinding = ListitemSecurityStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SecurityStatusViewHolder(context , securitybinding.getRoot(), this.listener,securitybinding);

            case VIEWTYPE_HEADER:
                ListitemManageProductHeaderBinding headerBinding = ListitemManageProductHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The header holder is the only one built without the listener.
                return new ManageProductHeaderViewH(headerBinding.getRoot(), headerBinding);
            default:
                ListitemManageMyProductsBinding manageMyProductsBinding = ListitemManageMyProductsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ManageProductViewHolder(manageMyProductsBinding.getRoot(), this.listener, manageMyProductsBinding);
        }
    }


}
