/*
 * Converts data-application KPI parts to and from the DataApplication protocol buffer message.
 * Reading builds a new EQDataAppKpiPart and copies each message field through the
 * ProtocolBufferWrapper helpers, handing the download and upload percentile blocks to their own
 * percentile adapters. Writing reads the part's proto getters in turn into a
 * DataApplication.Builder and builds the message. The two directions keep no state between calls,
 * so every call works only on objects it creates itself.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getBooleanValueFromInteger;
import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getLongValueFromInt32;
import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.EQDataAppKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.PercentileDownloadPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.percentiles.PercentileUploadPojoAdapter;

import fr.v3d.model.proto.DataApplication;

public class DataApplicationPartPojoAdapter
        implements KpiPartProtoAdapter<EQDataAppKpiPart, DataApplication> {

    @NonNull
    @Override
    public EQDataAppKpiPart generateKpiFromProtocolBuffer(@Nullable DataApplication nIn) {
        // The part is created before the null check, so a null message still yields an empty part
        // rather than null.
        EQDataAppKpiPart mOut = new EQDataAppKpiPart();
        if (nIn != null) {
            mOut.setEndId(getValue(nIn.terminaison_id));
            mOut.setTerminaisonCode(getValue(nIn.terminaison_code));
            try {
                // The extended code travels as text in terminaison_codemsg and is parsed into an
                // integer here; text such as "abc" throws, is logged as a warning, and leaves the
                // extended code unset while the remaining fields are still copied.
                String mExtendedCode = getValue(nIn.terminaison_codemsg);
                if (mExtendedCode != null) {
                    mOut.setExtendedCode(Integer.valueOf(mExtendedCode));
                }
            } catch (NumberFormatException e) {
                EQLog.w("DataApplicationPartPojoAdapter", e.getMessage());
            }
            mOut.setDownloadedSize(getValue(nIn.vol_do));
            mOut.setUploadSize(getValue(nIn.vol_up));
            mOut.setMinDlThroughput(getValue(nIn.min_do_th));
            mOut.setMinUlThroughput(getValue(nIn.min_up_th));
            mOut.setDlThroughput(getValue(nIn.do_th));
            mOut.setUlThroughput(getValue(nIn.up_th));
            mOut.setMaxDlThroughput(getValue(nIn.max_do_th));
            mOut.setMaxUlThroughput(getValue(nIn.max_up_th));
            mOut.setBatteryUsed(getValue(nIn.battery));
            mOut.setApplicationName(getValue(nIn.app_name));
            mOut.setPackageName(getValue(nIn.app_package));
            mOut.setApplicationVersion(getValue(nIn.app_version));
            // The foreground flag is carried as an integer on the wire; a missing value comes back
            // as null and is stored as false, so the part's flag is never left unset.
            Boolean mIsForeground = getBooleanValueFromInteger(nIn.foreground);
            mOut.setIsForeground(mIsForeground != null && mIsForeground);
            // The foreground time and the other time fields are 32-bit on the wire and are widened
            // to long by getLongValueFromInt32.
            mOut.setForegroungTime(getLongValueFromInt32(nIn.fg_time));

            // Percentile to download and upload
            if (nIn.percentiles_download != null) {
                // Each percentile block is converted only when present, so an absent block leaves
                // the part's percentile at its default instead of handing null to the adapter.
                PercentileDownloadPojoAdapter downloadPojoAdapter =
                        new PercentileDownloadPojoAdapter();
                mOut.setDlPercentile(
                        downloadPojoAdapter.generatePercentileFromProtocolBuffer(
                                nIn.percentiles_download));
            }
            if (nIn.percentiles_upload != null) {
                PercentileUploadPojoAdapter uploadPojoAdapter = new PercentileUploadPojoAdapter();
                mOut.setUlPercentile(
                        uploadPojoAdapter.generatePercentileFromProtocolBuffer(
                                nIn.percentiles_upload));
            }

            // The wire field bg_time is stored as the part's running time, and the write side
            // sends getProtoRunningTime back into bg_time.
            mOut.setRunningTime(getLongValueFromInt32(nIn.bg_time));
            mOut.setDlActivityTime(getLongValueFromInt32(nIn.activity_time_do));
            mOut.setUlActivityTime(getLongValueFromInt32(nIn.activity_time_up));
        }
        return mOut;
    }

    @Nullable
    @Override
    public DataApplication generateProtocolBufferFromKpi(@Nullable EQDataAppKpiPart mIn) {
        if (mIn != null) {
            // A null part gives a null message; otherwise every field is written, and the
            // percentile adapters are called even when the part holds no percentile.
            DataApplication.Builder mOut = new DataApplication.Builder();
            mOut.terminaison_id(getValue(mIn.getProtoEndId()))
                    .terminaison_code(getValue(mIn.getProtoTerminaisonCode()))
                    .terminaison_codemsg(getValue(String.valueOf(mIn.getProtoExtendedCode())))
                    .vol_do(getValue(mIn.getProtoDownloadedSize()))
                    .vol_up(getValue(mIn.getProtoUploadSize()))
                    .min_do_th(getValue(mIn.getProtoMinDlThroughput()))
                    .do_th(getValue(mIn.getProtoDlThroughput()))
                    .max_do_th(getValue(mIn.getProtoMaxDlThroughput()))
                    .min_up_th(getValue(mIn.getProtoMinUlThroughput()))
                    .up_th(getValue(mIn.getProtoUlThroughput()))
                    .max_up_th(getValue(mIn.getProtoMaxUlThroughput()))
                    .battery(getValue(mIn.getProtoBatteryUsed()))
                    .app_name(getValue(mIn.getProtoApplicationName()))
                    .app_package(getValue(mIn.getProtoPackageName()))
                    .app_version(getValue(mIn.getProtoApplicationVersion()))
                    .foreground(getValue(mIn.isProtoForeground()))
                    .percentiles_download(
                            new PercentileDownloadPojoAdapter()
                                    .generateProtocolBufferFromPercentile(mIn.getProtoDlPercentile()))
                    .percentiles_upload(
                            new PercentileUploadPojoAdapter()
                                    .generateProtocolBufferFromPercentile(mIn.getProtoUlPercentile()))
                    .fg_time(getValue(mIn.getProtoForegroungTime()))
                    .bg_time(getValue(mIn.getProtoRunningTime()))
                    .activity_time_do(getValue(mIn.getProtoDlActivityTime()))
                    .activity_time_up(getValue(mIn.getProtoUlActivityTime()));
            return mOut.build();
        } else {
            return null;
        }
    }
}
