/*
 * Converts per-application usage data between EQApplicationKpiPart and the ApplicationUsage
 * protocol buffer message, in both directions. Most fields map one-to-one through
 * ProtocolBufferWrapper. The download and upload percentile sub-messages go to their own
 * percentile adapters. The int32 time fields become Long values when read. The bg_time field maps
 * to the part's run time in both directions, not to a background-time field.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQApplicationKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.PercentileDownloadPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.PercentileUploadPojoAdapter;

import fr.v3d.model.proto.ApplicationUsage;

public class ApplicationPartPojoAdapter implements KpiPartProtoAdapter<EQApplicationKpiPart, ApplicationUsage> {
    @Override
    @NonNull
    public EQApplicationKpiPart generateKpiFromProtocolBuffer(@Nullable ApplicationUsage applicationUsage) {
        // A null message returns this default part, so the result is never null.
        EQApplicationKpiPart eqApplicationKpiPart = new EQApplicationKpiPart();

        if(applicationUsage != null) {
            // These fields are copied through the wrapper without presence checks, so an absent
            // wire field becomes whatever the wrapper returns for it rather than keeping the
            // part's default.
            eqApplicationKpiPart.setTerminaisonCode(ProtocolBufferWrapper.getValue(applicationUsage.terminaison_code));
            eqApplicationKpiPart.setTerminaisonCodeMsg(ProtocolBufferWrapper.getValue(applicationUsage.terminaison_codemsg));
            eqApplicationKpiPart.setTerminaisonId(ProtocolBufferWrapper.getValue(applicationUsage.terminaison_id));
            eqApplicationKpiPart.setVolDo(ProtocolBufferWrapper.getValue(applicationUsage.vol_do));
            eqApplicationKpiPart.setVolUp(ProtocolBufferWrapper.getValue(applicationUsage.vol_up));
            eqApplicationKpiPart.setMinDoTh(ProtocolBufferWrapper.getValue(applicationUsage.min_do_th));
            eqApplicationKpiPart.setMaxDoTh(ProtocolBufferWrapper.getValue(applicationUsage.max_do_th));
            eqApplicationKpiPart.setMinUpTh(ProtocolBufferWrapper.getValue(applicationUsage.min_up_th));
            eqApplicationKpiPart.setUpTh(ProtocolBufferWrapper.getValue(applicationUsage.up_th));
            eqApplicationKpiPart.setMaxUpTh(ProtocolBufferWrapper.getValue(applicationUsage.max_up_th));
            eqApplicationKpiPart.setBattery(ProtocolBufferWrapper.getValue(applicationUsage.battery));
            eqApplicationKpiPart.setAppName(ProtocolBufferWrapper.getValue(applicationUsage.app_name));
            eqApplicationKpiPart.setAppPackage(ProtocolBufferWrapper.getValue(applicationUsage.app_package));
            eqApplicationKpiPart.setAppVersion(ProtocolBufferWrapper.getValue(applicationUsage.app_version));
            // foreground is an integer on the wire. It is turned into a Boolean and applied only
            // when that gives a value, so the part's default survives an absent field.
            Boolean isForeground = ProtocolBufferWrapper.getBooleanValueFromInteger(applicationUsage.foreground);
            if (isForeground != null) {
                eqApplicationKpiPart.setForeground(isForeground);
            }

            // The sub-message is handed to the adapter even when the field is absent, and the
            // adapter decides what an absent message becomes.
            PercentileDownloadPojoAdapter percentileDownloadPojoAdapter = new PercentileDownloadPojoAdapter();
            eqApplicationKpiPart.setPercentileDl(percentileDownloadPojoAdapter.generatePercentileFromProtocolBuffer(applicationUsage.percentiles_download));
            PercentileUploadPojoAdapter percentileUploadPojoAdapter = new PercentileUploadPojoAdapter();
            eqApplicationKpiPart.setPercentileUl(percentileUploadPojoAdapter.generatePercentileFromProtocolBuffer(applicationUsage.percentiles_upload));

            // Time fields are int32 on the wire and widened to Long here; bg_time fills the run
            // time.
            eqApplicationKpiPart.setFgTime(ProtocolBufferWrapper.getLongValueFromInt32(applicationUsage.fg_time));
            eqApplicationKpiPart.setRunTime(ProtocolBufferWrapper.getLongValueFromInt32(applicationUsage.bg_time));
            eqApplicationKpiPart.setActivityTimeDo(ProtocolBufferWrapper.getLongValueFromInt32(applicationUsage.activity_time_do));
            eqApplicationKpiPart.setActivityTimeUp(ProtocolBufferWrapper.getLongValueFromInt32(applicationUsage.activity_time_up));

            // do_th and up_th are copied after the percentile and time fields.
            eqApplicationKpiPart.setDoTh(ProtocolBufferWrapper.getValue(applicationUsage.do_th));
            eqApplicationKpiPart.setUpTh(ProtocolBufferWrapper.getValue(applicationUsage.up_th));
        }

        return eqApplicationKpiPart;
    }

    @Nullable
    @Override
    public ApplicationUsage generateProtocolBufferFromKpi(@Nullable EQApplicationKpiPart eqApplicationKpiPart) {
        // Stays null when the part is null, so a missing part produces no message.
        ApplicationUsage applicationUsage = null;
        if(eqApplicationKpiPart != null) {
            ApplicationUsage.Builder proto = new ApplicationUsage.Builder();
            // Scalar fields are written from the part's proto getters with no presence checks.
            // foreground goes out through the wrapper's overload for the getter's type, while
            // reading turns it back from an integer.
            proto.terminaison_id(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoTerminaisonId())).
                    terminaison_code(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoTerminaisonCode())).
                    terminaison_codemsg(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoTerminaisonCodeMsg())).
                    vol_do(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoVolDo())).
                    vol_up(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoVolUp())).
                    min_do_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoMinDoTh())).
                    do_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoDoTh())).
                    max_do_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoMaxDoTh())).
                    min_up_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoMinUpTh())).
                    up_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoUpTh())).
                    max_up_th(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoMaxUpTh())).
                    battery(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoBattery())).
                    app_name(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoAppName())).
                    app_package(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoAppPackage())).
                    app_version(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoAppVersion())).
                    foreground(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.isProtoForeground()));

            // Percentile sub-messages are attached only when the part holds them; otherwise the
            // fields stay unset on the builder.
            if (eqApplicationKpiPart.getProtoPercentileDl() != null) {
                PercentileDownloadPojoAdapter percentileDownloadProtoAdapter = new PercentileDownloadPojoAdapter();
                proto.percentiles_download(percentileDownloadProtoAdapter.generateProtocolBufferFromPercentile(eqApplicationKpiPart.getProtoPercentileDl()));
            }

            if (eqApplicationKpiPart.getProtoPercentileUl() != null) {
                PercentileUploadPojoAdapter percentileUploadPojoAdapter = new PercentileUploadPojoAdapter();
                proto.percentiles_upload(percentileUploadPojoAdapter.generateProtocolBufferFromPercentile(eqApplicationKpiPart.getProtoPercentileUl()));
            }

            // Run time goes out as bg_time, matching the read side. The build() ending this chain
            // is discarded, because only the setters on the builder matter.
            proto.fg_time(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoFgTime())).
                    bg_time(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoRunTime())).
                    activity_time_do(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoActivityTimeDo())).
                    activity_time_up(ProtocolBufferWrapper.getValue(eqApplicationKpiPart.getProtoActivityTimeUp())).build();

            // This second build produces the returned message, including every field set in the
            // steps above.
            applicationUsage = proto.build();
        }
        return applicationUsage;
    }
}
