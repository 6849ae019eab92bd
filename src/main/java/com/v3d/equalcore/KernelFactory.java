/*
 * Builds the kernel for a requested mode, sharing the context, the settings and the
 * SafeModeManager singleton that the constructor initialises before any createKernel call.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kernel.KernelMode;

public class KernelFactory {

    /**
     * KernelFactory constructor
     *
     * @param pContext  context
     * @param pSettings Settings
     */
    public KernelFactory(Context pContext, SdkConfig pSettings) {
        context = pContext;
        settings = pSettings;

        // SafeModeManager must be initialised here, because createKernel fetches its singleton.
        SafeModeManager.init(context, settings);
    }

    public Kernel createKernel(KernelMode pMode) {

        SafeModeManager safeManager = SafeModeManager.getInstance();

        EQLog.d("OREO", "createKernel(), TIME = " + System.currentTimeMillis() + ", MODE = " + pMode);

        Kernel kernel = null;
        // SAMPLING returns a KernelRunner directly and every other mode gets a FullKernel; a null
        // mode makes the switch throw a NullPointerException.
        switch (pMode) {
            case SAMPLING:
                return new KernelRunner(context, settings, safeManager);

            default:
                kernel = new FullKernel(context, safeManager, settings);
                break;
        }

        return kernel;
    }

    /**
     * Context
     */
    public Context context;

    /**
     * Settings
     */
    public SdkConfig settings;
}
