/*
 * Builds one gift card as a vertical LinearLayout. The constructor inflates the gift binding into
 * this view and hides the family indicator and the family gift text. setGiftInfo then fills the
 * picture and the two text views.
 */
package com.orange.loyalty.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ViewGiftBinding;

import org.apache.commons.lang3.StringUtils;

/**
 * One gift of the gifts sheet: its picture (the offer's content), and the title and short text
 * that its description holds between markers.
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

    public void setGiftInfo(String image, String description) {
        if (!TextUtils.isEmpty(image)) {
            // Glide loads the image address asynchronously and shows ic_giftempty if the load
            // fails. A null or empty image skips the load and leaves the image view as it is.
            Glide.with(getContext()).load(image).error(R.drawable.ic_giftempty).into(binding.imageviewArchive);
        }
        // The same marker opens and closes the span, so "<title>Hi<title>" gives "Hi". A null
        // description or a missing marker pair gives null, which clears the text.
        String title = StringUtils.substringBetween(description, "<title>", "<title>");
        binding.textviewArchiveTitle.setText(title == null ? null : HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The short text is set as plain text and is not parsed as HTML.
        binding.textviewArchiveDescription.setText(StringUtils.substringBetween(description, "<short_desc>", "<short_desc>"));
    }
}
