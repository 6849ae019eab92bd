/*
 * Flushes the KPI spooler as a scenario step. startTest first signals that the step is ready, then
 * asks the spooler manager to send every stored KPI. Each of the four upload outcomes leads to the
 * same sendKpi(null, false) call. The step builds no KPI of its own, since both KPI factories
 * return null, and it accepts no events because proceedWithEvent always returns false. DATA is the
 * only resource it declares.
 */
package com.v3d.equalcore.internal.scenario.step.spooler;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.UploadListener;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.SpoolerStepConfig;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.KpiSpoolerManager;

import java.util.ArrayList;
import java.util.List;

public class SpoolerStepExecutor extends EQBaseStepExecutor {
    public final KpiSpoolerManager uploader;

    public SpoolerStepExecutor(Context context, SpoolerStepConfig config, KpiAnonymousFilter filter, StepOptions paramStepOptions, ManagerRegistry managers, KpiProviderHost providers, List stepList, Looper looper) {
        super(context, config, paramStepOptions, managers, providers, filter, stepList, looper);
        // The spooler manager is read from the registry once, at construction, and startTest
        // reuses it for the upload.
        uploader = managers.getSpoolerManager();
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode paramEQServiceMode, long paramLong, int paramInt, String paramString) {
        return null;
    }

    @Override
    public ArrayList<Resource> getRequiredSensors() {
        // The double-brace initializer creates an anonymous ArrayList subclass whose single
        // element is DATA.
        return new ArrayList<>() {{add(Resource.DATA);}};
    }

    @Override
    public boolean proceedWithEvent(String paramString) {
        return false;
    }

    @Override
    public void startTest(EQServiceMode paramEQServiceMode, long paramLong, int paramInt) {
        // Readiness is reported before the upload is requested, so it never waits on the upload's
        // outcome.
        onScenarioStepReady();
        uploader.sendAllKpis(new UploadListener() {
            @Override
            public void onTechnicalError(EQTechnicalException e) {
                // A technical error, no data, success and a functional error all make the same
                // call, so nothing passed to sendKpi tells them apart.
                sendKpi(null, false);
            }

            @Override
            public void onNoDataToSend() {
                sendKpi(null, false);
            }

            @Override
            public void onSuccess() {
                sendKpi(null, false);
            }

            @Override
            public void onFunctionalError(EQFunctionalException e) {
                sendKpi(null, false);
            }
        });
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode paramEQServiceMode, long paramLong, int paramInt, String paramString) {
        return null;
    }
}
