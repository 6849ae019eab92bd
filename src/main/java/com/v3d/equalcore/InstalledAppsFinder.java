/*
 * Lists installed applications through the package manager, keeps those that pass every given
 * filter and converts each kept one with the loader.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsFinder {

	public final Context context;
	public final ApplicationInfoLoader converter;
	
	public InstalledAppsFinder(Context context) {
		this(context, new ApplicationInfoLoader(context));
	}

	public InstalledAppsFinder(Context context, ApplicationInfoLoader converter) {
		this.context = context;
		this.converter = converter;
	}
	
	public ArrayList getInstalledApps(ApplicationFilter... filters) {
		// Flag 0 asks for no extra metadata on each entry.
		List installedApplications = context.getPackageManager().getInstalledApplications(0);
		return filterApps(installedApplications, filters);
	}

	public final ArrayList filterApps(List apps, ApplicationFilter... filters) {
		ArrayList result = new ArrayList();
		for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) apps) {
			if (matchesAll(applicationInfo, filters)) {
				result.add(converter.toAppInfo(applicationInfo));
			}
		}
		return result;
	}

	public final boolean matchesAll(ApplicationInfo applicationInfo, ApplicationFilter... filters) {
		// With no filters the loop is skipped and every app matches; otherwise the first failing
		// filter rejects the app.
		if (filters.length > 0) {
			for (ApplicationFilter filter : filters) {
				if(!filter.matches(context, applicationInfo)) return false;
			}
		}
		return true;
	}
	
}
