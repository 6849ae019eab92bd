package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

import java.util.List;

/**
 * Configuration holding a list of items
 * 
 * 
 */
public class ListBackedCollectionConfig implements ConfigurationSource {

	// items list
	public final List items;
	
    /**
     * Constructor
     * 
     * @param list
     *            list of items
     */
	public ListBackedCollectionConfig(List list) {
		this.items = list;
	}

	@Override
	public boolean isEnabled() {
		// Always valid, even with a null or empty list.
		return true;
	}

	public List getItems() {
		return this.items;
	}

	@Override
	public GpsConfiguration getGps() {
		// A fresh default GPS configuration on each call.
		return new GpsConfiguration();
	}

	@Override
	public boolean isSameAs(ConfigurationSource configuration) {
		// Never matches any configuration, including itself.
		return false;
	}

}
