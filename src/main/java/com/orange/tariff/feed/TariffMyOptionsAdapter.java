/*
 * List adapter that renders each TariffPlansOptionsModel in options as a row with its localized
 * name and price. A divider separates the rows, except below the last one. getView reuses recycled
 * rows through an OptionViewHolder kept in the view tag, and setNewData swaps in a new list and
 * redraws.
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

import java.util.ArrayList;

public class TariffMyOptionsAdapter extends BaseAdapter {

    public Context context;
    /**
     * Raw list whose elements getView casts to TariffPlansOptionsModel; it must be non-null
     * because getCount calls size() on it.
     */
    public ArrayList options;
    /**
     * Overwritten by every getView call, so it holds the model of the row bound most recently, not
     * a selection.
     */
    public TariffPlansOptionsModel currentOption;

    public TariffMyOptionsAdapter(Context context, ArrayList<TariffPlansOptionsModel> myoptions ) {
        this.context = context;
        this.options = myoptions;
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
        OptionViewHolder holder;
        // A row is inflated only when no recycled one is given; otherwise the holder made here
        // earlier is read back from the tag.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.tariffplanprepaidlist_item, null);
            holder = new OptionViewHolder();
            OptionViewHolder.setTitle(holder, (MMTextView) convertView.findViewById(R.id.tarifflist_title));
            OptionViewHolder.setSubtitle(holder, (MMTextView) convertView.findViewById(R.id.tarifflist_subtitle));
            OptionViewHolder.setDivider(holder, (LinearLayout) convertView.findViewById(R.id.divider));
            convertView.setTag(holder);
        }else{
            holder = (OptionViewHolder) convertView.getTag();
        }
        currentOption = (TariffPlansOptionsModel) options.get(position);
        if(currentOption != null){
            OptionViewHolder.getTitle(holder).setText(currentOption.getProdLocaleName());
            OptionViewHolder.getSubtitle(holder).setText(currentOption.getPrice());
        }
        // The last row hides its divider, and both branches run every time because recycled rows
        // keep their previous visibility; with 3 options, position 2 hides it.
        if(position == getCount() -1) {
            OptionViewHolder.getDivider(holder).setVisibility(View.GONE);
        }else{
            OptionViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches a row's views for reuse; each static setter stores the view and returns it.
     */
    public static class OptionViewHolder{
        public MMTextView title;
        public MMTextView subtitle;
        public LinearLayout divider;

        public static MMTextView getTitle(OptionViewHolder holder) {
            return holder.title;
        }

        public static MMTextView setTitle(OptionViewHolder holder, MMTextView title) {
            holder.title = title;
            return title;
        }

        public static MMTextView getSubtitle(OptionViewHolder holder) {
            return holder.subtitle;
        }

        public static MMTextView setSubtitle(OptionViewHolder holder, MMTextView subtitle) {
            holder.subtitle = subtitle;
            return subtitle;
        }

        public static LinearLayout getDivider(OptionViewHolder holder) {
            return holder.divider;
        }

        public static LinearLayout setDivider(OptionViewHolder holder, LinearLayout divider) {
            holder.divider = divider;
            return divider;
        }
    }

    public void setNewData(ArrayList<TariffPlansOptionsModel> models){
        // Keeps the reference; changes to models made after this call need another
        // notifyDataSetChanged.
        this.options = models;
        notifyDataSetChanged();
    }
}
