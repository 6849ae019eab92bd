/*
 * Persists agreement and license details into the inherited SharedPreferences store, one key per
 * field. Every write goes through an editor committed with apply(), so values reach memory at once
 * and disk asynchronously. saveLicense2 writes all license fields in one batch and puts the server
 * under both "server" and "base_url"; the other methods each update a single key.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.android.library.logger.EQLog;

import java.net.URL;

import unnamed.PreferencesStore;

public class AgreementPreferences extends PreferencesStore {
    public final AgentInfo agentInfo;

    public AgreementPreferences(Context context) {
        this(context, null);
    }

    public AgreementPreferences(Context context, AgentInfo agentInfo) {
        super(context);
        this.agentInfo = agentInfo;
    }

    /**
     * Writes nothing and returns false when no AgentInfo was given, as with the one-argument
     * constructor; otherwise stores the id and returns true.
     */
    public boolean saveClusterId(String str) {
        if (this.agentInfo == null) {
            return false;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("cluster_id", str);
        edit.apply();
        return true;
    }

    public void saveServer(URL url) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("server", url.toString());
        edit.apply();
    }

    public void saveDqaVersion(String str) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("dqa_version", str);
        edit.apply();
    }

    public void saveLicense2(License license) {
        EQLog.v("V3D-EQ-AGREEMENT", "saveLicense(" + license + ")");
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("v3d_id", license.getDqaId());
        edit.putString("cluster_id", license.getClusterId());
        // String.valueOf turns a null server into the text "null" rather than failing.
        edit.putString("server", String.valueOf(license.getServer()));
        edit.putInt("eula_version", license.getPriority());
        edit.putBoolean("isAnonymous", license.isAnonymous());
        edit.putString("folder", license.getFolder());
        edit.putString("base_url", String.valueOf(license.getServer()));
        edit.putString("dqa_version", license.getDqaVersion());
        edit.apply();
    }
}
