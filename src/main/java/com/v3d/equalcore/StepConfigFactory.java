/*
 * Picks a step serializer for a scenario step, either from the runtime class of a config object or
 * from the integer step_type in a JSON string. Both methods create a new serializer on each call
 * and return null when nothing matches. The JSON path also returns null, after logging a warning,
 * when the text cannot be parsed or lacks a usable step_type. Both methods map the same step kinds
 * to the same serializer classes.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.CoverageStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.FtpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterUDPStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VoiceStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class StepConfigFactory {
    public StepConfigSerializer createStep(StepConfig stepConfig) {
        // Checks run in this order and the first matching instanceof wins. A null config matches
        // none of them and gets null.
        if (stepConfig instanceof CoverageStepConfig) {
            return new CoverageStepSerializer();
        } else if (stepConfig instanceof HttpStepConfig) {
            return new SsmHttpStepSerializer();
        } else if (stepConfig instanceof FtpStepConfig) {
            return new FtpStep();
        } else if (stepConfig instanceof PauseStepConfig) {
            return new PauseStepEntitySerializer();
        } else if (stepConfig instanceof ShooterStepConfig) {
            return new ShooterStepSerializer();
        } else if (stepConfig instanceof ScoringStepConfig) {
            return new ScoringStepSerializer();
        } else if (stepConfig instanceof WebStepConfig) {
            return new WebStepConfigSerializer();
        } else if (stepConfig instanceof VideoStepConfig) {
            return new VideoStepSerializer();
        } else if (stepConfig instanceof VoiceStepConfig) {
            return new VoiceStepJsonSerializer();
        } else if (stepConfig instanceof PingStepConfig) {
            return new PingStepSerializer();
        } else if (stepConfig instanceof ShooterUDPStepConfig) {
            // UDP shooter configs map to SsmStepSerializer, the class that step_type 14 also
            // yields, not to ShooterStepSerializer.
            return new SsmStepSerializer();
        }
        return null;
    }

    public StepConfigSerializer createStepFromJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // org.json throws JSONException here when the key is missing or cannot be read as an
            // int, and the catch below handles it. A numeric string is coerced, so
            // {"step_type":"13"} yields PauseStepEntitySerializer just as 13 would.
            int stepType = jsonObject.getInt("step_type");
            // Example: {"step_type":3} returns FtpStep. Numbers not listed here, such as 4, 5 or
            // 9, reach the default and return null.
            switch (stepType) {
                case 1:
                    return new CoverageStepSerializer();
                case 2:
                    return new SsmHttpStepSerializer();
                case 3:
                    return new FtpStep();
                case 6:
                    return new ShooterStepSerializer();
                case 7:
                    return new ScoringStepSerializer();
                case 8:
                    return new PingStepSerializer();
                case 10:
                    return new VideoStepSerializer();
                case 11:
                    return new VoiceStepJsonSerializer();
                case 12:
                    return new WebStepConfigSerializer();
                case 13:
                    return new PauseStepEntitySerializer();
                case 14:
                    return new SsmStepSerializer();

                default:
                    return  null;
            }
        } catch (JSONException e) {
            // After the warning, control falls through to the final null return.
            EQLog.w("SsmStepEntitySerializer", e.getMessage());
        }
        return null;
    }
}
