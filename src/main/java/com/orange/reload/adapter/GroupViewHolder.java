package com.orange.reload.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orange.utils.MMTextView;

/**
 *
 * Custom groups adapter view holder class
 */
public class GroupViewHolder {

	/**
	 * viewHolder view.
	 */
	public LinearLayout mLayout;
	/**
	 * viewHolder view.
	 */
	public MMTextView mExpandedListItemDescription,mExpandedListItemHeader, mExpandedListItemPosition;
	/**
	 * viewHolder view.
	 */
	public ImageView mGrpIndicator;


}
