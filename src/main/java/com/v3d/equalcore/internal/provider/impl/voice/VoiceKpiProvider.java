/*
 * Turns phone-state and outgoing-call broadcasts into VoiceCallInfo events, posts each one through
 * CallEventHandler to the provider's looper, and feeds them to receiveEvent and handleCallEvent.
 * Those two keep one VoiceCallKpiSession per call id in activeCalls and record its dial, alert,
 * pick-up, off-hook and hang-up times. An outgoing call arms a 15 second timer that injects a
 * TIMEOUT_IDLE event unless a later broadcast cancels it. On IDLE or TIMEOUT_IDLE, terminateCall
 * finalizes the session, publishes hang-up events and settles GPS by location trigger. It then
 * either sends the KPI at once or parks the session in completedCalls, where EndCallTask finishes
 * it after getEndCallDelay and new calls to the same number are checked against it. start must run
 * before broadcasts are handled, and stop unregisters the receiver, cancels the session and
 * outgoing-call timers and clears the active calls.
 */
package com.v3d.equalcore.internal.provider.impl.voice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConnectivityUtils;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.SlmRulesetConfiguration;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.CollectScheduler;
import com.v3d.equalcore.DeviceStats;
import com.v3d.equalcore.ImsSupportChecker;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.ReceiverBase;
import com.v3d.equalcore.ScanConfiguration;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.TbmKpiCache;
import com.v3d.equalcore.VoLteSettingsReader;
import com.v3d.equalcore.VoWifiDurationCalculator;
import com.v3d.equalcore.VoiceCallInfo;
import com.v3d.equalcore.VoiceKpiCollector;
import com.v3d.equalcore.VoiceKpiSender;
import com.v3d.equalcore.VoiceKpiTechnologyFixer;
import com.v3d.equalcore.VoiceModeClassifier;
import com.v3d.equalcore.VoiceOverDataChecker;
import com.v3d.equalcore.VoiceOverDataRecorder;
import com.v3d.equalcore.VoiceOverTypeResolver;
import com.v3d.equalcore.VoiceHandoverTracker;
import com.v3d.equalcore.VoiceSlmEvaluator;
import com.v3d.equalcore.WeakOwnerHandler;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.survey.EQSurveyConsumer;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeConnectionState;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeVoiceKit;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallHangup;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStarted;
import com.v3d.equalcore.internal.provider.events.HeadsetEventChanged;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.survey.service.EQSurveyORM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.VoiceCallKpiSession;

/**
 * Gather all voice KPI available on the device
 */
