/*
 * Builds and completes the KPI record for one voice call. The constructor takes start radio
 * snapshots per SIM slot and starts the telephony listener, the event subscription, optional
 * pinging and a one-second sampler of audio mode and call state. While the call runs, setters and
 * the event callbacks record timestamps and voice-over-data events through the operatorInfo
 * recorder. At the end, callers use stopCall to fill in missing times and releaseRadioInfo to take
 * end radio snapshots and stop listening, then finalizeSession to resolve direction, SIM slot,
 * durations, call type and end status. releaseRadioInfo has to run before finalizeSession, because
 * the end snapshot map stays empty until then and the radio analysis is skipped when a slot has no
 * end snapshot.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CallLogReader;
import com.v3d.equalcore.ConnectivityUtils;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.NullableIntPair;
import com.v3d.equalcore.OptionalValue;
import com.v3d.equalcore.ScanConfiguration;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.VoWifiDurationCalculator;
import com.v3d.equalcore.VoiceHandoverTracker;
import com.v3d.equalcore.VoiceKpiTechnologyFixer;
import com.v3d.equalcore.DeviceStateFormatter;
import com.v3d.equalcore.VoiceModeClassifier;
import com.v3d.equalcore.VoiceOverDataChecker;
import com.v3d.equalcore.VoiceOverDataRecorder;
import com.v3d.equalcore.VoiceOverTypeResolver;
import com.v3d.equalcore.VoiceSlmEvaluator;
import com.v3d.equalcore.CollectScheduler;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeVoiceKit;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.enums.EQMultiRabStatus;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQRadioEventKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQVoiceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.provider.impl.voice.VoicePinger;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Gathers what happens during one call and turns it into the fields of the EQVoiceKpi passed to
 * the constructor, which finalizeSession fills in and returns.
 */
public class VoiceCallKpiSession implements KpiEventListener {

    public final VoWifiDurationCalculator snapshotProvider;
    public final VoiceModeClassifier radioProvider;
    /**
     * Holds the voice-over-data events recorded during the call; its event list feeds call type,
     * CS fallback detection, end-status rules and bearer fixing, and it supplies the fallback
     * subscription id.
     */
    public final VoiceOverDataRecorder operatorInfo;
    public final VoiceOverTypeResolver technologyProvider;
    public final VoiceHandoverTracker kpiEventHandler;
    public final VoiceOverDataChecker timeProvider;
    public final KpiAnonymousFilter anonymousFilter;
    public final VoiceKpiTechnologyFixer kpiWriter;
    public final ScanConfiguration dqaConfig;
    public final CollectScheduler radioScheduler;
    public final SimRadioEventRegistry radioEventRegistry;
    public final CallLogReader callLogReader;
    public final KpiProviderHost kpiStore;
    public final SimSelector simManager;
    public final Context appContext;
    public EQDirection direction;
    /**
     * Call timestamps in milliseconds, where 0 means not yet known; stopCall and finalizeSession
     * fill in gaps, and every duration calculation treats a value of 0 or less as missing.
     */
    public long offhookTime;
    public long pickUpTime;
    public long hangUpTime;

    public long callStartTime;
    public long endTime;
    /**
     * Stays null until finalizeSession reads it from the call log, so getCurrentSimIdentifier
     * needs finalizeSession to have run first.
     */
    public OptionalValue subscriptionId;

    public EQVoiceKpi voiceKpi;


    /**
     * Set by addVoLteDetected from the most recent resolved voice-over-data type; it decides
     * whether 4G samples count as the last radio before hang-up in analyseCall.
     */
    public boolean volteDetected;

    public HandsFreeVoiceKit handsFreeVoiceKit = HandsFreeVoiceKit.NO_KIT;

    /**
     * Filled once per second by the constructor's timer until cancelTimer runs; rule set 5 in
     * applyVoiceRule reads both lists.
     */
    public ArrayList audioModes = new ArrayList();
    public ArrayList callStates = new ArrayList();

    /**
     * Registered in startListening for service state, data connection state and data activity, but
     * only data activity changes the KPI, by setting its multi-RAB status.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {

        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
        }

        @Override
        public void onDataActivity(int direction) {

            EQLog.v("V3D-EQ-VOICE-SLM", "onDataActivity (" + direction + ")");

            // Only actual traffic (in, out or both) counts; NONE and DORMANT leave the multi-RAB
            // status as it is.
            if (direction == TelephonyManager.DATA_ACTIVITY_INOUT || direction == TelephonyManager.DATA_ACTIVITY_OUT ||
                    direction == TelephonyManager.DATA_ACTIVITY_IN) {

                // When the mobile data setting cannot be read, the call is recorded as if the user
                // had disabled data.
                try {

                    if (ConnectivityUtils.isMobileDataEnabled(appContext.getApplicationContext())) {

                        voiceKpi.getVoiceKpiPart().setMultiRab(EQMultiRabStatus.DATA_DETECTED);

                    } else {

                        voiceKpi.getVoiceKpiPart().setMultiRab(EQMultiRabStatus.DATA_DISABLED_BY_USER);

                    }
                } catch (Exception e) {

                    EQLog.w("V3D-EQ-VOICE-SLM", "can't detect Data on android settings");
                    voiceKpi.getVoiceKpiPart().setMultiRab(EQMultiRabStatus.DATA_DISABLED_BY_USER);

                }
            }


        }

    };

    /**
     * Alerting time of an incoming call, 0 when unknown; the incoming connected and session times
     * need it to be positive.
     */
    public long alertingTime = 0L;

    /**
     * analyseCall rebuilds this trace, and finalizeSession stores it as the termination code; it
     * stays empty when the radio analysis is skipped.
     */
    public StringBuffer terminationLog = new StringBuffer();

    public Timer timer;

    /**
     * Error codes reported through stopCall, passed to every non-outgoing-state rule evaluation.
     */
    public ArrayList errorCodes;

    /**
     * Stays null unless the DQA state enables service 2; analyseCall appends its counters to the
     * termination trace only when it exists.
     */
    public VoicePinger pingSession;

    public boolean anonymousCall;

    public String phoneNumber;

    public TelephonyManager telephonyManager;

    /**
     * Radio snapshots keyed by SIM slot index: start entries are written by the constructor, end
     * entries by releaseRadioInfo, and finalizeSession reads the entry for the call's slot.
     */
    public final SparseArray radioInfoStartBySlot;
    public final SparseArray radioInfoEndBySlot;

    public int serviceMode;
    public int radioSampleCount;
    public boolean stopped = false;

