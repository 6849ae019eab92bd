/*
 * Turns a broadcast carrying a boot flag name into a boot KPI and dispatches it through the
 * kernel's manager registry. Nothing is sent unless the extra is present, names an EQBootFlag
 * constant, and the full-mode kernel reports status 40 with a non-null registry.
 */
package com.v3d.equalcore.internal.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.Kernel;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kernel.KernelMode;

/**
 * Receives boot message broadcasts and generates the matching boot message.
 */
public class EQBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EQLog.v("V3D-EQ-BOOTMESSAGE-BR", "onReceive Boot Message Broadcast");
        String bootFlagString = intent.getStringExtra("EXTRA_BOOTMESSAGE_FLAG");
        // Without the extra the broadcast is ignored.
        if (bootFlagString != null) {
            // Unknown flag names and null references from the kernel chain are caught below,
            // ending handling silently with no log.
            try {
                // valueOf is case-sensitive and throws IllegalArgumentException for any name that
                // matches no constant exactly, so a lowercase variant is dropped.
                EQBootFlag bootFlag = EQBootFlag.valueOf(bootFlagString);
                Kernel k = ConfigInitializer.getInstance().getKernel(KernelMode.FULL);
                ManagerRegistry managers = k.getManagerRegistry();
                if (k.getStatus() == 40 && managers != null) {
                    Bundle bundle = new Bundle();
                    // The KPI is dispatched with isResult set to FALSE.
                    bundle.putSerializable("isResult", Boolean.FALSE);
                    KpiManager eqKpiManager = KpiManager.getInstance();
                    KpiMessage kpiMessage = new KpiMessage(
                            eqKpiManager.createBootKpi(bootFlag, managers.getProviderManager()), bundle);
                    KpiEnvelopeHandler.dispatchEnvelope(kpiMessage, managers);
                    EQLog.v("V3D-EQ-BOOTMESSAGE-BR", "generate boot message (" + bootFlag.getCode() + ")");
                }
            } catch (IllegalArgumentException ignore) {
            } catch (NullPointerException ignore) {
            }
        }
    }
}
