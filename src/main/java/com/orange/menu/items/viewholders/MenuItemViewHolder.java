/*
 * Binds one menu entry into a list row and reports taps on that row. The row's text shows the
 * entry's name, and a colour selector and text size are chosen from whether the entry is primary
 * or suspended. A tap on the whole row passes the row's adapter position to the MenuClickListener
 * given at construction.
 */
package com.orange.menu.items.viewholders;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.menu.enums.MenuItem;
import com.orange.menu.listeners.MenuClickListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemMenuBinding;

public class MenuItemViewHolder extends BaseViewHolder<MenuItem> implements View.OnClickListener {

    public MenuClickListener clickListener;

    public TextView nameTextView;
    public View selectionIndicator;
    public boolean showSuspended;
    public ListitemMenuBinding binding;

    /**
     * The suspended colour is only possible when showSuspended was true at construction. The whole
     * row view is registered as the click target.
     */
    public MenuItemViewHolder(View view, boolean showSuspended, MenuClickListener listener, ListitemMenuBinding binding) {
        super(view);
        clickListener = listener;
        this.showSuspended = showSuspended;
        this.binding = binding;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound, so the listener can receive -1.
            clickListener.onMenuItemClicked(getAdapterPosition());
        }
    }

    @Override
    public void bindData(MenuItem data) {
        selectionIndicator = binding.viewMenuSelectionIndicator;
        nameTextView = binding.textviewMenuItem;
        nameTextView.setText(data.getName());
        int colorId;
        // Example: a primary entry that reports suspended gets the suspended selector only if
        // showSuspended is true, and otherwise the primary one. Every non-primary entry gets the
        // secondary selector whatever its suspension.
        if (data.isPrimary()) {
            if (showSuspended && data.ifSuspended()) {
                colorId = R.color.selector_menu_item_text_suspended;
            } else {
                colorId = R.color.selector_menu_item_text_primary;
            }
        } else {
            colorId = R.color.selector_menu_item_text_secondary;
        }
        final ColorStateList colors = ContextCompat.getColorStateList(nameTextView.getContext(), colorId);
        nameTextView.setTextColor(colors);
        // Sizes are in sp so they follow the user's font scale: 20 for primary entries, 16 for the
        // rest.
        float size = data.isPrimary() ? 20 : 16;
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
