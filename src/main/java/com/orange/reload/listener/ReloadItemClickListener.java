package com.orange.reload.listener;

import com.orange.models.ReloadModel;

/**
 * Callback for a tap on a reload amount. The position passed is 1-based.
 */
public interface ReloadItemClickListener {
    /**
     * Clicked on recyclerview item
     *
     * @param item of {@link ReloadModel}
     */
    void onReloadItemClicked(ReloadModel item, int position);
}
