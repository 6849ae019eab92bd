/*
 * Contract for a scenario controller: global start, stop, reset and release, plus per-id
 * configure, cancel, release, enabled checks and three schedule overloads taking a step executor
 * with optional KPI and extra integer arguments.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;

public interface ScenarioController {
    void cancel(int i);

    void configure(int i, StepConfig stepConfig);

    boolean isEnabled(int i, String str);

    void release();

    void release(int i);

    void reset();

    void schedule(int i, int i2, EQBaseStepExecutor eQBaseStepExecutor);

    void schedule(int i, int i2, EQBaseStepExecutor eQBaseStepExecutor, int i3, int i4, EQKpiInterface eQKpiInterface, int i5, int i6);

    void schedule(int i, int i2, EQBaseStepExecutor eQBaseStepExecutor, EQKpiInterface eQKpiInterface);

    void start();

    void stop();
}
