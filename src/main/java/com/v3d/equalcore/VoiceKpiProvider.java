/*
 * Turns Android phone-state broadcasts and call log batches delivered through the message handler
 * into voice call sessions and, when each call ends, into a voice KPI. Broadcasts caught by
 * PhoneStateReceiver, and the 30 second outgoing-call timeout, become VoiceCallInfo events that
 * VoiceMessageHandler carries onto the execution looper. There onReceiveNewLog and handleCallEvent
 * open, update and close VoiceCallSession objects kept in the calls map keyed by call id. Closing
 * a session leads to onCallTerminated, which finalizes the KPI, settles its GPS data, publishes a
 * hangup event, hands the KPI to the sender and, once no call is left, may show a survey. The
 * calls map, currentCallId, timeoutTimer and surveyRequested are shared across these steps. start
 * must run before events arrive because it creates the log parser and registers the receiver; stop
 * undoes both and drops all tracked calls.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.survey.EQSurveyConsumer;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallHangup;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStarted;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.survey.service.EQSurveyORM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.VoiceCallSession;

/**
 * Voice calls monitoring provider. It allows to parse the Android read call log to get different
 * steps in time and generate a valid/invalid KPI.
 */
public class VoiceKpiProvider extends TbmKpiCache implements EQSurveyConsumer {

    private static final String TAG = "V3D-EQ-VOICE-SLM";

    /**
     * Isolate the handle message
     */
    public static class VoiceMessageHandler extends WeakOwnerHandler<VoiceKpiProvider> {

        /**
         * Message codes for the kinds of work routed to the owner; each list-carrying code expects
         * msg.obj to be a List whose element type matches the cast in handleOwnerMessage, while
         * MSG_END_ALL carries nothing.
         */
        public final int MSG_LOGS = 100;
        public final int MSG_CALL_IDS = 200;
        public final int MSG_END_ALL = 300;
        public final int MSG_CALL_EVENT = 400;
        public final int MSG_ERRORS = 500;

        /**
         * Binding to the execution looper means every owner callback below runs on that looper's
         * thread, the same looper the provider's own handler is built on.
         */
        public VoiceMessageHandler(VoiceKpiProvider owner, Looper looper) {
            super(owner, looper);
        }

        /**
         * Receives the owner from WeakOwnerHandler and copies each message list into a fresh
         * ArrayList before handing it on, so the callee never works on the sender's list object.
         */
        @Override
        public void handleOwnerMessage(VoiceKpiProvider owner, Message msg) {
            switch (msg.what) {
                case MSG_LOGS:
                    ArrayList<VoiceCallInfo> messageList = new ArrayList();
                    for (VoiceCallInfo logObj : (List<VoiceCallInfo>) msg.obj) {
                        messageList.add(logObj);
                    }
                    // Log-sourced batches pass true, which makes onReceiveNewLog cancel the
                    // timeout and close tracked calls that are absent from the batch.
                    owner.onReceiveNewLog(messageList, true);
                    break;

                // Call-id errors here and error strings under MSG_ERRORS both end in onCallError,
                // which only cancels the timeout and logs them.
                case MSG_CALL_IDS:
                    ArrayList<Integer> messageCallList = new ArrayList();
                    for (Integer callId : (List<Integer>) msg.obj) {
                        messageCallList.add(callId);
                    }
                    owner.reportCallErrorIds(messageCallList);
                    break;

                case MSG_END_ALL:
                    owner.endAllCalls();
                    break;
                case MSG_CALL_EVENT:
                    ArrayList<VoiceCallInfo> array = new ArrayList();
                    for (VoiceCallInfo callEvent : (List<VoiceCallInfo>) msg.obj) {
                        array.add(callEvent);
                    }
                    // Single live events pass false, so they only run through handleCallEvent
                    // without the missing-call sweep.
                    owner.onReceiveNewLog(array, false);
                    break;
                case MSG_ERRORS:
                    ArrayList<String> messageErrorList = new ArrayList();
                    for (String callError : (List<String>) msg.obj) {
                        messageErrorList.add(callError);
                    }
                    owner.reportErrorMessages(messageErrorList);
                    break;
            }
        }

        /**
         * Makes endAllCalls run on the looper; the message carries no list.
         */
        public void sendEndAllCalls() {
            sendEmptyMessage(MSG_END_ALL);
        }

        /**
         * Wraps the single event in a list because the MSG_CALL_EVENT branch iterates msg.obj as a
         * list. It can be called from other threads, such as the timeout Timer thread, while the
         * event is still handled on the looper.
         */
        public void sendCallEvent(VoiceCallInfo call) {
            List<VoiceCallInfo> list = new ArrayList<>();
            list.add(call);
            Message msg = obtainMessage(MSG_CALL_EVENT, list);
            sendMessage(msg);
        }

