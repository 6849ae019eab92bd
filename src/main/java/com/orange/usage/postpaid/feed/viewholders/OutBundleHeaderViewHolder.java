/*
 * Header row for out-of-bundle usage that is bound from a string-keyed map instead of a model. The
 * map holds an optional date under expirationDate and an optional flag under showNoOobAmount,
 * which swaps the note for a no-usage message.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ViewUsageOobHeaderBinding;
import com.orange.utils.MMTextView;

import java.util.HashMap;

public class OutBundleHeaderViewHolder extends BaseViewHolder<HashMap<String,Object>> {

    public TextView dateView;
    public TextView noteView;

    public MMTextView noOobUsageView;
    public ViewUsageOobHeaderBinding headerBinding;

    public OutBundleHeaderViewHolder(View view, ViewUsageOobHeaderBinding headerBinding) {
        super(view);
        this.headerBinding = headerBinding;
    }

    @Override
    public void bindData(HashMap<String,Object> data) {

        dateView = headerBinding.textviewDate;
        noteView = headerBinding.textviewNote;
        noOobUsageView = headerBinding.noOobUsage;

        if(data.containsKey("expirationDate")) {
            dateView.setText((String) data.get("expirationDate"));
        }
        // When present, the value must be a Boolean or the cast fails. When the flag is false or
        // absent, the note and message views are left in whatever state they already have.
        if(data.containsKey("showNoOobAmount") && (boolean)data.get("showNoOobAmount") == true) {
            noteView.setVisibility(View.GONE);
            noOobUsageView.setVisibility(View.VISIBLE);
        }
    }
}
