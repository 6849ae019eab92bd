/*
 * Converts KPIs between the internal object form and the protobuf Kpi message in both directions,
 * handing each one to an adapter built for its type. When reading a message, it tests which
 * sub-message is set in a fixed order, and the first match decides; Coverage alone is picked by
 * the kpi_type string. Any failure on this path gives null. When writing a message, it tests the
 * object's runtime type with instanceof in a fixed order, and any failure is raised as
 * PojoAdapterException. A new adapter is built on every call, so the factory keeps no state beyond
 * its shared instance.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQApplicationKpi;
import com.v3d.equalcore.internal.kpi.base.EQApplicationStatisticsKpi;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.base.EQConnectionKpi;
import com.v3d.equalcore.internal.kpi.base.EQCoverageKpi;
import com.v3d.equalcore.internal.kpi.base.EQDataAppKpi;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.base.EQIshoKpi;
import com.v3d.equalcore.internal.kpi.base.EQNetstatKpi;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.base.EQVideoKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
import com.v3d.equalcore.internal.kpi.base.EventQuestionnaireKpi;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ApplicationKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ApplicationStatisticsKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.BootKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ComlinkKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ConnectionKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.CoverageKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.DataAppKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.EventQuestionnaireKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.FtpKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.HandsFreeKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.HttpKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.IshoKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.NetstatKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.PingKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ScoringKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ShooterKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.TbmKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.VideoKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.VoiceKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.WebKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SurveyKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyKpi;

import fr.v3d.model.proto.Kpi;

/**
 * EQKpi to Protobuf Kpi object adapter
 */
public class KpiPojoAdapterFactory {

    /**
     * Created on the first getInstance call and kept in this static field so that later calls
     * reuse the same object; the factory has no other fields.
     */
    private static KpiPojoAdapterFactory sAdapterFactory;

    /**
     * Private constructor
     */
    private KpiPojoAdapterFactory() {
    }

    /**
     * Returns the shared factory, creating it on the first call; the constructor is private, so
     * this is the only way to obtain one.
     */
    public static KpiPojoAdapterFactory getInstance() {

        // Only the first call reaches the constructor; later calls find the field already set and
        // return it unchanged.
        if (sAdapterFactory == null)
            sAdapterFactory = new KpiPojoAdapterFactory();

        return sAdapterFactory;
    }

