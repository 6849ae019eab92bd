package com.v3d.equalcore;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import org.json.JSONObject;

/**
 * Holds the licence of this installation: the DQA id that the portal grants when the device
 * registers (the customer web service), and the version of the application it was granted to.
 * Only an id returned by the portal is stored; without one the kernel does not start.
 */
public class LicenseManager {

    public final Context context;
    public final AgentInfo agentInfo;
    public final AgreementPreferences agreementPreferences;
    public final Refreshable kernel;
    public final Handler handler;
    public final CustomerRequest customerRequest;

    public LicenseManager(Context context, AgentInfo agentInfo, AgreementPreferences agreementPreferences, Refreshable kernel, Looper looper, CustomerRequest customerRequest) {
        this.context = context;
        this.agentInfo = agentInfo;
        this.agreementPreferences = agreementPreferences;
        this.kernel = kernel;
        // Every registration runs on this looper's thread, in posting order, so a later request
        // sees the id stored by an earlier one.
        this.handler = new Handler(looper);
        this.customerRequest = customerRequest;
    }

    public License getLicenseInfo() {
        return agentInfo.buildCurrentInfo();
    }

    /**
     * getLicense and getDqaInfo are plain synonyms of getLicenseInfo. Each call reads agentInfo
     * again rather than caching.
     */
    public License getLicense() {
        return getLicenseInfo();
    }

    public License getDqaInfo() {
        return getLicenseInfo();
    }

    public AgentInfo getLicenseStore() {
        return agentInfo;
    }

    public boolean isDqaAccepted() {
        return getLicenseInfo().isDqaIdValid();
    }

    /**
     * The kernel may start once the portal has granted a valid DQA id.
     */
    public boolean isReady() {
        return isDqaAccepted();
    }

    public void updateDqaVersion(String version) {
        agreementPreferences.saveDqaVersion(version);
    }

    /**
     * Drops the registrations still waiting, when the kernel is released.
     */
    public void refresh() {
        // A null token removes every pending callback and message of this handler. Queued
        // acceptCgu requests then never run, and their callbacks are never called.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Registers this device with the portal, on the kernel thread, and stores the DQA id that it
     * grants; a request queued behind one that got the id reports that id, as the kernel does.
     */
    public void acceptCgu(KpiProviderHost providerManager, final LicenseCallback callback, final SdkConfig config,
                          final String headerEnrichment, final int eulaVersion, final boolean anonymous) {
        handler.post(() -> {
            // Checked on the handler thread, so the check and the registration are ordered with
            // earlier requests.
            if (isDqaAccepted()) {
                callback.onDqaIdAccepted();
            } else {
                register(callback, config, headerEnrichment, eulaVersion, anonymous);
            }
        });
    }

    /**
     * Runs on the calling thread. Only acceptCgu serializes registrations.
     */
    public final void register(LicenseCallback callback, SdkConfig config, String headerEnrichment, int eulaVersion, boolean anonymous) {
        CustomerRequest.Builder request = new CustomerRequest.Builder()
                .setOs("android")
                .setOsVersion(Build.VERSION.RELEASE)
                .setModel(Build.MODEL)
                .setManufacturer(Build.MANUFACTURER)
                .setFolder(config.getFolder());
        // The token is sent only when header enrichment is supplied.
        if (headerEnrichment != null) {
            request.setToken(headerEnrichment);
        }
        try {
            ResponseWrapper response = customerRequest.request(request);
            if (response.isError()) {
                callback.onTechnicalError(new EQTechnicalException(response.getErrorCode(), response.getErrorMessage()));
                return;
            }
            JSONObject body = new JSONObject(response.getBody());
            License current = getLicenseInfo();
            // A missing dqaId becomes null, and a missing clusterId keeps the stored one. Server
            // and DQA version always come from the current licence.
            License granted = new License(body.optString("dqaId", null), body.optString("clusterId", current.getClusterId()),
                    current.getServer(), config.getFolder(), eulaVersion, anonymous, current.getDqaVersion());
            // Nothing is saved on this path, so the stored licence stays as it was.
            if (!granted.isDqaIdValid()) {
                callback.onFunctionalError(new EQFunctionalException(17001, "The portal granted no valid DQA id"));
                return;
            }
            agreementPreferences.saveLicense2(granted);
            EQLog.i("V3D-EQ-AGREEMENT", "DQA id granted");
            callback.onDqaIdAccepted();
        } catch (Exception e) {
            // Network and JSON parsing failures end here, reported with code 0 and the exception
            // message.
            callback.onTechnicalError(new EQTechnicalException(0, e.getMessage()));
        }
    }
}
