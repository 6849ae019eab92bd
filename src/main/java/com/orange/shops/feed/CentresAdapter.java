/*
 * Feeds a list of centre objects into list rows. Each row shows the centre name and only the first
 * line of its address. getView reuses row views through a holder kept in each view's tag. setData
 * replaces the backing list that getCount and getView read.
 */
package com.orange.shops.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.orange.models.MobistarCenter;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

import java.util.List;

public class CentresAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List centers;
    public int apiId;

    /**
     * As a regex, backslash followed by n matches a line feed, so the split in getView breaks the
     * address at real line breaks.
     */
    public final String newline = "\\n";

    public static class ViewHolder {
        public MMTextView titleView;
        public MMTextView addressView;
    }

    public MobistarCenter currentCentre;

    public CentresAdapter(Context context, List<MobistarCenter> list, int apiId) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.centers = list;
        this.apiId = apiId;
    }

    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return this.centers != null ? this.centers.size() : 0;
    }

    public MobistarCenter getItem(int i) {
        return (MobistarCenter) this.centers.get(i);
    }

    public long getItemId(int i) {
        // indexOf returns the first match under equals, so an item equal to an earlier entry gets
        // that earlier index as its id.
        return (long) this.centers.indexOf(getItem(i));
    }

    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its two text views are cached in a holder. A recycled row
        // gets its holder back from the tag, skipping the view lookups.
        if (view == null) {
            view = this.inflater.inflate(R.layout.mobistar_centers_item, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (MMTextView) view.findViewById(R.id.centre_title);
            viewHolder.addressView = (MMTextView) view.findViewById(R.id.centre_address);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The field is overwritten on every call, so it only ever holds the centre of the row
        // bound last.
        this.currentCentre = (MobistarCenter) this.centers.get(i);
        if (this.currentCentre != null) {
            viewHolder.titleView.setText(this.currentCentre.getCentreName());
            // Only the first line of the address is shown in the list
            String[] adres = this.currentCentre.getAddress().split(newline);
            // An address with no line break splits into one element, so the whole address is
            // shown.
            String spannableAdres = adres[0];
            viewHolder.addressView.setText(spannableAdres);
        }

        return view;
    }

    public int getmApiId() {
        return this.apiId;
    }

    public void setmApiId(int i) {
        this.apiId = i;
    }

    public void setData(List<MobistarCenter> list) {
        this.centers = list;
    }
}