    /**
     * Takes the start snapshots and starts collection. For each SIM a throwaway EQVoiceKpi is
     * filled only to copy out that slot's start radio info. The constructor then starts the
     * telephony listener, registers this session for the events in getKpiSet, registers the radio
     * event parts, starts pinging when the DQA state enables it, and starts a one-second timer
     * that samples audio mode and call state. That timer is created only when both system services
     * are available.
     */
    public VoiceCallKpiSession(Context appContext, ScanConfiguration dqaConfig, EQServiceMode mode, EQDirection direction, int serviceMode, long timeStampMillis, long elapsedTimeMillis, EQVoiceKpi voiceKpi,
                               VoWifiDurationCalculator snapshotProvider, VoiceModeClassifier radioProvider, VoiceOverDataRecorder operatorInfo,
                               VoiceOverTypeResolver technologyProvider, VoiceOverDataChecker timeProvider, VoiceKpiTechnologyFixer kpiWriter, CollectScheduler scheduler,
                               KpiProviderHost kpiStore, SimSelector simManager, VoiceHandoverTracker kpiEventHandler, KpiAnonymousFilter kpiAnonymousFilter) {

        // Keeps the application context, so the session does not hold on to the caller's context.
        this.appContext = appContext.getApplicationContext();
        this.snapshotProvider = snapshotProvider;
        this.radioProvider = radioProvider;
        this.operatorInfo = operatorInfo;
        this.technologyProvider = technologyProvider;
        this.dqaConfig = dqaConfig;
        this.direction = direction;
        this.timeProvider = timeProvider;
        this.kpiWriter = kpiWriter;
        this.radioScheduler = scheduler;
        this.serviceMode = serviceMode;
        this.voiceKpi = voiceKpi;

        this.anonymousFilter = kpiAnonymousFilter;
        this.kpiEventHandler = kpiEventHandler;

        this.radioInfoStartBySlot = new SparseArray();
        this.radioInfoEndBySlot = new SparseArray();

        this.kpiStore = kpiStore;
        this.simManager = simManager;

        // Fills the base start fields of the shared voiceKpi; the per-slot radio start info comes
        // from the loop below.
        KpiManager.getInstance().fillBaseStartKpi(voiceKpi, timeStampMillis, elapsedTimeMillis, kpiStore);

        for(SimIdentifier tmpSimIdentifier : (List<SimIdentifier>) simManager.getSimIdentifiers()){

            EQKpiBase tmpCloneBase = new EQVoiceKpi(mode);

            KpiManager.getInstance().fillBaseIndexedWithInteger(tmpCloneBase, timeStampMillis, elapsedTimeMillis, 0, tmpSimIdentifier.getSlotIndex(), kpiStore);
            radioInfoStartBySlot.put(tmpSimIdentifier.getSlotIndex(), tmpCloneBase.getRadioInfoStart());

        }

        this.radioEventRegistry = new SimRadioEventRegistry(kpiStore, simManager.getSimIdentifiers());

        this.callLogReader = new CallLogReader();

        startListening();

        // GPS and activity collection into this KPI starts only when GPS is enabled with location
        // trigger 3.
        if(this.dqaConfig.getGps().isEnabled() && this.dqaConfig.getGps().getLocationTrigger() == 3){

            kpiStore.startCollecting(this.voiceKpi.getGpsInfos());
            kpiStore.startCollecting(this.voiceKpi.getActivity());
        }

        // After this registration, onKpiEvent receives the events listed in getKpiSet;
        // stopRadioListening removes it.
        kpiStore.startCollectingForIdentifier(this);

        voiceKpi.getVoiceKpiPart().setDirection(direction.getKey());
        errorCodes = new ArrayList();

        // Radio event parts registered here are read per slot in finalizeSession and released by
        // stopRadioCollect.
        radioEventRegistry.registerParts();

        // Set ping task only if enabled in the DQA settings
        if(dqaConfig.getState().isEnabledFlag() && dqaConfig.getState().hasValue(2)){

            pingSession = new VoicePinger(kpiStore);

            VoiceSlmEvaluator tmpConfig = dqaConfig.getState().getServiceById(2);

            if(tmpConfig != null){

                String tmpPingServer = tmpConfig.getConfigString("PING_SERVER");
                Integer tmpPingDelay = tmpConfig.getConfigInt("PING_DELAY");
                Integer tmpPingTimeout = tmpConfig.getConfigInt("PING_TIMEOUT");

                // A missing delay or timeout becomes 0, and startPing then declines to start.
                int tmpPingDelayInt = tmpPingDelay != null ? tmpPingDelay.intValue() : 0;
                int tmpPingTimeoutInt = tmpPingTimeout != null ? tmpPingTimeout.intValue() : 0;

                startPing(pingSession, tmpPingServer, tmpPingDelayInt, tmpPingTimeoutInt);
            }

        }else {

            EQLog.i("V3D-EQ-VOICE-SLM", "Ping is disabled in the DQA settings");

        }

        final AudioManager audioManager = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
        final TelephonyManager phoneManager = (TelephonyManager) this.appContext.getSystemService(Context.TELEPHONY_SERVICE);

        if((audioManager != null) && (phoneManager != null) && (timer == null)) {

            timer = new Timer();

            // Starts at once and repeats every 1000 ms; each tick adds one entry to each list, so
            // a 10-second call yields about 10 samples per list.
            timer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                    audioModes.add(audioManager.getMode());
                    EQLog.i("V3D-EQ-VOICE-SLM", DeviceStateFormatter.formatAudioMode(audioManager.getMode()));
                    callStates.add(phoneManager.getCallState());
                    EQLog.d("V3D-EQ-VOICE-SLM", DeviceStateFormatter.formatCallState(phoneManager.getCallState()));
                }
            }, 0, 1000);
        }
    }

    /**
     * True when the data state differs between the two samples; equals is called on the first
     * sample's value, so that value has to be non-null.
     */
    private boolean isDataStateChanged(EQRadioKpiPart previousParts, EQRadioKpiPart currentParts) {

        return !previousParts.getDataState().equals(currentParts.getDataState());
    }


    /**
     * Must run before stopListening, which reuses the TelephonyManager obtained here.
     */
    private void startListening(){

        telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_DATA_ACTIVITY);

    }


    private void stopListening(){

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

    }

    /**
     * Appends each code of a non-null list to errorCodes, recreating that list if it is null; a
     * null argument changes nothing, and every element has to be an Integer.
     */
    private void addErrorCodes(List errors){

        if(errors != null){

            Iterator itError = errors.iterator();

            while(itError.hasNext()){

                int tmpErrorCode = ((Integer)itError.next()).intValue();

                if(errorCodes == null){
                    errorCodes = new ArrayList();
                }

                errorCodes.add(tmpErrorCode);

            }

            EQLog.i("V3D-EQ-VOICE-SLM", "Receive a list of errors for the last call ("+ errors + ")");
        }

    }

    /**
     * A sample counts as extra time when the KPI is non-null, the DQA state is enabled and its
     * timestamp falls before endTime plus the state's getVersion value; for example with endTime
     * 100000 and a value of 5000, samples before 105000 qualify.
     */
    public final boolean isCollectedDuringExtraTime(EQVoiceKpi eqVoiceKpi, EQRadioKpiPart eqRadioKpiPart, long endTime, ScanConfiguration configuration){

        EQLog.v("V3D-EQ-VOICE-SLM", "isCollectedDuringExtraTime("+ eqRadioKpiPart + ")");

        return (eqVoiceKpi != null && configuration.getState().isEnabledFlag() && eqRadioKpiPart.getTimestamp() < (endTime + configuration.getState().getVersion()));
    }

    /**
     * Returns false only when the phone number is non-empty and looks like a USSD-style code,
     * meaning it starts with *, #, *#, ** or ##, then has at least one digit and ends with * or #;
     * for example *123# gives false, while a plain number or a null number gives true.
     */
    public boolean checkAnonymousCall(ArrayList noAnoynmousTypes, KpiAnonymousFilter anonymousFilter){

        EQLog.v("V3D-EQ-VOICE-SLM", "My number is anonymous:"+getPhoneNumber() + " ("+anonymousFilter+")");

        if(!TextUtils.isEmpty(getPhoneNumber())){

            if(getPhoneNumber().matches("^((\\*|#|\\*#|\\*\\*|##)(\\d{1,})((.*?))(\\*|#))$")){

                EQLog.v("V3D-EQ-VOICE-SLM", "My number is "+getPhoneNumber() + " and he isn't anonymous, phone number is a USSD code");

                return false;
            }

        }

        EQLog.v("V3D-EQ-VOICE-SLM", "good but maybe is USSD if is anonymous");

        return true;

    }

    /**
     * Resolves the remaining call facts and writes every computed field into voiceKpi, which it
     * returns. Missing direction, pick-up time and subscription come from the call log. The
     * subscription picks the SIM slot whose start and end radio snapshots are analysed. Durations
     * are computed before the end status, because computeEndStatus and isCallAnswered read the
     * connected times written just before them.
     */
    public EQVoiceKpi finalizeSession(){

        EQLog.i("V3D-EQ-VOICE-SLM", "finalizeSession()");

        voiceKpi.getVoiceKpiPart().setPhoneNumberForSSM(phoneNumber);

        ContentResolver tmpContent;

        tmpContent = appContext.getContentResolver();

        if(direction == EQDirection.UNKNOWN){

            // Direction is looked up in the call log only while the session's direction is still
            // UNKNOWN, so a direction set through setDirection is kept.
            direction = callLogReader.getCallDirection(appContext, tmpContent, phoneNumber, voiceKpi.getScenarioId(), 120000L);
        }

        // The number's length is stored only when short codes are not anonymised; a null number
        // stores a null size.
        if(!anonymousFilter.shouldBeAnonymous(AnonymousFilter.SHORT_CODE)) {

            voiceKpi.getVoiceKpiPart().setPhoneNumberSize((phoneNumber != null) ? phoneNumber.length() : null);

        }

        // The number itself is stored only when phone numbers are not anonymised.
        if(!anonymousFilter.shouldBeAnonymous(AnonymousFilter.PHONE_NUMBER)) {

            voiceKpi.getVoiceKpiPart().setPhoneNumber(phoneNumber);

        }

        // A DATA_DETECTED status from the listener is never downgraded; otherwise the status
        // becomes DATA_DISABLED_BY_USER only when mobile data reads as off, and a failure to read
        // the setting leaves the status as it is.
        if(voiceKpi.getVoiceKpiPart().getMultiRab() != EQMultiRabStatus.DATA_DETECTED){

            try {

                if (!ConnectivityUtils.isMobileDataEnabled(appContext.getApplicationContext())) {

                    voiceKpi.getVoiceKpiPart().setMultiRab(EQMultiRabStatus.DATA_DISABLED_BY_USER);

                }

            } catch (Exception e) {

                EQLog.d("V3D-EQ-VOICE-SLM", e, "");

            }
        }

        // The call log is consulted only when no pick-up was recorded; a negative duration result
        // leaves pickUpTime unchanged.
        if(pickUpTime <= 0){

            long tempTimeStamp = callLogReader.getCallDuration(appContext, tmpContent, phoneNumber, voiceKpi.getScenarioId(), direction, 120000L);

            if(tempTimeStamp > -1){

                if(direction == EQDirection.OUTGOING){

                    // For outgoing calls the pick-up is rebuilt backwards from the call log
                    // duration; for example hang-up 100000 with a logged duration of 30000 gives a
                    // pick-up at 70000; a logged duration of 0 (not answered) leaves it unset.
                    // Incoming calls reuse the off-hook time instead.
                    pickUpTime = tempTimeStamp > 0 ? hangUpTime - tempTimeStamp : 0;

                }else{

                    pickUpTime = offhookTime;
                }
            }
        }

        subscriptionId = callLogReader.getSubscriptionId(appContext, tmpContent, phoneNumber, voiceKpi.getScenarioId(), 120000L);

        boolean isAllowedSubscription = false;

        // The call log's subscription is kept only when it matches a known SIM; an empty value is
        // compared as -1.
        for (SimIdentifier tmpSimIdentifier : (List<SimIdentifier>) simManager.getSimIdentifiers()) {

            if(tmpSimIdentifier.getSubscriptionId() == ((Integer) subscriptionId.orElse(Integer.valueOf(-1))).intValue()){
                isAllowedSubscription = true;
            }
        }

        if(!isAllowedSubscription){

            subscriptionId = operatorInfo.findVoiceSubscriptionId();

            EQLog.v("V3D-EQ-VOICE-SLM","Call detected for sub Id : "+subscriptionId);
        }

        // findSimIdentifier falls back to the data SIM, or to SimIdentifier.empty, when the id
        // matches no SIM, so the slot index used below always comes from some identifier.
        int simSlotIndex = findSimIdentifier((Integer) subscriptionId.orElse(Integer.valueOf(-1)), simManager, simManager.getSimIdentifiers()).getSlotIndex();

        // A slot without registered radio events gets a fresh empty part, so the event loops below
        // still have something to iterate.
        EQRadioEventKpiPart tmpRadioEventParts = (EQRadioEventKpiPart) radioEventRegistry.getRadioEvent(simSlotIndex).orElse(new EQRadioEventKpiPart());

        EQSimKpiPart simKpiPart = (EQSimKpiPart) kpiStore.fillSimKpi(simSlotIndex, new EQSimKpiPart());

         voiceKpi.setSimInfos(simKpiPart);

        // Either snapshot can be null, for instance when releaseRadioInfo has not run or the slot
        // has no entry, and then the radio analysis below is skipped.
        EQRadioKpiPart currentRadioInfoStart = (EQRadioKpiPart) radioInfoStartBySlot.get(simSlotIndex);
        EQRadioKpiPart currentRadioInfoEnd = (EQRadioKpiPart) radioInfoEndBySlot.get(simSlotIndex);

        voiceKpi.setRadioInfoStart(currentRadioInfoStart);
        voiceKpi.setRadioInfoEnd(currentRadioInfoEnd);

        if(this.dqaConfig.getState().isEnabledFlag() && currentRadioInfoStart != null && currentRadioInfoEnd != null) {

            // analyseCall returns the last qualifying sample before hang-up, or null, and it also
            // rebuilds terminationLog and sets the pick-up and post-hang-up radio fields.
            EQRadioKpiPart tmpRadioPart = analyseCall(currentRadioInfoStart, currentRadioInfoEnd, tmpRadioEventParts, volteDetected, hangUpTime, this.dqaConfig, voiceKpi);

            if(tmpRadioPart != null){

                //replace radio kpi part with the one collected durind extra time
                voiceKpi.setRadioInfoEnd(tmpRadioPart);

            }

        } else {

            EQLog.w("V3D-EQ-VOICE-SLM", "No status calculation enabled in the configuration");

        }

        // Compute CSfallBack time
        Long tmpCsFallBackTime = computeCsFallbackTime(timeProvider.isVoiceOverData(operatorInfo.getEvents()), voiceKpi.getRadioInfoStart(), tmpRadioEventParts);

        // compute call type
        int callType = radioProvider.getVoiceMode(offhookTime, hangUpTime, direction, operatorInfo.getEvents());

        // Fixes technology bearers from the recorded events before the fast return time and
        // durations are computed.
        applyKpi(voiceKpi);

        Long returnTime = computeFastReturnTime(tmpRadioEventParts, callType, hangUpTime, volteDetected);

        EQLog.v("V3D-EQ-VOICE-SLM", "csFallBackTime = "+tmpCsFallBackTime);
        EQLog.v("V3D-EQ-VOICE-SLM", "callType = "+callType);
        EQLog.v("V3D-EQ-VOICE-SLM", "fastReturnTime = "+returnTime);

        voiceKpi.getVoiceKpiPart().setCSFallbackTime(tmpCsFallBackTime);
        voiceKpi.getVoiceKpiPart().setCallType(callType);
        voiceKpi.getVoiceKpiPart().setFastReturnType(returnTime);

        // Only OUTGOING uses the pick-up based times; INCOMING and UNKNOWN both take the alerting
        // and off-hook based branch.
        if(direction == EQDirection.OUTGOING){

            voiceKpi.getVoiceKpiPart().setConnectedTimeAgg(computeOutgoingConnectedTimeAgg(pickUpTime, hangUpTime));
            voiceKpi.getVoiceKpiPart().setOutConnectedTime(computeOutConnectedTime(pickUpTime, hangUpTime, offhookTime));
            voiceKpi.getVoiceKpiPart().setOutSessionTime(computeOutSessionTime(hangUpTime, offhookTime));

        }else{

            voiceKpi.getVoiceKpiPart().setInConnectedTime(computeIncomingConnectedTime(offhookTime, alertingTime));
            voiceKpi.getVoiceKpiPart().setConnectedTimeAgg(computeConnectedTimeAgg(offhookTime, hangUpTime));
            voiceKpi.getVoiceKpiPart().setInSessionTime(computeInSessionTime(hangUpTime, alertingTime));
        }

        // Calculate KPIs End Status
        NullableIntPair tmpEndId = computeEndStatus();
        voiceKpi.getVoiceKpiPart().setEndId(tmpEndId.getPrimaryValue());
        voiceKpi.getVoiceKpiPart().setExtendedCode(tmpEndId.getOptionalValue());

        // End ids 2 and 3 are kept as they are; any other id becomes 5 when the call is judged
        // unanswered.
        if(voiceKpi.getVoiceKpiPart().getEndId() != 2 && voiceKpi.getVoiceKpiPart().getEndId() != 3){

            if(!isCallAnswered()){

                EQLog.i("V3D-EQ-VOICE-SLM", "Considered not answered");

                voiceKpi.getVoiceKpiPart().setEndId(5);

            }else{

                EQLog.i("V3D-EQ-VOICE-SLM", "Considered as answered , status is : "+voiceKpi.getVoiceKpiPart().getEndId());

            }

        }

        voiceKpi.getVoiceKpiPart().setTerminaisonCode(String.valueOf(terminationLog));
        voiceKpi.getVoiceKpiPart().setDirection(direction.getKey());
        voiceKpi.getVoiceKpiPart().setHasDetectedHandset(handsFreeVoiceKit);

        return voiceKpi;
    }

    /**
     * Time from alerting to off-hook; for example alerting at 5000 and off-hook at 12000 gives
     * 7000. Returns null when either time is 0 or less or when the difference is not positive.
     */
    public Long computeIncomingConnectedTime(long offhookTime, long alertingTime) {

        if (offhookTime > 0 && alertingTime > 0) {

            long tmpIncomingConnectedTime = offhookTime - alertingTime;

            if (tmpIncomingConnectedTime > 0) {
                return tmpIncomingConnectedTime;
            }
        }

        EQLog.w("V3D-EQ-VOICE-SLM", "No offhook ("+this.offhookTime+") or alerting (" + this.alertingTime + ") time for this incoming call");
        return null;
    }

    /**
     * Overwrites any earlier value, unlike setOffhookTime and setPhoneNumber, which keep the first
     * one.
     */
    public void setAlertingTime(long timeMillis){

        alertingTime = timeMillis;

    }

    public void setStopped(boolean isStopped){

        stopped = isStopped;
    }

    /**
     * True when the network state differs; the first sample's value has to be non-null.
     */
    public final boolean isNetStateChanged(EQRadioKpiPart previousParts, EQRadioKpiPart currentParts) {
        return !previousParts.getNetState().equals(currentParts.getNetState());
    }

    /**
     * Time from off-hook to hang-up; for example off-hook at 8000 and hang-up at 68000 gives
     * 60000. Returns null when either time is 0 or less or when the result is not positive.
     */
    public Long computeConnectedTimeAgg(long offhookTime, long hangUpTime) {

        if (offhookTime > 0 && hangUpTime > 0) {

            long tmpConnectedTimeAgg = hangUpTime - offhookTime;

            if (tmpConnectedTimeAgg > 0) {
                return tmpConnectedTimeAgg;
            }
        }

        EQLog.w("V3D-EQ-VOICE-SLM", "No offhook time for this incoming call");
        return null;
    }

    public void setCallStartTime(long startTime){

        this.callStartTime = startTime;
    }

    public void setAnonymousCall(boolean callAnonymous){

        this.anonymousCall  = callAnonymous;

    }

    /**
     * A change of either cell id or LAC counts as a cell change.
     */
    public final boolean isCellChanged(EQRadioKpiPart previousParts, EQRadioKpiPart currentParts) {
        return (previousParts.getCellId() != currentParts.getCellId() || previousParts.getLac() != currentParts.getLac());
    }

    public long getPickUpTime(){
        return pickUpTime;
    }


    /**
     * Time from alerting to hang-up; for example alerting at 5000 and hang-up at 65000 gives
     * 60000. Returns null for a missing time or a non-positive result.
     */
    public Long computeInSessionTime(long hangUpTime, long alertingTime) {


        if (hangUpTime <= 0 || alertingTime <= 0) {
            return null;
        }

        long tmpInSessionTime = hangUpTime - alertingTime;

        if (tmpInSessionTime > 0) {
            return tmpInSessionTime;
        }

        return null;
    }

    public void setEndTime(long endTime){
        this.endTime = endTime;
    }

    /**
     * A change counts only when both technologies are known and differ, so a move to or from
     * UNKNOWN is never reported as a change.
     */
    public final boolean isTechnologyChanged(EQRadioKpiPart previousParts, EQRadioKpiPart currentParts) {

        return (!previousParts.getTechnology().equals(EQNetworkType.UNKNOWN) && !currentParts.getTechnology().equals(EQNetworkType.UNKNOWN)
                && !previousParts.getTechnology().equals(currentParts.getTechnology()));
    }

    public long getAlertingTime(){
        return  alertingTime;

    }

    /**
     * Time from off-hook to hang-up for outgoing calls. It returns null when either time is 0 or
     * less, or when they are equal, which happens when stopCall fills both with the same instant.
     */
    public Long computeOutSessionTime(long hangUpTime, long offhookTime) {

        if (offhookTime <= 0 || hangUpTime <= 0) {
            return null;
        }

        long tmpOutSessionTime = hangUpTime - offhookTime;

        if (tmpOutSessionTime > 0) {
            return tmpOutSessionTime;
        }

        return null;
    }

    public void setHangUpTime(long timeMillis){

        this.hangUpTime = timeMillis;

    }

    /**
     * Applies the configured rules in ascending key order, because the TreeMap sorts the state's
     * values by key. The first enabled rule whose status is not 1 decides the result, as that
     * status paired with the rule id. When every rule passes and the state is active, the result
     * is 1. Otherwise, including when the state is disabled, it falls back to 4 for a call with a
     * positive connected time in its direction and to 5 for the rest.
     */
    public NullableIntPair computeEndStatus(){

        if(dqaConfig.getState().isEnabledFlag()){

            TreeMap<Integer, Integer> tmpRulesTm = new TreeMap(dqaConfig.getState().getValues());

            for(Integer tmpRule : tmpRulesTm.values()) {

                if (dqaConfig.getState().hasValue(tmpRule.intValue())) {

                    EQLog.d("V3D-EQ-VOICE-SLM", "Rule is enabled : " + tmpRule);

                    int tmpRuleStatus = applyVoiceRule(dqaConfig.getState().getServiceById(tmpRule.intValue()), voiceKpi, operatorInfo.getEvents(), radioScheduler.getListeners());

                    if (tmpRuleStatus == 1) {

                        EQLog.d("V3D-EQ-VOICE-SLM", "Rule Checked");

                    } else {

                        EQLog.d("V3D-EQ-VOICE-SLM", "Rule Doesn't match");

                        return new NullableIntPair(tmpRuleStatus, tmpRule);

                    }
                } else {

                    EQLog.d("V3D-EQ-VOICE-SLM", "Rule is not enabled : " + tmpRule);
                }
            }

            if(dqaConfig.getState().isEnabledFlag() && dqaConfig.getState().isActive()){

                EQLog.d("V3D-EQ-VOICE-SLM", "No rule matched, force success status");

                return new NullableIntPair(1);

            }

        }else{

            EQLog.w("V3D-EQ-VOICE-SLM", "No status calculation enabled in the configuration");

        }

        // Else check misc rules with partial KPIS
        if(direction == EQDirection.INCOMING){

            if(this.voiceKpi.getVoiceKpiPart().getInConnectedTime() > 0){

                return new NullableIntPair(4);
            }

        }else if(direction == EQDirection.OUTGOING){

            if( this.voiceKpi.getVoiceKpiPart().getConnectedTimeAgg() > 0){

                return new NullableIntPair(4);

            }
        }

        return new NullableIntPair(5);
    }

    /**
     * The first non-zero off-hook time wins; for example calls with 5000 and then 9000 keep 5000.
     */
    public void setOffhookTime(long offhookTime){

        if(this.offhookTime == 0){

            this.offhookTime = offhookTime;
        }
    }

    public long getCallStartTime(){

        return callStartTime;
    }

    public long getEndTime(){

        return this.endTime;
    }
    public HandsFreeVoiceKit getHandsFreeVoiceKit(){

        return handsFreeVoiceKit;
    }

    public long getHangUpTime() {
        return this.hangUpTime;
    }

    public int getRadioSampleCount() {
        return radioSampleCount;
    }

    public String getPhoneNumber(){

        return phoneNumber;
    }

    public long getOffhookTime(){

        return this.offhookTime;
    }

    /**
     * Resolves the SIM from the subscription id that finalizeSession found, with the same data-SIM
     * fallback as finalizeSession.
     */
    public SimIdentifier getCurrentSimIdentifier(){

        return findSimIdentifier((Integer) subscriptionId.orElse(Integer.valueOf(-1)), simManager, simManager.getSimIdentifiers());
    }

    public boolean isAnonymousCall(){

        return anonymousCall;

    }

    /**
     * A rule with rule set id 5 is judged only from the sampled audio modes and call states. Any
     * other rule is evaluated with the state's default, the ping session, the error codes and the
     * recorded events. A null rule counts as passed and returns 1.
     */
    public final int applyVoiceRule(VoiceSlmEvaluator voiceRule, EQVoiceKpi kpiVoice, ArrayList listEvents, ArrayList listeners) {

        EQLog.v("V3D-EQ-VOICE-SLM", "applyVoiceRule : " + voiceRule);

        if(voiceRule != null){

            if(voiceRule.getRulesetId() == 5){
                return voiceRule.checkOutgoingState(kpiVoice, audioModes, callStates);
            }

            return voiceRule.evaluate(dqaConfig.getState().getDefault(), kpiVoice, pingSession, errorCodes, dqaConfig.getState().hasValue(2), listEvents, listeners);

        }

        // Return checked by default
        return 1;
    }

    /**
     * Asks the scheduler to collect every 1000 ms; stopRadioCollect stops it.
     */
    public void startPeriodicCollect(){

        radioScheduler.startCollecting(1000L);

    }

    /**
     * A String argument is compared with the session's phone number, and a session with no number
     * matches no String; any other argument falls back to Object identity.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof String) {
            String cmpNumber = (String) o;
            if (phoneNumber != null) {
                return phoneNumber.equals(cmpNumber);
            } else {
                return false;
            }
        }

        return super.equals(o);
    }

    public final boolean isFastReturnCandidate (long timestamp, long referenceTime, EQNetworkGeneration generation, boolean volteCall){

        // Only 4G samples later than the reference time qualify, as they mark the return to 4G.
        return timestamp > referenceTime && generation == EQNetworkGeneration.NORM_4G;

    }

    /**
     * Walks the slot's radio events in list order. A sample that differs from the start snapshot
     * in cell, technology, net state or data state and comes before the pick-up becomes the
     * pick-up radio, and the last such sample wins. Samples at or after hang-up within the
     * extra-time window are candidates for the first radio after hang-up. Every other sample that
     * is not 4G, or any sample when the call is VoLTE, becomes the returned last radio before
     * hang-up, and null means none qualified.
     */
    public EQRadioKpiPart analyseCall(EQRadioKpiPart beginParts, EQRadioKpiPart endParts, EQRadioEventKpiPart eventParts, boolean callIsVoLte, long hangUpTime, ScanConfiguration dqaConfig, EQVoiceKpi voiceKpi) {

        EQLog.i("V3D-EQ-VOICE-SLM", "analyseCall(), radio info begin = " + beginParts + "; radio info end = " + endParts + " ; + Pick up time = " + pickUpTime + " ; Hang up time = "+this.hangUpTime);
        // Starts a fresh trace, so running the analysis again replaces the trace rather than
        // adding to it.
        terminationLog = new StringBuffer();

        ArrayList tmpCollectRadios = new ArrayList();
        EQRadioKpiPart tmpPreviousRadio = null;
        EQRadioKpiPart radioKpiPart = null;

        //call each radio event to check for techno, cell changes
        for (EQRadioKpiPart tmpRadio : eventParts.getRadioEventList()) {

            EQLog.d("V3D-EQ-VOICE-SLM", "Radio event: " + tmpRadio.getTimestamp()  +";"+tmpRadio);

            // Each sample is compared with the start snapshot, not with the previous sample, so
            // every sample that differs from the start counts.
            if(isCellChanged(tmpRadio, beginParts) || isTechnologyChanged(tmpRadio, beginParts) || isNetStateChanged(tmpRadio, beginParts) || isDataStateChanged(tmpRadio, beginParts)){

                if(tmpRadio.getTimestamp() < pickUpTime){

                    //set pick up radio
                    EQLog.d("V3D-EQ-VOICE-SLM", "Set Last radio collected after pick up : " + tmpRadio);
                    tmpPreviousRadio = tmpRadio;

                }

            }

            // A sample after hang-up but outside the extra-time window goes to the else branch and
            // can still become the last radio before hang-up.
            if(tmpRadio.getTimestamp() >= hangUpTime && isCollectedDuringExtraTime(voiceKpi, tmpRadio, hangUpTime, dqaConfig)){

                EQLog.i("V3D-EQ-VOICE-SLM", "NO LTE cell, Add this item to the list");
                tmpCollectRadios.add(tmpRadio);

            }else{

                if(tmpRadio.getTechnology().getGeneration() != EQNetworkGeneration.NORM_4G || callIsVoLte){

                    //update the last cell id before the hang up
                    radioKpiPart = tmpRadio;

                }

                EQLog.i("V3D-EQ-VOICE-SLM", "Set radioBeforeHangup = " + radioKpiPart);
            }
        }

        //select the best radio collected sample after hang up time
        EQRadioKpiPart tmpLteRadioSample = selectFirstRadioAfterHangup(tmpCollectRadios, endParts);
        String tmpTerminationCode = "";

        if(tmpPreviousRadio != null){

            tmpTerminationCode += "(" + tmpPreviousRadio.getTimestamp() + ";"+tmpPreviousRadio.toString()+"),";
            this.voiceKpi.getVoiceKpiPart().setRadioWhenTakeTheCall(tmpPreviousRadio);

        }else{

            tmpTerminationCode += "(null),";
        }

        if(tmpLteRadioSample != null){

            this.voiceKpi.getVoiceKpiPart().setFirstRadioAfterHangup(tmpLteRadioSample);
            tmpTerminationCode += "(" + tmpLteRadioSample.getTimestamp() + ";"+tmpLteRadioSample.toString()+")";

        }else{

            tmpTerminationCode += "(null)";

        }

        if(pingSession != null){

            // The ping counters are appended as failed, timeouts, total pings and cancelled, in
            // that order.
            tmpTerminationCode += ",(" + pingSession.countFailed() + "," + pingSession.countTimeouts() + "," + pingSession.getPingCount() + "," + pingSession.countCancelled() + ")";
        }

        // Update term Code trace
        terminationLog.append(tmpTerminationCode.replace(";", ","));

        EQLog.w("V3D-EQ-VOICE-SLM", tmpTerminationCode);

        return radioKpiPart;
    }

    /**
     * A single candidate is returned as it is. With more candidates, the first one not under
     * coverage wins. If all are under coverage, the code scans from the start and keeps the lowest
     * RSSI while the technology matches the reference, stopping at the first change; for example
     * -90 and -100 followed by a changed technology give -100, and a first sample with a changed
     * technology gives null. An empty or null list gives null.
     */
    public EQRadioKpiPart selectFirstRadioAfterHangup(ArrayList<EQRadioKpiPart> listOfRadio, EQRadioKpiPart noCoverParts) {

        EQRadioKpiPart tmpEqLteRadioKpiPart = null;

        if(listOfRadio != null && !listOfRadio.isEmpty()){

            if(listOfRadio.size() == 1){

                return listOfRadio.get(0);
            }

            Iterator itrRadio = listOfRadio.iterator();

            //find the the first sample coverage
            while(itrRadio.hasNext()){

                EQRadioKpiPart tmpRadio = (EQRadioKpiPart)itrRadio.next();

                if(tmpRadio.isUnderCoverage() == false){

                    return tmpRadio;

                }
            }

            //keep the sample with the lowest rssi until the technology changes
            itrRadio = listOfRadio.iterator();

            while(itrRadio.hasNext()){

                EQRadioKpiPart tmpRadio = (EQRadioKpiPart)itrRadio.next();

                if((tmpEqLteRadioKpiPart == null) && !isTechnologyChanged(tmpRadio, noCoverParts)){

                    tmpEqLteRadioKpiPart = tmpRadio;

                }else if(!isTechnologyChanged(tmpRadio, noCoverParts)){

                    if((tmpEqLteRadioKpiPart != null) && (tmpRadio.getRssi() < tmpEqLteRadioKpiPart.getRssi())){

                        tmpEqLteRadioKpiPart = tmpRadio;

                    }

                }else{

                    break;
                }

            }
        }

        return tmpEqLteRadioKpiPart;
    }

    /**
     * Any exception while stopping the timer is swallowed, and the field is always cleared, so a
     * second call does nothing.
     */
    public void cancelTimer(){

        try {

            if(timer != null){
                timer.purge();
                timer.cancel();
            }

        } catch (Exception e) {

            /* Do nothing */

        }finally {

            timer = null;
        }

    }

    @Override
    public String getIdentifier() {
        // Constant identifier of this listener, used by the registration with kpiStore.
        return "VOICE_RADIO";
    }

    /**
     * Returns the first SIM whose subscription id matches; otherwise the selector's data SIM, or
     * SimIdentifier.empty when no data SIM exists.
     */
    public SimIdentifier findSimIdentifier(int subscriptionId, SimSelector simSelector, List<SimIdentifier> simIdentifiers){

        for(SimIdentifier tmpCurrentSimIdentifier : simIdentifiers){

            if(tmpCurrentSimIdentifier.getSubscriptionId() == subscriptionId){

                return tmpCurrentSimIdentifier;

            }
        }

        return (SimIdentifier) simSelector.getDataSim().orElse(SimIdentifier.empty);
    }

    /**
     * Undoes the listening started in the constructor: the telephony listener, hand-over
     * collection and the kpiStore event registration.
     */
    public void stopRadioListening(){

        stopListening();

        //stop collecting hand over event
        kpiEventHandler.stopCollectingHandOvers();

        kpiStore.stopCollectingForIdentifier(this);

    }

    /**
     * Time from pick-up to hang-up for outgoing calls; for example pick-up at 70000 and hang-up at
     * 100000 gives 30000. A pick-up of 0 or less gives null, and so does a non-positive result,
     * such as a hang-up of 0.
     */
    public Long computeOutgoingConnectedTimeAgg(long pickUpTimestamp, long hangUpTimestamp) {

        if (pickUpTimestamp <= 0) {

            return null;
        }

        long tmpConnectedTimeAgg = hangUpTimestamp - pickUpTimestamp;

        if (tmpConnectedTimeAgg > 0) {
            return tmpConnectedTimeAgg;
        }

        return null;
    }

    /**
     * The two differences cancel down to pick-up minus off-hook. For example, off-hook at 1000,
     * pick-up at 9000 and hang-up at 40000 give 39000 minus 31000, which is 8000. Returns null
     * when pick-up or off-hook is 0 or less, or when the result is not positive.
     */
    public Long computeOutConnectedTime(long pickUpTimestamp, long hangUpTimestamp, long offhookTimestamp) {


        if (pickUpTimestamp <= 0 || offhookTimestamp <= 0) {
            return null;
        }

        long tmpConnectedWithoutSetup = hangUpTimestamp - offhookTimestamp;
        long tmpSessionTime = hangUpTimestamp - pickUpTimestamp;
        long tmpConnectedTime = tmpConnectedWithoutSetup - tmpSessionTime;
        if (tmpConnectedTime > 0) {
            return tmpConnectedTime;
        }

        return null;
    }

    /**
     * Releases the parts registered in the constructor and stops the periodic collection started
     * by startPeriodicCollect.
     */
    public void stopRadioCollect(){

        EQLog.v("V3D-EQ-VOICE-SLM", "stopRadioCollect()");

        radioEventRegistry.unregisterParts();

        radioScheduler.stopCollecting();

    }

    /**
     * Skipped for a VoLTE-capable device when the call type is 3. Otherwise it returns the delay
     * from hang-up to the first later 4G sample; for example hang-up at 50000 and a 4G sample at
     * 52500 give 2500. Returns null when no sample qualifies.
     */
    public Long computeFastReturnTime(EQRadioEventKpiPart eventParts, int callType, long hangUpTime, boolean isVoLteCall) {

        if(technologyProvider.isVolteCapable() && callType == 3){

            EQLog.d("V3D-EQ-VOICE-SLM","VoLTE Call, no Fast Return time");

        }else{

            for (EQRadioKpiPart tmpRadio : eventParts.getRadioEventList()) {

                // The candidate test already requires timestamp > hangUpTime, so the second
                // comparison adds nothing; only a 4G sample counts, and the first match in list
                // order wins, giving its delay after hang-up.
                if (isFastReturnCandidate(tmpRadio.getTimestamp(), hangUpTime, tmpRadio.getTechnology().getGeneration(), isVoLteCall) && tmpRadio.getTimestamp() > hangUpTime) {

                    // Fast Return detected when disconnected
                    EQLog.d("V3D-EQ-VOICE-SLM","Call switch 4G at "+tmpRadio.getTimestamp() + " fast return detected ("+hangUpTime +")");

                    return tmpRadio.getTimestamp() - hangUpTime;
                }
            }
        }

        return null;
    }

    /**
     * Returns false only when the connected time for the call's direction is exactly 0; a call
     * whose direction is UNKNOWN always counts as answered.
     */
    public final boolean isCallAnswered(){

        if(direction == EQDirection.INCOMING){

            if(voiceKpi.getVoiceKpiPart().getInConnectedTime() == 0){

                return false;
            }

        }else if(direction == EQDirection.OUTGOING){

            if( voiceKpi.getVoiceKpiPart().getConnectedTimeAgg() == 0){

                return false;

            }

        }

        return true;

    }

    /**
     * Applies only when the call is not voice over data and the start snapshot exists and is 4G.
     * It returns the delay from the start snapshot to the first later sample of a lower
     * generation; for example a start at 10000 and a 3G sample at 11200 give 1200. Returns null
     * otherwise.
     */
    public final Long computeCsFallbackTime(boolean isVolteCall, EQRadioKpiPart beginParts, EQRadioEventKpiPart eventParts){

        if (!isVolteCall && beginParts != null && beginParts.getTechnology().getGeneration() == EQNetworkGeneration.NORM_4G) {

            for (EQRadioKpiPart tmpRadio : eventParts.getRadioEventList()) {

                if (tmpRadio.getTechnology().getGeneration() != EQNetworkGeneration.NORM_4G) {

                    if(tmpRadio.getTimestamp()>beginParts.getTimestamp()){

                        // CSFallBack detected when disconnected
                        EQLog.d("V3D-EQ-VOICE-SLM", "Call switch to 2G/3G ("+tmpRadio.getTimestamp()+") - "+beginParts.getTimestamp());

                        return tmpRadio.getTimestamp() - beginParts.getTimestamp();
                    }

                }

            }

            EQLog.d("V3D-EQ-VOICE-SLM", "Call doesn't switch to 3G/2G");

        } else {

            EQLog.d("V3D-EQ-VOICE-SLM", "Call started in 4G or VoLTE call ("+isVolteCall+")");
        }

        return null;
    }

    /**
     * Takes the end snapshots, the base end KPI and one radio end info per SIM slot, using
     * throwaway KPI objects as the constructor does, then stops all listening. It has to run
     * before finalizeSession, which reads these end snapshots.
     */
    public void releaseRadioInfo(){

        KpiManager.getInstance().populateEndKpi(voiceKpi, kpiStore);

        for(SimIdentifier tmpSimIdentifier : (List<SimIdentifier>) simManager.getSimIdentifiers()){

            EQKpiBase tmpCloneBase = new EQVoiceKpi(VoiceCallKpiSession.this.voiceKpi.getMode());

            KpiManager.getInstance().populateEndKpiIndexed(tmpCloneBase, tmpSimIdentifier.getSlotIndex(), kpiStore);

            radioInfoEndBySlot.put(tmpSimIdentifier.getSlotIndex(), tmpCloneBase.getRadioInfoEnd());

        }

        stopRadioListening();
    }

    public void setRadioSampleCount(int sampleCount){

        radioSampleCount = sampleCount;
    }

    public void setPickUpTime(long timeMillis){

        pickUpTime = timeMillis;

    }

    /**
     * Resolves the voice-over-data type from the call state and network type and records it with
     * the WiFi snapshot. The hand-over tracker is told only when a current network type is known,
     * which onKpiEvent provides only for bearer change events.
     */
    public void onEventReceived(long timestamp, EQKpiEventInterface eventSource, EQNetworkType currentNetworkType, EQWiFiKpiPart wifiKpiPart, VoiceCallState callState, EQNetworkType networkType){

        EQLog.d("V3D-EQ-VOICE-SLM", "Received onEvent, call state from telephonyManager = "+callState);

        VoiceOverDataType type = operatorInfo.resolveVoiceDataType(callState, networkType);

        operatorInfo.recordEvent(timestamp, eventSource, wifiKpiPart, type);

        if(currentNetworkType != null){

            kpiEventHandler.onVoiceOverChange(type, currentNetworkType, timestamp);
        }

    }

    /**
     * Records a voice-over-data event from fresh technology, radio and WiFi snapshots.
     * volteDetected is overwritten each time, so it ends up true only when the latest resolved
     * type is VOLTE.
     */
    public void addVoLteDetected(long timeStamp, VoiceCallState callState){

        EQWiFiKpiPart currentWiFiInfos = new EQWiFiKpiPart();
        EQTechnologyKpiPart currentTechnologyKpi = (EQTechnologyKpiPart) kpiStore.fillKpi(new EQTechnologyKpiPart());

        EQLog.w("V3D-EQ-VOICE-SLM", "addVoLTEDetected() : " + timeStamp);

        EQRadioKpiPart currentRadioInfos = (EQRadioKpiPart)kpiStore.fillKpi(new EQRadioKpiPart());

        VoiceOverDataType type = operatorInfo.resolveVoiceDataType(callState, currentRadioInfos.getTechnology());

        volteDetected = (type == VoiceOverDataType.VOLTE);

        operatorInfo.recordEvent(timeStamp, null, (EQWiFiKpiPart)kpiStore.fillKpi(currentWiFiInfos), type);

        kpiEventHandler.onVoiceOverChange(type, currentTechnologyKpi.getTechnologyBearer(), timeStamp);

    }

    public void setHandsFreeVoiceKit(HandsFreeVoiceKit handsFreeVoiceKit){

        this.handsFreeVoiceKit = handsFreeVoiceKit;

    }

    public void applyKpi(EQVoiceKpi kpiVoice){

        kpiWriter.fixTechnologyBearers(kpiVoice, operatorInfo.getEvents());

    }

    /**
     * OUTGOING always replaces the current direction, while any other value replaces only UNKNOWN;
     * for example INCOMING then OUTGOING ends as OUTGOING, but OUTGOING then INCOMING stays
     * OUTGOING.
     */
    public void setDirection(EQDirection direction){

        EQLog.i("V3D-EQ-VOICE-SLM", "set Direction Status: " + direction + " current:" + this.direction);

        if(direction == EQDirection.OUTGOING) {

            this.direction = direction;

        }else{

            if(this.direction == EQDirection.UNKNOWN){

                this.direction = direction;
            }
        }

        EQLog.i("V3D-EQ-VOICE-SLM", "current Direction Status: " + this.direction);

    }

    public void startPing(VoicePinger session, String url, int delay, int timeout){

        try {

            if((url != null) && (timeout > 0) && (delay > 0)){

                EQLog.v("V3D-EQ-VOICE-SLM", "Ping Server = " + url);
                session.start(new URL("http://" + url), delay, timeout);

            }else{

                EQLog.w("V3D-EQ-VOICE-SLM", "Ping Task won't be triggered because of bad args, server = " + url + ", delay = " + delay + ", timeout = " + timeout);

            }

        } catch (MalformedURLException e) {

            EQLog.d("V3D-EQ-VOICE-SLM", e.getLocalizedMessage());

        }

    }

    /**
     * The first non-null number wins; later calls never overwrite it.
     */
    public void setPhoneNumber(String phoneNumber){

        if(phoneNumber != null && this.phoneNumber == null){

            this.phoneNumber = phoneNumber;

        }
    }

    /**
     * Stops the ping session and the sampling timer, stores the error codes, and fills in missing
     * timestamps with the current time. For an outgoing call with neither a hang-up nor an
     * off-hook time, both become the same instant, so its out session time later comes out null.
     * For incoming and unknown calls only the hang-up time is filled.
     */
    public void stopCall(ArrayList errorCodes){

        long endTime = System.currentTimeMillis();

        EQLog.i("V3D-EQ-VOICE-SLM", "stopCall("+errorCodes+")");

        // Stop ping task
        if (pingSession != null) {

            pingSession.stop();
        }

        cancelTimer();

        addErrorCodes(errorCodes);

        if(direction == EQDirection.OUTGOING){

            // Set Hang Up Time if not detected
            if(hangUpTime == 0){

                EQLog.w("V3D-EQ-VOICE-SLM", "No idle time for this outgoing call");
                hangUpTime = endTime;

            }

            // This holds whenever the hang-up time was just set to endTime or lies at or after it,
            // and only then is a missing off-hook time filled in.
            if(endTime <= hangUpTime){

                if(offhookTime == 0){

                    EQLog.w("V3D-EQ-VOICE-SLM", "No offhook time for this outgoing call");
                    offhookTime = endTime;

                }
            }
        }else{

            if(hangUpTime == 0){

                EQLog.w("V3D-EQ-VOICE-SLM", "No idle time for this incoming call");
                hangUpTime = hangUpTime == 0 ? endTime : hangUpTime;
            }
        }

    }
    public void setDoubleCallDetected(boolean doubleCallDetected) {
        voiceKpi.getVoiceKpiPart().setDoubleCallDetected(doubleCallDetected);
    }

    /**
     * Reduces the device call state to IDLE, or to null for any other state. A network type is
     * taken only from the two bearer change events, so the other subscribed events reach
     * onEventReceived without one. When the flag says so, the event's timestamp is replaced by the
     * current time, and the WiFi and radio snapshots are read just before the event is recorded.
     */
    @Override
    public void onKpiEvent(EQKpiEvents eventType, long timestamp, boolean isReceveidTimestamp, EQKpiEventInterface part, EQSnapshotKpi snapshotKpi) {

        TelephonyManager tmTest = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

        VoiceCallState currentCallState = null;

        if(tmTest != null){

            currentCallState = tmTest.getCallState() == TelephonyManager.CALL_STATE_IDLE ? VoiceCallState.IDLE : null;

        }

        EQNetworkType eventNetType = null;

        switch(eventType){

            case AGGREGATE_BEARER_CHANGED:

                eventNetType = ((EQAggregateBearerChanged) part).getNetworkType();

                break;

            case RADIO_BEARER_CHANGED:

                eventNetType = ((EQRadioBearerChanged) part).getNetworkType();

                break;

        }

        EQWiFiKpiPart PreviousWiFiInfos = (EQWiFiKpiPart) kpiStore.fillKpi(new EQWiFiKpiPart());
        EQRadioKpiPart previosRadioInfos = (EQRadioKpiPart)kpiStore.fillKpi(new EQRadioKpiPart());

        onEventReceived((isReceveidTimestamp ? System.currentTimeMillis() :timestamp), part, eventNetType, PreviousWiFiInfos, currentCallState, previosRadioInfos.getTechnology());

    }

    /**
     * The event types this listener receives once the constructor registers it with kpiStore.
     */
    @Override
    public HashSet getKpiSet() {

        HashSet<EQKpiEvents> eventsList = new HashSet<EQKpiEvents>(1);

        eventsList.add(EQKpiEvents.RADIO_BEARER_CHANGED);
        eventsList.add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
        eventsList.add(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED);
        eventsList.add(EQKpiEvents.WIFI_STATUS_CHANGED);
        eventsList.add(EQKpiEvents.VOICE_CALL_STATE_CHANGED);

        return eventsList;
    }

}
