package com.orange.loyalty.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.orange.myorange.obe.databinding.ViewGiftBinding;

/**
 * One gift of the gifts sheet: its title and description.
 */
public class GiftView extends LinearLayout {

    public final ViewGiftBinding binding;

    public GiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = ViewGiftBinding.inflate(LayoutInflater.from(context), this);
        binding.ivFamilyIndicator.setVisibility(View.GONE);
        binding.textviewFamilyGift.setVisibility(View.GONE);
    }

    public void setGiftInfo(String title, String description) {
        binding.textviewArchiveTitle.setText(title);
        binding.textviewArchiveDescription.setText(description);
    }
}
