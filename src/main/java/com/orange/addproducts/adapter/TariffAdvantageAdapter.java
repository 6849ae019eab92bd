/*
 * Lists tariff plans, showing each plan's name and, when both are given, its discount per
 * recurring period. Each row uses one view holder that keeps the plan-name and discount text views
 * from the row binding.
 */
package com.orange.addproducts.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.databinding.ItemListTariffAdvantagesBinding;
import com.orange.utils.MMTextView;

import java.util.List;

/**
 * The class type parameter shares the model class's name, so the members spell out
 * com.orange.models.TariffPlansModel in full to refer to the model.
 */
public class TariffAdvantageAdapter<TariffPlansModel> extends RecyclerView.Adapter<TariffAdvantageAdapter<TariffPlansModel>.TariffAdvantageViewHolder> {

    public List<com.orange.models.TariffPlansModel> mItems;

    /**
     * The given list is kept as the same object, not copied.
     */
    public TariffAdvantageAdapter(List<com.orange.models.TariffPlansModel> items) {
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public TariffAdvantageAdapter<TariffPlansModel>.TariffAdvantageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemListTariffAdvantagesBinding itemListTariffAdvantagesBinding = ItemListTariffAdvantagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TariffAdvantageViewHolder(itemListTariffAdvantagesBinding.getRoot(), itemListTariffAdvantagesBinding);
    }

    @Override
    public void onBindViewHolder(final TariffAdvantageViewHolder holder, final int position) {
        holder.planName.setText(mItems.get(position).getPlanName());
        // The discount text is set only when both discount and period are present. Otherwise the
        // discount text is cleared so a recycled holder does not keep the text from its previous item.
        if(!TextUtils.isEmpty(mItems.get(position).getDiscount()) && !TextUtils.isEmpty(mItems.get(position).getRecurringPeriod())) {
            // A discount of "5" with period "month" is shown as "- 5 /month".
            holder.discountPrice.setText("- " + mItems.get(position).getDiscount() + " /" + mItems.get(position).getRecurringPeriod());
        } else {
            holder.discountPrice.setText("");
        }
    }

    public class TariffAdvantageViewHolder extends RecyclerView.ViewHolder {

        public MMTextView planName;
        public MMTextView discountPrice;

        /**
         * onCreateViewHolder passes the binding's root as itemView, so both refer to the same row.
         */
        public TariffAdvantageViewHolder(View itemView, ItemListTariffAdvantagesBinding binding) {
            super(itemView);

            planName = binding.txtPlanName;
            discountPrice = binding.txtDiscountPrice;

        }
    }
}
