package com.v3d.equalcore.internal.agent;

import android.content.Context;
import android.os.Bundle;

import com.v3d.equalcore.AgentInfo;
import com.v3d.equalcore.AgreementPreferences;
import com.v3d.equalcore.Kernel;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.internal.agent.cluster.ClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.imei.ImeiClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.ssaid.SsaidClusterIdGenerator;
import com.v3d.equalcore.internal.configuration.customer.ClusterIdProvider;
import com.v3d.equalcore.internal.enums.EQBootFlag;

/**
 * A class that checks and eventually refresh the cluster id value buffered.
 */
public class ClusterIdManager implements ClusterIdGenerator.IdCallback {

    public ClusterIdProvider clusterIdProvider;
    public final ClusterIdGenerator generator;
    public final AgentInfo identityStore;
    public final AgreementPreferences idValidator;
    public final Kernel sessionProvider;

    /**
     * Creates the generator matching the given cluster id provider.
     */
    public ClusterIdManager(Context context, ClusterIdProvider clusterIdProvider,
                            PermissionChecker permissionChecker, AgentInfo identityStore,
                            AgreementPreferences idValidator, Kernel sessionProvider) {
        this.clusterIdProvider = clusterIdProvider;
        this.identityStore = identityStore;
        this.idValidator = idValidator;
        this.sessionProvider = sessionProvider;

        // Only IMEI and SSAID providers get a generator; any other provider leaves it null, and
        // fetchGeneratedId then returns null.
        switch (clusterIdProvider) {
            case IMEI:
                generator = new ImeiClusterIdGenerator(context, permissionChecker, this);
                break;
            case SSAID:
                generator = new SsaidClusterIdGenerator(context, this);
                break;
            default:
                generator = null;
                break;
        }
    }

    /**
     * Compares the stored cluster id with the one generated now and keeps the generated one
     * if they differ.
     * Unlike {@link #findClusterId()}, this method throws an exception if anything unexpected
     * happen.
     * @param sendKpi Whether we need to send a KPI to tell that we've detected a change in the
     * cluster id or not.
     * @return The generated cluster id if it differs from the stored one, otherwise the stored one.
     *
     * @throws ClusterIdGenerator.MissingAlgorithmException If the cryptographic algorithm used to generate the id is missing.
     * @throws ImeiClusterIdGenerator.InvalidImeiException             If the device imei is invalid.
     * @throws SsaidClusterIdGenerator.InvalidSsaidException             If the device ssaid is invalid.
     * @throws ImeiClusterIdGenerator.MissingPermissionException       If a required permission is missing.
     */
    public String resolveClusterId(boolean sendKpi) throws ClusterIdGenerator.MissingAlgorithmException,
            ImeiClusterIdGenerator.InvalidImeiException, ImeiClusterIdGenerator.MissingPermissionException, SsaidClusterIdGenerator.InvalidSsaidException {

        // Check cluster id.
        String actualClusterId = identityStore.buildCurrentInfo().getClusterId();
        String updatedClusterId = fetchGeneratedId();
        // A null generated id never replaces the stored one; a different non-null id replaces it
        // and may be broadcast twice, once by notifyIfChanged and once when sendKpi is true.
        if (updatedClusterId != null && (actualClusterId == null || !actualClusterId.equals(updatedClusterId))) {
            notifyIfChanged(updatedClusterId);
            // Send a boot KPI to notify the new value if requested
            if (sendKpi) broadcastClusterId();
            actualClusterId = updatedClusterId;
        }
        return actualClusterId;
    }

    /**
     * Checks if specified clusterId should be broadcasted.
     *
     * @param clusterId
     */
    public void notifyIfChanged(String clusterId) {
        // Check if clusterId should be sent.
        if (clusterIdProvider.isEnabled() && idValidator.saveClusterId(clusterId)) {
            // Notify kernel about clusterId.
            broadcastClusterId();
        }
    }

    /**
     * Same as {@link #resolveClusterId(boolean)} without sending a KPI, but this method
     * doesn't throw an exception if anything unexpected happen.
     * @return The resolved cluster id or null if any error occurs.
     */
    public String findClusterId() {
        try {
            // All generator failures collapse into a null result, so callers cannot tell an error
            // from a missing id.
            return resolveClusterId(false);
        } catch (ImeiClusterIdGenerator.InvalidImeiException | ImeiClusterIdGenerator.MissingPermissionException | ClusterIdGenerator.MissingAlgorithmException | SsaidClusterIdGenerator.InvalidSsaidException e) {
            // Errors are reported as a null cluster id.
        }
        return null;
    }

    /**
     * This method allows to force the update of the imei value in data.
     */
    public void refreshImei() {
        // Has effect only with the IMEI generator; for other providers it does nothing.
        if (generator != null && generator instanceof ImeiClusterIdGenerator){
            ((ImeiClusterIdGenerator)generator).saveClusterId();
        }
    }

    /**
     * Broadcast the clusterId to the Kernel.
     */
    public void broadcastClusterId() {
        ManagerRegistry manager = sessionProvider.getManagerRegistry();
        // Without a manager registry the broadcast is silently skipped.
        if (manager != null) {
            Bundle extras = new Bundle();
            extras.putSerializable("isResult", Boolean.FALSE);

            // A boot KPI flagged CLUSTER_ID carries the new value through the kernel dispatch.
            KpiMessage message = new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.CLUSTER_ID, manager.getProviderManager()));
            KpiEnvelopeHandler.dispatchEnvelope(message, manager);
        }
    }

    /**
     * Tries to fetch the cluster id with the generator of the configured provider.
     *
     * @return the new cluster id generated, null otherwise.
     *
     * @throws ClusterIdGenerator.MissingAlgorithmException                   If the cryptographic algorithm used to generate the id is missing.
     * @throws ImeiClusterIdGenerator.InvalidImeiException                             If the device Imei is invalid.
     * @throws ImeiClusterIdGenerator.MissingPermissionException                       If a required permission is missing.
     * @throws SsaidClusterIdGenerator.InvalidSsaidException                            If the device Ssaid is invalid.
     */
    public String fetchGeneratedId() throws ClusterIdGenerator.MissingAlgorithmException, ImeiClusterIdGenerator.InvalidImeiException,
            ImeiClusterIdGenerator.MissingPermissionException, SsaidClusterIdGenerator.InvalidSsaidException {

        // Stays null when the provider and generator type do not match.
        String generatedId = null;

        // Fetch using IMEI.
        if (clusterIdProvider == ClusterIdProvider.IMEI && generator != null && generator instanceof ImeiClusterIdGenerator){
            generatedId = ((ImeiClusterIdGenerator) generator).computeClusterId();
        }

        // Fetch using SSAID.
        if (clusterIdProvider == ClusterIdProvider.SSAID && generator != null && generator instanceof SsaidClusterIdGenerator){
            generatedId = ((SsaidClusterIdGenerator) generator).generateId();
        }

        // We return generated ID.
        return generatedId;
    }

    /**
     * Asynchronous results from a generator go through the same enabled and shouldBroadcast checks
     * as synchronous ones.
     */
    @Override
    public void onIdGenerated(String generatedId) {
        notifyIfChanged(generatedId);
    }
}
