/*
 * Runs one scripted outgoing voice-call test step. The constructor registers a KPI listener with
 * the kernel's provider manager. run() posts progress code 0 and starts two timers: a 2-second
 * init timer that places the call, and a one-second ticker that reports elapsed seconds. When the
 * pickup timeout fires, the call is hung up and an end-call timer waits 10 s plus configured extra
 * time before finalizeVoiceTask. finalizeVoiceTask picks the hangup KPI matching the step's number
 * from waitingKpis and posts it to the VoiceEventHandler. Timer threads and the listener callbacks
 * share waitingKpis, currentKpi, elapsedSeconds and callOutgoing without locking.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.v3d.android.library.core.extensions.PhoneNumberUtilsCompat;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VoiceStepConfig;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallHangup;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStarted;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 	This class is responsible for the scripting of the VoiceStep program.
 */
public class VoiceCallTask extends Thread {

    /** System dialer packages forced on the call intent when found */
    public static final ArrayList forcedPackages = new ArrayList();

    static {        forcedPackages.add("com.android.phone");        forcedPackages.add("com.android.server.telecom");    }

    /** Event registry */
    public final KpiProviderHost eventRegistry;

    /** Telephony manager */
    public final TelephonyManager telephonyManager;

    /** Context */
    public final Context context;

    /** Timer for events */
    public Timer startTimeoutTimer;

    /** Timer for events */
    public Timer endCallTimer;

    /** Timer for events */
    public Timer initCallTimer;

    /** Timer for events */
    public Timer durationTimer;

    /** Elapsed time in seconds, sent periodically to the {@link VoiceEventHandler} */
    public int elapsedSeconds = 0;

    /** Permission checker */
    public final PermissionChecker permissionChecker;

    /** Steps controller */
    public final VoiceEventHandler stepController;

    /** Contains the data related to the target scenario step. */
    public final VoiceStepConfig stepConfig;

    /** Register for KPI collection */
    public KpiProviderHost kpiRegistry;

    /** Voice KPIs received on call hangup */
    public final ArrayList waitingKpis = new ArrayList();

    /** Current KPI status to send */
    public EQVoiceKpi currentKpi;

    /** Scenario ID set on the KPI when the task ends */
    public long scenarioId;

    /** Service mode set on the KPI when the task ends */
    public final EQServiceMode serviceMode;

    /** StringBuilder used to record error logs */
    public StringBuilder terminationLog = new StringBuilder();

    /** Set when the start timeout fired */
    public Boolean timeoutFlag;

    /** Avoid disabling callBack if there's an outgoing call in progress */
    public boolean callOutgoing;

