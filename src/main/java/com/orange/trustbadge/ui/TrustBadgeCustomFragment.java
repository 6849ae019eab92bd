/*
 * A fragment whose sendCurrentRequest is empty, so it sends no requests through the BaseFragment
 * hook.
 */
package com.orange.trustbadge.ui;

import com.orange.general.ui.BaseFragment;

public class TrustBadgeCustomFragment extends BaseFragment {

    @Override
    public void sendCurrentRequest(int requestCode) {

    }
}
