/*
 * Builds and posts the request sent to the configuration server. The constructor keeps the
 * configuration version from sdkConfig and replaces the inherited endpoint URL with the plugin's
 * URL when one is supplied. Callers fill the nested Builder with device and state values, then
 * call buildRequest. It can rewrite the endpoint to the http scheme, adds fixed identity, version
 * and safe-mode parameters to that same builder, and hands it to executePost. Rewriting
 * endpointUrl changes the field itself, so later calls on the same instance keep the http scheme
 * even when isTcp is false.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.io.IOException;
import java.net.URL;

/**
 * Request sent to the configuration server.
 *
 */
public class ConfigurationRequest extends AbstractWebService{


    /**
     * Read once in the constructor; buildRequest treats -1 as unset and sends 25 instead.
     */
    public final int version;

    /**
     * Constructor from an injected Http configuration
     * @param serverUrl The configuration server URL
     * @param sdkConfig The SDK configuration
     * @param agentInfo The agent information
     * @param plugin The configuration plugin, may provide its own URL
     */
    public ConfigurationRequest(URL serverUrl, SdkConfig sdkConfig,
    											AgentInfo agentInfo, ConfigurationPlugin plugin) {

        // The base class receives the service name and server URL; whatever endpoint it sets is
        // kept unless the plugin supplies its own below.
        super("configuration", serverUrl, sdkConfig, agentInfo);

        // Save
         version = sdkConfig.getConfigurationVersion();
        // A null plugin, or a plugin returning a null URL, leaves the endpoint untouched;
        // otherwise the plugin URL is used for every later request.
        if(plugin != null) {
            URL configURLFromPlugin = plugin.getConfigurationURL();
            if(configURLFromPlugin != null)
            this.endpointUrl = configURLFromPlugin.toString();
        }
    }

    /**
     * Send the request.
     * @param isTcp TRUE to switch the endpoint scheme to http
     * @param p_params The request parameters
     * @return The server response
     * @throws IOException
     */
    public ResponseWrapper buildRequest(boolean isTcp, ConfigurationRequest.Builder p_params) throws IOException {

        // Check if we have to use TCP
        if (isTcp) {

            // Change the endpoint Url
            endpointUrl = String.valueOf(HttpUtils.replaceScheme("http", new URL(endpointUrl)));
        }

        // Local copy, so the field keeps the value read from sdkConfig; for example a stored -1 is
        // sent as configurationVersion "25", while 30 is sent as "30".
        int configVersion = version;
        if (configVersion == -1) {
            // Default configuration version
            configVersion = 25;
        }

        // Request parameters
        p_params.setDqaId(errorHandler.getV3dId());
        // These fixed values are written into the caller's builder, so reusing one builder for a
        // second call sets the same keys again; how repeated keys are handled is up to
        // addPostParam.
        String osTarget = "os";
        p_params.setParameter(osTarget, "android");
        String applicationName = "applicationName";
        p_params.setParameter(applicationName, "dqa");
        String configurationVersion = "configurationVersion";
        p_params.setParameter(configurationVersion, String.valueOf(configVersion));

        // Check the safemode

        int safeModeStateIntValue=0;
        // Any state other than DISABLED reports crashProtection as 1; DISABLED reports 0.
        if (SafeModeManager.getInstance().getState()!= SafeModeState.DISABLED){
            safeModeStateIntValue=1;
        }
        String crashProtection = "crashProtection";
        p_params.setParameter(crashProtection, String.valueOf(safeModeStateIntValue));

        // The date matches the reported state: the safe-mode entry date when crashProtection is 1,
        // the exit date when it is 0.
        Long crashProtectionChangeDate;
        if (safeModeStateIntValue==1){
             crashProtectionChangeDate = SafeModeManager.getInstance().getEnterSafeModeDate();
        }
         else {
            crashProtectionChangeDate = SafeModeManager.getInstance().getExitSafeModeDate();
        }

        // Sent only when the chosen date exists; a null date omits lastCrashProtectionChange, and
        // a Long such as 1500 is sent as the text "1500".
        if (crashProtectionChangeDate!=null){

            String lastCrashProtectionChange = "lastCrashProtectionChange";
            p_params.setParameter(lastCrashProtectionChange, String.valueOf(crashProtectionChangeDate));

        }

        // Execute query on configuration server
        return executePost(p_params);
    }

    /**
     * A builder to pack parameters
     */
    public static class Builder extends RequestParameters{

        /**
         * Starts empty; every setter returns this builder so calls can chain.
         */
        public Builder() {
            super();
        }