        /**
         * The list is sent as is; the handler copies it on receipt.
         */
        public void sendLogs(List<VoiceCallInfo> logs) {
            Message msg = obtainMessage(MSG_LOGS, logs);
            sendMessage(msg);
        }

        public void sendCallIds(ArrayList<Integer> callIds) {
            Message msg = obtainMessage(MSG_CALL_IDS, callIds);
            sendMessage(msg);
        }

        public void sendErrors(ArrayList<String> errors) {
            Message msg = obtainMessage(MSG_ERRORS, errors);
            sendMessage(msg);
        }
    }

    /**
     * Both must be granted for onStart to start the provider; getRequiredPermissions returns this
     * same array.
     */
    public static final String[] PERMISSIONS = {android.Manifest.permission.PROCESS_OUTGOING_CALLS,
            android.Manifest.permission.READ_PHONE_STATE};

    /**
     * Open call sessions keyed by call id, with VoiceCallSession values cast on every read. An
     * entry is added when a non-IDLE event arrives for an unknown id and removed on IDLE or
     * TIMEOUT_IDLE; walks over several entries lock on this object.
     */
    public final SparseArray calls = new SparseArray();

    public final VoiceMessageHandler messageHandler;

    /**
     * Receives finished KPIs through sendIfReady, both from this class and from gpsTrigger.
     */
    public final VoiceKpiSender kpiSaver;

    /**
     * Built from the inherited telephonyManager and passed into a new VoiceOverTypeResolver for
     * each session.
     */
    public final ImsSupportChecker logCollector;

    /**
     * Null until start creates it; onCallTerminated reads error codes and fail reasons from it.
     */
    public CallStateLogParser callLogReader;

    /**
     * Collects location for a finished KPI when the GPS location trigger is 4.
     */
    public final VoiceKpiCollector gpsTrigger;

    /**
     * Armed by onNewOutgoingCall for 30 seconds. cancelTimeoutTimer cancels it but keeps the
     * reference, which is cleared only when all calls have ended or on stop.
     */
    public Timer timeoutTimer;

    /**
     * Set when a valid call ends without an EQVoiceTask subscriber, then consumed and reset once
     * the calls map is empty, so a survey waits until the last overlapping call ends.
     */
    public boolean surveyRequested = false;

    /**
     * For now, only 1 receiver can be declared
     */
    public PhoneStateReceiver phoneStateReceiver = null;

    /**
     * Used to post onCallTerminated after an IDLE event instead of running it inline.
     */
    public final Handler handler;

    /**
     * Id given to events that arrive with id -1, such as receiver broadcasts; it follows the
     * latest known id and returns to 0 once every call has ended.
     */
    public int currentCallId = 0;

    public final KpiProviderHost dataProvider;

    /**
     * Supplies the survey manager, which may be null; each use checks for null first.
     */
    public final ManagerRegistry surveyManagerSource;

    /**
     * Passed to every new session and again to processCallEnd when the call ends.
     */
    public final KpiAnonymousFilter anonymousFilter;

    public VoiceKpiProvider(Context context, ScanConfiguration config, KpiAnonymousFilter anonymousComputer, ConfigurationManager configurationManager, PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener snapshotListener, Looper executionLooper, KpiProviderHost dataProvider, LocationClient locationClient, ManagerRegistry surveyManagerSource) {
        super(context, config, configurationManager, permissionChecker, dataProvider, locationClient, executionLooper, snapshotListener, 2);

        this.surveyManagerSource = surveyManagerSource;
        this.dataProvider = dataProvider;

        // Get the kpi sender
        kpiSaver = new VoiceKpiSender();

        // The READ_LOGS status is only logged below; nothing in this class branches on it.
        int permissionReadLogsStatus = context.checkCallingOrSelfPermission(
                "android.permission.READ_LOGS");
        handler = new Handler(executionLooper);

        EQLog.v(TAG, "READ_LOGS permission status : " + (permissionReadLogsStatus == PackageManager.PERMISSION_GRANTED ? " granted" : " denied"));
        logCollector = new ImsSupportChecker(telephonyManager);

        gpsTrigger = new VoiceKpiCollector(context, config.getGps(), dataProvider, kpiSaver, executionLooper);

        // The message handler and the plain handler share executionLooper, so call events, log
        // batches and deferred terminations all run in order on one thread.
        messageHandler = new VoiceMessageHandler(this, executionLooper);

        anonymousFilter = anonymousComputer;

    }


