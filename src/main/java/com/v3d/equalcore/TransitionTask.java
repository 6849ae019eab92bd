/*
 * Configuration-update task that differs from ConfigurationUpdateTask only in reporting the name
 * TRANSITION_TASK; both constructors pass straight through to the parent.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.ClusterStatus;

import java.net.URL;
import java.util.List;

public class TransitionTask extends ConfigurationUpdateTask {


    public TransitionTask(boolean enableSdk, int level, String scenarioIdent, URL target, List methods, long scenarioTimeout, int stepCount, int stepToken, boolean mayNeedStartOnBoot, boolean allowRoaming, boolean chainingInner, int platformVersion, ClusterStatus status, int versionConfigChange, RoamingMode zoneMode) {
        super(enableSdk, level, scenarioIdent, target, methods, scenarioTimeout, stepCount, stepToken, mayNeedStartOnBoot, allowRoaming, chainingInner, platformVersion, status, versionConfigChange, zoneMode);
    }

    @Override
    public String getTaskName() {
        return "TRANSITION_TASK";
    }

    /**
     * The no-argument form leaves every field as the parent's no-argument constructor sets it.
     */
    public TransitionTask() {}

}
