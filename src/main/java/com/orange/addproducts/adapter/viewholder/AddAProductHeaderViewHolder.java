/*
 * Binds a header row of the add-a-product list. bindData sets only the item's title, so the
 * description, image, menu name and feature state of a header item have no effect on the row.
 */
package com.orange.addproducts.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.orange.addproducts.utils.AddProductItem;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ListitemHeaderAddAProductBinding;

/**
 * Section title of the add-a-product list.
 */
public class AddAProductHeaderViewHolder extends BaseViewHolder<AddProductItem> {
    public final Context context;
    public final ListitemHeaderAddAProductBinding binding;

    public AddAProductHeaderViewHolder(Context context, View itemView, ListitemHeaderAddAProductBinding binding) {
        super(itemView);
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void bindData(AddProductItem item) {
        binding.textviewTitle.setText(item.getTitle());
    }
}
