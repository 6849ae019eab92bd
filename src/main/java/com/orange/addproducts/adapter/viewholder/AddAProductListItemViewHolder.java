/*
 * Binds a row the user can choose and turns a click anywhere on the row into a menu-name callback.
 * The click listener is attached once, in the constructor. bindData stores the current item each
 * time the holder is reused, so a click reports the item bound most recently.
 */
package com.orange.addproducts.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.orange.addproducts.listener.AddProductListener;
import com.orange.addproducts.utils.AddProductItem;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemAddProductBinding;

/**
 * Product row the user can choose; a click reports its menu name.
 */
public class AddAProductListItemViewHolder extends BaseViewHolder<AddProductItem> implements View.OnClickListener {
    public final AddProductListener listener;
    public final ListitemAddProductBinding binding;
    public AddProductItem item;

    public AddAProductListItemViewHolder(View itemView, AddProductListener listener, ListitemAddProductBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(AddProductItem item) {
        this.item = item;
        binding.textviewTitle.setText(item.getTitle());
        binding.textviewDesc.setText(item.getDescription());
        // An empty or null description makes its view GONE, so it takes no space under the title.
        binding.textviewDesc.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        // Rows without an image URL, such as every built-in row from AddProductItem, get the
        // placeholder directly. A URL that fails to load falls back to the same placeholder
        // through error().
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(binding.imageviewIcon.getContext()).load(item.getImageUrl())
                    .error(R.drawable.circleplaceholder).into(binding.imageviewIcon);
        } else {
            binding.imageviewIcon.setImageResource(R.drawable.circleplaceholder);
        }
    }

    @Override
    public void onClick(View v) {
        // A click that comes before the first bindData finds item null and is ignored.
        if (listener != null && item != null) {
            listener.onProductClicked(item.getMenuName());
        }
    }
}
