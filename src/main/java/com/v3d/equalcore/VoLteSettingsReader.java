/*
 * Reads three integer device settings, one from the system table and two from the global table,
 * and maps each to a user-preference enum by ordinal. A missing setting, or a value outside the
 * enum's index range, returns NOT_AVAILABLE rather than throwing.
 */
package com.v3d.equalcore;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.VoLteUserPreference;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.WifiCallingOptionUserPreference;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.WifiCallingUserPreference;

public class VoLteSettingsReader {

    @NonNull public final ContentResolver resolver;

    public VoLteSettingsReader(@NonNull ContentResolver resolver) {
        this.resolver = resolver;
    }

    @NonNull
    public VoLteUserPreference getVoLteUserPreference() {
        int voiceCallType;
        try {
            voiceCallType = Settings.System.getInt(resolver, "voicecall_type");
        } catch (Settings.SettingNotFoundException e) {
            return VoLteUserPreference.NOT_AVAILABLE;
        }

        try {
            // The enum's declaration order is the mapping: value 1 gives values()[1]. A negative
            // value, or one equal to the constant count, falls to NOT_AVAILABLE, so reordering the
            // constants changes the results.
            return VoLteUserPreference.values()[voiceCallType];
        } catch (ArrayIndexOutOfBoundsException e) {
            return VoLteUserPreference.NOT_AVAILABLE;
        }
    }

    @NonNull
    public WifiCallingUserPreference getWifiCallingUserPreference() {
        try {
            int preference = Settings.Global.getInt(resolver, "wifi_call_enable");
            // Uses the same ordinal mapping, with both failure kinds handled by one catch.
            return WifiCallingUserPreference.values()[preference];
        } catch (Settings.SettingNotFoundException | ArrayIndexOutOfBoundsException e) {
            return WifiCallingUserPreference.NOT_AVAILABLE;
        }
    }

    @NonNull
    public WifiCallingOptionUserPreference getWifiCallingOptionUserPreference() {
        try {
            int optionPreference = Settings.Global.getInt(resolver, "wifi_call_preferred");
            return WifiCallingOptionUserPreference.values()[optionPreference];
        } catch (Settings.SettingNotFoundException | ArrayIndexOutOfBoundsException e) {
            return WifiCallingOptionUserPreference.NOT_AVAILABLE;
        }
    }
}