    /**
     * Ask for the survey after a call end
     */
    private void requestSurvey(int status, long scenarioId) {
        // Show survey if requested
        EQLog.v(TAG, "ask for survey (" + status + ", " + surveyRequested + ")");
        // Nothing happens unless a valid call has set surveyRequested. Status 0 to 5 maps to a
        // named scope and any other value, such as the -1 left by an invalid call, maps to
        // default; for example status 3 selects the drop scope.
        if (surveyRequested) {
            String scope = null;
            switch (status) {
                case 0:
                    scope = "unknown";
                    break;
                case 1:
                    scope = "success";
                    break;
                case 2:
                    scope = "caf";
                    break;
                case 3:
                    scope = "drop";
                    break;
                case 4:
                    scope = "connected";
                    break;
                case 5:
                    scope = "notconnected";
                    break;
                default:
                    scope = "default";
                    break;
            }

            // A scope with no configured condition falls back to the default condition; if that is
            // also missing, no survey is shown.
            Condition service = ((ScanConfiguration) getConfiguration()).getService(scope);
            if (service == null) {
                service = ((ScanConfiguration) getConfiguration()).getService("default");
            }

            // Show survey
            EQSurveyImplManager manager = surveyManagerSource.getSurveyManager();
            if (service != null && manager != null) {
                try {
                    // The condition id and that id plus 1000 are passed as a pair, so a condition
                    // with id 7 gives 7 and 1007.
                    manager.showSurvey(EQService.VOICE, EQServiceMode.SLM, scenarioId, service.getId(), service.getId() + 1000, getProviderIdentifier());
                } catch (EQTechnicalException e) {
                    EQLog.d(TAG, e, "");
                }
            }
        }
    }

