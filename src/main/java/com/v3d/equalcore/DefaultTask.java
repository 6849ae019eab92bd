/*
 * A concrete task filter that adds nothing to TaskFilterBase.
 */
package com.v3d.equalcore;

public class DefaultTask extends TaskFilterBase {

	public DefaultTask(SharedPreferencesHelper sph) {
		super(sph);
	}
}
