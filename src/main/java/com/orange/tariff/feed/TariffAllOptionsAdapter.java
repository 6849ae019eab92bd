/*
 * Expandable list adapter in which groups is an ordered list of titles and childrenByGroup maps
 * each title to its options. Every group or child lookup goes from a position to the title in
 * groups and then into the map, so each title must be a key of the map. Group rows show the title
 * with an arrow and a background that follow the expanded state. Child rows show an option's
 * localized name and price, with a divider under every child except the last. Both row kinds reuse
 * recycled views through a holder stored in the view's tag.
 */
package com.orange.tariff.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

import java.util.LinkedHashMap;
import java.util.List;

public class TariffAllOptionsAdapter extends BaseExpandableListAdapter {

    /**
     * Raw LinkedHashMap keyed by group title; its values are cast to a List of
     * TariffPlansOptionsModel when read.
     */
    public LinkedHashMap childrenByGroup;
    public List groups;
    public Context context;

    /**
     * Caches the views found in an inflated group row so that recycled rows skip findViewById;
     * each static setter stores a view and returns it.
     */
    public static class GroupViewHolder{
        public TextView title;
        public LinearLayout layout;
        public ImageView indicator;
        public MMTextView text;

        public static TextView getTitle(GroupViewHolder holder) {
            return holder.title;
        }

        public static TextView setTitle(GroupViewHolder holder, TextView title) {
            holder.title = title;
            return title;
        }

        public static LinearLayout getLayout(GroupViewHolder holder) {
            return holder.layout;
        }

        public static LinearLayout setLayout(GroupViewHolder holder, LinearLayout layout) {
            holder.layout = layout;
            return layout;
        }

        public static MMTextView setText(GroupViewHolder holder, MMTextView text) {
            holder.text = text;
            return text;
        }

        public static ImageView getIndicator(GroupViewHolder holder) {
            return holder.indicator;
        }

        public static ImageView setIndicator(GroupViewHolder holder, ImageView indicator) {
            holder.indicator = indicator;
            return indicator;
        }
    }

    /**
     * Same view cache for child rows: title, subtitle and the divider that getChildView hides on
     * the last child.
     */
    public static class ChildViewHolder{
        public MMTextView title;
        public MMTextView subtitle;
        public LinearLayout divider;

        public static MMTextView getTitle(ChildViewHolder holder) {
            return holder.title;
        }

        public static MMTextView setTitle(ChildViewHolder holder, MMTextView title) {
            holder.title = title;
            return title;
        }

        public static MMTextView getSubtitle(ChildViewHolder holder) {
            return holder.subtitle;
        }

        public static MMTextView setSubtitle(ChildViewHolder holder, MMTextView subtitle) {
            holder.subtitle = subtitle;
            return subtitle;
        }

        public static LinearLayout getDivider(ChildViewHolder holder) {
            return holder.divider;
        }

        public static LinearLayout setDivider(ChildViewHolder holder, LinearLayout divider) {
            holder.divider = divider;
            return divider;
        }

    }

    public TariffAllOptionsAdapter(Context context, List<String> groups, LinkedHashMap<String, List<TariffPlansOptionsModel>> children) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = children;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which do not follow an item when the data changes, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        // A null view means there is no recycled row, so one is inflated and its holder is
        // attached as the tag; otherwise the tag is read back as a ChildViewHolder made here.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.all_options_details, null);
            holder = new ChildViewHolder();
            ChildViewHolder.setTitle(holder, (MMTextView) view.findViewById(R.id.alloptions_title));
            ChildViewHolder.setSubtitle(holder, (MMTextView) view.findViewById(R.id.alloptions_subtitle));
            ChildViewHolder.setDivider(holder, (LinearLayout) view.findViewById(R.id.divider));
            view.setTag(holder);
        }else{
            holder = (ChildViewHolder) view.getTag();
        }
        TariffPlansOptionsModel obj = getChild(groupPosition, childPosition);
        // A null child leaves the recycled row's previous text in place.
        if(obj != null){
            ChildViewHolder.getTitle(holder).setText(obj.getProdLocaleName());
            ChildViewHolder.getSubtitle(holder).setText(obj.getPrice());
        }
        // Both branches set visibility because a recycled row still carries the state of the
        // position it showed before.
        if(isLastChild){
            ChildViewHolder.getDivider(holder).setVisibility(View.GONE);
        }else{
            ChildViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Goes from position to title to list; a title missing from the map yields null and this
        // call throws NullPointerException, and two equal titles share one child list.
        return ((List)(childrenByGroup.get(groups.get(groupPosition)))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder;

        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.all_options_group, null);
            holder = new GroupViewHolder();
            GroupViewHolder.setTitle(holder, (TextView) convertView.findViewById(R.id.allOptionListItem));
            GroupViewHolder.setLayout(holder, (LinearLayout) convertView.findViewById(R.id.allOptions_layout));
            GroupViewHolder.setText(holder, (MMTextView ) convertView.findViewById(R.id.allOptionListItem));
            GroupViewHolder.setIndicator(holder, (ImageView) convertView.findViewById(R.id.allOption_indicator));
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }
        String title = (String) getGroup(groupPosition);
        // A null title leaves the recycled row's previous text in place.
        if(title != null){
            GroupViewHolder.getTitle(holder).setText(title);
        }
        // Expanded groups get the up arrow and the selected colour, collapsed ones the down arrow
        // and white; both branches set both values so that recycled rows are reset.
        if(isExpanded){
            GroupViewHolder.getIndicator(holder).setImageResource(R.drawable.up_arrow);
            GroupViewHolder.getLayout(holder).setBackgroundColor(context.getResources().getColor(R.color.tariff_group_selected));
        }else{
            GroupViewHolder.getIndicator(holder).setImageResource(R.drawable.down_arrow);
            GroupViewHolder.getLayout(holder).setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    @Override
    public TariffPlansOptionsModel getChild(int groupPosition, int childPosition) {
        // With groups ["A","B"] and the map {A:[x], B:[y,z]}, getChild(1, 1) reads the list for
        // "B" and returns z.
        return ((List<TariffPlansOptionsModel>)(childrenByGroup.get(groups.get(groupPosition)))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts clicks, so the list's child click listener can fire for any of them.
        return true;
    }


}
