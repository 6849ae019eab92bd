/*
 * Decides, given a Context, whether one installed application is accepted.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public abstract interface ApplicationFilter
{
    public abstract boolean matches(Context pContext, ApplicationInfo pAppInfo);
}
