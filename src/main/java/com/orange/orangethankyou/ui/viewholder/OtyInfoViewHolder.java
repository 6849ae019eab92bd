/*
 * Shows a fixed info card whose text is the label_oty_info string resource rendered as HTML. The
 * bound string and clicks on the header's right side are ignored.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemOtyInfoBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

public class OtyInfoViewHolder extends OTYHeaderViewHolder<String> {

    public ListitemOtyInfoBinding layoutBinding;
    public Context context;


    public OtyInfoViewHolder(View view, OTYHomeFeedListener listener, Context context, ListitemOtyInfoBinding layoutBinding) {
        super(view, listener, layoutBinding);
        this.context = context;
        this.layoutBinding = layoutBinding;

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Compact mode separates block-level elements with single line breaks rather than blank lines.
     */
    private Spanned formatContent(String string) {
        return Html.fromHtml(string,
                Html.FROM_HTML_MODE_COMPACT);
    }

    @Override
    public void bindData(@Nullable String s) {
        super.bindData(s);
        // The text always comes from resources; the bound value is only passed to super.
        String text = context.getResources().getString(R.string.label_oty_info);
        layoutBinding.tvContent.setText(formatContent(text));

    }
}