        /**
         * Set the dqa version parameter
         * @param dqaVersion The dqa version
         */
        public Builder setDqaVersion(int dqaVersion) {
            // Add the dqaVersion
            String keyName = "dqaVersion";
            return setParameter(keyName, String.valueOf(dqaVersion));
        }

        public Builder setScenarioVersion(long scenarioVersion) {
            String keyName = "scenarioVersion";
            return setParameter(keyName, String.valueOf(scenarioVersion));
        }

        public Builder setScenarioId(int scenarioId) {
            String keyName = "scenarioId";
            return setParameter(keyName, String.valueOf(scenarioId));
        }

        public Builder setDqaInstallationDirectory(String dqaInstallationDirectory){
            String keyName = "dqaInstallationDirectory";
            return setParameter(keyName, dqaInstallationDirectory);
        }

        public Builder setManufacturer(String manufacturer) {
            String keyName = "manufacturer";
            return setParameter(keyName, manufacturer);

        }

        public Builder setModel(String model) {
            String keyName = "model";
            return setParameter(keyName, model);
        }

        public Builder setOsVersion(String osVersion) {
            String keyName = "osVersion";
            return setParameter(keyName, osVersion);
        }

        public ConfigurationRequest.Builder setDqaId(String dqaId) {
            String keyName = "dqaId";
            return setParameter(keyName,dqaId);
        }

        public Builder setActive(boolean isActive) {
            String keyName = "active";
            // Booleans are sent as "1" or "0", not as true or false.
            return setParameter(keyName,isActive ? "1" : "0");
        }

        public Builder setDqaLog(int dqaLog) {
            String keyName = "dqaLog";
            return setParameter(keyName, String.valueOf(dqaLog));
        }

        /**
         * Optional value: a null mcc adds nothing and returns the builder unchanged, while 208 is
         * sent as "208"; the mnc, agent version, cluster status, pending KPI, group and
         * advertising setters follow the same rule.
         */
        public Builder setSimMcc(Integer mcc) {
            if (mcc != null) {
                String keyName = "simMcc";
                return setParameter(keyName, String.valueOf(mcc));
            }
            return this;
        }

        public Builder setDetectedTransitionId(int detectedTransitionId) {
            String keyName = "detectedTransitionId";
            return setParameter(keyName, String.valueOf(detectedTransitionId));
        }

        public Builder setLatitudePosition(double latitudePosition) {
            String keyName = "latitudePosition";
            return setParameter(keyName, String.valueOf(latitudePosition));
        }

        public Builder setLongitudePosition(double longitudePosition) {
            String keyName = "longitudePosition";
            return setParameter(keyName, String.valueOf(longitudePosition));
        }

        public Builder setSimMnc(Integer mnc) {
            if (mnc != null) {
                String keyName = "simMnc";
                return setParameter(keyName, String.valueOf(mnc));
            }
            return this;
        }

        public Builder setTimestampPosition(long timestampPosition) {
            String keyName = "timestampPosition";
            return setParameter(keyName, String.valueOf(timestampPosition));
        }

        public Builder setAgentVersion(String agentVersion) {
            if (agentVersion != null) {
                String keyName = "agentVersion";
                return setParameter(keyName, agentVersion);
            }
            return this;
        }

        /**
         * Sends the enum's ordinal, not its name, so reordering the ClusterStatus constants
         * changes the value the server receives.
         */
        public Builder setClusterStatus(ClusterStatus clusterStatus) {
            if (clusterStatus != null) {
                String keyName = "clusterStatus";
                return setParameter(keyName, String.valueOf(clusterStatus.ordinal()));
            }
            return this;
        }

        public Builder setPendingKpis(Integer pendingKpis) {
            if (pendingKpis != null) {
                String keyName = "pendingKpis";
                return setParameter(keyName, String.valueOf(pendingKpis));
            }
            return this;
        }

        public Builder setGroupId(Integer groupId) {
            if (groupId != null) {
                String keyName = "groupId";
                return setParameter(keyName, String.valueOf(groupId));
            }
            return this;
        }

        /**
         * All named setters funnel through here; the result of addPostParam is cast back to
         * Builder so chained calls keep the Builder type.
         */
        public Builder setParameter(String key, String value) {
            return (Builder) super.addPostParam(key, value);
        }

        public Builder setAdvertisingId(String advertisingId) {
            if (advertisingId != null) {
                String keyName = "advertisingId";
                return setParameter(keyName, advertisingId);
            }
            return this;
        }
    }
}