public class VoiceKpiProvider
        extends TbmKpiCache
        implements EQSurveyConsumer {
    private static final String LOG_TAG = "V3D-EQ-VOICE-SLM";

    /**
     * Both permissions must be granted: onStart stops the provider when permissionChecker reports
     * any of them missing, and getRequiredPermissions hands out this same array.
     */
    public static final String[] requiredPermissions = {"android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.READ_PHONE_STATE"};

    /**
     * Sink for finished EQVoiceKpi objects: terminateCall and EndCallTask pass KPIs to it through
     * sendIfReady, and it is also handed to the GPS collector built in the constructor.
     */
    public final VoiceKpiSender kpiStore;
    /**
     * Listener on phone state and outgoing calls
     */
    public PhoneStateReceiver phoneStateReceiver;
    /**
     * Event manager
     */
    public final KpiProviderHost eventManager;
    /**
     * Gps collector
     */
    public final VoiceKpiCollector gpsCollector;

    /**
     * Built once on the inherited telephonyManager and shared by the VoiceOverTypeResolver created
     * for every new call session.
     */
    public final ImsSupportChecker radioMonitor;

    /**
     * The seed which is used to set the call id on a new received call
     */
    public int currentCallId = 0;
    /**
     * The list of calls started
     */
    public final SparseArray activeCalls;
    /**
     * The list of completed calls
     */
    public final ArrayList completedCalls;
    /**
     * The survey manager provider
     */
    public final ManagerRegistry surveyManagerProvider;
    /**
     * Holds the latest 15 second outgoing-call watchdog. Each outgoing call replaces it with a new
     * Timer, and any later dispatched broadcast cancels it. terminateCall drops the reference when
     * no call remains, and stop cancels it and drops it.
     */
    public Timer outgoingCallTimer;
    /**
     * Decides whether phone numbers are hidden in logs, and is passed to each session, to its
     * SimSelector and to the anonymity check in terminateCall.
     */
    public final KpiAnonymousFilter anonymousFilter;
    /**
     * All call events, including the timeout posted from a Timer thread, go through this handler,
     * so receiveEvent and handleCallEvent run on the provider's looper in posting order.
     */
    public final CallEventHandler handler;
    /**
     * Set by terminateCall for a valid call when no SSM voice task subscribes. Cleared after
     * askForSurvey runs in terminateCall or EndCallTask, or when an SSM task subscribes.
     * askForSurvey does nothing while it is false.
     */
    public boolean surveyPending = false;

    /**
     * Listener for hands-free events during the call
     */
    public KpiEventListener eventListener3;

    /**
     * Returns the delay in milliseconds before EndCallTask runs: the larger of the configuration's
     * getVersion() value and the SAMEPHONE_REDIAL_DELAY of service 4, provided that value is
     * positive, else 5000. For example, version 0 with a redial delay of 8000 gives 8000, both at
     * 3000 give 3000, and both at 0 give 5000. A null config or a missing service 4 also ends at
     * 5000.
     */
    public static int getEndCallDelay(SlmRulesetConfiguration config) {
        if (config != null) {
            if (config.hasValue(4)) {
                if (config.getServiceById(4) != null) {
                    VoiceSlmEvaluator voiceConfig = config.getServiceById(4);

                    // Stays 0 when the key is absent, so only the getVersion() value can then win.
                    int phone_redial_delay = 0;
                    if (voiceConfig != null && voiceConfig.getConfigInt("SAMEPHONE_REDIAL_DELAY") != null) {
                        phone_redial_delay = voiceConfig.getConfigInt("SAMEPHONE_REDIAL_DELAY");

                    }

                    // Taken together, the three branches pick the larger positive value, and the
                    // third handles a tie. When neither value is positive, all three fail and
                    // control falls through to the default.
                    if (config.getVersion() > 0 && config.getVersion() > phone_redial_delay)
                        return config.getVersion();
                    else if (phone_redial_delay > 0 && phone_redial_delay > config.getVersion())
                        return phone_redial_delay;
                    else if (config.getVersion() > 0 && phone_redial_delay > 0 && phone_redial_delay == config.getVersion())
                        return config.getVersion();
                }
            }
        } else {
            EQLog.w(LOG_TAG, "No VoiceParams found.");
        }

        // Default of 5 seconds, also returned when config is null.
        return 5 * 1000;
    }

    /**
     * Shows the post-call survey only while surveyPending is set. The end code becomes a condition
     * name, and the configured Condition of that name is used, or the one named default when it is
     * missing. Nothing is shown when neither exists or no survey manager is available.
     */
    private void askForSurvey(int endCode, long snapshotId) {
        EQLog.v(LOG_TAG, "ask for survey (" + endCode + ", " + surveyPending + ")");

        if (surveyPending) {
            String endName;
            // Codes 0 to 5 map to fixed names, and any other code, including the -1 that
            // terminateCall passes for an invalid KPI, maps to default. For example, code 3 looks
            // up the drop condition first.
            switch (endCode) {
                case 0:
                    endName = "unknown";
                    break;
                case 1:
                    endName = "success";
                    break;
                case 2:
                    endName = "caf";
                    break;
                case 3:
                    endName = "drop";
                    break;
                case 4:
                    endName = "connected";
                    break;
                case 5:
                    endName = "notconnected";
                    break;
                default:
                    endName = "default";
                    break;
            }

            Condition conditionWorker = getConfiguration().getService(endName);
            if (conditionWorker == null)
                conditionWorker = getConfiguration().getService("default");

            EQSurveyImplManager surveyManager = surveyManagerProvider.getSurveyManager();
            if (conditionWorker != null && surveyManager != null) {
                try {
                    // Passes the condition id and that id plus 1000, together with the snapshot id
                    // and this provider's identifier, which is the key start registered the survey
                    // consumer under.
                    surveyManager.showSurvey(EQService.VOICE, EQServiceMode.SLM, snapshotId, conditionWorker.getId(), conditionWorker.getId() + 1000, getProviderIdentifier());
                } catch (EQTechnicalException e) {
                    // A failing survey display is only logged, and the caller still clears
                    // surveyPending afterwards.
                    EQLog.d(LOG_TAG, e, "");
                }
            }
        }
    }

    //Double Call detection//

    private void flagWaitingCallWithSameNumber(VoiceCallInfo callTimestamps) {
        // Searches the completed calls still waiting for their EndCallTask for any with the same
        // number as the new call, and stops each one whose hang-up lies within the redial delay.
        // Nothing is done when the new call has no number.
        EQLog.i(LOG_TAG, "flagWaitingCallWithSameNumber(" + callTimestamps.getNumber() + ")");
        if (callTimestamps.getNumber() != null) {

            // completedCalls is also changed by terminateCall and by EndCallTask on a Timer
            // thread, so it is walked only under its own lock.
            synchronized (completedCalls) {
                if (completedCalls.size() > 0) {
                    for (VoiceCallKpiSession previousCall : (ArrayList<VoiceCallKpiSession>) completedCalls) {
                        EQLog.d(LOG_TAG, "Check if the current number is equal to " + previousCall.getPhoneNumber());
                        // PhoneNumberUtils.compare tolerates formatting differences between the
                        // two numbers, unlike the plain equals used in receiveEvent.
                        if (PhoneNumberUtils.compare(callTimestamps.getNumber(), previousCall.getPhoneNumber())) {
                            // Example: a hang-up at 10000 ms, a new call at 14000 ms and a 5000 ms
                            // redial delay give a gap of 4000, so the earlier call is stopped.
                            if (checkRedialDelay(previousCall.getHangUpTime(), callTimestamps.getTimestamp())) {
                                ArrayList<Integer> samePhoneNumberRelease = new ArrayList<Integer>();
                                // The earlier call is stopped with a one-element list holding
                                // Integer.MAX_VALUE, unlike the empty list terminateCall passes
                                // and the null receiveEvent passes.
                                samePhoneNumberRelease.add(Integer.MAX_VALUE);
                                previousCall.stopCall(samePhoneNumberRelease);
                            }
                            // After a matching number the loop moves on, so the log below runs
                            // only for entries whose number differs.
                            continue;
                        }
                        EQLog.i(LOG_TAG, "Redialing threshold time for a same number is passed");
                    }
                }
            }
        }
    }

    /**
     * Returns true only when service 4 defines SAMEPHONE_REDIAL_DELAY and the new call starts
     * strictly less than that many milliseconds after the earlier hang-up. An equal gap, a longer
     * gap or a missing rule all give false.
     */
    public final boolean checkRedialDelay(long previousCallHangUp, long timestamp) {
        EQLog.d(LOG_TAG, "checkRedialDelay()");

        if (getConfiguration().getState().hasValue(4) && getConfiguration().getState().getServiceById(4).getConfigInt("SAMEPHONE_REDIAL_DELAY") != null) {
            int phoneNumberRedialDelay = getConfiguration().getState().getServiceById(4).getConfigInt("SAMEPHONE_REDIAL_DELAY");

            //Difference in milliseconds
            long difference = (timestamp - previousCallHangUp);

            EQLog.d(LOG_TAG, "Difference between timestamps : " + difference);
            EQLog.d(LOG_TAG, "Delay from config : " + phoneNumberRedialDelay);

            // A negative difference also counts as within the delay.
            if (difference < phoneNumberRedialDelay) {
                EQLog.d(LOG_TAG, "Delay Not Passed");
                return true;
            } else {
                EQLog.d(LOG_TAG, "Delay Passed");
            }
        } else {
            EQLog.d(LOG_TAG, "Didn't find rule to handle Redialing delay for same phone number");
        }
        return false;
    }

    //Current Calls handling//

    private void handleCallEvent(VoiceCallInfo callTimestamp) {
        // Applies one event to the session for its call id, creating the session on the first
        // non-idle event and closing it on IDLE or TIMEOUT_IDLE. It runs inside receiveEvent's
        // lock on activeCalls.
        VoiceCallKpiSession currentCall;
        // An unknown id of -1 is replaced by currentCallId, so the event joins the call being
        // tracked. An idle event arriving when no call is active is dropped before that.
        if (callTimestamp.getCallId() == -1) {
            EQLog.d(LOG_TAG, "Call id is unknown (-1), set the current call id (" + currentCallId + ")");

            // If the detected call is an "idle", but there is no pending call, we ignore it
            if (callTimestamp.getState() == VoiceCallState.IDLE && activeCalls.size() == 0) {
                return;
            }

            callTimestamp.setCallId(currentCallId);
        } else {
            // A known id above currentCallId moves the session stored under key 0 to that id, so a
            // call first filed under 0 keeps its data once the higher id arrives. Example: a
            // session at key 0 and an event with id 2 leave the session at key 2 and currentCallId
            // at 2.
            if (callTimestamp.getCallId() > currentCallId) {
                EQLog.i(LOG_TAG, "Call ID (" + callTimestamp.getCallId() + " is greater than the current call ID (" + currentCallId + ")");
                VoiceCallKpiSession vcs = (VoiceCallKpiSession) activeCalls.get(0);
                if (vcs != null) {
                    activeCalls.remove(0);
                    activeCalls.put(callTimestamp.getCallId(), vcs);
                }
            }
            currentCallId = callTimestamp.getCallId();
        }

        currentCall = (VoiceCallKpiSession) activeCalls.get(callTimestamp.getCallId());
        if (currentCall == null) {
            EQLog.i(LOG_TAG, "Call (" + callTimestamp.getCallId() + ") not found in the list");
            // The KPI object created here is wrapped by the new session and handed to GPS
            // collection when trigger 3 applies.
            EQVoiceKpi call = new EQVoiceKpi(EQServiceMode.SLM);

            //if Gps trigger is During Event and collection is not already started by SSM Worker (hasSubscriber()) then start Gps
            if (getConfiguration().getGps().getLocationTrigger() == 3 && !hasSubscriber("EQVoiceTask")) {
                EQLog.v(LOG_TAG, "Start GPs on Mode : During Event");
                // With trigger 3, GPS starts here and is stopped again in terminateCall. While an
                // EQVoiceTask subscriber exists, nothing is started here.
                startGpsCollection(call);
            }
            if (callTimestamp.getState() != VoiceCallState.IDLE) {
                EQLog.i(LOG_TAG, "Create a new call");
                // One resolver instance is given to the mode classifier, the voice-over-data
                // recorder, the collect scheduler and the session itself, so they all work against
                // the same object.
                VoiceOverTypeResolver resolver = new VoiceOverTypeResolver(radioMonitor);
                VoiceHandoverTracker callHandover = new VoiceHandoverTracker(eventManager, call.getNetworkInfos());

                // The first event's timestamp is passed for both time arguments, and its direction
                // is later refreshed by every following event.
                currentCall = new VoiceCallKpiSession(
                        getContext(),
                        getConfiguration(),
                        EQServiceMode.SLM,
                        callTimestamp.getDirection(),
                        callTimestamp.getCallId(),
                        callTimestamp.getTimestamp(),
                        callTimestamp.getTimestamp(),
                        call,
                        new VoWifiDurationCalculator(),
                        new VoiceModeClassifier(resolver),
                        new VoiceOverDataRecorder(resolver, new VoLteSettingsReader(getContext().getContentResolver())),
                        resolver,
                        new VoiceOverDataChecker(),
                        new VoiceKpiTechnologyFixer(),
                        new CollectScheduler(resolver, eventManager, new VoLteSettingsReader(getContext().getContentResolver())),
                        eventManager,
                        new SimSelector(context, anonymousFilter),
                        callHandover,
                        anonymousFilter

                );

                // Hands-free detection starts with the session and is released in the IDLE case.
                // The listener field only ever holds the newest call's listener.
                registerEventListener(currentCall);

                activeCalls.put(callTimestamp.getCallId(), currentCall);

                // Runs after the new session is stored, and checks only calls parked in
                // completedCalls, never active ones.
                flagWaitingCallWithSameNumber(callTimestamp);

                EQVoiceCallStarted eqVoiceCallStarted = new EQVoiceCallStarted(callTimestamp.getTimestamp(), callTimestamp.getNumber(), callTimestamp.getDirection());
                // VOICE_CALL_STARTED is published once per new session, with the number and
                // direction of the event that created it.
                sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_STARTED, eqVoiceCallStarted, System.currentTimeMillis());
            } else {
                EQLog.i(LOG_TAG, "Received an IDL status without ongoing call, do nothing");
            }
        }

        if (currentCall != null) {

            // Once an event marked as coming from the log is seen, the session stays flagged
            // anonymous, and no later event clears the flag here.
            if (callTimestamp.isFromLog()) {
                currentCall.setAnonymousCall(true);
            }

            EQLog.i(LOG_TAG, "logEnable:" + currentCall.isAnonymousCall());

            // Every event, whatever its state, is recorded for VoLTE detection and overwrites the
            // session's number and direction, so the last event wins. The TIMEOUT_IDLE event
            // carries a null number and UNKNOWN direction, and OFFHOOK or IDLE broadcasts from
            // PhoneStateReceiver carry UNKNOWN direction.
            currentCall.addVoLteDetected(callTimestamp.getTimestamp(), callTimestamp.getState());
            // Set the phone number
            currentCall.setPhoneNumber(callTimestamp.getNumber());
            // Update the direction
            currentCall.setDirection(callTimestamp.getDirection());

            switch (callTimestamp.getState()) {
                case DIAL:
                    // When the radio sample count already equals DIAL's ordinal, as after an
                    // earlier DIAL on this session, the timestamp becomes the end time; otherwise
                    // it becomes the call start time. The ordinal is stored afterwards in either
                    // case.
                    if (currentCall.getRadioSampleCount() == callTimestamp.getState().ordinal())
                        currentCall.setEndTime(callTimestamp.getTimestamp());
                    else {
                        EQLog.v(LOG_TAG, "Set dialing start");
                        currentCall.setCallStartTime(callTimestamp.getTimestamp());
                    }

                    currentCall.setRadioSampleCount(callTimestamp.getState().ordinal());

                    break;
                case ALERT:

                    // Zero means unset, so only the first ALERT time is kept, and repeated ringing
                    // broadcasts do not move it.
                    if (currentCall.getAlertingTime() == 0)
                        currentCall.setAlertingTime(callTimestamp.getTimestamp());

                    break;
                case ACTIVE:

                    // Pick-up follows the same rule: the first ACTIVE timestamp wins.
                    if (currentCall.getPickUpTime() == 0) {
                        currentCall.setPickUpTime(callTimestamp.getTimestamp());
                    }

                    break;
                case OFFHOOK:

                    // Off-hook is overwritten on each such event, so the last one wins. Whether it
                    // is non-zero is what receiveEvent and the TIMEOUT_IDLE case test.
                    currentCall.setOffhookTime(callTimestamp.getTimestamp());

                    break;
                case IDLE:
                    if (callTimestamp.isHiddenFlag())
                        currentCall.setStopped(true);
                    currentCall.setHangUpTime(callTimestamp.getTimestamp());
                    currentCall.releaseRadioInfo();
                    releaseEventListener();
                    // The session leaves activeCalls before terminateCall, which needs an empty
                    // activeCalls to show the survey and to reset currentCallId and the outgoing
                    // timer.
                    activeCalls.remove(callTimestamp.getCallId());
                    terminateCall(currentCall);
                    break;
                case TIMEOUT_IDLE:
                    // TIMEOUT_IDLE comes from the 15 second outgoing timer. If an off-hook was
                    // seen, the call is closed like a normal hang-up at the timeout time. Without
                    // one, only radio listening stops, and no hang-up time is set before
                    // terminateCall.
                    if (currentCall.getOffhookTime() > 0) {
                        EQLog.v(LOG_TAG, "TIMEOUT_IDLE : OffHook received : consolidate call");
                        currentCall.setHangUpTime(callTimestamp.getTimestamp());
                        currentCall.releaseRadioInfo();
                    } else {
                        EQLog.v(LOG_TAG, "TIMEOUT_IDLE : No OffHook found");
                        currentCall.stopRadioListening();
                    }

                    activeCalls.remove(callTimestamp.getCallId());
                    terminateCall(currentCall);
                    break;
            }
        }
    }

    /**
     * Guards against a new DIAL or ALERT landing on a session that still holds a different call.
     * Example: the session under the event's id has number A and the event has number B, so the
     * session is flagged as a double call. If A already went off-hook, the new event is dropped;
     * otherwise A is stopped and removed, and B is handled as a new call.
     */
    private void receiveEvent(VoiceCallInfo callTimestamp) {
        EQLog.v(LOG_TAG, "Receive a new event (" + callTimestamp + ")");
        // The whole check and handleCallEvent run under the activeCalls lock.
        synchronized (activeCalls) {
            if (callTimestamp.getState() == VoiceCallState.DIAL || callTimestamp.getState() == VoiceCallState.ALERT) {
                VoiceCallKpiSession remainingCall = (VoiceCallKpiSession) activeCalls.get(callTimestamp.getCallId());
                if (remainingCall != null) {
                    // Numbers are compared with String.equals, so formatting differences count as
                    // a different number. A null stored number with a null event number counts as
                    // the same.
                    if ((remainingCall.getPhoneNumber() != null && !remainingCall.getPhoneNumber().equals(callTimestamp.getNumber())) || (remainingCall.getPhoneNumber() == null && callTimestamp.getNumber() != null)) {
                        EQLog.v(LOG_TAG, "Number from current call : " + remainingCall.getPhoneNumber());
                        EQLog.v(LOG_TAG, "Number from new event : " + callTimestamp.getNumber());

                        EQLog.v(LOG_TAG, "RECEIVE New call event : Non ended call still in the list");
                        remainingCall.setDoubleCallDetected(true);

                        if (remainingCall.getOffhookTime() > 0) {
                            EQLog.v(LOG_TAG, "Waiting call has received offhook event, ignore new call");
                            // In this branch the new event never reaches handleCallEvent; only the
                            // outgoing timer is cancelled.
                            cancelOutgoingCallTimer();
                        } else {
                            EQLog.w(LOG_TAG, "No offhook event for remaining call, ignore it and start a new one");
                            remainingCall.stopCall(null);
                            // The entry removed is the one at key 0, whatever the event's id.
                            activeCalls.remove(0);
                            handleCallEvent(callTimestamp);
                        }
                    } else {
                        EQLog.v(LOG_TAG, "A call remain, but the phone number is the same, keep going");
                        // The same number means the same call continues, so the outgoing timeout
                        // is no longer needed.
                        cancelOutgoingCallTimer();
                        handleCallEvent(callTimestamp);
                    }
                } else {
                    EQLog.v(LOG_TAG, "No remaining call found, keep going");
                    handleCallEvent(callTimestamp);
                }
            } else {
                handleCallEvent(callTimestamp);
            }
        }
    }

    /**
     * Applies a batch of events one at a time in list order, each taking the activeCalls lock
     * separately.
     */
    private void onReceiveNewLog(final ArrayList<VoiceCallInfo> eventInfoList) {
        EQLog.d(LOG_TAG, "onReceiveNewLog : " + eventInfoList);
        for (VoiceCallInfo eventInfo : eventInfoList)
            receiveEvent(eventInfo);
    }


    /**
     * Receives phone state and new outgoing call broadcasts
     */
    public class PhoneStateReceiver extends ReceiverBase {

        /**
         * Builds one VoiceCallInfo per broadcast and routes it: outgoing-call broadcasts become
         * DIAL via onNewOutgoingCall, and phone-state broadcasts become ALERT, OFFHOOK or IDLE via
         * dispatchCallEvent.
         */
        @Override
        public void onReceiveProtected(Context aContext, Intent aIntent) {
            // Only the receiver instance currently stored in phoneStateReceiver acts. An older
            // instance, for example after stop cleared the field, unregisters itself instead.
            if (phoneStateReceiver != null && phoneStateReceiver == this) {


                String phoneState = aIntent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // The event is stamped with the time of reception, not with a time from the
                // intent.
                long tsEvent = System.currentTimeMillis();

                // EXTRA_INCOMING_NUMBER is tried first and EXTRA_PHONE_NUMBER second, the latter
                // being the extra of ACTION_NEW_OUTGOING_CALL. Either may be null.
                String phoneNumber = aIntent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (phoneNumber == null) {
                    phoneNumber = aIntent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                }

                String action = aIntent.getAction();
                if (action != null) {
                    EQLog.d("V3D-EQ-KPI-PROVIDER", ">> :" + action);
                }

                final boolean isOutgoingCall = Intent.ACTION_NEW_OUTGOING_CALL.equals(action);
                // The number is left out of this log line when the anonymous filter hides phone
                // numbers.
                EQLog.i(LOG_TAG, "Service receive information (" + phoneState + "," + (anonymousFilter.shouldBeAnonymous(AnonymousFilter.PHONE_NUMBER) ? "" : phoneNumber) + "," + (isOutgoingCall ? "OUTGOING" : "INCOMING") + ")");
                // make a decision
                VoiceCallState state;
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
                    state = VoiceCallState.OFFHOOK;
                } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
                    state = VoiceCallState.IDLE;
                } else {
                    // Any other state, including RINGING and a missing EXTRA_STATE, maps to ALERT.
                    // The outgoing check below runs first, so an outgoing broadcast is never
                    // treated as ringing.
                    state = VoiceCallState.ALERT;
                }

                if (isOutgoingCall) {
                    EQLog.i(LOG_TAG, "Voice Log Event set OUTGOING");
                    // Outgoing calls always go through onNewOutgoingCall, so the 15 second timeout
                    // is armed before the DIAL event is posted.
                    VoiceCallInfo callInfo = new VoiceCallInfo(tsEvent, 0, VoiceCallState.DIAL, phoneNumber, EQDirection.OUTGOING, false);

                    onNewOutgoingCall(callInfo);
                } else if (state == VoiceCallState.ALERT) {
                    EQLog.i(LOG_TAG, "Voice Log Event set INCOMING");
                    VoiceCallInfo callInfo = new VoiceCallInfo(tsEvent, 0, state, phoneNumber, EQDirection.INCOMING, false);
                    dispatchCallEvent(callInfo);
                } else if (state == VoiceCallState.IDLE && ConnectivityUtils.isInCall(getContext().getApplicationContext())) {
                    // An IDLE broadcast while the platform still reports a call in progress is
                    // ignored, so it neither closes the session nor cancels the outgoing timer.
                    EQLog.i(LOG_TAG, "Receive idle state but detect a call from android API");
                } else {
                    EQLog.i(LOG_TAG, "Voice Log Event set UNKNOWN");
                    // OFFHOOK broadcasts and the remaining IDLE ones carry UNKNOWN direction.
                    VoiceCallInfo callInfo = new VoiceCallInfo(tsEvent, 0, state, phoneNumber, EQDirection.UNKNOWN, false);
                    dispatchCallEvent(callInfo);
                }
            } else {
                try {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException, which is only logged.
                    getContext().unregisterReceiver(this);
                } catch (IllegalArgumentException aException) {
                    EQLog.d(LOG_TAG, aException, "");
                }
            }
        }

    }

    /**
     * Moves call events onto the looper given to the provider, and WeakOwnerHandler hands the
     * owner to handleOwnerMessage for each message.
     */
    public static class CallEventHandler extends WeakOwnerHandler {

        public CallEventHandler(VoiceKpiProvider aOwner, Looper aLooper) {
            super(aOwner, aLooper);
        }

        @Override
        public void handleOwnerMessage(Object aOwner, Message aMessage) {
            handleCallMessage((VoiceKpiProvider) aOwner, aMessage);
        }

        /**
         * Wraps a single event in a list under message code 400, the only code handleCallMessage
         * acts on.
         */
        public void postCallEvent(VoiceCallInfo aEventInfo) {
            List<VoiceCallInfo> events = new ArrayList<VoiceCallInfo>();
            events.add(aEventInfo);
            sendMessage(obtainMessage(400, events));
        }

        /**
         * Copies the message's list before handing it to onReceiveNewLog. Unknown message codes
         * are ignored.
         */
        public void handleCallMessage(VoiceKpiProvider aOwner, Message aMessage) {
            switch (aMessage.what) {
                case 400:
                    ArrayList<VoiceCallInfo> infos = new ArrayList<VoiceCallInfo>();
                    for (VoiceCallInfo info : (List<VoiceCallInfo>) aMessage.obj) {
                        infos.add(info);
                    }
                    aOwner.onReceiveNewLog(infos);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels the timer but keeps the reference. A cancelled Timer cannot schedule again, and
     * onNewOutgoingCall always creates a new one.
     */
    private void cancelOutgoingCallTimer() {
        if (outgoingCallTimer != null) {
            outgoingCallTimer.cancel();
        }
    }

    /**
     * Any broadcast that reaches here cancels the outgoing timeout, even one that is then dropped.
     * Only ALERT, OFFHOOK and IDLE are posted to the handler.
     */
    public final void dispatchCallEvent(VoiceCallInfo aEventInfo) {
        cancelOutgoingCallTimer();
        switch (aEventInfo.getState()) {
            case ALERT:
            case OFFHOOK:
            case IDLE:
                handler.postCallEvent(aEventInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Called when a new outgoing call is received. Starts a 15 second timer which
     * sends a TIMEOUT_IDLE event if it is not cancelled by a later call event.
     *
     * @param aCallInfo The call info at the moment when the outgoing call is received
     */
    public final void onNewOutgoingCall(final VoiceCallInfo aCallInfo) {
        // Start the timer in case the call is not passed on pick-up
        cancelOutgoingCallTimer();
        EQLog.d(LOG_TAG, "onNewOutgoingCall");
        // Each outgoing call gets its own Timer, and so its own thread, named with the creation
        // time. The previous timer was cancelled just above.
        outgoingCallTimer = new Timer("TIMER_VoiceKpiProvider_StartFailOutgoingCallDetection_" + System.currentTimeMillis());
        outgoingCallTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                EQLog.v(LOG_TAG, "Timer reached : send TIMEOUT_IDLE");
                // The timeout event has no number and UNKNOWN direction, and goes through the same
                // handler, so it is applied on the looper like any broadcast.
                VoiceCallInfo callInfo = new VoiceCallInfo(System.currentTimeMillis(), 0, VoiceCallState.TIMEOUT_IDLE, null, EQDirection.UNKNOWN, false, true);
                handler.postCallEvent(callInfo);
            }
        }, 15 * 1000);

        // The DIAL event is posted only after the timer is armed.
        handler.postCallEvent(aCallInfo);
    }

    /**
     * Finalize call and send it
     */
    public final void terminateCall(VoiceCallKpiSession vcs) {
        // Closes a session that has already left activeCalls. It publishes
        // VOICE_CALL_ENDED_NO_VSC, settles GPS and checks the KPI, then either sends it at once or
        // parks the session for EndCallTask. Finally, when no call remains, it shows the survey
        // and resets the call counters. A null session does nothing.
        EQLog.v(LOG_TAG, "The call is terminated (" + vcs + ")");
        EQVoiceCallHangup eqVoiceCallHangup = null;

        if (vcs != null) {
            // The same list goes to stopCall and then to checkAnonymousCall, so whatever stopCall
            // puts in it is seen by the validity check below.
            ArrayList<Integer> acquisitionException = new ArrayList<>();

            vcs.stopCall(acquisitionException);

            EQVoiceKpi eqVoiceKpi = vcs.finalizeSession();

            eqVoiceCallHangup = new EQVoiceCallHangup(eqVoiceKpi, vcs.getCurrentSimIdentifier());
            // Published for every closed session, valid or not, before any GPS or radio work.
            sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_ENDED_NO_VSC, eqVoiceCallHangup, System.currentTimeMillis());

            // Collect or stop GPS depending on the location trigger
            if (getConfiguration().getGps().isEnabled() && !hasSubscriber("EQVoiceTask")) {
                // Trigger 4 collects a position once now. Trigger 3 stops the GPS started when the
                // session was created, marks it collected and sends the KPI if ready. With GPS
                // disabled or an SSM voice task subscribed, the GPS part is marked collected.
                if (getConfiguration().getGps().getLocationTrigger() == 4) {
                    EQLog.v(LOG_TAG, "Start Gps on Mode : ON_EVENT");
                    gpsCollector.collect(eqVoiceKpi);
                } else if (getConfiguration().getGps().getLocationTrigger() == 3 && !eqVoiceKpi.isExtraGpsCollected()) {
                    stopGpsCollection(eqVoiceKpi);
                    eqVoiceKpi.setExtraGpsCollected(true);
                    kpiStore.sendIfReady(eqVoiceKpi, surveyManagerProvider);
                }

            } else {
                //set extraGps collected in any case even though Gps Configuration is disabled
                eqVoiceKpi.setExtraGpsCollected(true);
            }

            long snapId;
            int endCode;
            // The KPI counts as valid when checkAnonymousCall accepts it or an SSM voice task
            // subscribes. Its scenario id and end code then feed the survey, whereas an invalid
            // KPI gets -1 for both.
            if (vcs.checkAnonymousCall(acquisitionException, anonymousFilter) || hasSubscriber("EQVoiceTask")) {

                snapId = eqVoiceKpi.getScenarioId();
                endCode = eqVoiceKpi.getVoiceKpiPart().getEndId();

                EQLog.i(LOG_TAG, "Result=" + eqVoiceKpi);

                EQLog.d(LOG_TAG, "Number = " + eqVoiceKpi.getVoiceKpiPart().getPhoneNumber());
                EQLog.d(LOG_TAG, "Dialing = " + vcs.getCallStartTime());
                EQLog.d(LOG_TAG, "Establishing = " + vcs.getEndTime());
                EQLog.d(LOG_TAG, "Offhook = " + vcs.getOffhookTime());
                EQLog.d(LOG_TAG, "Alerting = " + vcs.getAlertingTime());
                EQLog.d(LOG_TAG, "Active = " + vcs.getPickUpTime());
                EQLog.d(LOG_TAG, "Idle = " + vcs.getHangUpTime());

                EQLog.d(LOG_TAG, "Dialing = " + eqVoiceKpi.getVoiceKpiPart().getDialingTime());
                EQLog.d(LOG_TAG, "Establishing = " + eqVoiceKpi.getVoiceKpiPart().getEstablishingTime());
                EQLog.d(LOG_TAG, "Ringing = " + eqVoiceKpi.getVoiceKpiPart().getOutConnectedTime());
                EQLog.d(LOG_TAG, "Active = " + eqVoiceKpi.getVoiceKpiPart().getConnectedTimeAgg());
                EQLog.d(LOG_TAG, "Session time = " + eqVoiceKpi.getVoiceKpiPart().getOutSessionTime());
                EQLog.d(LOG_TAG, "Status = " + eqVoiceKpi.getVoiceKpiPart().getEndId());
                EQLog.d(LOG_TAG, "Direction = " + eqVoiceKpi.getVoiceKpiPart().getDirection());
                EQLog.d(LOG_TAG, "Logs = " + vcs.isAnonymousCall());
                EQLog.d(LOG_TAG, "Handset Detected : " + vcs.getHandsFreeVoiceKit());

                // Trigger the survey only when no SSM voice task is running
                if (!hasSubscriber("EQVoiceTask")) {
                    // Marks a survey as owed; it is shown below or by EndCallTask, depending on
                    // the configuration.
                    surveyPending = true;
                } else {
                    EQLog.i(LOG_TAG, "SSM Voice Task, do not add Kpi or show survey");
                }

                // Parked calls stay visible to flagWaitingCallWithSameNumber until EndCallTask
                // removes them.
                synchronized (completedCalls) {
                    completedCalls.add(vcs);
                }

                // With the state active, radio data keeps being collected and EndCallTask finishes
                // the KPI after getEndCallDelay, for example 5000 ms when no delay is configured.
                // Otherwise VOICE_CALL_HANGUP is sent now and, without an SSM task, the KPI is
                // marked radio-complete and sent.
                if (getConfiguration().getState().isActive()) {
                    vcs.startPeriodicCollect();
                    // A new Timer with its own thread is created per call, so EndCallTask runs off
                    // the looper.
                    Timer timercl = new Timer();
                    int delayTimer = getEndCallDelay(getConfiguration().getState());
                    EQLog.i(LOG_TAG, "EndCall Timer fired in : " + delayTimer + " ms");
                    timercl.schedule(new EndCallTask(vcs), delayTimer);

                } else {
                    EQLog.i(LOG_TAG, "Logs are enabled, or status calculation is disabled from config, don't launch call analysis for Jelly Bean process");
                    sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_HANGUP, new EQVoiceCallHangup(eqVoiceKpi, vcs.getCurrentSimIdentifier()), System.currentTimeMillis());

                    //if SSM do not save Kpi until callbacks done
                    if (!hasSubscriber("EQVoiceTask")) {
                        EQLog.d(LOG_TAG, "No more callbacks for SSM voice: save Kpi");
                        eqVoiceKpi.setExtraRadioCollected(true);
                        kpiStore.sendIfReady(eqVoiceKpi, surveyManagerProvider);
                    } else {
                        EQLog.i(LOG_TAG, "SSM Voice Task, do not save Kpi");
                    }
                }
            } else {
                // Invalid KPIs are neither parked nor sent here; only their timings are logged.
                EQLog.i(LOG_TAG, "KPI not valid");

                endCode = -1;
                snapId = -1L;

                EQLog.d(LOG_TAG, "Number = " + vcs.getPhoneNumber());
                EQLog.d(LOG_TAG, "Dialing = " + vcs.getCallStartTime());
                EQLog.d(LOG_TAG, "Establishing = " + vcs.getEndTime());
                EQLog.d(LOG_TAG, "Offhook = " + vcs.getOffhookTime());
                EQLog.d(LOG_TAG, "Alerting = " + vcs.getAlertingTime());
                EQLog.d(LOG_TAG, "Active = " + vcs.getPickUpTime());
                EQLog.d(LOG_TAG, "Idle = " + vcs.getHangUpTime());
                EQLog.d(LOG_TAG, "Logs = " + vcs.isAnonymousCall());
            }

            // The survey and the reset happen only when this was the last active call. While
            // another session is still active, the block is skipped.
            if (activeCalls.size() == 0) {
                // Check if the SSM is active : if not, show Survey
                if (!hasSubscriber("EQVoiceTask")) {
                    // The survey is shown now unless EndCallTask will show it, which happens when
                    // the state is active and canShowSurvey holds. Example: an active state with a
                    // drop condition configured waits for EndCallTask, while an inactive state
                    // shows the survey now.
                    if (!canShowSurvey() || !getConfiguration().getState().isActive()) {
                        askForSurvey(endCode, snapId);
                        surveyPending = false;
                    }
                } else {
                    EQLog.i(LOG_TAG, "SSM Voice Task, do not add Kpi or show survey");
                    surveyPending = false;
                }

                // Clearing also drops any entry left behind, and currentCallId restarts at 0 for
                // the next call. The outgoing timer reference is dropped without another cancel.
                activeCalls.clear();
                currentCallId = 0;
                outgoingCallTimer = null;
            } else {
                EQLog.d(LOG_TAG, "The call has not been found in the list, no action");
            }
        }
    }

    /**
     * Runs on its own Timer thread after getEndCallDelay. It removes the call from completedCalls,
     * stops radio collection, finalizes the session again and sends the KPI unless an SSM voice
     * task subscribes. It then shows any owed survey and publishes VOICE_CALL_HANGUP.
     */
    public class EndCallTask extends TimerTask {

        public VoiceCallKpiSession call;

        public EndCallTask(VoiceCallKpiSession call) {
            this.call = call;
        }

        @Override
        public void run() {
            // Removed first, so a later redial of the same number no longer affects this call.
            synchronized (completedCalls) {
                completedCalls.remove(call);
            }

            call.stopRadioCollect();
            // finalizeSession was already called in terminateCall; here it is called again after
            // radio collection has stopped, and its result is what is sent below.
            EQVoiceKpi eqVoiceKpi = call.finalizeSession();

            if (!hasSubscriber("EQVoiceTask")) {
                EQLog.d(LOG_TAG, "No more callbacks for SSM voice: save Kpi");
                eqVoiceKpi.setExtraRadioCollected(true);
                kpiStore.sendIfReady(eqVoiceKpi, surveyManagerProvider);
            } else {
                EQLog.i(LOG_TAG, "SSM Voice Task, do not save Kpi");
            }

            // canShowSurvey requires surveyPending, so a survey already shown and cleared by
            // terminateCall is not repeated.
            if (canShowSurvey()) {
                //Show Survey
                askForSurvey(eqVoiceKpi.getVoiceKpiPart().getEndId(), eqVoiceKpi.getScenarioId());
                surveyPending = false;
            }

            EQVoiceCallHangup eqVoiceCallHangup = new EQVoiceCallHangup(eqVoiceKpi, call.getCurrentSimIdentifier());
            sendKpiWithoutSnapshot(EQKpiEvents.VOICE_CALL_HANGUP, eqVoiceCallHangup, System.currentTimeMillis());
        }
    }

    /**
     * True when a survey is owed and a drop or caf condition is configured. terminateCall uses it
     * to leave the survey to EndCallTask.
     */
    private boolean canShowSurvey() {
        return surveyPending && (getConfiguration().getService("drop") != null || getConfiguration().getService("caf") != null);
    }

    private boolean isDeviceVoiceCapable() {
        // Combined with DeviceStats.hasTelephony in isAvailable.
        return telephonyManager.isVoiceCapable();
    }

    /**
     * The field keeps the stopped listener until registerEventListener replaces it.
     */
    private void releaseEventListener() {
        if (eventListener3 != null) {
            eventManager.stopCollectingForIdentifier(eventListener3);
        }
    }
    //Hands-free detection//

    public final void registerEventListener(final VoiceCallKpiSession voiceCallKpiSession) {
        // Each new session gets its own listener and overwrites the field, so with overlapping
        // calls only the newest listener can be released by releaseEventListener.
        eventListener3 = new KpiEventListener() {
            @Override
            public void onKpiEvent(EQKpiEvents eqKpiEvent, long eventTs, boolean isSignificantChange, EQKpiEventInterface eventInfo, EQSnapshotKpi lastSnapshot) {
                EQLog.i(LOG_TAG, "Received event : " + eqKpiEvent);

                AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                switch (eqKpiEvent) {
                    case BLUETOOTH_CONNECTION_STATE_CHANGED:
                    case BLUETOOTH_ACTION_AUDIO_STATE_CHANGED:
                    case WIRED_HEADSET_STATE_CHANGED:
                        // A headset event marks a kit when its state is CONNECTED, or when
                        // Bluetooth SCO audio is on at that moment. The listener never resets the
                        // kit to undetected.
                        if (eventInfo instanceof HeadsetEventChanged &&
                                ((((HeadsetEventChanged) eventInfo).getConnectionState() == HandsFreeConnectionState.CONNECTED) ||
                                        (am != null && am.isBluetoothScoOn()))) {
                            EQLog.v(LOG_TAG, "Bluetooth Device detected during call");
                            voiceCallKpiSession.setHandsFreeVoiceKit(HandsFreeVoiceKit.KIT_DETECTED);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public HashSet<EQKpiEvents> getKpiSet() {
                // These three headset events are the only ones this listener reacts to.
                return new HashSet<EQKpiEvents>() {{
                    add(EQKpiEvents.BLUETOOTH_ACTION_AUDIO_STATE_CHANGED);
                    add(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED);
                    add(EQKpiEvents.WIRED_HEADSET_STATE_CHANGED);
                }};
            }

            @Override
            public String getIdentifier() {
                // Every listener returns this same identifier.
                return "VoiceKpiProvider";
            }
        };

        // Collection starts before the SCO check below.
        eventManager.startCollectingForIdentifier(eventListener3);

        //Check if bluetooth hand free kit connected on call Start
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // A kit already connected before the call sends no change event, so the current SCO state
        // is checked once at call start.
        if (am != null && am.isBluetoothScoOn()) {
            EQLog.v(LOG_TAG, "Bluetooth Device communication detected on call start");
            voiceCallKpiSession.setHandsFreeVoiceKit(HandsFreeVoiceKit.KIT_DETECTED);
        }
    }

    /**
     * Builds the shared collections, the KPI sender, the IMS checker from the inherited
     * telephonyManager, the GPS collector and the call handler. The looper given here is used by
     * the superclass, the GPS collector and the handler.
     */
    public VoiceKpiProvider(Context aContext, ScanConfiguration aConfig, KpiAnonymousFilter anonymousFilter, ConfigurationManager aConfManager,
                            PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener snapshotListener, KpiProviderHost aEventManager, LocationClient aGpsClient, ManagerRegistry aSurveyManagerProv, Looper looper) {
        super(aContext, aConfig, aConfManager, permissionChecker, aEventManager, aGpsClient, looper, snapshotListener, 2);

        // Initialize objects
        activeCalls = new SparseArray();
        completedCalls = new ArrayList();
        eventManager = aEventManager;
        surveyManagerProvider = aSurveyManagerProv;
        this.anonymousFilter = anonymousFilter;

        // Created before the GPS collector, which is given it.
        kpiStore = new VoiceKpiSender();

        radioMonitor = new ImsSupportChecker(telephonyManager);


        // Create the GPS collector
        gpsCollector = new VoiceKpiCollector(aContext, aConfig.getGps(), eventManager, kpiStore, looper);
        handler = new CallEventHandler(this, looper);
    }

    @Override
    public void onStart() {
        // Re-checks the service flag and the permissions each time. A provider that lost either is
        // stopped, and one that has both is started if it is not already running.
        EQLog.i(LOG_TAG, "alertPermissionsChange()");
        if (!isServiceEnabled() || !permissionChecker.hasAllPermissions(requiredPermissions)) {
            // Permissions are no longer valid
            stop();
        } else {
            // Restart if not started yet
            if (!started.get())
                start();
        }
    }

    @Override
    public String getProviderIdentifier() {
        // This name is both the survey-consumer key registered in start and the provider
        // identifier passed to showSurvey.
        return EQServiceFactory.fromService(EQService.VOICE).getConfigName();
    }

    @Override
    public String[] getRequiredPermissions() {
        return VoiceKpiProvider.requiredPermissions;
    }

    @Override
    public HashSet<EQKpiEvents> getRequiredEvents() {
        // The three voice events are added to the set returned by the superclass, and that set is
        // returned.
        HashSet<EQKpiEvents> superList = super.getRequiredEvents();

        superList.add(EQKpiEvents.VOICE_CALL_HANGUP);
        superList.add(EQKpiEvents.VOICE_CALL_STARTED);
        superList.add(EQKpiEvents.VOICE_CALL_ENDED_NO_VSC);

        return superList;
    }

    @Override
    public boolean isAvailable() {
        return DeviceStats.hasTelephony(context) && isDeviceVoiceCapable();
    }

    @Override
    public void onReceiveSurvey(EQSurveyImpl aWorkerToReceive, EQSurveyORM surveyRequest, int progress) {
        // Fills the survey's default KPI through the survey manager. A null worker or a missing
        // manager is only logged.
        EQLog.i(LOG_TAG, "onReceiveSurvey()");
        EQSurveyImplManager surveyManager = surveyManagerProvider.getSurveyManager();

        if (aWorkerToReceive != null && surveyManager != null) {
            EQLog.i(LOG_TAG, "Received survey Worker : " + aWorkerToReceive);
            surveyManager.fillSurveyKpiDefault(aWorkerToReceive, surveyRequest);
        } else {
            EQLog.w(LOG_TAG, "No Survey Worker found");
        }
    }

    @Override
    public void start() {
        // A second start while running only logs. Otherwise the service must be enabled and the
        // required permissions present, and only then is the superclass started, started set and
        // the receiver registered.
        if (!started.get()) {

            if (isServiceEnabled()) {
                EQLog.i(LOG_TAG, "Service is enabled");

                if (hasRequiredPermissions()) {
                    super.start();
                    started.set(true);
                    // One receiver instance is registered for both the outgoing-call and the
                    // phone-state actions, and its identity is what onReceiveProtected checks.
                    phoneStateReceiver = new PhoneStateReceiver();
                    ContextCompat.registerReceiver(getContext(), phoneStateReceiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL), ContextCompat.RECEIVER_NOT_EXPORTED);
                    ContextCompat.registerReceiver(getContext(), phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);

                    try {
                        // A failing survey registration is logged and does not undo the start.
                        EQSurveyImplManager surveyManager = surveyManagerProvider.getSurveyManager();
                        if (surveyManager != null) {
                            surveyManager.registerSurveyConsumer(getProviderIdentifier(), this);
                        }
                    } catch (EQFunctionalException aFQException) {
                        EQLog.d(LOG_TAG, "Can't add surveyConsumerInterface : " + aFQException);
                    }
                } else {
                    EQLog.i(LOG_TAG, "Miss PROCESS_OUTGOING_CALLS & READ_PHONE_STATE permissions or phone capabilities");
                }
            } else {
                EQLog.i(LOG_TAG, "Service is disabled");
            }
        } else {
            EQLog.w("V3D-EQ-KPI-PROVIDER", "Voice service is already running");
        }
    }

    @Override
    public void stop() {

        // Unregisters the receiver, cancels the timers of active sessions, unregisters the survey
        // consumer, clears active calls and cancels the outgoing timer. completedCalls and any
        // EndCallTask timers already scheduled are left as they are.
        EQLog.i(LOG_TAG, "stopProvider");

        // Call parent
        super.stop();

        if (phoneStateReceiver != null) {
            try {
                getContext().unregisterReceiver(phoneStateReceiver);
            } catch (IllegalArgumentException ex) {
                EQLog.d(LOG_TAG, ex, "");
            }

            // Nulling the field makes any late delivery to the old receiver unregister itself.
            phoneStateReceiver = null;

            // Session timers are cancelled only when a receiver was set, and the sessions are then
            // dropped by the clear below.
            if (activeCalls != null) {
                for (int i = 0; i < activeCalls.size(); ++i) {
                    ((VoiceCallKpiSession) activeCalls.valueAt(i)).cancelTimer();
                }
            }
        }

        try {
            EQSurveyImplManager surveyManager = surveyManagerProvider.getSurveyManager();
            if (surveyManager != null) {
                surveyManager.unregisterSurveyConsumer(getProviderIdentifier());
            }
        } catch (EQFunctionalException aFQException) {
            EQLog.d(LOG_TAG, "Can't unregister surveyConsumerInterface : " + aFQException);
        }

        //clean Call List
        activeCalls.clear();

        // Stop timer
        if (outgoingCallTimer != null) {
            outgoingCallTimer.cancel();
            outgoingCallTimer = null;
        }

        // started is reset last, so start can run again.
        started.set(false);
    }
}