    //CHECKSTYLE:OFF
    public KpiEventListener kpiCallback = new KpiEventListener() {

        // Subscribes to call-hangup and call-started events only; onKpiEvent handles exactly these
        // two kinds and does nothing for any other value.
        @Override
        public HashSet<EQKpiEvents> getKpiSet() {
            HashSet<EQKpiEvents> kpiList = new HashSet<>();
            kpiList.add(EQKpiEvents.VOICE_CALL_HANGUP);
            kpiList.add(EQKpiEvents.VOICE_CALL_STARTED);
            return kpiList;
        }

        @Override
        public void onKpiEvent(EQKpiEvents kpis, long l, boolean b, EQKpiEventInterface publishedEvent, EQSnapshotKpi snapshot) {
            // Any event delivered with the boolean flag set is dropped before hangup or start
            // handling.
            if (b)
                return;
            if (kpis == EQKpiEvents.VOICE_CALL_HANGUP) {
                EQVoiceCallHangup voiceCallHangup = (EQVoiceCallHangup) publishedEvent;
                EQVoiceKpi voiceKpi = voiceCallHangup.getKpi();

                EQLog.v("V3D-EQ-VOICE-CALL-TASK","Got SLM Voice Phone call End info in SSM Voice Task : "+voiceKpi+" ; call status : "+voiceCallHangup.getKpi().getVoiceKpiPart().getEndId()+" ; phone Number = "+voiceCallHangup.getKpi().getVoiceKpiPart().getPhoneNumberForSSM());

                // An end id still at Integer.MAX_VALUE is treated as unset and replaced with 6,
                // the same end id endVoiceTask writes for a cancelled step, along with a fixed
                // termination text.
                if (voiceCallHangup.getKpi().getVoiceKpiPart().getEndId() == Integer.MAX_VALUE) {
                    voiceCallHangup.getKpi().getVoiceKpiPart().setEndId(6);
                    voiceCallHangup.getKpi().getVoiceKpiPart().setTerminaisonCode("Call ended before hang up");
                }
                // contains uses equals, so a KPI delivered twice is stored once. Hangups for other
                // numbers are stored too; finalizeVoiceTask and abortVoiceTask filter by number
                // later.
                if (!waitingKpis.contains(voiceKpi)) {
                    EQLog.d("V3D-EQ-VOICE-CALL-TASK", "Add Voice Kpi to waiting list");
                    waitingKpis.add(voiceKpi);
                }

                // A hangup for the step's own number unregisters the listener so later calls no
                // longer reach this task. Any other number's KPI is wrapped with isResult=true and
                // dispatched through KpiEnvelopeHandler using the registry's config store.
                if (PhoneNumberUtilsCompat.areSamePhoneNumber(telephonyManager, stepConfig.getPhoneNumber(), voiceCallHangup.getKpi().getVoiceKpiPart().getPhoneNumberForSSM())) {
                    unregisterCallback();
                }
                else {
                    EQLog.d("V3D-EQ-VOICE-CALL-TASK", "Receive an end call information about a different phone number that the one concerned by this step");
                    // Receive an end call information about a different phone number that the one concerned by this step
                    // Fake send result ...
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("isResult", true);
                    KpiMessage kpiMessage = new KpiMessage(voiceCallHangup.getKpi(), bundle);
                    KpiEnvelopeHandler.dispatchEnvelope(kpiMessage, eventRegistry.getConfigStore());
                }
            }
            else if (kpis == EQKpiEvents.VOICE_CALL_STARTED) {
                // Progress code 200 is posted for every started event, before number or direction
                // is checked.
                stepController.postOtherIntEvent(200);
                EQVoiceCallStarted voiceCallStarted = (EQVoiceCallStarted) publishedEvent;

                EQLog.v("V3D-EQ-VOICE-CALL-TASK","Got SLM Voice Phone call Start info in SSM Voice Task : "+voiceCallStarted+" ; phone Number : "+voiceCallStarted.getPhoneNumber()+" ; direction : "+voiceCallStarted.getDirection());

                // callOutgoing becomes true only for an outgoing call to the step's number. After
                // that, abortVoiceTask and finalizeVoiceTask leave the listener registered, so
                // this call's hangup can still arrive.
                if (PhoneNumberUtilsCompat.areSamePhoneNumber(telephonyManager, stepConfig.getPhoneNumber(), voiceCallStarted.getPhoneNumber()) &&
                        voiceCallStarted.getDirection().equals(EQDirection.OUTGOING))
                    callOutgoing = true;
            }
        }

        @Override
        public String getIdentifier() {
            return "EQVoiceTask";
        }
        //CHECKSTYLE:ON
    };

