/*
 * Picks a voice-over-data type (Wi-Fi calling, VoLTE or circuit call) from the IMS state reported
 * by an ImsSupportChecker and, optionally, the current network type. Both resolve methods log the
 * provider state first, then test Wi-Fi calling, VoLTE and circuit call in that priority order;
 * the remaining methods forward single provider queries.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

/**
 * Resolve voice over data type from {@link EQNetworkType} and {@link #imsStateProvider}
 */
public class VoiceOverTypeResolver {
    public final ImsSupportChecker imsStateProvider;

    public VoiceOverTypeResolver(ImsSupportChecker imsStateProvider) {
        this.imsStateProvider = imsStateProvider;
    }

    /**
     * Unlike resolveVoiceOverTypeFor, this ignores whether IMS is active: Wi-Fi calling enabled
     * alone gives VOWIFI.
     */
    public VoiceOverDataType resolveVoiceOverType() {
        logImsState();

        if (imsStateProvider.isWifiCallingEnabled()) {
            return VoiceOverDataType.VOWIFI;
        }
        if (imsStateProvider.isVolteEnabled()) {
            return VoiceOverDataType.VOLTE;
        }
        return VoiceOverDataType.CIRCUIT_CALL;
    }

    public VoiceOverDataType resolveVoiceOverTypeFor(EQNetworkType eqNetworkType) {
        logImsState();
        boolean isVolte = false;

        //VOWIFI check
        if (imsStateProvider.isWifiCallingEnabled() && imsStateProvider.isImsActive()) {
            return VoiceOverDataType.VOWIFI;
        }

        //VOLTE check
        if (eqNetworkType != null && eqNetworkType.getGeneration() == EQNetworkGeneration.NORM_4G) {
            isVolte = true;
        }

        // && binds tighter than ||, so VOLTE needs IMS active plus either VoLTE enabled or a 4G
        // network; for example IMS active, VoLTE off and 4G gives VOLTE, while 3G gives
        // CIRCUIT_CALL.
        if ((imsStateProvider.isVolteEnabled() && imsStateProvider.isImsActive())
                || imsStateProvider.isImsActive() && isVolte) {
            return VoiceOverDataType.VOLTE;
        }

        //Switch in Circuit Call
        return VoiceOverDataType.CIRCUIT_CALL;
    }

    public boolean isVolteCapable() {
        return imsStateProvider.isImsSupported();
    }

    public boolean isCurrentCallImsDetected2() {
        return imsStateProvider.isImsActive();
    }

    public boolean isWifiCallingAvailable2() {
        return imsStateProvider.isWifiCallingEnabled();
    }

    /**
     * Queries the provider again for each value, so the logged state is a separate read from the
     * one used in the decision.
     */
    public final void logImsState() {
        EQLog.v("EXAMPLECO-EQ-VOICE-SLM", "isWifiCallingAvailable() : " + imsStateProvider.isWifiCallingEnabled()
                + ", isVoLTECapable() : " + imsStateProvider.isImsSupported()
                + ", isVolteImsRegistered() : " + imsStateProvider.isVolteEnabled()
                + ", isCurrentCallImsDetected() : " + imsStateProvider.isImsActive()
                + ", getImsRegisteredFeature() : " + imsStateProvider.getRegisteredFeature());
    }
}
