package com.v3d.equalcore;

import unnamed.ResultItem;

/**
 * Receives result items one at a time.
 */
public interface ResultListener2<T extends ResultItem> {

	void onResult(T item);
	
}