    public final void startEndCallTimer() {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK","startEndCallTimer");

        // Timer delays are in milliseconds. For example, an extra computation time of 2000 gives
        // 12000 ms before finalizeVoiceTask runs.
        long timerDuration = 10000 + stepConfig.getExtraTimeSlmVoiceComputation();

        // The timer is created once and reused on later calls. It is never cancelled here, not
        // even by stopTimers or abortCall.
        if(endCallTimer == null) {
            endCallTimer = new Timer("TIMER_VoiceTask_StartTimeout_" + System.currentTimeMillis());
        }

        stepController.postOtherIntEvent(400);

        endCallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                finalizeVoiceTask();
            }
        }, timerDuration);
    }

    /**
     * Posts code 300 and stops the duration ticker, which also resets elapsedSeconds, before
     * trying to hang up.
     */
    public final void stopCall() {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "stop call");
        stepController.postOtherIntEvent(300);
        cancelDurationTimer();

        TelecomManager tm;

        // TelecomManager.endCall exists from API 28 and needs ANSWER_PHONE_CALLS. Without that
        // grant nothing is done and the call stays up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);

            if (permissionChecker.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") == PackageManager.PERMISSION_GRANTED) {
                EQLog.v("V3D-EQ-VOICE-CALL-TASK", "endCall()");
                tm.endCall();
            }

        } else {
            try {

                // Below API 28: looks up the nested stub class of ITelephony and gets the
                // ServiceManager through ServiceManagerNative.asInterface over a local Binder. It
                // then fetches the "phone" service binder, turns it into an ITelephony and calls
                // endCall. Any exception on the way, including an empty nested-class array, is
                // caught and logged, and the call is left running.
                Class c = Class.forName("com.android.internal.telephony.ITelephony");
                Class[] classes = c.getClasses();
                Class internalStub = classes[0];
                Method serviceMethod1 = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
                Method serviceMethod2 = Class.forName("android.os.ServiceManagerNative").getMethod("asInterface", IBinder.class);
                Binder binder = new Binder();
                binder.attachInterface(null, "fake");
                IBinder retbinder = (IBinder) serviceMethod1.invoke(serviceMethod2.invoke(null, binder), "phone");
                Method aidlMethod = internalStub.getMethod("asInterface", IBinder.class);
                Object o = aidlMethod.invoke(null, retbinder);
                Method methodEndCall = c.getMethod("endCall");
                methodEndCall.invoke(o);

            } catch (Exception e) {
                EQLog.d("V3D-EQ-VOICE-CALL-TASK",e,"FATAL ERROR: could not connect to telephony subsystem");
            }
        }
    }

    /**
     * endCallTimer is not cancelled here, so a finalize already scheduled by the timeout still
     * runs.
     */
    public final void stopTimers() {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "stop timers");
        cancelTimeoutTimer();
        cancelInitCallTimer();
        cancelDurationTimer();
    }


    /**
     * A null kpiRegistry, as when the constructor skipped registration, is logged as a failure.
     * Exceptions from the provider are logged and never propagated to the caller.
     */
    public final void unregisterCallback() {
        try {
            if (kpiRegistry != null && kpiRegistry.stopCollectingForIdentifier(kpiCallback)) {
                EQLog.d("V3D-EQ-VOICE-CALL-TASK", "CallBack successfully unregistered");
            }
            else {
                EQLog.d("V3D-EQ-VOICE-CALL-TASK", "Failed to unregister CallBack");
            }
        }
        catch (UnsupportedOperationException e) {
            EQLog.d("V3D-EQ-VOICE-CALL-TASK",e,"");
        }
        catch (IllegalArgumentException e) {
            EQLog.d("V3D-EQ-VOICE-CALL-TASK","Failed to unregister Callback : "+e);
        }
    }

    /**
     * elapsedSeconds is reset even when no ticker exists, so the next ticker reports from 0. A
     * cancelled Timer cannot schedule again, so startTimers builds a new one.
     */
    public final void cancelDurationTimer() {
        elapsedSeconds = 0;
        if(this.durationTimer != null){
            this.durationTimer.cancel();}
    }

    /**
     * Any earlier timeout timer is cancelled first, so only one can be pending. timeout_secs is
     * converted to milliseconds: 30 gives 30000.
     */
    public final void startTimeoutTimer(int timeout_secs) {
        // Start timer that will send & stop this execution if outgoing call doesn't take place
        cancelTimeoutTimer();
        synchronized(timeoutFlag) {
            timeoutFlag = false;
        }
        startTimeoutTimer = new Timer("TIMER_VoiceTask_StartTimeout_"+System.currentTimeMillis());
        // When it fires, the call is hung up, code 300 is posted, and the end-call timer then
        // gives the hangup KPI 10 s plus extra time to arrive before finalizing.
        startTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EQLog.i("V3D-EQ-VOICE-CALL-TASK","Timeout!");
                synchronized(timeoutFlag) {
                    timeoutFlag = true;
                }
                stopCall(); // The timer wil take care of continuing execution
                startEndCallTimer();
            }
        }, timeout_secs * 1000);
    }

    public final void abortVoiceTask(String terminationCode) {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "abortVoiceTask()");

        // Adopts a stored KPI for the step's number, keeping this step's iteration and copying its
        // SSM number into the phone number. When several match, the last one in list order wins.
        if(!waitingKpis.isEmpty()) {
            for(Object it : waitingKpis){
                EQVoiceKpi newVoiceKpi = (EQVoiceKpi)it;
                if (PhoneNumberUtilsCompat.areSamePhoneNumber(telephonyManager, newVoiceKpi.getVoiceKpiPart().getPhoneNumberForSSM(), stepConfig.getPhoneNumber())){
                    newVoiceKpi.setIteration(currentKpi.getIteration());
                    currentKpi  = newVoiceKpi;
                    currentKpi.getVoiceKpiPart().setPhoneNumber(currentKpi.getVoiceKpiPart().getPhoneNumberForSSM());
                }
            }
        }

        // endVoiceTask then marks the adopted KPI as cancelled with end id 6 and the accumulated
        // termination log.
        endVoiceTask(true, terminationCode);

        if (!callOutgoing)
            unregisterCallback();
    }

    /**
     * Returns right after starting the timers; the rest of the step runs on timer threads and
     * listener callbacks.
     */
    @Override
    public void run(){
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "run()");
        stepController.postOtherIntEvent(0);
        startTimers();
    }

    public final void placeCall(final String phoneNumber, final int timeWithoutPickup_s){

        Intent intent = buildCallIntent(phoneNumber);
        // A null intent or a non-positive timeout ends the step as cancelled with an empty code.
        // The terminationLog still holds the package list that buildCallIntent appended.
        if (intent == null || timeWithoutPickup_s <= 0) { endVoiceTask(true, "");

        } else {
            // The timeout is armed before the dialer launches, so a call that never starts still
            // leads to a hangup attempt and finalization.
            startTimeoutTimer(timeWithoutPickup_s);
            final Context ctx = context.getApplicationContext();
            // The intent carries FLAG_ACTIVITY_NEW_TASK from buildCallIntent, which startActivity
            // needs when called from an application context.
            ctx.startActivity(intent);
        }
    }

    public final void endVoiceTask(boolean cancelExecution, String terminationCode) {
        EQLog.d("V3D-EQ-VOICE-CALL-TASK", "endVoiceTask()");

        // Code 500 is posted on every ending, whether it succeeds or is cancelled.
        stepController.postOtherIntEvent(500);
        // Stop this task
        this.terminationLog.append(terminationCode);

        currentKpi.setScenarioId(this.scenarioId);
        currentKpi.setMode(serviceMode);

        // End id 6 and the log are written after populateEndKpi, so these two values win over
        // anything that call set.
        if (cancelExecution) {
            EQLog.v("V3D-EQ-VOICE-CALL-TASK", "No Call running, we failed to start the call, send cancel step");

            KpiManager.getInstance().populateEndKpi(currentKpi, this.eventRegistry);
            currentKpi.getVoiceKpiPart().setEndId(6);
            currentKpi.getVoiceKpiPart().setTerminaisonCode(terminationLog.toString());
        }
        stepController.postVoiceKpi(currentKpi);
    }

    public final Intent buildCallIntent(String phoneNumber){
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        List<ResolveInfo> list = null;

        // queryIntentActivities resolves the intent with this flag already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        list = pm.queryIntentActivities(intent, 0);

        boolean isSystemApp = false;
        String reducedComponent = "";
        EQLog.d("V3D-EQ-VOICE-CALL-TASK", "list apps used Intent ACTION_CALL count:" + Integer.toString(list.size()));
        if (list.size() > 0) {
            // Every resolved package name is appended to terminationLog with a comma. If several
            // are in forcedPackages, the last one in list order is kept.
            for (ResolveInfo rInfo : list) {
                String component = rInfo.activityInfo.packageName;
                EQLog.i("V3D-EQ-VOICE-CALL-TASK","found package : "+ component);
                this.terminationLog.append(component).append(",");
                EQLog.v("V3D-EQ-VOICE-CALL-TASK", component);
                if (forcedPackages.contains(component)) {
                    isSystemApp = true;
                    reducedComponent = component;
                    continue;
                }
            }
            // Example: resolving to com.android.server.telecom and one other dialer pins the
            // intent to com.android.server.telecom. The log then reads
            // "com.android.server.telecom,other,". If only non-listed packages resolve, the method
            // returns null.
            if (isSystemApp && reducedComponent.length() > 0) {
                EQLog.i("V3D-EQ-VOICE-CALL-TASK", reducedComponent + " is force package on intent for Voice test");
                intent.setPackage(reducedComponent);
            } else {
                // We won't initiate a call on those market apps
                intent = null;
                EQLog.i("V3D-EQ-VOICE-CALL-TASK","No official android package found on Package list on device.");
            }
        } else {
            // With no resolving activity at all, the method returns null and a message is appended
            // instead of package names.
            this.terminationLog.append("No package Found to start a call");
            intent = null;
            EQLog.i("V3D-EQ-VOICE-CALL-TASK","No application detected for start CALL");
        }
        return intent;
    }

    public final void cancelInitCallTimer() {
        if(this.initCallTimer != null){
            this.initCallTimer.cancel();}
    }

    public final void startCall(final String phoneNumber, final int timeWithoutPickup_s) {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "start call ("+phoneNumber+", "+timeWithoutPickup_s+")");
        // Code 100 is posted before the permission check, so it appears even when the step is
        // cancelled right away.
        stepController.postOtherIntEvent(100);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28+, the step is refused without ANSWER_PHONE_CALLS, the permission stopCall
            // needs for TelecomManager.endCall. Below that no permission is checked here.
            if (permissionChecker.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED){
                endVoiceTask(true, "Missing android.permission.ANSWER_PHONE_CALLS permission");
            }
            else {
                placeCall(phoneNumber, timeWithoutPickup_s);
            }
        }
        else {
            placeCall(phoneNumber, timeWithoutPickup_s);
        }
    }

    /**
     * Cancel Timeout timer for call
     */
    public final void cancelTimeoutTimer(){
        if(this.startTimeoutTimer != null){
            this.startTimeoutTimer.cancel();}
    }

    /** Sends the KPI of our call if it was reported, otherwise ends the step as failed.
     * Does not stop the timers.
     */
    public final void finalizeVoiceTask() {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "finalizeVoiceTask()");

        if(!waitingKpis.isEmpty()) {
            boolean result = false;
            for(Object it : waitingKpis){
                EQVoiceKpi newVoiceKpi = (EQVoiceKpi)it;

                // Matching uses the phone-number comparison helper, not string equality. The
                // adopted KPI keeps this step's iteration and takes its SSM number as its phone
                // number; the last match wins.
                if (PhoneNumberUtilsCompat.areSamePhoneNumber(telephonyManager, newVoiceKpi.getVoiceKpiPart().getPhoneNumberForSSM(), stepConfig.getPhoneNumber())){
                    result = true;
                    newVoiceKpi.setIteration(currentKpi.getIteration());
                    currentKpi  = newVoiceKpi;
                    currentKpi.getVoiceKpiPart().setPhoneNumber(currentKpi.getVoiceKpiPart().getPhoneNumberForSSM());
                }
            }
            // A list holding only other numbers' hangups fails the same way as an empty list, with
            // "Start Call Failed".
            if(result){
                EQLog.v("V3D-EQ-VOICE-CALL-TASK","Found our call in the call list, we need to send it");
                endVoiceTask(false, null);
            } else {
                endVoiceTask(true, "Start Call Failed");
            }
        } else {
            EQLog.d("V3D-EQ-VOICE-CALL-TASK","No Calls in List");
            endVoiceTask(true, "Start Call Failed");
        }

        // The listener is kept while an outgoing call to the step's number has been seen, and
        // released otherwise.
        if (!callOutgoing) {
            unregisterCallback();
        }
    }

    public final void startTimers(){
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "init call");
        cancelInitCallTimer();
        initCallTimer = new Timer("TIMER_VoiceTask_StartInitCall_"+System.currentTimeMillis());
        // After 2000 ms the call is started with the configured number and timeout. The timeout is
        // in seconds, as startTimeoutTimer multiplies it by 1000.
        initCallTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                EQLog.i("V3D-EQ-VOICE-CALL-TASK","start timer init");
                startCall(stepConfig.getPhoneNumber(), stepConfig.getTimeOut());
            }
        }, 2000);

        // Start the timer that will record the duration of the voice test
        cancelDurationTimer();
        durationTimer = new Timer("TIMER_VoiceTask_StartDuration_"+System.currentTimeMillis());
        // The ticker starts with no delay and repeats every 1000 ms until cancelDurationTimer
        // runs, which stopCall and stopTimers both do.
        durationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The value is posted before it is incremented, so the reports run 0, 1, 2 and so
                // on.
                stepController.postIntEvent(elapsedSeconds);
                elapsedSeconds++;
            }
        }, 0L, 1000L);
    }

    /**
     * Aborts the running call and ends the voice task.
     * @param reason The abort reason recorded in the termination code
     */
    public void abortCall(String reason) {
        EQLog.v("V3D-EQ-VOICE-CALL-TASK", "Abort call reason:" + reason);
        // Timers are stopped first so the pickup timeout cannot fire during the abort and start a
        // second hangup and end-call sequence. An end-call timer already scheduled still runs
        // finalizeVoiceTask later.
        stopTimers();
        stopCall();
        abortVoiceTask(reason);
    }


    /** Public constructor.
	 * @param context The application context
	 * @param mode The service mode set on the KPI
	 * @param controller The steps controller
	 * @param config The voice step configuration
	 * @param eqVoiceKpi The KPI of this step
	 * @param eventRegistry The event registry
	 * @param permissionChecker The permission checker
	 */
    public VoiceCallTask(Context context, EQServiceMode mode, VoiceEventHandler controller,VoiceStepConfig config, EQVoiceKpi eqVoiceKpi,KpiProviderHost eventRegistry, PermissionChecker permissionChecker) {
        super();
        this.context = context;
        this.serviceMode = mode;
        this.currentKpi = eqVoiceKpi;
        this.scenarioId = eqVoiceKpi.getScenarioId();
        this.stepController = controller;
        this.stepConfig = config;
        this.permissionChecker = permissionChecker;
        // startTimeoutTimer synchronizes on this object, so it must be non-null before the first
        // timeout is armed.
        this.timeoutFlag = Boolean.FALSE;
        this.callOutgoing = false;

        this.eventRegistry = eventRegistry;

        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // The listener is registered only when the full kernel exists with status 40 and
            // exposes a manager registry. Otherwise kpiRegistry stays null, no hangup KPIs arrive,
            // and finalizeVoiceTask ends the step with "Start Call Failed".
            FullKernel fullKernel = (FullKernel)ConfigInitializer.getInstance().getKernel(KernelMode.FULL, false);

            if (fullKernel != null && fullKernel.getStatus() == 40) {
                ManagerRegistry managerRegistry = fullKernel.getKernel();
                if (managerRegistry != null) {
                    KpiProviderHost eventRegistry2 = managerRegistry.getProviderManager();
                    // kpiRegistry is assigned before registration is attempted, so
                    // unregisterCallback still tries even when registration reported failure.
                    kpiRegistry = eventRegistry2;
                    if (eventRegistry2.startCollectingForIdentifier(kpiCallback)) {
                        EQLog.v("V3D-EQ-VOICE-CALL-TASK","Successfully registered VoiceKpiHandler");
                    }
                    else {
                        EQLog.v("V3D-EQ-VOICE-CALL-TASK","Failed to register VoiceKpiHandler");
                    }
                }
            }
        }
        catch (UnsupportedOperationException e) {
            EQLog.d("V3D-EQ-VOICE-CALL-TASK",e,"");
        }
    }
}
