/*
 * From Android 10 (Q) on, the default SIM is always reported as SimIdentifier.empty instead of
 * being resolved by SimSelector. Earlier versions defer to the superclass.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Build;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

public class SimIdentifierProvider extends SimSelector {
    public SimIdentifierProvider(Context context, KpiAnonymousFilter kpiAnonymousFilter) {
        super(context, kpiAnonymousFilter);
    }

    @Override
    public OptionalValue getDefaultSim() {
        // From Android 10 on, an empty SIM identifier is reported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new OptionalValue(SimIdentifier.empty);
        }
        return super.getDefaultSim();
    }
}
