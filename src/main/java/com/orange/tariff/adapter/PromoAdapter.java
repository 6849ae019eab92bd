/*
 * Renders a list of local promotions in which some entries act as section headers. getItemViewType
 * sorts each entry into one of three kinds: header, dated promo (it has an end date) or plain
 * promo. onCreateViewHolder inflates a header layout for headers and one shared promo layout for
 * both promo kinds. onBindViewHolder then sends each holder to the matching bind method. A price
 * comes from the entry's value string when one is present; otherwise it comes from the amount,
 * with "- " for a discount price type and "+ " for any other.
 */
package com.orange.tariff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.addproducts.adapter.TariffPlanSelectedListener;
import com.orange.models.PriceAlterationLocalPromo;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.HeaderLocalPromoBinding;
import com.orange.myorange.obe.databinding.ItemLocalPromoBinding;
import com.orange.utils.DateUtils;
import com.orange.utils.MMTextView;
import com.orange.utils.NumberUtils;

import java.util.ArrayList;

public class PromoAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public TariffPlanSelectedListener listener;
    public ArrayList<PriceAlterationLocalPromo> mItems;

    /**
     * These are final fields set from literals, so they count as compile-time constants and can be
     * used as switch case labels.
     */
    public final int VIEW_TYPE_DATED_PROMO = 0;
    public final int VIEW_TYPE_HEADER = 1;
    public final int VIEW_TYPE_PLAIN_PROMO = 2;

    public PromoAdapter(Context context, ArrayList<PriceAlterationLocalPromo> mItems, TariffPlanSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.mItems = mItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        // Dated and plain promos share one layout and differ only in how they are bound.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                HeaderLocalPromoBinding mViewHeaderBinding = HeaderLocalPromoBinding.inflate(layoutInflater, parent, false);
                return new HeaderViewHolder(mViewHeaderBinding.getRoot(), mViewHeaderBinding);
            case VIEW_TYPE_DATED_PROMO:
            case VIEW_TYPE_PLAIN_PROMO:
                ItemLocalPromoBinding mViewPromoBinding = ItemLocalPromoBinding.inflate(layoutInflater, parent, false);
                return new ItemViewHolder(mViewPromoBinding.getRoot(), mViewPromoBinding);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is checked first, so a header that also has an end date still renders as
        // a header.
        if(mItems.get(position).getHeader()) {
            return VIEW_TYPE_HEADER;
        }
        else if(mItems.get(position).getPromoEndDate() != null) {
            return VIEW_TYPE_DATED_PROMO;
        }
        else return VIEW_TYPE_PLAIN_PROMO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The switch uses the holder's own type, so each cast matches the layout inflated for it
        // in onCreateViewHolder.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case VIEW_TYPE_HEADER:
                bindHeader((HeaderViewHolder)holder, position);
                break;
            case VIEW_TYPE_DATED_PROMO:
                bindDatedPromo((ItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_PLAIN_PROMO:
                bindPlainPromo((ItemViewHolder)holder, position);
                break;
        }
    }

    public final void bindHeader(
            HeaderViewHolder holder, int position) {
        holder.titleView.setText(mItems.get(position).getName());
    }

    public final void bindPlainPromo(
            ItemViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(mItems.get(position).getName());
        // The value text is used as given after "+ ". The month suffix is added only when the
        // charge period contains "month", and contains is case-sensitive. For example, value "5"
        // with period "monthly" gives "+ 5/" followed by the month string.
        if (!TextUtils.isEmpty(mItems.get(position).getValue())) {
            String price = "+ ".concat(mItems.get(position).getValue());
            if(mItems.get(position).getChargePeriod().contains("month")) {
                price += "/" + viewHolder.priceView.getContext().getResources().getString(R.string.recurring_period_month);
            }
            viewHolder.priceView.setText(price);
        }else {
            String price;
            // equalsIgnoreCase means "Discount" or "DISCOUNT" also produce the minus sign.
            if (mItems.get(position).getPriceType().equalsIgnoreCase("discount")) {
                price = "- ";
            } else {
                price = "+ ";
            }
            // The amount goes through NumberUtils.formatPrice and is placed into the
            // euro_per_month string resource.
            price = price.concat(viewHolder.priceView.getContext().getResources().getString(R.string.euro_per_month, String.valueOf(NumberUtils.formatPrice(mItems.get(position).getAmount()))));
            viewHolder.priceView.setText(price);
            // Only this branch hides the expiry text. The value branch above leaves expiryView's
            // visibility as it was.
            viewHolder.expiryView.setVisibility(View.GONE);
        }
    }

    public final void bindDatedPromo(
            ItemViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(mItems.get(position).getName());
        // The view type was chosen from getPromoEndDate, but the text here reads
        // getValidFor().getEndDateTime(), so a dated entry needs both to be non-null.
        String dateFormatted = DateUtils.getAwardedDateFormat(mItems.get(position).getValidFor().getEndDateTime());
        viewHolder.expiryView.setText(viewHolder.expiryView.getContext().getResources().getString(R.string.label_until_date, dateFormatted));
        if (!TextUtils.isEmpty(mItems.get(position).getValue())) {
            String price = "+ ".concat(mItems.get(position).getValue());
            if(mItems.get(position).getChargePeriod().contains("month")) {
                price += "/" + viewHolder.priceView.getContext().getResources().getString(R.string.recurring_period_month);
            }
            viewHolder.priceView.setText(price);
        } else {
            // Unlike the plain branch, the suffix is built by hand: the euro string, then " /",
            // then the month string. A discount amount therefore reads "- " plus the formatted
            // amount, followed directly by that suffix.
            String euroPerMonth = context.getResources().getString(R.string.euro);
            euroPerMonth = euroPerMonth.concat(" ").concat("/");
            String mon =
                    context.getResources().getString(R.string.recurring_period_month);
            euroPerMonth = euroPerMonth.concat(mon);

            String price;
            if (mItems.get(position).getPriceType().equalsIgnoreCase("discount")) {
                price = "- ";
            } else {
                price = "+ ";
            }
            price = price.concat(String.valueOf(NumberUtils.formatPrice(mItems.get(position).getAmount())));
            price = price.concat(euroPerMonth);
            viewHolder.priceView.setText(price);
        }
    }

    /**
     * Inner holder classes keep references to the bound text views, so a bind does not look them
     * up again.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public MMTextView titleView;

        public HeaderViewHolder(View view, HeaderLocalPromoBinding binding) {
            super(view);
            this.titleView = binding.txtHeaderName;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public MMTextView nameView;
        public MMTextView priceView;
        public MMTextView expiryView;

        public ItemViewHolder(View view, ItemLocalPromoBinding binding) {
            super(view);
            this.nameView = binding.txtPromoName;
            this.priceView = binding.txtPromoPrice;
            this.expiryView = binding.txtPromoExpiry;
        }
    }

}
