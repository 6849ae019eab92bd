/*
 * Single-method callback, typed to one ResultItem subtype per listener.
 */
package com.v3d.equalcore;

import unnamed.ResultItem;

/**
 * Receives result items one at a time.
 */
public interface ResultItemListener<T extends ResultItem> {

	void onResult(T item);
	
}