    /**
     * Stop the timeout trigger if a terminal call status is received
     */
    private void cancelTimeoutTimer() {
        // Cancels without clearing the field, so a later call cancels the same Timer again, which
        // java.util.Timer permits with no effect.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }


    /**
     * End all the calls of the list
     */
    private void endAllCalls() {
        // Closes every tracked call by feeding each a synthetic IDLE event with the current time
        // and unknown direction. Each IDLE removes its entry and posts onCallTerminated, so the
        // terminations themselves run after this method returns.
        synchronized (calls) {

            int size = calls.size();
            // Snapshot the ids: handling an IDLE event removes the call from the list
            int[] ids = new int[size];
            for (int i = 0; i < size; i++) {
                ids[i] = calls.keyAt(i);
            }
            for (int id : ids) {
                EQLog.i(TAG, "Log indicates the call is terminated");
                handleCallEvent(new VoiceCallInfo(System.currentTimeMillis(), id, VoiceCallState.IDLE, null, EQDirection.UNKNOWN, true));
            }
        }
    }


    /**
     * Method call when a call is terminated
     *
     * @param call call
     */
    public final void onCallTerminated(VoiceCallSession call) {

        EQLog.v(TAG, "The call is terminated (" + call + ")");

        // A null session is only logged.
        if (call != null) {

            // The flag tells the parser whether other calls are still tracked; this session was
            // already removed from the map before termination runs, so the flag is false when it
            // was the only call.
            ArrayList<String> errors = callLogReader.getErrorCodes(calls != null && calls.size() > 0, call.getEndTime());
            ArrayList<String> failReasons = callLogReader.getFailReasons(calls != null && calls.size() > 0, call.getEndTime());

            // The session is stopped and its radio collection ended before finalizeSession builds
            // the KPI from it.
            call.stopCall(errors, failReasons);
            call.stopRadioCollect();

            EQVoiceKpi kpi = call.finalizeSession();

            // With GPS off or an EQVoiceTask subscriber the KPI is only marked as collected;
            // trigger 4 collects location now through gpsTrigger; trigger 3 stops the collection
            // started when the session opened, then marks and tries to send the KPI. Any other
            // trigger leaves the GPS flag as the session set it.
            if (!((ScanConfiguration) getConfiguration()).getGps().isEnabled() || hasSubscriber("EQVoiceTask")) {
                // Set Gps collected
                kpi.setExtraGpsCollected(true);
            } else if (((ScanConfiguration) getConfiguration()).getGps().getLocationTrigger() == 4) {
                EQLog.v(TAG, "Start Gps on Mode : ON_EVENT");
                gpsTrigger.collect(kpi);
            } else if (((ScanConfiguration) getConfiguration()).getGps().getLocationTrigger() == 3 && !kpi.isExtraGpsCollected()) {
                stopGpsCollection(kpi);

                kpi.setExtraGpsCollected(true);

                kpiSaver.sendIfReady(kpi, surveyManagerSource);
            }

            // These stay at -1 for an invalid call, which requestSurvey maps to the default scope.
            int status = -1;
            long scenarioId = -1;
            // With an EQVoiceTask subscriber the call is handled as valid even if processCallEnd
            // rejects it, but the KPI is neither saved here nor used for a survey; the hangup
            // event is still published.
            if (call.processCallEnd(errors, failReasons, anonymousFilter) || hasSubscriber("EQVoiceTask")) {

                status = kpi.getVoiceKpiPart().getEndId();
                scenarioId = kpi.getScenarioId();

                EQLog.i(TAG, "Result=" + kpi);

                EQLog.d(TAG, "Number = " + kpi.getVoiceKpiPart().getPhoneNumber());
                EQLog.d(TAG, "Dialing = " + call.getStartTime());
                EQLog.d(TAG, "Establishing = " + call.getSetupTime());
                EQLog.d(TAG, "Offhook = " + call.getOffhookTime());
                EQLog.d(TAG, "Alerting = " + call.getAlertingTime());
                EQLog.d(TAG, "Active = " + call.getConnectTime());
                EQLog.d(TAG, "Idle = " + call.getEndTime());

                EQLog.d(TAG, "Dialing = " + kpi.getVoiceKpiPart().getDialingTime());
                EQLog.d(TAG, "Establishing = " + kpi.getVoiceKpiPart().getEstablishingTime());
                EQLog.d(TAG, "Ringing = " + kpi.getVoiceKpiPart().getOutConnectedTime());
                EQLog.d(TAG, "Active = " + kpi.getVoiceKpiPart().getConnectedTimeAgg());
                EQLog.d(TAG, "Session time = " + kpi.getVoiceKpiPart().getOutSessionTime());
                EQLog.d(TAG, "Status = " + kpi.getVoiceKpiPart().getEndId());
                EQLog.d(TAG, "Direction = " + kpi.getVoiceKpiPart().getDirection());
                EQLog.d(TAG, "Logs = " + call.isAnswered());

                if (!hasSubscriber("EQVoiceTask")) {
                    surveyRequested = true;
                } else {
                    EQLog.i(TAG, "SSM Voice Task, do not add Kpi or show survey");
                }

                EQLog.i(TAG, "Logs are enabled, or status calculation is disabled from config, don't launch call analysis for Jelly Bean process");
                // Publishes the hangup event with an empty SIM identifier for every call that
                // reaches this branch.
                sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_HANGUP, new EQVoiceCallHangup(kpi, SimIdentifier.empty), System.currentTimeMillis());
                // Radio data is marked collected before sending, since stopRadioCollect already
                // ran above.
                if (!hasSubscriber("EQVoiceTask")) {
                    EQLog.d(TAG, "No more callbacks for SSM voice: save Kpi");
                    kpi.setExtraRadioCollected(true);
                    kpiSaver.sendIfReady(kpi, surveyManagerSource);
                } else {
                    EQLog.i(TAG, "SSM Voice Task, do not save Kpi");
                }

            } else {
                // An invalid call publishes no event and saves no KPI; only the raw session times
                // are logged.
                EQLog.i(TAG, "KPI not valid");

                EQLog.d(TAG, "Number = " + call.getPhoneNumber());
                EQLog.d(TAG, "Dialing = " + call.getStartTime());
                EQLog.d(TAG, "Establishing = " + call.getSetupTime());
                EQLog.d(TAG, "Offhook = " + call.getOffhookTime());
                EQLog.d(TAG, "Alerting = " + call.getAlertingTime());
                EQLog.d(TAG, "Active = " + call.getConnectTime());
                EQLog.d(TAG, "Idle = " + call.getEndTime());
                EQLog.d(TAG, "Logs = " + call.isAnswered());
            }

            // The map is empty here only when the last tracked call has ended. Example: calls 2
            // and 5 overlap and both are valid; when 2 ends, 5 is still tracked, so
            // surveyRequested stays set; when 5 ends the survey is requested with call 5's status.
            if (calls != null && calls.size() == 0) {
                if (!hasSubscriber("EQVoiceTask")) {
                    // Ask for survey
                    requestSurvey(status, scenarioId);
                    surveyRequested = false;
                } else {
                    EQLog.i(TAG, "SSM Voice Task, do not add Kpi or show survey");
                    surveyRequested = false;
                }

                // Resets per-call state so the next call starts again from id 0 with no timer
                // reference.
                calls.clear();
                currentCallId = 0;
                timeoutTimer = null;
            } else {
                EQLog.d(TAG, "The call has not been found in the list, no action");
            }
        }
    }

