/*
 * List adapter that renders each TariffPlansOptionsModel of a LinkedList as a row with its
 * localized name and price. A divider is shown below every row except the last. getView reuses
 * recycled rows through a PrepaidViewHolder kept in the view tag, and setNewData swaps in a new
 * list and redraws.
 */
package com.orange.tariff.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

import java.util.LinkedList;

public class TariffPrepaidAdapter extends BaseAdapter {

    public Context context;
    /**
     * Must be non-null because getCount calls size() on it; LinkedList get and indexOf walk the
     * nodes, so each lookup takes time that grows with the position.
     */
    public LinkedList options;
    /**
     * Overwritten by every getView call, so it holds the model of the row bound most recently, not
     * a selection.
     */
    public TariffPlansOptionsModel currentOption;

    public TariffPrepaidAdapter(Context context, LinkedList<TariffPlansOptionsModel> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so duplicate options share an id; otherwise the
        // id is the position.
        return options.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrepaidViewHolder holder;
        // A row is inflated only when no recycled one is given; otherwise the holder made here
        // earlier is read back from the tag.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.tariffplanprepaidlist_item, null);
            holder = new PrepaidViewHolder();
            PrepaidViewHolder.setTitle(holder, (MMTextView) convertView.findViewById(R.id.tarifflist_title));
            PrepaidViewHolder.setSubtitle(holder, (MMTextView) convertView.findViewById(R.id.tarifflist_subtitle));
            PrepaidViewHolder.setDivider(holder, (LinearLayout) convertView.findViewById(R.id.divider));
            convertView.setTag(holder);
        }else{
            holder = (PrepaidViewHolder) convertView.getTag();
        }
        currentOption = (TariffPlansOptionsModel) options.get(position);
        if(currentOption != null){
            PrepaidViewHolder.getTitle(holder).setText(currentOption.getProdLocaleName());
            PrepaidViewHolder.getSubtitle(holder).setText(currentOption.getPrice());
        }
        // The last row hides its divider, and both branches run every time because recycled rows
        // keep their previous visibility; with 4 options, position 3 hides it.
        if(position == getCount() - 1){
            PrepaidViewHolder.getDivider(holder).setVisibility(View.GONE);
        }else{
            PrepaidViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches a row's views for reuse; each static setter stores the view and returns it.
     */
    public static class PrepaidViewHolder {

        public MMTextView title;
        public MMTextView subtitle;
        public LinearLayout divider;

        public static MMTextView getTitle(PrepaidViewHolder holder) {
            return holder.title;
        }

        public static MMTextView setTitle(PrepaidViewHolder holder, MMTextView title) {
            holder.title = title;
            return title;
        }

        public static MMTextView getSubtitle(PrepaidViewHolder holder) {
            return holder.subtitle;
        }

        public static MMTextView setSubtitle(PrepaidViewHolder holder, MMTextView subtitle) {
            holder.subtitle = subtitle;
            return subtitle;
        }

        public static LinearLayout getDivider(PrepaidViewHolder holder) {
            return holder.divider;
        }

        public static LinearLayout setDivider(PrepaidViewHolder holder, LinearLayout divider) {
            holder.divider = divider;
            return divider;
        }
    }

    public void setNewData(LinkedList<TariffPlansOptionsModel> models){
        // Keeps the reference; changes to models made after this call need another
        // notifyDataSetChanged.
        this.options = models;
        notifyDataSetChanged();
    }
}
