/*
 * Backs a list widget with a copy of a list of AboutModel questions and shows each item's service
 * name in a questions_item row. getView reuses convertView and keeps an ItemViewHolder in its tag,
 * so findViewById runs only when a row is first inflated. setNewData swaps in a fresh copy and
 * asks the widget to redraw.
 */
package com.orange.questions.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.orange.models.AboutModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

import java.util.LinkedList;
import java.util.List;

public class QuestionsAdapter extends BaseAdapter {

	public Context context;
	public List items;
	public AboutModel selectedItem;
	
	/**
	 * Holds the row's title view. It is created together with a fresh row and stored in that row's
	 * tag for reuse.
	 */
	public static class ItemViewHolder {
		public MMTextView titleView;

		public static MMTextView getTitleView(ItemViewHolder itemViewHolder) {
			return itemViewHolder.titleView;
		}

		public static MMTextView setTitleView(ItemViewHolder itemViewHolder, MMTextView titleView) {
			itemViewHolder.titleView = titleView;
			return titleView;
		}
	}
	
	public QuestionsAdapter(Context ctx, LinkedList<AboutModel> data) {
		context = ctx;
		// The list is copied, so later changes to the caller's list do not reach the adapter;
		// items is assigned only when data holds at least one element.
		if (data != null && !data.isEmpty()) {
			items = new LinkedList<AboutModel>(data);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public AboutModel getItem(int position) {
		return (AboutModel) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf matches by equals, so equal models share the first one's index: for example,
		// equal items at positions 1 and 3 both get id 1.
		return items.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewHolder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.questions_item, null);

			itemViewHolder = new ItemViewHolder();
			ItemViewHolder.setTitleView(itemViewHolder, (MMTextView) convertView.findViewById(R.id.ivr_title));
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		// selectedItem ends up holding the model of whichever row was drawn last.
		selectedItem = (AboutModel) items.get(position);
		if(selectedItem!=null){
			ItemViewHolder.getTitleView(itemViewHolder).setText(selectedItem.getServiceName());
		}
		return convertView;
	}

	/**
	 * Fill in the list with data
	 * @param data the data to fill in the list
	 */
	public void setNewData(LinkedList<AboutModel> data) {
		items.clear();
		// A new copy replaces the list, and notifyDataSetChanged then makes the widget query
		// getCount and getView again.
		items = new LinkedList<AboutModel>(data);
		notifyDataSetChanged();
	}

}
