/*
 * Shows a list of prepaid tariff plans and keeps track of one row the user has picked. setItems
 * replaces the backing list and redraws it. onBindViewHolder hands the content to the view holder,
 * then picks the selected or unselected background by comparing selectedPosition with the holder's
 * adapter position. A tap stores that position, redraws every row and reports the plan to the
 * listener.
 */
package com.orange.tariff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.models.PrepaidTariffSwapModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemChangePrepaidTariffPlanBinding;
import com.orange.tariff.adapter.viewholder.PrepaidPlansViewHolder;
import com.orange.tariff.listeners.PrepaidPlanSelectedListener;

import java.util.ArrayList;

public class PrepaidPlansAdapter extends RecyclerView.Adapter<PrepaidPlansViewHolder> {

    public Context context;
    public ArrayList<PrepaidTariffSwapModel> items;
    /**
     * -1 means nothing is selected, so every row uses the unselected background until the first
     * tap.
     */
    public int selectedPosition = -1;
    public PrepaidPlanSelectedListener listener;

    public PrepaidPlansAdapter(Context context, PrepaidPlanSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems is called, so the list shows no rows before then.
        return items != null ? items.size() : 0;
    }

    public void setItems(ArrayList<PrepaidTariffSwapModel> items) {
        this.items = items;
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PrepaidPlansViewHolder holder, final int position) {
        holder.bindData(items.get(position));
        if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.prepaid_plan_selected));
        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.prepaid_plan_not_selected));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAbsoluteAdapterPosition();
                // Every row is rebound so the previously highlighted row gets the unselected
                // background again.
                notifyDataSetChanged();
                if (listener != null) {
                     listener.onPrepaidPlanSelected(position, items.get(position));
                }
            }
        });
    }

    @Override
    public PrepaidPlansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemChangePrepaidTariffPlanBinding mViewBinding = ItemChangePrepaidTariffPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder gets the adapter's context, which it uses for resources and for styling the
        // usage text.
        return new PrepaidPlansViewHolder(context, mViewBinding.getRoot(), mViewBinding);
    }

}
