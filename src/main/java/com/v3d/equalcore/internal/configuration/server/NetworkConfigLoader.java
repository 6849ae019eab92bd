/*
 * Fetches a server configuration over the network. readConfiguration fills a
 * ConfigurationRequest.Builder from the TestConfig, the pending KPI count, optional GPS and device
 * data, the advertising id when it is not anonymised, and the cached lastPair, then hands it to
 * requestConfiguration. That method returns null on HTTP 304, returns the body stream for any
 * other non-error response, and throws on an error. A returned stream is written to a timestamped
 * XML file, parsed by the inherited parseStream, and stamped with its reception time and path. A
 * null result reaches fetchConfiguration, which treats it as up to date.
 */
package com.v3d.equalcore.internal.configuration.server;

import android.content.Context;

import androidx.core.util.Pair;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.advertising.AdvertisingIdHelper;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigurationRequest;
import com.v3d.equalcore.FileUtils;
import com.v3d.equalcore.GpsKpiRecord;
import com.v3d.equalcore.LicenseManager;
import com.v3d.equalcore.PendingKpiStore;
import com.v3d.equalcore.ResponseWrapper;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.TestConfig;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.plugin.ConfigurationPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import unnamed.ServerConfigurationParser;

/**
 * Use for loading configuration from network server
 */
public class NetworkConfigLoader extends BaseConfigLoader {

    public final ConfigurationRequest serverClient;
    /**
     * A raw Pair whose first element is cast to Integer and whose second is cast to GpsKpiRecord
     * in readConfiguration, so other element types throw ClassCastException there.
     */
    public final Pair lastPair;
    public final TestConfig dataSource;
    public final PendingKpiStore connectionState;
    public final KpiAnonymousFilter anonymousFilter;
    public final AdvertisingIdHelper advertisingIdHelper;

    public NetworkConfigLoader(Context context, TestConfig itp, SdkConfig sdkConfig,
                        Pair lastPair, LicenseManager licenseManager, PendingKpiStore symbianConnectionState,
                        KpiAnonymousFilter anonymousFilter, ConfigurationPlugin configurationPlugin) {
        // Builds the HTTP client from the TestConfig endpoint, the SDK config, the license store
        // and the plugin, plus a new parser, then delegates to the full constructor.
        this(context, new ConfigurationRequest(itp.getEndpoint(), sdkConfig,
                        licenseManager.getLicenseStore(), configurationPlugin),
                new ServerConfigurationParser(), itp, lastPair, symbianConnectionState, anonymousFilter);
    }

    public NetworkConfigLoader(Context context,
                        ConfigurationRequest serverClient,
                        ServerConfigurationParser parser,
                        TestConfig itp,
                        Pair lastPair,
                        PendingKpiStore symbianConnectionState,
                        KpiAnonymousFilter anonymousFilter) {
        // Lets the client and parser be supplied from outside instead of being built here.
        super(context, parser);

        this.serverClient = serverClient;
        this.lastPair = lastPair;
        this.dataSource = itp;
        this.connectionState = symbianConnectionState;
        this.anonymousFilter = anonymousFilter;
        // Created here rather than passed in, and used only for the advertising id lookup.
        this.advertisingIdHelper = new AdvertisingIdHelper();
    }

    /**
     * Load configuration from network server
     * <p>
     * {@inheritDoc}
     */
    @Override
    public ServerConfiguration readConfiguration() throws EQTechnicalException {

        EQLog.d("V3D-EQ-CONFIG", "loadConfiguration()");
        try {

            /* Send configuration request to server */
            ConfigurationRequest.Builder builder = new ConfigurationRequest.Builder();
            // Each setter receives the dataSource getter listed beside it; a change to the request
            // must keep these pairings as written.
            builder.setDqaInstallationDirectory(dataSource.getName())
                    .setScenarioVersion(dataSource.getDuration())
                    .setScenarioId(dataSource.getSampleCount())
                    .setDqaVersion(dataSource.getCount())
                    .setDqaLog(dataSource.getRetries())
                    .setActive(dataSource.isEnabled())
                    .setClusterStatus(dataSource.getClusterStatus())
                    .setGroupId(dataSource.getPriority())
                    .setPendingKpis(connectionState.countPending());

            EQGpsKpiPart gpsPart = dataSource.getGpsPart();
            // Position is sent only when a GPS part exists; the time is integer-divided by 1000,
            // so 12,345 becomes 12.
            if (gpsPart != null) {
                builder.setLatitudePosition(gpsPart.getLatitude())
                        .setLongitudePosition(gpsPart.getLongitude())
                        .setTimestampPosition(gpsPart.getTime() / 1000);
            }

            String manufacturer = dataSource.getLabel();
            // Set only when non-null; the lastPair record below can still overwrite it.
            if (manufacturer != null) {
                builder.setManufacturer(manufacturer);
            }

            String model = dataSource.getNote();
            if (model != null) {
                builder.setModel(model);
            }

            // The advertising id is added only when the filter does not ask for ADVERTISING_ID to
            // be anonymised.
            if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.ADVERTISING_ID)) {
                builder.setAdvertisingId(advertisingIdHelper.getAdvertisingId(getContext()));
            }

