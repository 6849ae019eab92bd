/*
 * Holds an enabled flag and a list of items; the no-argument constructor gives a disabled result
 * with an empty list.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

public class ItemsResult implements LocalConfigurationMarker {

	public final boolean enabled;
	public final ArrayList items;

	public ItemsResult() {
		this(false, new ArrayList());
	}

	public ItemsResult(boolean enabled, ArrayList items) {
		this.enabled = enabled;
		this.items = items;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ArrayList getItems() {
		return items;
	}
}
