/*
 * Binds a product row whose feature is disabled, using the same layout binding as the enabled row.
 * It sets no image URL, hides the arrow and lowers the opacity of the content. It keeps no item,
 * so a click has no menu name to report and only calls onFeatureUnavailable.
 */
package com.orange.addproducts.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.orange.addproducts.listener.AddProductListener;
import com.orange.addproducts.utils.AddProductItem;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemAddProductBinding;

/**
 * Product row whose feature is disabled: shown dimmed, a click tells that it is unavailable.
 */
public class DisabledListitemViewHolder extends BaseViewHolder<AddProductItem> implements View.OnClickListener {
    /**
     * Alpha given to the row content: 0.4 shows it at 40% opacity.
     */
    public static final float DISABLED_ALPHA = 0.4f;
    public final Context context;
    public final AddProductListener listener;
    public final ListitemAddProductBinding binding;

    public DisabledListitemViewHolder(Context context, View itemView, AddProductListener listener, ListitemAddProductBinding binding) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(AddProductItem item) {
        binding.textviewTitle.setText(item.getTitle());
        binding.textviewDesc.setText(item.getDescription());
        binding.imageviewIcon.setImageResource(R.drawable.circleplaceholder);
        // The alpha is set on rlContent, not on itemView.
        binding.rlContent.setAlpha(DISABLED_ALPHA);
        binding.arrow.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFeatureUnavailable();
        }
    }
}
