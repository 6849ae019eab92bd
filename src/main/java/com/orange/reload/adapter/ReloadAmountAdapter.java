/*
 * Shows the reload amounts to choose from and keeps one chosen row highlighted. Each row's amount
 * label and check icon are drawn according to whether the row is selectedPosition. Rows whose
 * amount type is EUR show an extra line or a bonus line; all other rows show a data-only badge and
 * optional data top-up text. Clicks are handled in the ViewHolder. A tap reports the item and its
 * one-based position to the ReloadItemClickListener and sends an add-to-cart tracking event. It
 * also sends a remove-from-cart event for the previously chosen row, then rebinds both rows so the
 * highlight moves.
 */
package com.orange.reload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.models.ReloadModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemChooseReloadAmountBonusBinding;
import com.orange.reload.listener.ReloadItemClickListener;
import com.orange.reload.utils.ReloadTracking;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;

import java.util.ArrayList;

public class ReloadAmountAdapter extends RecyclerView.Adapter<ReloadAmountAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list; rows index into it directly, so it
     * must stay in step with what the adapter was told.
     */
    public ArrayList<ReloadModel> items = new ArrayList<>();
    public Context context;
    public ReloadItemClickListener clickListener;
    /**
     * -1 means no amount has been chosen yet. bindAmount and bindCheckIcon compare against it, and
     * the click handler skips the remove-from-cart event while it is -1.
     */
    public int selectedPosition = -1;

    public ReloadAmountAdapter(Context context, ArrayList<ReloadModel> items, ReloadItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemChooseReloadAmountBonusBinding binding = ListitemChooseReloadAmountBonusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(),binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindAmount(holder, position);
        bindCheckIcon(holder, position);
        // equalsIgnoreCase is called on the literal, so a null amount type goes to bindDataOnly
        // instead of throwing.
        if ("EUR".equalsIgnoreCase(items.get(position).getAmountType())) {
            bindExtraLine(holder, position);
        } else {
            bindDataOnly(holder, position);
        }
    }

    /**
     * method to update the amount data
     *
     * @param holder   {@link ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindAmount(ViewHolder holder, int position) {
        holder.amountView.setText(String.valueOf(items.get(position).getAmountLabel()));
        // Example: with selectedPosition 3, row 3 gets light_orange text and every other row gets
        // black. Both branches set a color, so a recycled view never keeps the highlight.
        holder.amountView.setTextColor((selectedPosition == position) ? ContextCompat.getColor(context, R.color.light_orange) : ContextCompat.getColor(context, R.color.black));
    }

    /**
     * method to update the check icon data
     *
     * @param holder   {@link ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindCheckIcon(ViewHolder holder, int position) {
        holder.iconView.setImageResource((selectedPosition == position) ? R.drawable.reload_ic_selected : R.drawable.reload_ic_check);
    }

    /**
     * method to update the extra line data
     *
     * @param holder   {@link ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindExtraLine(ViewHolder holder, int position) {
        if ("EUR".equalsIgnoreCase(items.get(position).getAmountType())) {
            // The extra line takes priority: when both lines are filled, only the extra line is
            // shown, prefixed with "+ ", and the bonus line is ignored.
            if (!TextUtils.isEmpty(items.get(position).getExtraLine())) {
                holder.amountDescView.setVisibility(View.VISIBLE);
                holder.amountDescView.setText("+ " + items.get(position).getExtraLine());
                holder.amountDescView.setTextColor(context.getResources().getColor(R.color.reload_extra_line));
            } else if (!TextUtils.isEmpty(items.get(position).getBonusLine())) {
                holder.amountDescView.setVisibility(View.VISIBLE);
                // BufferType.SPANNABLE stores the text as a Spannable, so the view keeps spans
                // that can be changed after the text is set.
                holder.amountDescView.setText(MUtility.getBonusString(items.get(position).getBonusLine()), TextView.BufferType.SPANNABLE);
            } else {
                holder.amountDescView.setVisibility(View.GONE);
            }
        }
        // The type badge and data top-up views belong only to data-only rows, so they are hidden
        // here in case the holder was last used for one of those rows.
        holder.typeView.setVisibility(View.GONE);
        holder.dataTypeView.setVisibility(View.GONE);
    }

    /**
     * method to update the data amount
     *
     * @param holder   {@link ViewHolder}
     * @param position item position of {@link RecyclerView}
     */
    public final void bindDataOnly(ViewHolder holder, int position) {
        // Mirror of bindExtraLine: hides the description used by EUR rows and shows the
        // white-on-blue data-only badge instead.
        holder.amountDescView.setVisibility(View.GONE);
        holder.typeView.setVisibility(View.VISIBLE);
        holder.typeView.setText(R.string.str_only_data);
        holder.typeView.setTextColor(context.getResources().getColor(R.color.white));
        holder.typeView.setBackgroundResource(R.drawable.rounded_corner_blue);
        // An empty or null data top-up hides the view rather than leaving a blank line in the row.
        if (!TextUtils.isEmpty(items.get(position).getDataTopup())) {
            holder.dataTypeView.setVisibility(View.VISIBLE);
            holder.dataTypeView.setText(items.get(position).getDataTopup(), TextView.BufferType.SPANNABLE);
        } else {
            holder.dataTypeView.setVisibility(View.GONE);
        }
    }


    /**
     * Not static, so the click listener set in the constructor can read the adapter's items,
     * clickListener and selectedPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Amount of {@link MMTextView}
         */
        public MMTextView amountView;

        /**
         * Type label of {@link TextView}
         */
        public TextView typeView;

        /**
         * Data top-up of {@link TextView}
         */
        public TextView dataTypeView;

        /**
         * Amount description of {@link TextView}
         */
        public TextView amountDescView;

        /**
         * Icon of {@link ImageView}
         */
        public ImageView iconView;

        /**
         * Main of {@link RelativeLayout}
         */
        public RelativeLayout rootLayout;

        public ListitemChooseReloadAmountBonusBinding binding ;
        /**
         * Constructor accepting {@link View} and its binding
         *
         * @param itemView {@link View}
         * @param binding  {@link ListitemChooseReloadAmountBonusBinding}
         */
        public ViewHolder(View itemView,ListitemChooseReloadAmountBonusBinding binding) {
            super(itemView);
            this.binding = binding;
            amountView = binding.tvAmount;
            typeView = binding.tvType;
            dataTypeView = binding.tvDataType;
            amountDescView = binding.tvAmountDesc;
            iconView = binding.ivAmount;
            rootLayout = binding.rlMain;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than bind time, so the position reflects any
                    // inserts or removals since the row was bound. RecyclerView returns -1
                    // (NO_POSITION) when the holder is no longer tied to a row, and the tap is
                    // then ignored.
                    final int pos = getAdapterPosition();
                    if (pos == -1) {
                        return;
                    }
                    if (null != clickListener) {
                        // The listener gets a one-based index: tapping the first row passes 1.
                        clickListener.onReloadItemClicked(items.get(pos), pos + 1);
                        ReloadTracking.trackEAddToCart(items.get(pos).getAmountValue(),items.get(pos).getAmountValue(),items.get(pos).getAmount());
                        if (pos == -1) {
                            return;
                        }
                        // The old row is rebound and its remove event sent before selectedPosition
                        // moves, because both read the old index. Example: row 1 is chosen and the
                        // user taps row 4; row 1 is rebound without the highlight, a remove event
                        // goes out for item 1, and row 4 becomes selected and is rebound
                        // highlighted. Tapping the chosen row again sends both an add and a remove
                        // event for that same item.
                        notifyItemChanged(selectedPosition);
                        if (selectedPosition!=-1){
                            ReloadTracking.trackEtRemoveFromCart(items.get(selectedPosition).getAmountValue(),items.get(selectedPosition).getAmountValue(),items.get(selectedPosition).getAmount());
                        }
                        selectedPosition = pos;
                        notifyItemChanged(selectedPosition);
                    }
                }
            });
        }
    }
}
