/*
 * Holds one shooter KPI part with its result response, parsed result values and session name and
 * id, and decides whether that KPI must be kept for post processing. Instances come only from
 * Builder, whose static accessors let the private constructor copy each builder field; the fields
 * stay public and mutable afterwards.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.scenario.step.shooter.results.ResultResponse;

public class PostProcessingKpi {
    private static final String TAG = "V3D-KPI-POSTPROCESSING";
    public ResultResponse resultResponse;
    public ShooterKpiPart shooterKpiPart;
    public ShooterResultValues shooterResult;
    public String sessionId;
    public String sessionName;

    private PostProcessingKpi(Builder builder) {
        this.shooterKpiPart = Builder.getShooterKpiPart(builder);
        this.resultResponse = Builder.getResultResponse(builder);
        this.shooterResult = Builder.getShooterResult(builder);
        this.sessionName = Builder.getSessionName(builder);
        this.sessionId = Builder.getSessionId(builder);
    }

    public String getSessionName() {
        return this.sessionName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public ShooterKpiPart getShooterKpiPart() {
        return this.shooterKpiPart;
    }

    /**
     * Requires a non-null shooterKpiPart, which the log line already reads. With no response the
     * KPI is kept unless its end id is 2, and that end id must be non-null because it is unboxed:
     * end id 2 gives false, 1 gives true. With a response, OK, MISSING_MSCORE_HEADER,
     * NO_RESULTS_FOUND and WRONG_PARAMETERS give false and any other state gives true.
     * shooterResult is only logged.
     */
    public boolean shouldKeepForPostProcessing() {
        boolean keep = false;
        EQLog.v(TAG, "Should keep kpi for post processing ? resultResponse = " + this.resultResponse + ", endId = " + this.shooterKpiPart.getEndId() + ", shooterResult = " + this.shooterResult);
        ResultResponse resultResponse = this.resultResponse;
        if (resultResponse == null) {
            if (this.shooterKpiPart.getEndId().intValue() != 2) {
                keep = true;
            }
            return keep;
        }
        if (!(resultResponse.getState() == ResultResponse.State.OK || this.resultResponse.getState() == ResultResponse.State.MISSING_MSCORE_HEADER || this.resultResponse.getState() == ResultResponse.State.NO_RESULTS_FOUND || this.resultResponse.getState() == ResultResponse.State.WRONG_PARAMETERS)) {
            keep = true;
        }
        return keep;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Defaults to a fresh part, so a KPI built without setShooterKpiPart still has one.
         */
        public ShooterKpiPart shooterKpiPart = new ShooterKpiPart();
        public ResultResponse resultResponse;
        public ShooterResultValues shooterResult;
        public String sessionId;
        public String sessionName;

        /**
         * Static accessors used by the private constructor to read the builder's fields.
         */
        public static ShooterKpiPart getShooterKpiPart(Builder builder) {
            return builder.shooterKpiPart;
        }

        public static ResultResponse getResultResponse(Builder builder) {
            return builder.resultResponse;
        }

        public static ShooterResultValues getShooterResult(Builder builder) {
            return builder.shooterResult;
        }

        public static String getSessionName(Builder builder) {
            return builder.sessionName;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit inside a setter chain and needs
         * its own statement on the builder.
         */
        public void setSessionId(String str) {
            this.sessionId = str;
        }

        public Builder setSessionName(String str) {
            this.sessionName = str;
            return this;
        }

        public Builder setShooterKpiPart(ShooterKpiPart shooterKpiPart) {
            this.shooterKpiPart = shooterKpiPart;
            return this;
        }

        public Builder setResultResponse(ResultResponse resultResponse) {
            this.resultResponse = resultResponse;
            return this;
        }

        public Builder setShooterResult(ShooterResultValues shooterResultValues) {
            this.shooterResult = shooterResultValues;
            return this;
        }

        public PostProcessingKpi build() {
            return new PostProcessingKpi(this);
        }
    }
}
