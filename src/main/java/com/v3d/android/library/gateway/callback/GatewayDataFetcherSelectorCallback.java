package com.v3d.android.library.gateway.callback;

import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

/**
 * Callback after your selection to the gateways
 */
public interface GatewayDataFetcherSelectorCallback {

	/**
	 * @param dataFetcher : the selected gateway, or null if none was found
	 */
	void onSelectionComplete(@Nullable GatewayDataFetcher<?, ?, ?, ?, ?, ?, ?> dataFetcher);
}
