/*
 * Wraps a PrepaidUsageItemLayout as a list row. The constructor paints the row grey once, and
 * bindData passes the model to the layout with detail mode turned off.
 */
package com.orange.usage.prepaid.feed.viewholders;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.ui.views.PrepaidUsageItemLayout;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.R;

public class PrepaidUsageItemViewHolder extends BaseViewHolder<PrepaidDetailsModel> {

    public PrepaidUsageItemViewHolder(View itemView) {
        super(itemView);

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.item_background_grey));
    }

    @Override
    public void bindData(PrepaidDetailsModel model) {
        // This cast requires the holder to be built around a PrepaidUsageItemLayout, as the
        // prepaid adapter does.
        PrepaidUsageItemLayout layout = (PrepaidUsageItemLayout) itemView;
        layout.setInfo(model);
        layout.setDetailMode(false);
    }
}