    /**
     * Generate Kpi Object from Protocol Buffer message kpi
     *
     * @param kpi the Kpi to wrap
     * @return the KpiBase object corresponding to the message
     */
    @Nullable
    public EQKpiInterface generateKpiFromProtocolBuffer(@NonNull Kpi kpi, int version) {

        // Every branch below returns at once, so the order of the checks is the priority order: a
        // message carrying both an http and an ftp part is read as an HTTP KPI, and its ftp part
        // is ignored here.
        try {
            // http ?
            if (kpi.http != null) {
                // The whole Kpi message is passed on, not just its http part, together with the
                // caller's version.
                return new HttpKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // FTP ??
            if (kpi.ftp != null) {
                return new FtpKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Application Usage ?
            if (kpi.applicationUsage != null) {
                return new ApplicationKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            //Application Statistics ?
            if (kpi.applicationStatistics != null) {
                return new ApplicationStatisticsKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Boot ?
            if (kpi.boot != null) {
                return new BootKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Comlink ?
            if (kpi.comlink != null) {
                return new ComlinkKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Connection ?
            if (kpi.connection != null) {
                // Connection is tested before the kpi_type check, so a message whose kpi_type
                // names COVERAGE but that also holds a connection part is read as a Connection
                // KPI.
                return new ConnectionKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            //Coverage ?
            if (EQService.COVERAGE.name().equals(kpi.kpi_type)) {
                // Coverage is the one type picked by the kpi_type string and not by a sub-message.
                // If kpi_type is null this check is false, and the checks after this one still
                // run.
                return new CoverageKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Data Application ?
            if (kpi.dataApplication != null) {
                // This is reached only when kpi_type does not equal the COVERAGE name, so a
                // coverage message that also holds a dataApplication part is still read as
                // Coverage.
                return new DataAppKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Isho ?
            if (kpi.isho != null) {
                return new IshoKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }


            // Netstat ?
            if (kpi.netstat != null) {
                return new NetstatKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Ping ?
            if (kpi.ping != null) {
                return new PingKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Tbm on bearer ? tbm ?
            if (kpi.timeBasedBearer != null || kpi.timeBasedBearerAggregate != null || kpi.battery != null) {
                // Any one of the three parts (timeBasedBearer, timeBasedBearerAggregate or
                // battery) is enough to select the Tbm adapter, which receives the whole message.
                return new TbmKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Questionnaire ?
            if (kpi.timeBasedQuestionnaire != null) {
                return new EventQuestionnaireKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            //Video ?
            if (kpi.videoStreaming != null) {
                return new VideoKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            //Voice ?
            if (kpi.voice != null) {
                return new VoiceKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }


            //Web ?
            if (kpi.web != null) {
                return new WebKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            //Survey ?
            if (kpi.survey != null) {
                // Unlike every other branch, the Survey adapter is called without the version
                // argument, so the survey conversion cannot depend on it.
                return new SurveyKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi);
            }

            //Hands free ?
            if (kpi.handsFree != null) {
                // Hands free is the last type tested; a message with none of the tested parts set
                // and a kpi_type other than COVERAGE falls through to the exception below.
                return new HandsFreeKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, version);
            }

            // Kpi not found
            throw new UnsupportedOperationException("Unsupported kpi type");

        } catch (Exception e) {
            // Don't used if there is a mistake with the protocol buffer
        }

        // This is reached only through the catch. An unknown type raises
        // UnsupportedOperationException, which is caught like any adapter failure, so callers get
        // null in both cases and must check for it; the exception itself is discarded.
        return null;
    }

    /**
     * Generate protoBuf object from EQkpi
     *
     * @param eqki the Kpi to wrap
     * @return the Kpi object corresponding to the message
     */
    public Kpi generatePojoFromKpi(EQKpiInterface eqki) throws PojoAdapterException {

        // The checks run in the listed order with instanceof, so if an object is an instance of
        // more than one listed type, the first matching branch decides which adapter serializes
        // it.
        try {
            // http ?
            if (eqki instanceof EQHttpKpi) {
                return new HttpKpiPojoAdapter().generateProtocolBufferFromKpi((EQHttpKpi) eqki);
            }

            // FTP ??
            if (eqki instanceof EQFtpKpi) {
                return new FtpKpiPojoAdapter().generateProtocolBufferFromKpi((EQFtpKpi) eqki);
            }

            // shooter ?
            if (eqki instanceof ShooterKpi) {
                // Shooter and Scoring are handled only in this direction; the reading method above
                // has no branch that returns either of them.
                return new ShooterKpiPojoAdapter().generateProtocolBufferFromKpi((ShooterKpi) eqki);
            }

            // scoring ?
            if (eqki instanceof ScoringKpi) {
                return new ScoringKpiPojoAdapter().generateProtocolBufferFromKpi((ScoringKpi) eqki);
            }


            // Application Usage ?
            if (eqki instanceof EQApplicationKpi) {
                return new ApplicationKpiPojoAdapter().generateProtocolBufferFromKpi((EQApplicationKpi) eqki);
            }

            //Application Statistics ?
            if (eqki instanceof EQApplicationStatisticsKpi) {
                return new ApplicationStatisticsKpiPojoAdapter().generateProtocolBufferFromKpi((EQApplicationStatisticsKpi) eqki);
            }

            // Boot ?
            if (eqki instanceof EQBootKpi) {
                return new BootKpiPojoAdapter().generateProtocolBufferFromKpi((EQBootKpi) eqki);
            }

            // Comlink ?
            if (eqki instanceof EQComlinkKpi) {
                return new ComlinkKpiPojoAdapter().generateProtocolBufferFromKpi((EQComlinkKpi) eqki);
            }

            // Connection ?
            if (eqki instanceof EQConnectionKpi) {
                return new ConnectionKpiPojoAdapter().generateProtocolBufferFromKpi((EQConnectionKpi) eqki);
            }

            //Coverage ?
            if (eqki instanceof EQCoverageKpi) {
                // Coverage objects are matched by type here, while on the way in they are
                // recognised by kpi_type instead of by a sub-message.
                return new CoverageKpiPojoAdapter().generateProtocolBufferFromKpi((EQCoverageKpi) eqki);
            }

            // Data Application ?
            if (eqki instanceof EQDataAppKpi) {
                return new DataAppKpiPojoAdapter().generateProtocolBufferFromKpi((EQDataAppKpi) eqki);
            }


            // Isho ?
            if (eqki instanceof EQIshoKpi) {
                return new IshoKpiPojoAdapter().generateProtocolBufferFromKpi((EQIshoKpi) eqki);
            }


            // Netstat ?
            if (eqki instanceof EQNetstatKpi) {
                return new NetstatKpiPojoAdapter().generateProtocolBufferFromKpi((EQNetstatKpi) eqki);
            }

            // Ping ?
            if (eqki instanceof EQPingKpi) {
                return new PingKpiPojoAdapter().generateProtocolBufferFromKpi((EQPingKpi) eqki);
            }

            // snapshot
            if (eqki instanceof EQSnapshotKpi) {
                //not implemented
                return null;
            }

            // tbm
            if (eqki instanceof EQTbmKpi) {
                // An EQSnapshotKpi never gets here, because the branch above returns null for it
                // without throwing; this method can therefore return null as well as throw.
                return new TbmKpiPojoAdapter().generateProtocolBufferFromKpi((EQTbmKpi) eqki);
            }

            // Questionnaire ?
            if (eqki instanceof EventQuestionnaireKpi) {
                return new EventQuestionnaireKpiPojoAdapter().generateProtocolBufferFromKpi((EventQuestionnaireKpi) eqki);
            }

            //Video ?
            if (eqki instanceof EQVideoKpi) {
                return new VideoKpiPojoAdapter().generateProtocolBufferFromKpi((EQVideoKpi) eqki);
            }

            //Voice ?
            if (eqki instanceof EQVoiceKpi) {
                return new VoiceKpiPojoAdapter().generateProtocolBufferFromKpi((EQVoiceKpi) eqki);
            }


            //Web ?
            if (eqki instanceof EQWebKpi) {
                return new WebKpiPojoAdapter().generateProtocolBufferFromKpi((EQWebKpi) eqki);
            }

            //survey
            if (eqki instanceof EQSurveyKpi) {
                return new SurveyKpiPojoAdapter().generateProtocolBufferFromKpi((EQSurveyKpi) eqki);
            }

            //Hands free ?
            if (eqki instanceof EQHandsFreeKpi) {
                // This is the last type tested. Any other object, including null (for which
                // instanceof is false), reaches the exception below and is wrapped by the catch.
                return new HandsFreeKpiPojoAdapter().generateProtocolBufferFromKpi((EQHandsFreeKpi) eqki);
            }

            // Kpi not found
            throw new UnsupportedOperationException("Unsupported kpi type");

        } catch (Exception e) {
            // Wraps both adapter failures and the UnsupportedOperationException for an unmatched
            // type, keeping the original as the cause so that callers can tell them apart through
            // getCause().
            throw new PojoAdapterException("Exception during Pojo conversion", e);
        }
    }

    /**
     * This is a non-static inner class, so each instance is tied to a factory instance. It is
     * created inside generatePojoFromKpi, where the enclosing factory is available, and callers
     * catch it as KpiPojoAdapterFactory.PojoAdapterException.
     */
    public class PojoAdapterException extends Exception {

        /**
         * Passes the message and the cause unchanged to Exception.
         */
        public PojoAdapterException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }
}
