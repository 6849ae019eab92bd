/*
 * Adapts the agent information manager interface to calls on one client object, holding no state
 * of its own, so methods need no call order and every answer comes from the client at call time.
 * Most methods forward unchanged. Three kinds of conversion happen on the way: enum lists become
 * int arrays and back, step details are unwrapped from Bundles, and address strings become URL
 * objects or null.
 */
package com.v3d.equalcore.inpc.client.manager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.AgentInformationClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQAnonymousFilter;
import com.v3d.equalcore.external.EQCouponListener;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQLiveDataEnum;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link EQAgentInformationManager} on client side: every call goes to the
 * agent information client, enums crossing the binder as ordinals.
 */
public class AgentInformationManagerProxy implements EQAgentInformationManager, Availability {

    /**
     * Every method dereferences this client and it is never reassigned, so a null client makes
     * each call throw NullPointerException.
     */
    public final AgentInformationClient client;

    public AgentInformationManagerProxy(AgentInformationClient client) {
        this.client = client;
    }

    @Override
    public boolean isAvailable() {
        return client.isAvailable();
    }

    @Override
    public String getAgentVersion() {
        return client.getAgentVersion();
    }

    @Override
    public boolean isLicenseActive() {
        return client.isLicenseActive();
    }

    @NonNull
    @Override
    public EQLicenseStateIdle getLicenseStateIdle() {
        return client.getLicenseStateIdle();
    }

    @NonNull
    @Override
    public List<EQAnonymousFilter> getAllFieldsNotAnonymised() {
        // Each int indexes EQAnonymousFilter.values(), so both sides must declare the constants in
        // the same order. An ordinal outside the range throws ArrayIndexOutOfBoundsException and
        // is not skipped. For example, [0, 2] gives the first and third constants, in that order.
        int[] ordinals = client.getAllFieldsNotAnonymised();
        // Pre-sized to the ordinal count; an empty array gives an empty list.
        List<EQAnonymousFilter> filters = new ArrayList<>(ordinals.length);
        for (int ordinal : ordinals) {
            filters.add(EQAnonymousFilter.values()[ordinal]);
        }
        return filters;
    }

    @Override
    public boolean shouldBeAnonymous(EQAnonymousFilter... pNotAnonymizedFilter) {
        // Converts the filters in argument order. With no arguments an empty array is sent, and a
        // null element throws NullPointerException before the remote call.
        int[] ordinals = new int[pNotAnonymizedFilter.length];
        for (int i = 0; i < pNotAnonymizedFilter.length; i++) {
            ordinals[i] = pNotAnonymizedFilter[i].ordinal();
        }
        return client.shouldBeAnonymous(ordinals);
    }

    @Override
    public boolean isLocationEnabledFromGlobalConfiguration() {
        return client.isLocationEnabledFromGlobalConfiguration();
    }

    /**
     * The remote side takes the service first, then the mode.
     */
    @Override
    public boolean isLocationEnabledFromConfiguration(EQService pService, EQServiceMode pMode) {
        return client.isLocationEnabledFromConfig(pService.ordinal(), pMode.ordinal());
    }

    @Override
    public boolean isReportDataEnabledInRoaming() {
        return client.isReportDataEnabledInRoaming();
    }

    /**
     * The remote side takes the mode first, then the service.
     */
    @Override
    public boolean isServiceActive(EQServiceMode pServiceMode, EQService pService) {
        return client.isServiceActive(pServiceMode.ordinal(), pService.ordinal());
    }

    @Override
    public EQLiveData getCurrentConditions(EQLiveDataEnum... pInfos) {
        // Both overloads share toOrdinals; the subscription overload only adds the subscription id
        // as the first remote argument.
        return client.getCurrentConditions(toOrdinals(pInfos));
    }

    @Override
    public EQLiveData getCurrentConditions(int pSubscriptionID, EQLiveDataEnum... pInfos) {
        return client.getCurrentConditions(pSubscriptionID, toOrdinals(pInfos));
    }

    /**
     * The remote side sends each step detail in its own Bundle under KEY_DATA.
     */
    @Override
    public ArrayList<EQOnClickStepDetail> getScenarioChainedTests() {
        // The list is raw, so each element is cast to Bundle and any other type throws
        // ClassCastException. A Bundle lacking KEY_DATA adds a null step, and the remote order is
        // kept.
        List packed = client.getScenarioChainedTests();
        ArrayList<EQOnClickStepDetail> steps = new ArrayList<>(packed.size());
        for (Object bundle : packed) {
            steps.add((EQOnClickStepDetail) ((Bundle) bundle).getSerializable(EQOnClickStepDetail.KEY_DATA));
        }
        return steps;
    }

