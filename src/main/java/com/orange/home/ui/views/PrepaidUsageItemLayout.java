/*
 * Fills one prepaid balance row from a model. setInfo writes the name, the amount and an expiry
 * line that is hidden when no date is known. setDetailMode swaps the bottom divider for the
 * last-update line. The constructor inflates the layout and sets its size, so the row can be
 * created from code and added straight to a list container.
 */
package com.orange.home.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.LayoutPrepaidItemBinding;
import com.orange.usage.utils.UsageUtils;

/**
 * One prepaid balance row: name, amount with its unit and expiry date; the detail mode also shows
 * the last-update line.
 */
public class PrepaidUsageItemLayout extends RelativeLayout {

    public final LayoutPrepaidItemBinding binding;

    /**
     * Code-only creation; passes no attributes to the main constructor.
     */
    public PrepaidUsageItemLayout(Context context) {
        this(context, null);
    }

    public PrepaidUsageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the inflated views to this layout, so the binding's
        // views are its children.
        binding = LayoutPrepaidItemBinding.inflate(LayoutInflater.from(context), this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInfo(PrepaidDetailsModel model) {
        binding.textviewPrepaidItemName.setText(model.getName());
        // the display string is the amount with its unit ("2048 MB"); else the value and the unit
        String amount = UsageUtils.formatPrepaidDetailsModelBalance(model);
        if (amount == null) {
            // E.g. value "5" and unit "GB" give "5 GB"; a null value and an empty unit give "".
            amount = (model.getValue() == null ? "" : model.getValue()) + (TextUtils.isEmpty(model.getUnit()) ? "" : " " + model.getUnit());
        }
        binding.textviewPrepaidItemAmount.setText(amount);
        // The display date wins over the raw validity date.
        String date = !TextUtils.isEmpty(model.getDisplayValidityDate())
                ? model.getDisplayValidityDate() : model.getValidityDate();
        if (TextUtils.isEmpty(date)) {
            binding.textviewPrepaidItemExpiration.setVisibility(View.GONE);
        } else {
            binding.textviewPrepaidItemExpiration.setVisibility(View.VISIBLE);
            // The label and the date are joined with no space added here.
            binding.textviewPrepaidItemExpiration.setText(getResources().getString(R.string.home_card_usage_expires) + date);
        }
    }

    public void setDetailMode(boolean detailMode) {
        // The last-update line and the divider always show opposite states.
        binding.textviewPrepaidItemLastupdate.setVisibility(detailMode ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(detailMode ? View.GONE : View.VISIBLE);
    }
}
