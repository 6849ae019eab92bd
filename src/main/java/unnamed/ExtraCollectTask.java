package unnamed;

import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.VoLteSettingsReader;
import com.v3d.equalcore.VoiceCallEventWrapper;
import com.v3d.equalcore.VoiceOverTypeResolver;
import com.v3d.equalcore.WifiCallingPreferences;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

/**
 * One extra collect during a voice call: the current Wi-Fi state, with the voice over data type
 * of the current radio technology and the Wi-Fi calling and VoLTE settings, handed to the
 * monitor. It carries no KPI event.
 */
public class ExtraCollectTask implements Runnable {

    public final VoiceOverTypeResolver voiceOverTypeResolver;
    public final KpiProviderHost kpiProviderHost;
    public final VoLteSettingsReader voLteSettingsReader;
    public final SignalStrengthMonitor monitor;

    public ExtraCollectTask(VoiceOverTypeResolver voiceOverTypeResolver, KpiProviderHost kpiProviderHost,
                            VoLteSettingsReader voLteSettingsReader, SignalStrengthMonitor monitor) {
        this.voiceOverTypeResolver = voiceOverTypeResolver;
        this.kpiProviderHost = kpiProviderHost;
        this.voLteSettingsReader = voLteSettingsReader;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // The time is taken before the collects, so it marks when this collect began.
        long timestamp = System.currentTimeMillis();
        // The radio part is filled only to resolve the voice over data type from its technology.
        // It is not handed to the monitor.
        EQRadioKpiPart radio = kpiProviderHost.fillKpi(new EQRadioKpiPart());
        EQWiFiKpiPart wifi = kpiProviderHost.fillKpi(new EQWiFiKpiPart());
        VoiceOverDataType type = voiceOverTypeResolver.resolveVoiceOverTypeFor(radio.getTechnology());
        // Null in place of a KPI event. Receivers of this wrapper must accept one without an
        // event.
        monitor.onCollected(new VoiceCallEventWrapper(timestamp, null, wifi, type,
                new WifiCallingPreferences(voLteSettingsReader.getWifiCallingOptionUserPreference(),
                        voLteSettingsReader.getWifiCallingUserPreference(), voLteSettingsReader.getVoLteUserPreference())));
    }
}
