/*
 * Lets the user choose a tariff from radio rows for plans. A TV checkbox row and a more-info row
 * are appended as marker plans named "TV" and "internetinfo" and recognised by that name, ignoring
 * case. The field mSelectedItem ties the rows together: a radio row is checked only when it is the
 * selected position, a radio click updates it and reports the plan to the listener, and the info
 * row shows the selected plan's more-info text. Every click calls notifyDataSetChanged, so all
 * rows rebind from the current selection and checked states.
 */
package com.orange.addproducts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.TariffInternetPlanInfoBinding;
import com.orange.myorange.obe.databinding.TariffPlanRadioItemLayoutBinding;
import com.orange.myorange.obe.databinding.TariffPlanTvCheckItemLayoutBinding;
import com.orange.utils.MMTextView;

import java.util.List;

/**
 * The class type parameter shares the model class's name, so the members name
 * com.orange.models.TariffPlansModel in full.
 */
public class TariffRadioAdapter<TariffPlansModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final int fields with constant initializers are constant variables, which lets them serve as
     * case labels in the switches below. They must stay distinct.
     */
    public final int radioViewType = 0;
    public final int tvViewType = 1;
    public final int infoViewType = 3;
    /**
     * Starts at 0, so the first row is checked and drives the info row before any click. The -1
     * checks cover getAbsoluteAdapterPosition returning -1 for a clicked holder that has no
     * position.
     */
    public int mSelectedItem = 0;
    public List<com.orange.models.TariffPlansModel> mItems;
    public TariffPlanSelectedListener listener;
    public Context context;

    /**
     * The target object is cast to TariffPlanSelectedListener, so an object that does not
     * implement it throws ClassCastException here.
     */
    public TariffRadioAdapter(Context context, List<com.orange.models.TariffPlansModel> items, Object targetFragment) {
        this.context = context;
        listener = (TariffPlanSelectedListener) targetFragment;
        mItems = items;
    }

    /**
     * Appends the info marker only when the list already has plans. Neither this method nor
     * addTvTile notifies the adapter, and the order of the two markers follows the order of the
     * calls.
     */
    public void addTariffMoreInfo() {
        final com.orange.models.TariffPlansModel tariffPlansModel = new com.orange.models.TariffPlansModel();
        tariffPlansModel.setPlanName("internetinfo");
        if (!mItems.isEmpty()) {
            mItems.add(mItems.size(), tariffPlansModel);
        }
    }

    public void addTvTile() {
        final com.orange.models.TariffPlansModel tariffPlansModel = new com.orange.models.TariffPlansModel();
        tariffPlansModel.setPlanName("TV");
        if (!mItems.isEmpty()) {
            mItems.add(tariffPlansModel);
        }
    }

    public final void bindRadioPlan(final RadioPlanViewHolder holder, final int position) {
        holder.name.setText(mItems.get(position).getPlanDisplayName());
        holder.desc.setText(mItems.get(position).getDesc());
        // The strike-through flag is combined with the existing paint flags, so rebinding the same
        // row leaves it unchanged.
        holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldPrice.setText(mItems.get(position).getOldPrice());
        holder.price.setText(mItems.get(position).getPrice());
        // Only the row at mSelectedItem is checked; single choice holds because each click rebinds
        // all rows.
        holder.radioButton.setChecked(position == mSelectedItem);
    }

    public final void bindTvPlan(final TvCheckViewHolder holder, final int position) {
        holder.checkBox.setChecked(mItems.get(position).isChecked());
    }

    /**
     * The info row ignores its own position and shows the selected plan's more-info text split on
     * "\r\n". For example, "A\r\nB" shows "A" with the down arrow visible, while "A" alone hides
     * the arrow. The arrow is reset to down on every bind, so an expanded text collapses after any
     * rebind. With no selection or an empty text, the row is hidden.
     */
    public final void bindInternetInfo(final InternetInfoViewHolder holder, final int position) {
        if ((mSelectedItem != -1) && !TextUtils.isEmpty(mItems.get(mSelectedItem).getMoreInfo())) {
            final String[] strList = mItems.get(mSelectedItem).getMoreInfo().split("\r\n");
            holder.indicator.setImageResource(R.drawable.down_arrow);
            if (strList != null && strList.length == 1) {
                holder.indicator.setVisibility(View.GONE);
            } else {
                holder.indicator.setVisibility(View.VISIBLE);
            }
            if (strList.length > 0) {
                holder.description.setText(strList[0]);
                holder.container.setVisibility(View.VISIBLE);
            }
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (mItems.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every item, markers included, needs a non-null plan name, since it is compared here to
        // pick the row type.
        if (mItems.get(position).getPlanName().equalsIgnoreCase("TV")) {
            return tvViewType;
        } else if (mItems.get(position).getPlanName().equalsIgnoreCase("internetinfo")) {
            return infoViewType;
        }
        return radioViewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout according to the view type
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        ViewBinding viewBinding;
        switch (viewType) {
            case radioViewType:
                viewBinding = TariffPlanRadioItemLayoutBinding.inflate(layoutInflater, parent, false);
                viewHolder = new RadioPlanViewHolder(((TariffPlanRadioItemLayoutBinding) viewBinding).getRoot(), (TariffPlanRadioItemLayoutBinding) viewBinding);
                break;
            case tvViewType:
                viewBinding = TariffPlanTvCheckItemLayoutBinding.inflate(layoutInflater, parent, false);
                viewHolder = new TvCheckViewHolder(((TariffPlanTvCheckItemLayoutBinding) viewBinding).getRoot(), (TariffPlanTvCheckItemLayoutBinding) viewBinding);
                break;
            case infoViewType:
                viewBinding = TariffInternetPlanInfoBinding.inflate(layoutInflater, parent, false);
                viewHolder = new InternetInfoViewHolder(((TariffInternetPlanInfoBinding) viewBinding).getRoot(), (TariffInternetPlanInfoBinding) viewBinding);
                break;
            default:
                viewBinding = TariffPlanRadioItemLayoutBinding.inflate(layoutInflater, parent, false);
                viewHolder = new RadioPlanViewHolder(((TariffPlanRadioItemLayoutBinding) viewBinding).getRoot(), (TariffPlanRadioItemLayoutBinding) viewBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's own view type, and the default branch covers radio rows.
        switch (holder.getItemViewType()) {
            case tvViewType:
                TvCheckViewHolder tvCheckViewHolder = (TvCheckViewHolder) holder;
                bindTvPlan(tvCheckViewHolder, position);
                break;
            case infoViewType:
                InternetInfoViewHolder infoViewHolder = (InternetInfoViewHolder) holder;
                bindInternetInfo(infoViewHolder, position);
                break;
            default:
                RadioPlanViewHolder radioPlanViewHolder = (RadioPlanViewHolder) holder;
                bindRadioPlan(radioPlanViewHolder, position);
        }
    }

    public class RadioPlanViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;
        public MMTextView name;
        public MMTextView desc;
        public MMTextView oldPrice;
        public MMTextView price;

        public RadioPlanViewHolder(View itemView, TariffPlanRadioItemLayoutBinding binding) {
            super(itemView);
            radioButton = binding.radioPlanName;
            name = binding.txtPlanName;
            desc = binding.txtPlanDesc;
            oldPrice = binding.txtPlanOldPrice;
            price = binding.txtPlanPrice;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {
                    // Sets the outer adapter's selection to this row's position, then reports the
                    // plan. An item whose product type is "internet" goes to onTariffPlanSelected,
                    // and any other goes to onTvPlanSelected.
                    getOuterAdapter().mSelectedItem = getAbsoluteAdapterPosition();
                    if (listener != null) {
                        if ((mSelectedItem != -1) && mItems.get(mSelectedItem) != null) {
                            if ("internet".equals(mItems.get(mSelectedItem).getProductType())) {
                                listener.onTariffPlanSelected(mItems.get(mSelectedItem));
                            } else {
                                listener.onTvPlanSelected(mItems.get(mSelectedItem));
                            }
                        }

                    }
                    notifyDataSetChanged();
                }
            };
            // The row and its radio button share one listener, so tapping either selects the plan.
            itemView.setOnClickListener(clickListener);
            radioButton.setOnClickListener(clickListener);
        }


        private TariffRadioAdapter<TariffPlansModel> getOuterAdapter() {
            return TariffRadioAdapter.this;
        }
    }

    public class TvCheckViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public TvCheckViewHolder(View itemView, TariffPlanTvCheckItemLayoutBinding binding) {
            super(itemView);
            checkBox = binding.checkShowTv;

            View.OnClickListener clickListener =
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the checked flag on this row's item and reports the new state
                            // through onShowTvPlans; bindTvPlan shows it on the rebind that
                            // follows.
                            int pos = getAbsoluteAdapterPosition();
                            if (mItems.get(pos).isChecked()) {
                                mItems.get(pos).setChecked(false);
                            } else {
                                mItems.get(pos).setChecked(true);
                            }
                            if (listener != null) {
                                if (mItems.get(pos) != null) {
                                    listener.onShowTvPlans(mItems.get(pos).isChecked());
                                }

                            }
                            notifyDataSetChanged();
                        }
                    };
            itemView.setOnClickListener(clickListener);
            checkBox.setOnClickListener(clickListener);
        }
    }

    public class InternetInfoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public MMTextView description;
        public ImageView indicator;

        public InternetInfoViewHolder(View itemView, TariffInternetPlanInfoBinding binding) {
            super(itemView);
            container = binding.llPlanInfo;
            description = binding.txtPlanDesc;
            indicator = binding.indicator;
            // A tap on the arrow toggles the text only when a plan is selected and that plan has
            // more-info text.
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((mSelectedItem != -1) && !TextUtils.isEmpty(mItems.get(mSelectedItem).getMoreInfo())) {
                        InternetInfoViewHolder.this.expandMoreInfo(mItems.get(getOuterAdapter().mSelectedItem).getMoreInfo());
                    }
                }
            });
        }

        private void expandMoreInfo(String moreInfo) {
            toggleMoreInfo(moreInfo);
        }

        /**
         * Collapses to the first line when the up arrow is shown, otherwise shows the full text.
         */
        public final void toggleMoreInfo(String moreInfo) {
            // The arrow shown is identified by comparing its drawable's constant state with the up
            // arrow's. For "A\r\nB", collapsing shows "A" with the down arrow and expanding shows
            // both lines with the up arrow. A single-line text collapses with the arrow hidden.
            Drawable drawable = context.getResources().getDrawable(R.drawable.up_arrow);
            if (indicator.getDrawable().getConstantState() == drawable.getConstantState()) {
                indicator.setImageResource(R.drawable.down_arrow);
                final String[] strList = moreInfo.split("\r\n");
                if (strList != null && strList.length == 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
                if (strList.length > 0) {
                    description.setText(strList[0]);
                }
            } else {
                indicator.setImageResource(R.drawable.up_arrow);
                description.setText(moreInfo);
            }
        }

        private TariffRadioAdapter<TariffPlansModel> getOuterAdapter() {
            return TariffRadioAdapter.this;
        }
    }

}
