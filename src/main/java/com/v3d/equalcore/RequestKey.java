/*
 * Identifies a request by a string built from the category, the name, the wall-clock time and a
 * random number, and also keeps the monotonic elapsed time at creation. Equality and hash code use
 * only that string.
 */
package com.v3d.equalcore;

import android.os.SystemClock;

public class RequestKey {
	
	public final String key;
	public final String category;
	public final String name;
	public final long timestamp;
	
	public RequestKey(String key, String category, String name, long timestamp) {
		this.key = key;
		this.category = category;
		this.name = name;
		this.timestamp = timestamp;
	}
	
	public static RequestKey create(String category, String name) {
		final StringBuilder out = new StringBuilder();
		out.append(category);
		out.append("/");
		out.append(name);
		out.append("/");
		out.append(System.currentTimeMillis());
		out.append("/");
		out.append(Math.random());
		return new RequestKey(out.toString(), category, name, SystemClock.elapsedRealtime());
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof RequestKey)) {
			return false;
		}
		String otherKey = ((RequestKey) o).key;
		// Keys whose string is null are never equal, not even to themselves.
		return otherKey != null && key != null && key.equals(otherKey);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
