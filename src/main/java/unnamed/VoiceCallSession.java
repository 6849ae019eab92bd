package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConnectivityUtils;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.VoWifiDurationCalculator;
import com.v3d.equalcore.VoiceErrorCodeRules;
import com.v3d.equalcore.VoiceKpiTechnologyFixer;
import com.v3d.equalcore.VoiceModeClassifier;
import com.v3d.equalcore.VoiceOverDataChecker;
import com.v3d.equalcore.VoiceOverDataRecorder;
import com.v3d.equalcore.VoiceOverTypeResolver;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.enums.EQMultiRabStatus;
import com.v3d.equalcore.internal.kpi.part.EQRadioEventKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;
import com.v3d.equalcore.internal.scenario.step.voice.excluded.EQVoiceErrorCodeStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class VoiceCallSession implements KpiEventListener
{
    public static final String TAG = "V3D-EQ-VOICE-SLM";

    /** Session number **/
    public int sessionId;

    /** Session phone number **/
    public String phoneNumber;

    /** Call end time **/
    public long endTime;

    /** Call direction **/
    public EQDirection direction;

    /** Call start time **/
    public long startTime;

    /** Call setupTime time **/
    public long setupTime;
    
    /** Call alerting time **/
    public long alertingTime = 0;

    /** Call offhook time **/
    public long offhookTime;

    /** Call Connection time **/
    public long connectTime;

    /** Session kpi (complete or not) **/
    public EQVoiceKpi kpi;

    public int phase;

    /** Answered Call **/
    public boolean answered;


    /** Technological History **/
    public final EQRadioEventKpiPart radioEventPart;

    /** main application context **/
    public final Context context;
    
    public final KpiAnonymousFilter anonymousFilter;

    /** Used to query information for one-shot kpis **/
    public final KpiProviderHost collector;

    /** Call type resolver **/
    public final VoiceModeClassifier callTypeResolver;

    /** Network Monitor **/
    public final VoiceOverDataRecorder           networkMonitor;

    /** VoLTE Detector **/
    public final VoiceOverTypeResolver voLteDetector;

    public EQVoiceErrorCodeStatus errorStatus = null;

    /** WiFi Monitor **/
    public final VoiceOverDataChecker wifiMonitor;

    public ArrayList errorReasons;
    public ArrayList errorCodes;

    public StringBuffer terminationCodes = new StringBuffer();
    /**
     * Starts collecting radio and network information for a new call session.
     *
     * @param context          main application context
     * @param direction        direction of the call
     * @param networkMonitor   network monitor to query
     * @param callTypeResolver call type resolver
     * @param wifiMonitor      Wifi monitor to query
     * @param voLteDetector    VoLTE detector
     * @param collector        Collector that query for kpis
     */
    public VoiceCallSession(Context context, EQServiceMode mode, EQDirection direction, int sessionId, long appId, long scenarioId, EQVoiceKpi kpi, VoWifiDurationCalculator wifiTimeSource, VoiceModeClassifier callTypeResolver, VoiceOverDataRecorder networkMonitor, VoiceOverTypeResolver voLteDetector, VoiceOverDataChecker wifiMonitor, VoiceKpiTechnologyFixer kpiRecorder, KpiProviderHost collector, KpiAnonymousFilter anonymousFilter)
    {
        this.context = context.getApplicationContext();
        this.direction = direction;
        this.errorText = "";
        this.sessionId = sessionId;

        this.kpi = kpi;
        this.collector = collector;
        this.anonymousFilter = anonymousFilter;
        KpiManager.getInstance().fillBaseStartKpi(this.kpi, appId, scenarioId, collector);
        // Store monitors
        this.wifiTimeSource = wifiTimeSource;
        this.callTypeResolver = callTypeResolver;
        this.networkMonitor = networkMonitor;
        this.voLteDetector = voLteDetector;
        this.wifiMonitor = wifiMonitor;
        this.kpiRecorder = kpiRecorder;

        // Start collecting radio for networks kpi
        collector.startCollecting(this.kpi.getNetworkInfos());
        collector.startCollectingForIdentifier(this);
        this.kpi.getVoiceKpiPart().setDirection(direction.getKey());

        this.errorCodes = new ArrayList();
        this.errorReasons = new ArrayList();

        radioEventPart = new EQRadioEventKpiPart();

        // Start collecting radio for radio event kpi
        collector.startCollecting(radioEventPart);

    }

    public long getStartTime()
    {
        return startTime;
    }

    public final String tag = "V3D-EQ-VOICE-SLM";


    public final VoWifiDurationCalculator wifiTimeSource;

    public final VoiceKpiTechnologyFixer kpiRecorder;

    /**
     * Session error status description
     **/
    public String errorText;

    /** Call type (VoLTE / classic / ...) **/
    public boolean volteFlag = false;
    public boolean anonymous = false;
    /**
     * Stops collecting and fills the KPI with the collected information.
     */
    public void stopSession()
    {
        KpiManager.getInstance().populateEndKpi(kpi, collector);

        collector.stopCollecting(this.kpi.getNetworkInfos());
        collector.stopCollectingForIdentifier(this);

        // Fill the KPI with collected information
        fillKpi(kpi);
    }

    /**
     * Fixes the KPI technology and sets the WiFi time if the call went over WiFi.
     *
     * @param kpi the KPI to fill
     */
    private void fillKpi(EQVoiceKpi kpi)
    {
        kpiRecorder.fixTechnologyBearers(kpi, networkMonitor.getEvents());
        if (wifiMonitor.hasVoWifi(networkMonitor.getEvents()))
        {
            kpi.getNetworkInfos().setWifiTimeValue((long) wifiTimeSource.getVoWifiDuration(networkMonitor.getEvents()));
        }
    }

    /**
     * Set end time for the current call
     *
     * @param endTime new End Time
     */
    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }


    /**
     * Set offhook time for the current call
     * @param offhookTime offhook timestamp
     */
    public void setOffhookTime(long offhookTime) {
        if (this.offhookTime == 0){
            this.offhookTime = offhookTime;
        }
    }

    public long getSetupTime()
    {
        return setupTime;
    }

    /**
     * Compute fast return kpi.
     * The Fast return should not exist for VoLTE calls. Plus, exclude thisparameter when Call Type is Voice Over Data (VoWifi & VoLte)
     *
     * @return the fast return duration if found, null otherwise.
     */
    public final Long getFastReturnTime()
    {
        // Fast return
        if (this.voLteDetector.isVolteCapable())
        {
            // 3: voice over data
            if (callTypeResolver.getVoiceMode(connectTime, endTime, direction, networkMonitor.getEvents()) == 3)
            {
                EQLog.d(TAG, "VoLTE Call, no Fast Return time");
                return null;
            }
        }

        // The event list is filled by the collector, so it is read under the part's lock.
        synchronized (radioEventPart)
        {
            // Search first 4G successive event
            for (EQRadioKpiPart radio : radioEventPart.getRadioEventList())
            {
                // Look for a 4G value
                if (radio.getTimestamp() >= endTime && radio.getTechnology().getGeneration() == EQNetworkGeneration.NORM_4G)
                {
                    EQLog.d(TAG, "Call switch 4G at " + radio.getTimestamp() + " fast return detected (" + endTime + ")");
                    return radio.getTimestamp() - endTime;
                }
            }
        }

        EQLog.d(TAG, "No 4G found for fast return KPI");

        // Return null if nothing was found
        return null;
    }


    @Override
    public void onKpiEvent(EQKpiEvents id, long timestamp, boolean multiRab, EQKpiEventInterface data, EQSnapshotKpi kpi)
    {
        handleKpiEvent(id, timestamp, multiRab, data, kpi, collector.fillKpi(new EQWiFiKpiPart()));
    }


    /**
     * Set the phone number (if it was not set before)
     *
     * @param phoneNumber dialed or received phone number
     */
    public void setPhoneNumber(String phoneNumber)
    {
        if (phoneNumber != null && this.phoneNumber == null){
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Set the anonymous status of the VoiceCallSession
     *
     * @param anonymous the anonymous status
     */
    public void setAnonymous(boolean anonymous)
    {
        this.anonymous = anonymous;
    }

    public void setPhase(int phase){
        this.phase = phase;
    }

    /**
     * Computes the error status of the ended call.
     *
     * @return false if the phone number is a USSD code, true otherwise
     */
    public boolean processCallEnd(ArrayList errorCodes, ArrayList reasons ,KpiAnonymousFilter anonymousFilter)
    {

        boolean isShortCode = anonymousFilter.shouldBeAnonymous(AnonymousFilter.PHONE_NUMBER);

        EQLog.v(TAG, "My number is anonymous: " + getPhoneNumber() + " (" + isShortCode + ")");
        if(!TextUtils.isEmpty(getPhoneNumber()) && getPhoneNumber().matches("^((\\*|#|\\*#|\\*\\*|##)(\\d{1,})((.*?))(\\*|#))$")){
            EQLog.v(TAG, "My number is " + getPhoneNumber() + " and he isn't anonymous, phone number is a USSD code");
            return false;
        }else {
            EQLog.v(TAG, "good but maybe is USSD if is anonymous");
        }

        this.errorStatus = getSpecialCallStatus(errorCodes, reasons);
        getEndId(errorCodes, reasons, getConnectedDuration(), errorStatus);

        return true;
    }

    /**
     * @return true if there is a code greater than 31 in the list
     */
    public final boolean hasClassicErrorCode(List codeErrors, List reasons)
    {
        if(codeErrors != null){
            for (Object code : codeErrors)
            {
                if ((Integer) code > 31){
                    return true;
                }
            }
        }

        return  false;
    }

    /**
     * Stops and finalize collecting for this call. MUST NOT be called twice
     *  @return the EQVoiceKpi object to be recorded.
     */
    public EQVoiceKpi finalizeSession()
    {

        EQLog.i(TAG, "finalizeSession()");

        kpi.getVoiceKpiPart().setPhoneNumberForSSM(phoneNumber);

        // The field, not the direction stored in the KPI, is checked, because setDirection may
        // have changed the field after construction; the call log lookup can still yield UNKNOWN.
        if (this.direction == EQDirection.UNKNOWN)
        {
            this.direction = searchCallDirectionFromDatabase(this.phoneNumber, kpi.getScenarioId());
        }
        kpi.getVoiceKpiPart().setDirection((this.direction.getKey()));

        // Phone number details, unless they must be anonymized
        if(!anonymousFilter.shouldBeAnonymous(AnonymousFilter.SHORT_CODE))kpi.getVoiceKpiPart().setPhoneNumberSize(phoneNumber != null ? phoneNumber.length() : null);

        if(!anonymousFilter.shouldBeAnonymous(AnonymousFilter.PHONE_NUMBER))kpi.getVoiceKpiPart().setPhoneNumber(phoneNumber);

        // Try to get data state, only if it was not detected during the call
        if (kpi.getVoiceKpiPart().getMultiRab() != EQMultiRabStatus.DATA_DETECTED)
        {
        	 try {
             if (!ConnectivityUtils.isMobileDataEnabled(context.getApplicationContext()))
            {
            	kpi.getVoiceKpiPart().setMultiRab(EQMultiRabStatus.DATA_DISABLED_BY_USER);
            }
        	 } catch (Exception e)
	         {
	             // Can't get mobile data state
	        	 EQLog.d(TAG, e,"");
	         }
           
        }

        // Set connected time from the call log when it was not monitored
        if (connectTime <= 0)
        {
            // First step = search in call database the last regarding duration time
            long durationFromDb = searchCallDurationFromDatabase(phoneNumber, kpi.getScenarioId(),direction);

            if (durationFromDb > -1)
            {
                if (direction == EQDirection.OUTGOING)
                {
                    connectTime = durationFromDb > 0 ? endTime - durationFromDb : 0;
                }
                else
                {
                    connectTime = offhookTime;
                }
            }
        }

        // Delays of outgoing calls
        if (direction == EQDirection.OUTGOING)
        {
            // Each delay is written only when both its timestamps are positive, so a zero (never
            // set) timestamp leaves the KPI field untouched instead of producing a large negative
            // value.
            if (startTime > 0)
            {
                if (setupTime > 0){
                    kpi.getVoiceKpiPart().setDialingTime(setupTime - startTime);
                }

                if(alertingTime > 0){
                    kpi.getVoiceKpiPart().setOutSetupTime(alertingTime - startTime);
                }

                if (connectTime > 0){
                    kpi.getVoiceKpiPart().setOutConnectedTime(connectTime - startTime);
                }

                if (endTime > 0){
                    kpi.getVoiceKpiPart().setOutSessionTime(endTime - startTime);
                }
            }
            if (setupTime > 0)
            {
                if(alertingTime > 0)
                    kpi.getVoiceKpiPart().setEstablishingTime(alertingTime - setupTime);

                if (connectTime > 0)
                    kpi.getVoiceKpiPart().setOutRemoteAlertTime(connectTime - setupTime);

                if (endTime > 0)
                    kpi.getVoiceKpiPart().setOutNetworkReleasedTime(endTime - setupTime);
            }
        }

        if (alertingTime > 0)
        {

            // A connect time earlier than alerting is ignored rather than stored as a negative
            // ringing time.
            if (connectTime > 0  && connectTime - alertingTime > 0){
                kpi.getVoiceKpiPart().setRingingTime(connectTime - alertingTime);
            }
            if (endTime > 0  )
            {
                if (direction == EQDirection.OUTGOING){
                    kpi.getVoiceKpiPart().setOutRemoteReleasedActivityTime(endTime - alertingTime);
                }
                else{
                    kpi.getVoiceKpiPart().setInSessionTime(endTime - alertingTime);
                }
            }
        }

        if (connectTime > 0){
            kpi.getVoiceKpiPart().setConnectedTimeAgg(endTime - connectTime);
        }

        // Reuses the status from processCallEnd when it ran; otherwise computes it from the codes
        // gathered by stopCall.
        if(errorStatus == null) errorStatus = getSpecialCallStatus(errorCodes, errorReasons);

        kpi.getVoiceKpiPart().setEndId(getEndId(this.errorCodes,this.errorReasons, getConnectedDuration(),errorStatus));

        // Neither a CAF (2) nor a drop (3)
        if (kpi.getVoiceKpiPart().getEndId() != 2 && kpi.getVoiceKpiPart().getEndId() != 3){
            if (!isCallSuccessful())
            {

                EQLog.i(TAG, "Considered not answered");
                // Not connected
                kpi.getVoiceKpiPart().setEndId(5);
            }
            else
            {
                EQLog.i(TAG,"Considered as answered , status is : " + kpi.getVoiceKpiPart().getEndId());
            }
        }


        Long csFallBackTime = null;
        boolean hasVoLte = wifiMonitor.hasVolte(networkMonitor.getEvents());

        EQRadioKpiPart startRadioSnapshot = kpi.getRadioInfoStart();
        csFallBackTime = getCsFallbackTime(hasVoLte, startRadioSnapshot);
        // The call type is measured from offhook to end here, while getFastReturnTime uses connect
        // to end.
        int callType = callTypeResolver.getVoiceMode(offhookTime, endTime, this.direction, networkMonitor.getEvents());
        Long fastReturnTime = getFastReturnTime();
        EQLog.v(TAG,"csFallBackTime = "+csFallBackTime);
        EQLog.v(TAG,"callType = "+callType);
        EQLog.v(TAG,"fastReturnTime = "+fastReturnTime);
        kpi.getVoiceKpiPart().setCSFallbackTime(csFallBackTime);
        kpi.getVoiceKpiPart().setCallType(callType);
        kpi.getVoiceKpiPart().setFastReturnType(fastReturnTime);
        terminationCodes.append( "error_codes=").append(this.joinErrorCodes(errorCodes, errorReasons));
        kpi.getVoiceKpiPart().setTerminaisonCode(String.valueOf(terminationCodes));
        return kpi;
    }

    @Override
    public HashSet getKpiSet()
    {
        // Duplicate add is harmless; the set keeps one entry.
        HashSet<EQKpiEvents> set = new HashSet<EQKpiEvents>(1);
        set.add(EQKpiEvents.RADIO_BEARER_CHANGED);
        set.add(EQKpiEvents.RADIO_BEARER_CHANGED);
        set.add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
        set.add(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED);
        set.add(EQKpiEvents.WIFI_STATUS_CHANGED);
        return set;
    }

    @Override
    public String getIdentifier()
    {
        return "VOICE_RADIO";
    }

    /**
     * Compute CS fallback KPI.
     *
     * @param volteFlag              call type
     * @param startRadioSnapshotPart first radio KPI snapshot of the call
     * @return the delay until the call switched to 2G/3G, null if not found
     */
    public final Long getCsFallbackTime(boolean volteFlag, final EQRadioKpiPart startRadioSnapshotPart)
    {
        // Send RadioFallbackTime
        if (!volteFlag && startRadioSnapshotPart.getTechnology().getGeneration() == EQNetworkGeneration.NORM_4G)
        {
            // Search first 4G successive event
            synchronized (radioEventPart)
            {
                // Search first 4G successive event
                for (EQRadioKpiPart radio : radioEventPart.getRadioEventList())
                {
                    // Look for a non 4G value
                    if (radio.getTechnology().getGeneration() != EQNetworkGeneration.NORM_4G && radio.getTimestamp() > startRadioSnapshotPart.getTimestamp())
                    {
                        EQLog.d(TAG, "Call switch to 2G/3G (" + radio.getTimestamp() + ") - " + startRadioSnapshotPart.getTimestamp());
                        return radio.getTimestamp() - startRadioSnapshotPart.getTimestamp();
                    }
                }
                EQLog.d(TAG, "Call doesn't switch to 3G/2G");
            }
        }
        else
        {
            EQLog.d(TAG, "Call started in 4G or VoLTE call (" + this.volteFlag + ")");
        }


        return null;
    }

    /**
     * OUTGOING always overrides; any other direction only replaces UNKNOWN, so an outgoing call is
     * never turned into incoming.
     */
    public void setDirection(EQDirection direction) {
        EQLog.i(TAG, "set Direction Status: " + direction + " current:" + this.direction);
        if (direction == EQDirection.OUTGOING){
            this.direction = direction;
        }
        else{
            if (this.direction == EQDirection.UNKNOWN){
                this.direction = direction;
            }
        }

        EQLog.i(TAG, "current Direction Status: " + this.direction);
    }

    /**
     * callState stays null unless the phone reports idle, so the monitor only learns about the
     * idle state, never about ringing or off hook.
     */
    public void handleKpiEvent(EQKpiEvents id, long timestamp, boolean multiRab, EQKpiEventInterface data, EQSnapshotKpi kpi, EQWiFiKpiPart wifiKpi)
    {
        // Check if the phone call is iddle or not
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        VoiceCallState callState = null;
        if (tm != null && tm.getCallState() == TelephonyManager.CALL_STATE_IDLE){
            callState = VoiceCallState.IDLE;
        }

        // Provide event to the network monitor
        networkMonitor.addEventForState(timestamp, data, wifiKpi, callState, kpi.getRadioInfo().getTechnology());
    }

    public void recordCallState(long timestamp, VoiceCallState callState) {
        EQWiFiKpiPart wifiKpi = new EQWiFiKpiPart();
        EQRadioKpiPart radioKpi = (EQRadioKpiPart) collector.fillKpi(new EQRadioKpiPart());
        networkMonitor.addWifiEventForState(timestamp, collector.fillKpi(wifiKpi), callState, radioKpi.getTechnology());
    }

    /**
     * Get the end time of the session
     *
     * @return the end time of the session
     */
    public long getEndTime()
    {
        return endTime;
    }

    /**
     * Get the phase of the session
     *
     * @return the phase of the session
     */
    public int getPhase()
    {
        return phase;
    }

    /**
     * Get the phone number associated to the session
     *
     * @return the phone number associated to the session
     */
    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public long getOffhookTime()
    {
        return offhookTime;
    }

    /**
     * Get the EQ connected time
     *
     * @return the EQ connected time
     */
    public long getConnectTime()
    {
        return connectTime;
    }

    /**
     * Get the session duration :
     * This is the time from connection to end of the call, 0 if no connected time is known.
     *
     * @return the connected duration
     */
    private long getConnectedDuration()
    {
        if(connectTime > 0){
            return endTime - connectTime;
        }
        return  0;
    }

    /**
     * Is the call connected ?
     *
     * @return false if the call has no connected duration, else true
     */
    private boolean isCallSuccessful()
    {
        if (direction == EQDirection.INCOMING)
        {
            if (getConnectedDuration() == 0){
                return false;
            }
        }
        else if (direction == EQDirection.OUTGOING)
        {
            if (kpi.getVoiceKpiPart().getConnectedTimeAgg() == 0){
                return false;
            }
        }

        return true;
    }

    /**
     * Is the call answered ?
     *
     * @return true if the call is answered else false
     */
    public boolean isAnswered()
    {
        return answered;
    }

    /**
     * Set the call answered
     */
    public void setAnswered(boolean answered)
    {
        this.answered = answered;
    }


    private static final String CALL_LOG_URL = "content://call_log/calls";

    /**
     * Search in call log database the last duration for a given number
     *
     * @return the duration in milliseconds, -1 if not found
     */
    public final long searchCallDurationFromDatabase(String phoneNumber,long scenarioId, EQDirection direction)
    {
        EQLog.i(TAG, "searchCallDurationFromDatabase(" + phoneNumber + ", " + scenarioId + "," + direction + ")");
        Uri mCallLogUri = Uri.parse(CALL_LOG_URL);
        long durationInMs = -1;

        final String durationColumn = "duration";
        final String numberColumn = "number";
        final String dateColumn = "date";

        // Query :
        // - Within kpi timeout : 2min
        // - In correct direction : incoming OR Outgoing OR All
        final String[] columnSelection = {numberColumn, dateColumn, durationColumn};
        String queryString = dateColumn + " >= " + (scenarioId - 120000);
        if (direction == EQDirection.INCOMING)
        {
            // Call log types: 1 incoming and 3 missed for incoming calls, 2 for outgoing; UNKNOWN
            // adds no type filter.
            queryString += " and (type = 1 or type = 3)";
        }
        else if (direction == EQDirection.OUTGOING)
        {
            queryString += " and type = 2";
        }

        Cursor mCallList = null;

        try
        {
            mCallList = context.getContentResolver().query(mCallLogUri, columnSelection, queryString, null, dateColumn + " DESC");
            if(mCallList != null && mCallList.moveToFirst()) {
                do
                {

                    String tmp_duration = mCallList.getString(mCallList.getColumnIndex(durationColumn));
                    String tmp_number = mCallList.getString(mCallList.getColumnIndex(numberColumn));
                    String tmp_date = mCallList.getString(mCallList.getColumnIndex(dateColumn));

                    if (tmp_date != null){
                         EQLog.d(TAG, "Date from DB : " + tmp_date);
                    }
                    if (tmp_duration != null)
                    {
                        EQLog.d(TAG, "Duration from DB : " + tmp_duration);
                        EQLog.i(TAG,"Number Searched : " + phoneNumber + " ; Number from Db : " + tmp_number);
                        if (phoneNumber != null && tmp_number != null && PhoneNumberUtils.compare(phoneNumber, tmp_number))
                        {
                            EQLog.v(TAG,"Phone numbers seems to be the same, set the duration info");
                            durationInMs = Integer.parseInt(tmp_duration) * 1000;
                            break;
                        }
                        EQLog.v(TAG,"Phone numbers are different ones, don't keep duration value");
                    }
                    else
                    {
                        EQLog.w(TAG,"Duration field was null");
                    }
                } while (mCallList.moveToNext());
            }
            else
            {
                EQLog.w(TAG,"Cursor empty");
            }
        }
        catch (Exception e)
        {
            EQLog.i(TAG,"Failed to get call in DB : " + e);
        }
        finally
        {
            if (mCallList != null)
            {
                try
                {
                    mCallList.close();
                    mCallList = null;
                }
                catch (Exception e)
                {
                }
            }
        }

        return durationInMs;


    }


    /**
     * Same two-minute window, newest first; the first row with a matching number decides, and a
     * type other than outgoing or incoming, such as missed, gives UNKNOWN rather than trying older
     * rows.
     */
    public final EQDirection searchCallDirectionFromDatabase(String phoneNumber, long scenarioId)
    {
        EQLog.i(TAG, "searchCallDurationFromDatabase(" + phoneNumber + ", " + scenarioId + ")");
        Uri mCallLogUri = Uri.parse(CALL_LOG_URL);

        final String numberColumn = "number";
        final String dateColumn = "date";
        final String typeColumn = "type";

        // Query :
        // - Within kpi timeout : 2min
        String queryString = dateColumn + " >= " + (scenarioId - 120000);

        Cursor mCallList = null;


        try
        {
            mCallList = context.getContentResolver().query(mCallLogUri, null, queryString, null, dateColumn + " DESC");
            if(mCallList != null) {
                if (mCallList.moveToFirst()) {
                    do
                    {
                        int tmp_type = mCallList.getInt(mCallList.getColumnIndex(typeColumn));
                        String tmp_number = mCallList.getString(mCallList.getColumnIndex(numberColumn));
                        String tmp_date = mCallList.getString(mCallList.getColumnIndex(dateColumn));

                        if (tmp_date != null)
                        {
                            EQLog.d(TAG, "Date from DB : " + tmp_date);
                        }

                        if (phoneNumber != null && tmp_number != null && PhoneNumberUtils.compare(phoneNumber, tmp_number))
                        {
                            EQLog.v(TAG,"Phone numbers seems to be the same, set the duration info");
                            switch(tmp_type){
                                case android.provider.CallLog.Calls.OUTGOING_TYPE :
                                    return EQDirection.OUTGOING;

                                case android.provider.CallLog.Calls.INCOMING_TYPE:
                                    return EQDirection.INCOMING;

                                default:
                                    return EQDirection.UNKNOWN;

                            }

                        }
                        EQLog.v(TAG,"Phone numbers are different ones, don't keep duration value");

                    } while (mCallList.moveToNext());
                }
                else
                {
                    EQLog.w(TAG,"Cursor empty");
                }
            }
        }
        catch (Exception e)
        {
            EQLog.i(TAG,"Failed to get call in DB : " + e);
        }
        finally
        {
            if (mCallList != null)
            {
                try
                {
                    mCallList.close();
                    mCallList = null;
                }
                catch (Exception e)
                {
                }
            }
        }

        return EQDirection.UNKNOWN;


    }

    /**
     * Builds "codes,reasons" in that order, skipping null codes but not null reasons; e.g. codes
     * [16, 41] and reasons ["busy"] give "16,41,busy". Returns the string "null" when the lists
     * hold nothing, and Java null only when errorCodes is null, in which case reasons are ignored.
     */
    public final String joinErrorCodes(ArrayList errorCodes, ArrayList reasons) {
        StringBuilder errorCodeStr = null;
        if(errorCodes != null) {
            for (Iterator it_i = errorCodes.iterator(); it_i.hasNext(); ) {

                Integer code = (Integer) it_i.next();

                if (code != null) {
                    if (errorCodeStr == null) {
                        errorCodeStr = new StringBuilder();
                    } else {
                        errorCodeStr.append(",");
                    }

                    errorCodeStr.append(code);
                }
            }
            if(reasons != null) {
                for (Iterator errR = reasons.iterator(); errR.hasNext(); ) {
                    String reason = (String) errR.next();
                    if (errorCodeStr == null) {
                        errorCodeStr = new StringBuilder();
                    } else {
                        errorCodeStr.append(",");
                    }
                    errorCodeStr.append(reason);
                }
            }
            return String.valueOf(errorCodeStr);
        }
        return null;
    }

    /**
     * A String is compared with the session phone number.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o instanceof String)
        {
            String number = (String) o;
            return phoneNumber != null && phoneNumber.equals(number);
        }
        return super.equals(o);
    }
    
    /**
     * Splits a mixed list: Integer entries go to errorCodes, String entries to errorReasons, and
     * both are appended to errorText with a trailing comma. Other types are dropped silently.
     * Called once per list, so calling stopCall twice duplicates the entries.
     */
    private void collectErrors(List errorCodes) {
        if(errorCodes != null) {
            for (Iterator it_i = errorCodes.iterator(); it_i.hasNext(); ) {

                Object obj = it_i.next();
                if (obj instanceof Integer) {
                    Integer code_i = (Integer) obj;
                    this.errorText += code_i.intValue() + ",";

                    if (this.errorCodes == null) {
                        this.errorCodes = new ArrayList();
                    }
                    this.errorCodes.add(code_i);

                } else if (obj instanceof String) {
                    String code_s = (String) obj;
                    this.errorText += code_s + ",";

                    if (this.errorReasons == null) {
                        this.errorReasons = new ArrayList();
                    }

                    this.errorReasons.add(code_s);
                }

            }

            EQLog.i(TAG, "Receive a list of errors for the last call (" + errorCodes + ")");
        }
    }

    /**
     * Return the EQ end Id
     *
     * @return the EQ end Id
     */
    public final int getEndId(ArrayList errorCodes, ArrayList reasons, long connectedTimeAgg, EQVoiceErrorCodeStatus errorCodeStatus)
    {

        EQLog.i(TAG, "getEndId for Codes : " + errorCodes + "; For Status : " + errorCodeStatus);

        if(errorCodeStatus != null)
        {
            switch (errorCodeStatus)
            {
                case CODE_ERROR:
                    if (alertingTime > 0){
                        EQLog.d(TAG, "Alerting > 0 : This is a DROP");
                        return 3;
                    }else{
                        EQLog.d(TAG, "Alerting == 0 : This is a CAF");
                        return 2;
                    }

                case CODE_NORMAL:
                    if (connectedTimeAgg > 0){
                        EQLog.d(TAG, "SpeechTime > 0 : This is a SUCCESS");
                        return 1;
                    }else{
                        EQLog.d(TAG, "SpeechTime == 0 : Don't monitor this call");
                        return Integer.MAX_VALUE;
                    }


                default:
                    if (connectedTimeAgg > 0) {
                        EQLog.d(TAG, "SpeechTime > 0 : This is a CONNECTED CALL");
                        return 4;
                    }
                    else {
                        EQLog.d(TAG, "SpeechTime == 0 : This is a NOT_CONNECTED CALL");
                        return 5;
                    }
            }
        }
        else
        {
            //No special rule, try to get classic Error Code

               EQLog.d(TAG, "No Special rule, try to get classic code error");

            // With no error codes the connected duration alone decides: e.g. 42000 ms connected
            // gives 1, zero gives Integer.MAX_VALUE.
            if (errorCodes == null || errorCodes.size() <= 0){

                if (connectedTimeAgg > 0)
                {
                    EQLog.d(TAG, "Didn't receive error code, and SpeechTime > 0 : This is a SUCCESS");
                    return 1;
                }
                else
                {
                    EQLog.d(TAG, "Didn't receive error code, and SpeechTime == 0 :  Don't Monitor this call");
                    return Integer.MAX_VALUE;
                }
            }

            else if (hasClassicErrorCode(errorCodes, reasons))
            {
                EQLog.d(TAG, "Classic code error found");
                if (alertingTime > 0){
                    EQLog.d(TAG, "Alerting > 0 : This is a DROP");
                    return 3;
                }
                else{
                    EQLog.d(TAG, "Alerting == 0 : This is a CAF");
                    return 2;
                }
            }

            // Codes were present but none above 31, so they are treated like no error at all.
            if (connectedTimeAgg > 0)
            {
                EQLog.d(TAG, "No classic code error found, and SpeechTime > 0 : This is a SUCCESS");
                return 1;
            }
            else
            {
                EQLog.d(TAG, "No classic code error found, and SpeechTime == 0 : Don't Monitor this call");
                return Integer.MAX_VALUE;
            }

        }

    }


    /**
     * Feeds the comma-joined codes and reasons to the rule table; returns null when the code list
     * itself is null, so getEndId then falls back to the classic-code path. Reasons alone are
     * never joined when codes are null.
     */
    public final EQVoiceErrorCodeStatus getSpecialCallStatus(ArrayList errorCodes, ArrayList reasons)
    {
        EQLog.i(TAG, "getSpecialCallStatus : " + errorCodes + " reasons : " + reasons);
        String joinedErrorCodes = joinErrorCodes(errorCodes, reasons);
    
        EQVoiceErrorCodeStatus specialCallStatus = null;
        
        if (joinedErrorCodes != null)
        {
            specialCallStatus = VoiceErrorCodeRules.getErrorCodeStatus(joinedErrorCodes);
        }

        return specialCallStatus;
    }


    /**
     * Get the EQ alerting time
     *
     * @return the EQ alerting time
     */
    public long getAlertingTime()
    {
        return alertingTime;
    }

    /**
     * Set the EQ alerting time
     */
    public void setAlertingTime(long alertingTime)
    {
        this.alertingTime = alertingTime;
    }

	public void stopRadioCollect(){
		EQLog.v(TAG,"stopRadioCollect()");
	
			// Stop collecting radio for radio event kpis
	        if(!collector.stopCollecting(radioEventPart))
				EQLog.w(TAG,"Can't stop collecting radio event list");
		
	}
   
    /**
     * Set the EQ connection time
     */
    public void setConnectTime(long connectTime)
    {
        this.connectTime = connectTime;
    }

    /**
     * Set the EQ setup time
     */
    public void setSetupTime(long setupTime)
    {
        this.setupTime = setupTime;
    }

    /** Set session start time */
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Closes the call with the current wall-clock time as fallback for missing timestamps. Only
     * zero counts as missing, so a timestamp set earlier is kept.
     */
    public void stopCall(ArrayList errorCodes, ArrayList reasons)
    {
        final long timestamp = System.currentTimeMillis();

        EQLog.i(TAG,"stopCall("+ errorCodes +")");
        
        collectErrors(errorCodes);
        collectErrors(reasons);
        
        // Set missing timestamps to now
        if (direction == EQDirection.OUTGOING)
        {
            if (this.endTime == 0)
            {
                // Outgoing => no idle timestamp
            	
                EQLog.w(TAG,"No idle time for this outgoing call");
                
                this.endTime = timestamp;
            }
            
            // Holds when endTime was just filled with now, or was set at or after now; an outgoing
            // call whose end is known and in the past keeps a zero offhook time.
            if (timestamp <= this.endTime)
            {
                // No off hook timestamp
                if (offhookTime == 0)
                {
                    EQLog.w(TAG,"No offhook time for this outgoing call");
                    offhookTime = timestamp;
                }
            }
        }
        else
        {
            // Incoming => at least an idle timestamp
            if (endTime == 0)
            {
                EQLog.w(TAG,"No idle time for this incoming call");
                
                
                endTime = timestamp;
            }
        }

    }
	
}
