/*
 * Turns shooter test data into KPI results through the mScore service in three ways.
 * updateKpiWithMscore encodes a protobuf Kpi and sends it, with the optional decoded samples, to
 * MScoreSDK, then decodes the returned bytes. computeShooterKpi first evaluates how a socket
 * session terminated, and only for code 1 posts the records to the results client. getMscoreResult
 * starts from an already decoded Mscore result and posts its stored samples. In both shooter paths
 * an OK response is parsed and passed through the RCA classifier, then written into the shooter
 * KPI part with code 1, or with code 3 when classification yields null.
 */
package com.v3d.equalcore;

import android.util.Base64;

import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.mscore.MScoreSDK;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ShooterPartPojoAdapter;
import com.v3d.equalcore.internal.scenario.step.shooter.results.MscoreResultsClient;
import com.v3d.equalcore.internal.scenario.step.shooter.results.ResultResponse;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;

import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.Shooter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class MScoreKpiComputer {

    public TestParameters mapper;
    /**
     * Applies RCA causes to parsed result values. Both shooter paths call it and treat a null
     * return as a failed computation with code 3.
     */
    public final RcaCauseClassifier sdk;

    /**
     * Build the KPI computer.
     * @param sdk RCA Cause calculator
     * @param mapper test parameters
     */
    public MScoreKpiComputer(RcaCauseClassifier sdk, TestParameters mapper) {
        this.sdk = sdk;
        this.mapper = mapper;
    }

    /**
     * Returns null in each of these cases: url, port or api_version is missing, the URL is
     * malformed, the SDK returns null, decoding fails, or the SDK throws. Callers must handle
     * null; the input Kpi is not returned as a fallback.
     */
    public Kpi updateKpiWithMscore(MScoreConfiguration mScoreConfiguration, Kpi input) {
        EQLog.i("NETPROBE-KPI-POSTPROCESSING", "computeData apiv2()");
        byte[] raw_kpi;
        byte[] raw_samples;
        Kpi kpi_result = null;

        // The input is encoded before the configuration check, so it is serialized even when no
        // request is sent.
        raw_kpi = Kpi.ADAPTER.encode(input);

        raw_samples = null;
        if (mScoreConfiguration.samples != null) {
            // The samples hold Base64 text, and flag 0 is Base64.DEFAULT. When no samples are
            // configured, null is passed to the SDK in their place.
            raw_samples = Base64.decode(mScoreConfiguration.samples.value, 0);
        }
        if ((mScoreConfiguration.url == null) || (mScoreConfiguration.port == null) || (mScoreConfiguration.api_version == null)) {
            EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Missing required stored parameters, can't get test results");
        } else {
            try {
                URL mScoreServerUrl = new URL(mScoreConfiguration.url);
                int mScoreServerPort = mScoreConfiguration.port;

                EQLog.w("NETPROBE-KPI-POSTPROCESSING", "computeData with serverUrl = " + mScoreServerUrl.toExternalForm()
                        + " / port = " + mScoreServerPort
                        + " / api version = " + mScoreConfiguration.api_version);

                // Sends the URL in external form, the port, the encoded KPI, the samples and the
                // API version. A non-null result is treated as encoded Kpi bytes.
                byte[] updated_kpi = MScoreSDK.INSTANCE.updateResult(mScoreServerUrl.toExternalForm(),
                        mScoreServerPort,
                        raw_kpi,
                        raw_samples,
                        mScoreConfiguration.api_version);

                if (updated_kpi != null) {
                    //Process result from service
                    try {
                        kpi_result = Kpi.ADAPTER.decode(updated_kpi);
                        EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Could have decode test result Kpi : " + kpi_result);

                    } catch (IOException e) {
                        EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Failed to decode mScore test result : " + e);
                    }
                }
            } catch (MalformedURLException e) {
                EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Failed to build test server url : " + e);
            } catch (Exception e) {
                EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Exception caught during update_result() : " + e);
            }
        }
        return kpi_result;
    }

    public PostProcessingKpi computeShooterKpi(final ShooterSocketSummary socketSummary, final ArrayList records, final long startTime, final long timeOut, final AtomicBoolean abort, final MscoreResultsClient mscoreResultClient, ShooterTerminationEvaluator terminationEvaluator, ShooterKpiBuilder shooterKpiBuilder, ConfigParser configParser, TestRequestUrlBuilder urlBuilder, ShooterTermination shooterTermination) {
        EQLog.v("NETPROBE-KPI-POSTPROCESSING", "computeData()");
        ShooterKpiPart kpiPart;

        // Elapsed time is measured up to the start of this call, so the upload and the parsing
        // below are not counted in it.
        final long elapsedTimeMillis = System.currentTimeMillis() - startTime;
        PostProcessingKpi.Builder forger = PostProcessingKpi.builder();

        //For debug keep trace of formatted data sent to server
        forger.setSessionName(new KpiRecordCodec().formatRecords(records));


        String updateResultUrl = urlBuilder.buildUpdateResultUrl();
        // The session id field carries the update-result URL, which is also the address the
        // records are posted to.
        forger.setSessionId(updateResultUrl);

        ResultCodeMessage code = terminationEvaluator.computeTermination(socketSummary, abort.get());
        // Any termination code other than 1 ends the session without contacting the server. The
        // KPI part is then built with that code and no result values.
        if (code.getCode() != 1) {
            kpiPart = shooterKpiBuilder.buildKpi(startTime, elapsedTimeMillis, socketSummary, code, null);
            forger.setShooterKpiPart(kpiPart);
            return forger.build();
        }

        // The records are posted with the caller's timeout, and the response is kept on the
        // builder whatever its state.
        ResultResponse resultResponse = mscoreResultClient.postShooterData(updateResultUrl, records, timeOut);
        forger.setResultResponse(resultResponse);

        if (resultResponse.getState() == ResultResponse.State.OK) {
            final ShooterResultValues kpiValues = configParser.parse(resultResponse.getData());
            final ShooterResultValues updatedShooterResult = sdk.applyRcaCause(kpiValues, records);
            forger.setShooterResult(updatedShooterResult);
            // A null classifier result is recorded as code 3 even though the response state was
            // OK.
            if (updatedShooterResult == null) {
                kpiPart = shooterKpiBuilder.buildKpi(startTime, elapsedTimeMillis, socketSummary, new ResultCodeMessage(3, "Data computation failed (unknown content)"), null);
            } else {
                ResultCodeMessage resultCodeMessage = new ResultCodeMessage(1, null);
                kpiPart = shooterKpiBuilder.buildKpi(startTime, elapsedTimeMillis, socketSummary, resultCodeMessage, updatedShooterResult);
            }
            forger.setShooterKpiPart(kpiPart);
        } else {
            // For a non-OK response, the termination code is derived from the abort flag and the
            // response.
            kpiPart = shooterKpiBuilder.buildKpi(startTime, elapsedTimeMillis, socketSummary, shooterTermination.computeTermination(abort.get(), resultResponse), null);
            forger.setShooterKpiPart(kpiPart);
        }

        return forger.build();
    }

    /**
     * When result is null, the builder is built with nothing set. When config or its samples are
     * missing, the KPI part is returned as decoded from the protobuf, without any server call.
     */
    public PostProcessingKpi getMscoreResult(final long timeOut, MscoreResultsClient mscoreResultClient, ShooterKpiBuilder shooterKpiBuilder, ConfigParser configParser, String url, MScoreConfiguration config, Mscore result, ShooterTermination shooterTermination) {
        EQLog.v("NETPROBE-KPI-POSTPROCESSING", "attempt to get MScore Result from url : " + url);
        PostProcessingKpi.Builder forger = PostProcessingKpi.builder();

        if (result != null) {
            Shooter shooter = result.shooter;

            ShooterKpiPart kpiPart = new ShooterPartPojoAdapter().generateKpiFromProtocolBuffer(shooter);
            // The score module comes from the Mscore result itself, not from the shooter message.
            kpiPart.setScoreModule(ProtocolBufferWrapper.getValue(result.mscore_module));
            forger.setShooterKpiPart(kpiPart);

            if (config != null && config.samples != null) {
                String payload = ProtocolBufferWrapper.getValue(config.samples);
                // The samples are posted before they are deserialized locally, so the request is
                // sent even when local parsing fails later and yields code 5.
                ResultResponse resultResponse = mscoreResultClient.postPayload(url, payload, timeOut);
                forger.setResultResponse(resultResponse);

                KpiRecordCodec.DeserializeResult deserializeResult = new KpiRecordCodec().deserialize(payload);
                EQLog.v("NETPROBE-KPI-POSTPROCESSING", "getResult() response = " + resultResponse.getState());
                if (deserializeResult.isSuccess()) {
                    ArrayList records = deserializeResult.getSamples();
                    if (resultResponse.getState() == ResultResponse.State.OK) {
                        final ShooterResultValues kpiValues = configParser.parse(resultResponse.getData());
                        final ShooterResultValues updatedShooterResult = sdk.applyRcaCause(kpiValues, records);
                        forger.setShooterResult(updatedShooterResult);
                        if (updatedShooterResult == null) {
                            kpiPart = shooterKpiBuilder.completeKpi(kpiPart, null, new ResultCodeMessage(3, "Data computation failed (unknown content)"));
                        } else {
                            ResultCodeMessage resultCodeMessage = new ResultCodeMessage(1, null);
                            kpiPart = shooterKpiBuilder.completeKpi(kpiPart, updatedShooterResult, resultCodeMessage);
                        }
                        forger.setShooterKpiPart(kpiPart);
                    } else {
                        // False is passed as the abort flag, since this path has no abort state.
                        kpiPart = shooterKpiBuilder.completeKpi(kpiPart, null, shooterTermination.computeTermination(false, resultResponse));
                        forger.setShooterKpiPart(kpiPart);
                    }
                } else {
                    EQLog.w("NETPROBE-KPI-POSTPROCESSING", "Failed to parse samples for reason : " + deserializeResult.getError());
                    // When the stored samples cannot be deserialized, the server response is
                    // ignored and the part is completed with code 5.
                    kpiPart = shooterKpiBuilder.completeKpi(kpiPart, null, new ResultCodeMessage(5, "Data computation failed failed to parse sample results"));
                    forger.setShooterKpiPart(kpiPart);
                }
            }
        }
        return forger.build();
    }
}