            // The transition id is sent only when first is non-null; if second is null, nothing
            // else from the pair is added.
            if (lastPair != null && lastPair.first != null) {
                builder.setDetectedTransitionId((Integer) lastPair.first);

                GpsKpiRecord gpsKpiRecord = (GpsKpiRecord) lastPair.second;
                if (gpsKpiRecord != null) {
                    // These setters run after the dataSource ones, so the manufacturer and model
                    // from the record replace the earlier values.
                    builder.setOsVersion(gpsKpiRecord.getUnit())
                            .setManufacturer(gpsKpiRecord.getName())
                            .setModel(gpsKpiRecord.getDescription())
                            .setAgentVersion(gpsKpiRecord.getCode());

                    // Only the first item is read, as a Pair of Integer MCC and MNC; an empty list
                    // or a null first item adds no SIM data.
                    if (!gpsKpiRecord.getItems().isEmpty()) {
                        Pair simInfo = (Pair) gpsKpiRecord.getItems().get(0);
                        if (simInfo != null) {
                            builder.setSimMcc((Integer) simInfo.first)
                                    .setSimMnc((Integer) simInfo.second);
                        }
                    }
                }
            }

            // Both a duration other than -1 and an active source are required; a duration of -1
            // gives false whatever isActive returns.
            boolean isItpReadyToGo = dataSource.getDuration() != -1L && dataSource.isActive();
            InputStream result = requestConfiguration(builder, isItpReadyToGo);

            if (result != null) {
                // The timestamp is taken once and used for both the file name and
                // mConfigReceptionDate, so they match: 12345 gives
                // com.v3d.eqcore.config_12345.xml.
                final long configReceptionTimestamp = System.currentTimeMillis();
                final String configFilePath = getFilesDir(getContext()) + "/com.v3d.eqcore.config_" + configReceptionTimestamp + ".xml";
                final File configFile = new File(configFilePath);
                //write to file
                FileUtils.writeStreamToFile(result, new File(configFilePath));
                //parse it
                ServerConfiguration configuration = parseStream(new FileInputStream(configFile));
                // The whole stream is written to the file before parsing, and parseStream closes
                // the FileInputStream it is given.
                configuration.mConfigReceptionDate = configReceptionTimestamp;
                configuration.mPath = configFilePath;
                return configuration;

            } else {
                // A 304 from requestConfiguration ends here, and fetchConfiguration logs this null
                // as an up-to-date configuration.
                return null;
            }

        } catch (IOException e) {
            // Only IOException is wrapped as code 5000; an EQTechnicalException from the request
            // or from parseStream (code 6000) passes through unchanged.
            EQLog.d("V3D-EQ-CONFIG", e, "");
            throw new EQTechnicalException(5000, "Network error", e);
        }
    }

    /**
     * Call server to get a configuration
     *
     * @param configurationRequest the request
     * @return inputStream or null
     * @throws EQTechnicalException error during configuration loading
     * @throws IOException          error during configuration fetch
     */
    public InputStream requestConfiguration(ConfigurationRequest.Builder configurationRequest, boolean isItpReadyToGo) throws EQTechnicalException, IOException {

        // Receives the readiness flag and the builder itself, not a built request.
        ResponseWrapper response = serverClient.buildRequest(isItpReadyToGo, configurationRequest);

        if (!response.isError()) {

            // 304 Not Modified means the server has nothing newer; any other non-error status
            // returns the body, which readConfiguration writes to a file.
            if (response.getStatusCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {

                /* Nothing changed */
                return null;

            } else {
                /* Return stream from http response */
                return response.getBodyStream();
            }
        } else {
            // An error response uses the same code 5000 as a network IOException in
            // readConfiguration, with the status code in the message.
            throw new EQTechnicalException(5000, "HTTP code error (" + response.getStatusCode() + ")");
        }
    }
}