    @Override
    public void forceLicenseOnAppCare(EQConfigurationListener pConfListener) {
        client.forceLicenseOnAppCare(pConfListener);
    }

    @Override
    public void updateConfiguration(EQConfigurationListener pConfListener) {
        client.updateConfiguration(pConfListener);
    }

    @Override
    public String getFolder() {
        return client.getFolder();
    }

    @Override
    public int getAbsoluteMaxSizeDefinedForSpooler() {
        return client.getAbsoluteMaxSizeDefinedForSpooler();
    }

    @Override
    public int getRelativeMaxSizeDefinedForSpooler() {
        return client.getRelativeMaxSizeDefinedForSpooler();
    }

    @Override
    public int getMaxDurationDefinedForSpooler() {
        return client.getMaxDurationDefinedForSpooler();
    }

    @Override
    public String getSMSCGatewayNumber() {
        return client.getSMSCGatewayNumber();
    }

    @Override
    public void setBatteryProtectionDisableDelay(int pDelay) {
        // The delay is passed as given; no range check happens on this side.
        client.setBatteryProtectionDisableDelay(pDelay);
    }

    @Override
    public int getBatteryProtectionDisableDelay() {
        return client.getBatteryProtectionDisableDelay();
    }

    @Override
    public int getConfigurationId() {
        return client.getConfigurationId();
    }

    @Override
    public long getConfigurationTimestamp() {
        return client.getConfigurationTimestamp();
    }

    @Override
    public URL getServerURL() {
        // Both URL getters go through toUrl, so a missing, empty or malformed address reaches
        // callers as null rather than as an exception.
        return toUrl(client.getServerUrl());
    }

    @Override
    public URL getDownloadUrlAgent() {
        return toUrl(client.getDownloadUrlAgent());
    }

    @Override
    public boolean isIdleDataCollect() {
        return client.isIdleDataCollect();
    }

    @Nullable
    @Override
    public String getClusterId() {
        return client.getClusterId();
    }

    @Override
    public void setClusterId(@NonNull String pClusterId) {
        client.setClusterId(pClusterId);
    }

    @Nullable
    @Override
    public String getDqaId() {
        return client.getDqaId();
    }

    @Nullable
    @Override
    public ClusterStatus getClusterStatus() {
        return client.getClusterStatus();
    }

    @Override
    public boolean activateBatteryProtection() {
        return client.activateBatteryProtection();
    }

    @Override
    public boolean isBatteryProtectionActive() {
        return client.isBatteryProtectionActive();
    }

    @Override
    public boolean isRoamingProtectionActive() {
        return client.isRoamingProtectionActive();
    }

    @Override
    public boolean isSchedulingProtectionActive() {
        return client.isSchedulingProtectionActive();
    }

    @Override
    public int getBatteryProtectionLevel() {
        return client.getBatteryProtectionLevel();
    }

    @Override
    public boolean isBatteryProtectionEnabled() {
        return client.isBatteryProtectionEnabled();
    }

    @Deprecated
    @Override
    public boolean isRoamingProtectionEnabled() {
        return client.isRoamingProtectionEnabled();
    }

    @Override
    public void submitCoupon(String pDqaId, EQCouponListener pCouponListener) {
        client.submitCoupon(pDqaId, pCouponListener);
    }

    /**
     * Same conversion as in shouldBeAnonymous, for live data enums. A call with no enums sends an
     * empty array, not null.
     */
    private static int[] toOrdinals(EQLiveDataEnum[] infos) {
        int[] ordinals = new int[infos.length];
        for (int i = 0; i < infos.length; i++) {
            ordinals[i] = infos[i].ordinal();
        }
        return ordinals;
    }

    /**
     * An empty or malformed address gives null.
     */
    @Nullable
    private static URL toUrl(@Nullable String url) {
        try {
            // The null check comes before isEmpty so that a null address does not throw. Only a
            // non-empty string reaches the URL constructor, and a string with no recognised
            // protocol throws MalformedURLException there.
            return url == null || url.isEmpty() ? null : new URL(url);
        } catch (MalformedURLException e) {
            // The exception is dropped without logging, so callers cannot tell a malformed address
            // from a missing one.
            return null;
        }
    }
}