    /**
     * Handle a voice call event
     *
     * @param call event
     */
    public final void handleCallEvent(VoiceCallInfo call) {

        // An unknown id (-1) is resolved to currentCallId, except an IDLE with no tracked call,
        // which is dropped at once.
        if (call.getCallId() == -1) {
            EQLog.d(TAG, "Call id is unknown (-1), set the current call id (" + currentCallId + ")");

            if (call.getState() == VoiceCallState.IDLE && calls.size() == 0) {
                return;
            } else {
                call.setCallId(currentCallId);
            }
        } else if (call.getCallId() > currentCallId) {
            // A higher id re-keys the session stored under 0 to that id, joining a session opened
            // from an id-less broadcast with later events that carry the real id. Example: a DIAL
            // broadcast opens session 0 while currentCallId is 0, then an event with id 3 moves it
            // to key 3 and sets currentCallId to 3.
            EQLog.i(TAG, "Call ID (" + call.getCallId() + " is greater than the current call ID (" + currentCallId + ")");

            VoiceCallSession callTmp = (VoiceCallSession) calls.get(0);

            if (callTmp != null) {
                calls.remove(0);
                calls.put(call.getCallId(), callTmp);
            }

            currentCallId = call.getCallId();
        } else {
            // Any other id becomes the current id as it stands.
            currentCallId = call.getCallId();
        }

        VoiceCallSession currentCall = (VoiceCallSession) calls.get(call.getCallId());

        // With no session for this id, a KPI is prepared first so GPS can start for trigger 3,
        // then a session is opened for any state other than IDLE; on IDLE the prepared KPI goes
        // unused.
        if (currentCall == null) {
            EQLog.i(TAG, "Call (" + call.getCallId() + ") not found in the list");

            EQVoiceKpi kpi = new EQVoiceKpi(EQServiceMode.SLM);

            if (((ScanConfiguration) getConfiguration()).getGps().isEnabled() && ((ScanConfiguration) getConfiguration()).getGps().getLocationTrigger() == 3) {
                EQLog.v(TAG, "Start GPs on Mode : During Event");

                //do not start Gps if in SSM but keep the kpi initialized with default gps value
                if (!hasSubscriber("EQVoiceTask")) {
                    startGpsCollection(kpi);
                }
            }

            // Creating the call only if the state is different to IDLE
            if (call.getState() != VoiceCallState.IDLE) {
                EQLog.i(TAG, "Create a new call");

                VoiceOverTypeResolver voiceOverTypeResolver = new VoiceOverTypeResolver(logCollector);

                // The event timestamp is passed for both time arguments, and the one resolver
                // instance is shared by the classifier, the recorder and the session.
                currentCall = new VoiceCallSession(
                        getContext(),
                        EQServiceMode.SLM,
                        call.getDirection(),
                        call.getCallId(),
                        call.getTimestamp(),
                        call.getTimestamp(),
                        kpi,
                        new VoWifiDurationCalculator(),
                        new VoiceModeClassifier(voiceOverTypeResolver),
                        new VoiceOverDataRecorder(voiceOverTypeResolver, new VoLteSettingsReader(getContext().getContentResolver())),
                        voiceOverTypeResolver,
                        new VoiceOverDataChecker(),
                        new VoiceKpiTechnologyFixer(),
                        dataProvider,
                        anonymousFilter);
                calls.put(call.getCallId(), currentCall);
                // VOICE_CALL_STARTED is published only when a session is newly created, so once
                // per opened call id.
                sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_STARTED, new EQVoiceCallStarted(call.getTimestamp(), call.getNumber(), call.getDirection()), System.currentTimeMillis());
            } else {
                EQLog.i(TAG, "Received an IDLE status without ongoing call, do nothing");
            }
        }

