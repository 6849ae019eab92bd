/*
 * Application filter whose matches method returns true for every application, ignoring both the
 * context and the application info it receives.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Filter that matches every application.
 */
public final class AcceptAllApplicationsFilter implements ApplicationFilter {
    /**
	 * Accepts every application.
	 */
	@Override
	public boolean matches(Context context, ApplicationInfo application) {
		return true;
	}

}
