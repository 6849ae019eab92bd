/*
 * Binds the fixed contact-list header, filling its title and description text from string
 * resources; it ignores the data passed to bindData, which the adapter sends as null.
 */
package com.orange.contact.feed.viewholder;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHeaderContactBinding;

public class ContactHeaderViewItem extends BaseViewHolder<Void> {
    public ListitemHeaderContactBinding binding;

    public ContactHeaderViewItem(View itemView, ListitemHeaderContactBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    private void bindTitle() {
        binding.textviewContactTitle.setText(R.string.label_need_help);
    }

    public final void bindDescription(){
        binding.textviewContactDesc.setText(R.string.label_need_help_description);
    }

    /**
     * Sets the title before the description, and neither depends on the argument.
     */
    @Override
    public void bindData(Void data) {
        bindTitle();
        bindDescription();
    }
}