        if (null != currentCall) {

            // Any log-sourced event marks the session answered, the flag printed as Logs in
            // onCallTerminated.
            if (call.isFromLog())
                currentCall.setAnswered(true);
            EQLog.i(TAG, "logEnable:" + currentCall.isAnswered());
            // Every event records its state with the current clock time, while the per-state times
            // below use the event's own timestamp.
            currentCall.recordCallState(System.currentTimeMillis(), call.getState());
            currentCall.setPhoneNumber(call.getNumber());
            currentCall.setDirection(call.getDirection());

            switch (call.getState()) {
                case OFFHOOK:
                    currentCall.setOffhookTime(call.getTimestamp());
                    break;
                case INCOME:
                case ALERT:
                    // Alerting time comes only from log events and only once, 0 meaning not yet
                    // set.
                    if (call.isFromLog() && currentCall.getAlertingTime() == 0)
                        currentCall.setAlertingTime(call.getTimestamp());
                    break;
                case ACTIVE:
                    // Only the first ACTIVE sets the connect time; later ones leave it unchanged.
                    if (currentCall.getConnectTime() == 0) {
                        currentCall.setConnectTime(call.getTimestamp());
                    }
                    break;
                // IDLE closes the session: it is removed from the map first so onCallTerminated
                // sees only the remaining calls, then termination is posted to the handler rather
                // than run inline.
                case IDLE:
                    if (call.isHiddenFlag()) {
                        currentCall.setAnonymous(true);
                    }

                    currentCall.setEndTime(call.getTimestamp());
                    currentCall.stopSession();
                    calls.remove(call.getCallId());
                    final VoiceCallSession terminatedCall = currentCall;
                    handler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            onCallTerminated(terminatedCall);
                        }
                    }, 500);
                    break;
                // Only log-sourced DIAL events count. The first sets the start time and the phase;
                // a second DIAL while the phase is still DIAL sets the setup time, so log DIALs at
                // t1 then t2 give start t1 and setup t2.
                case DIAL:
                    if (call.isFromLog()) {
                        if (currentCall.getPhase() == call.getState().ordinal()) {
                            currentCall.setSetupTime(call.getTimestamp());
                        } else {
                            EQLog.v(TAG, "Set dialing start");
                            currentCall.setStartTime(call.getTimestamp());
                        }
                        currentCall.setPhase(call.getState().ordinal());
                    }
                    break;
                // Produced by the outgoing-call timer. A call that reached OFFHOOK is closed and
                // terminated at once, without going through the handler; one that never went off
                // hook is removed with no KPI.
                case TIMEOUT_IDLE:
                    if (currentCall.getOffhookTime() > 0) {
                        EQLog.v(TAG, "TIMEOUT_IDLE : OffHook received : consolidate call");
                        currentCall.setEndTime(call.getTimestamp());
                        currentCall.stopSession();
                        calls.remove(call.getCallId());
                        onCallTerminated(currentCall);
                    } else {
                        EQLog.v(TAG, "TIMEOUT_IDLE : No OffHook : trash call");
                        calls.remove(call.getCallId());
                    }
                    break;
            }
        }
    }

    /**
     * Treat incoming call logs
     *
     * @param callList call
     */
    public final void onReceiveNewLog(ArrayList<VoiceCallInfo> callList, boolean isFromLog) {
        EQLog.d(TAG, "onReceiveNewLog : " + callList + " from logs : " + isFromLog);

        // The copy is what the missing-call check searches, while handling below walks the
        // original list.
        ArrayList<VoiceCallInfo> copyCallList = new ArrayList<>(callList);

        // Cancel the timeout
        if (isFromLog) {
            // A log batch cancels the pending outgoing-call timeout before anything else.
            cancelTimeoutTimer();

            synchronized (calls) {

                int size = calls.size();
                // A tracked call can only be missing when the batch lists fewer calls than are
                // tracked; each tracked id other than -1 absent from the batch gets a synthetic
                // IDLE. Example: tracked ids 2 and 5 with a batch holding only 5 closes call 2,
                // then the event for 5 is handled normally. An equal or larger batch skips the
                // check even if its ids differ.
                if (copyCallList.size() < size) {
                    // Snapshot the ids: handling an IDLE event removes the call from the list
                    int[] ids = new int[size];
                    for (int i = 0; i < size; i++) {
                        ids[i] = calls.keyAt(i);
                    }
                    for (int id : ids) {
                        if (id != -1 && !isCallPresent(id, copyCallList)) {
                            EQLog.i(TAG, "Log indicates the call is terminated");
                            handleCallEvent(new VoiceCallInfo(System.currentTimeMillis(), id, VoiceCallState.IDLE, null, EQDirection.UNKNOWN, true));
                        }
                    }
                } else {
                    EQLog.i(TAG, "No call is terminated");
                }
            }

        }
        // Events are then handled in list order, after any closures above.
        for (VoiceCallInfo call : callList) {
            handleCallEvent(call);
        }
    }

    /**
     * Check if a call is present in the copyCallList
     *
     * @param id          in which to search.
     * @param copyCallList the list to search in.
     */
    public final boolean isCallPresent(int id, ArrayList<VoiceCallInfo> copyCallList) {
        // Linear search by call id; a null list counts as not present.
        EQLog.d(TAG, "isCallPresent : " + id + "; CallList : " + copyCallList);
        if (copyCallList != null) {
            for (VoiceCallInfo candidateCall : copyCallList) {
                EQLog.d(TAG, "compare with call id in call list : " + candidateCall.getCallId());
                if (candidateCall.getCallId() == id) {
                    return true;
                }
            }
        }
        EQLog.d(TAG, "No more Call detected");
        return false;
    }

    /**
     * Pass the call event to the queue
     *
     * @param call logs
     */
    public final void queueCallEvent(VoiceCallInfo call) {

        // Clean timeout
        cancelTimeoutTimer();

        // Handle all states
        switch (call.getState()) {
            // Every call first cancels the outgoing-call timeout. ALERT and OFFHOOK always go to
            // the handler, IDLE goes only while a call is tracked, and any other state is dropped
            // here.
            case ALERT:
            case OFFHOOK:
                messageHandler.sendCallEvent(call);
                break;
            case IDLE:
                // The size check holds the map lock, but the event is handled later on the looper,
                // where the map may have changed.
                synchronized (calls) {
                    if (calls.size() > 0) {
                        messageHandler.sendCallEvent(call);
                    } else {
                        EQLog.w(TAG, "We received a IDLE status with no call in the list");

                    }
                }
                break;
        }
    }


    /**
     * When a new outgoing call is received
     *
     * @param call number
     */
    public final void onNewOutgoingCall(VoiceCallInfo call) {

        // Secondary cancel of the timeout event
        cancelTimeoutTimer();

        // Cancelling first leaves at most one timeout pending, since the field is then replaced by
        // a new Timer.
        EQLog.d(TAG, "onNewOutgoingCall");

        // Arm a new timeout event
        timeoutTimer = new Timer("TIMER_VoiceKpiProvider_StartFailOutgoingCallDetection_" + System.currentTimeMillis());
        // If nothing cancels it within 30 seconds, the timer sends TIMEOUT_IDLE with id 0 through
        // the handler, and handleCallEvent then either closes a call that went off hook or drops
        // it.
        timeoutTimer.schedule(new TimerTask() {

            public void run() {
                EQLog.v(TAG, "Timer reached : send TIMEOUT_IDLE");
                messageHandler.sendCallEvent(new VoiceCallInfo(System.currentTimeMillis(), 0, VoiceCallState.TIMEOUT_IDLE, null, EQDirection.UNKNOWN, false, true));
            }

        }, 30000);

        // The DIAL event is queued after the timer is armed, so any later event that cancels the
        // timer also covers this dial.
        messageHandler.sendCallEvent(call);

    }

    /**
     * Method called to report a call error
     *
     * @param errors error call ids
     */
    public final void onCallError(ArrayList<?> errors) {

        // A null list is ignored; otherwise the pending timeout is cancelled and the errors are
        // only logged.
        if (errors != null) {

            // Clean timeout
            cancelTimeoutTimer();

            EQLog.i(TAG, "Receive a error for the last call (" + errors + ")");
        }
    }


    /**
     * Handle Call error
     *
     * @param callIds call
     */
    public final void reportCallErrorIds(ArrayList<Integer> callIds) {
        onCallError(callIds);
    }

    /**
     * Handle Call error
     *
     * @param errors for call
     */
    public final void reportErrorMessages(ArrayList<String> errors) {
        onCallError(errors);
    }

    /**
     * Handle voice capable informations
     */
    public final boolean isVoiceCapable() {
        // Voice capability comes straight from the inherited telephonyManager.
        return telephonyManager.isVoiceCapable();
    }


    /**
     * Starts when the service is enabled, both permissions are granted and it is not already
     * running; in every other disabled or unpermitted case it stops, even if already stopped.
     */
    @Override
    public void onStart() {
        EQLog.i(TAG, "alertPermissionsChange()");
        if (isServiceEnabled() && permissionChecker.hasAllPermissions(PERMISSIONS)) {
            if (!started.get()) {
                start();
            }
        } else {
            stop();
        }
    }

    /**
     * The config name of the VOICE service, used as the survey consumer key and passed to
     * showSurvey.
     */
    @Override
    public String getProviderIdentifier() {
        return EQServiceFactory.fromService(EQService.VOICE).getConfigName();
    }

    @Override
    public String[] getRequiredPermissions() {
        return PERMISSIONS;
    }

    /**
     * Adds the two voice events this provider publishes to the superclass set.
     */
    @Override
    public HashSet getRequiredEvents() {
        HashSet events = super.getRequiredEvents();
        events.add(EQKpiEvents.VOICE_CALL_HANGUP);
        events.add(EQKpiEvents.VOICE_CALL_STARTED);

        return events;
    }

    /**
     * Requires telephony on the device and a voice-capable TelephonyManager.
     */
    @Override
    public boolean isAvailable() {
        return DeviceStats.hasTelephony(context) && isVoiceCapable();
    }

    @Override
    public void onReceiveSurvey(EQSurveyImpl worker, EQSurveyORM message, int surveyStatus) {
        EQLog.i(TAG, "onReceiveSurvey()");
        EQSurveyImplManager manager = surveyManagerSource.getSurveyManager();
        // Default KPI values are filled into the survey only when both the worker and the manager
        // exist.
        if (worker != null && manager != null) {
            EQLog.i(TAG, "Received survey Worker : " + worker);
            manager.fillSurveyKpiDefault(worker, message);
        } else {
            EQLog.w(TAG, "No Survey Worker found");
        }
    }

    @Override
    public synchronized void start() {
        // Repeated starts are ignored while the started flag is set.
        if (started.get()) {
            EQLog.w("V3D-EQ-KPI-PROVIDER", "Voice service is already running");
            return;
        }

        if (isServiceEnabled()) {
            EQLog.i(TAG, "Service is enabled");

            // Without the required permissions nothing is set up and the started flag stays false,
            // so a later onStart can try again.
            if (hasRequiredPermissions()) {
                started.set(true);

                super.start();

                // Create parser (and clean cache)
                callLogReader = new CallStateLogParser(getContext(), messageHandler);
                callLogReader.stop();

                // Create receiver
                phoneStateReceiver = new PhoneStateReceiver();
                // One receiver instance gets both the phone-state and the new-outgoing-call
                // filters, not exported to other apps; a single unregisterReceiver in stop removes
                // both.
                ContextCompat.registerReceiver(getContext(), phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(getContext(), phoneStateReceiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL), ContextCompat.RECEIVER_NOT_EXPORTED);

                // Registering as survey consumer under the provider id lets onReceiveSurvey
                // receive surveys; a functional error is only logged.
                try {
                    EQSurveyImplManager manager = surveyManagerSource.getSurveyManager();
                    if (manager != null) {
                        manager.registerSurveyConsumer(getProviderIdentifier(), this);
                    }
                } catch (EQFunctionalException e) {
                    EQLog.d(TAG, "Can't add surveyConsumerInterface : " + e);
                }
            } else {
                EQLog.i(TAG, "Miss PROCESS_OUTGOING_CALLS & READ_PHONE_STATE permissions or phone capabilities");
            }
        } else {
            EQLog.i(TAG, "Service is disabled");
        }
    }

    @Override
    public synchronized void stop() {
        EQLog.i(TAG, "stopProvider");

        super.stop();

        // One unregister removes both registrations, and an IllegalArgumentException for a
        // receiver that is not registered is only logged. Clearing the field makes any late
        // broadcast to the old instance unregister itself.
        if (phoneStateReceiver != null) {
            try {
                getContext().unregisterReceiver(phoneStateReceiver);
            } catch (IllegalArgumentException e) {
                EQLog.d(TAG, e, "");
            }
            phoneStateReceiver = null;
        }

        try {
            EQSurveyImplManager manager = surveyManagerSource.getSurveyManager();
            if (manager != null) {
                manager.unregisterSurveyConsumer(getProviderIdentifier());
            }
        } catch (EQFunctionalException e) {
            EQLog.d(TAG, "Can't unregister surveyConsumerInterface : " + e);
        }

        // Tracked calls are dropped without termination, so no KPI or survey is produced for them;
        // the timer is cancelled and its reference cleared.
        calls.clear();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // Cleared last so onStart can start the provider again.
        started.set(false);
    }

    /**
     * Phone state change event broadcast receiver
     */
    public class PhoneStateReceiver extends ReceiverBase {

        /**
         * Acts only while it is the provider's current receiver; a stale instance unregisters
         * itself instead.
         */
        @Override
        public void onReceiveProtected(Context context, Intent intent) {
            VoiceKpiProvider provider = VoiceKpiProvider.this;

            // Check the validity
            if (provider.phoneStateReceiver != null && provider.phoneStateReceiver == this) {

                // Get information
                String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                long timestamp = System.currentTimeMillis();
                // The number comes from the incoming-number extra, or from the outgoing-call
                // number extra when that is absent.
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

                if (incomingNumber == null) {
                    incomingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                }

                String action = intent.getAction();

                if (action != null) {
                    EQLog.d("V3D-EQ-KPI-PROVIDER", ">> :" + action);
                }

                boolean outgoing = Intent.ACTION_NEW_OUTGOING_CALL.equals(action);

                EQLog.i(TAG, "Service receive information (" + callState + "," + incomingNumber + "," + (outgoing ? "OUTGOING" : "INCOMING") + ")");

                // Convert state
                VoiceCallState state = null;

                // Any state other than OFFHOOK or IDLE, including a missing state extra, becomes
                // ALERT.
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(callState)) {
                    // OFFHOOK
                    state = VoiceCallState.OFFHOOK;
                } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(callState)) {
                    // IDLE
                    state = VoiceCallState.IDLE;
                } else {
                    state = VoiceCallState.ALERT;
                }

                // Outgoing Dial
                if (outgoing) {
                    EQLog.i(TAG, "Voice Log Event set OUTGOING");
                    // Outgoing broadcasts always become a DIAL with id -1, resolved later to
                    // currentCallId, and arm the timeout.
                    VoiceCallInfo outgoingCall = new VoiceCallInfo(timestamp, -1, VoiceCallState.DIAL, incomingNumber, EQDirection.OUTGOING, false);
                    onNewOutgoingCall(outgoingCall);
                } else {
                    // Incoming Call
                    if (state == VoiceCallState.ALERT) {
                        EQLog.i(TAG, "Voice Log Event set INCOMING");
                        // A non-outgoing ALERT is an incoming call with id -1. An IDLE while
                        // ConnectivityUtils still reports a call in progress is ignored.
                        VoiceCallInfo incomingCall = new VoiceCallInfo(timestamp, -1, state, incomingNumber, EQDirection.INCOMING, false);
                        queueCallEvent(incomingCall);
                    } else if (state == VoiceCallState.IDLE && ConnectivityUtils.isInCall(getContext().getApplicationContext())) {
                        EQLog.i(TAG, "Receive idle state but detect a call from android API");
                    } else {
                        EQLog.i(TAG, "Voice Log Event set UNKNOWN");
                        // Unknown
                        VoiceCallInfo unknowCall = new VoiceCallInfo(timestamp, currentCallId, state, incomingNumber, EQDirection.UNKNOWN, false);
                        // Remaining OFFHOOK and IDLE broadcasts carry currentCallId and unknown
                        // direction.
                        queueCallEvent(unknowCall);
                    }
                }
            } else {

                // Unregister the deprecated receiver
                try {
                    provider.getContext().unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    EQLog.d(TAG, e, "");
                }
            }

        }
    }
}
