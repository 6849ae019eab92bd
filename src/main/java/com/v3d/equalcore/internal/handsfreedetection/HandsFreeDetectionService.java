/*
 * Tracks how the phone is used for voice on each SIM slot, covering the hands-free route, call
 * status, screen, proximity, network, Wi-Fi and activity, as a map from slot index to an immutable
 * model that the cache persists after each change. KPI events, the proximity listener and a
 * one-second timer that runs during calls each load that map. Each closes the running segment of
 * any slot whose dimension changed through finalizeModel, starts a new segment with the new value
 * and time, and saves the map. Those three paths lock on eventListener, so their load-modify-save
 * steps do not interleave. start waits for the statistics database, then creates the stores and
 * subscribes; start, stop and ModelUpdateTask fetch stored models by an hour-truncated threshold
 * and pass them to publishResult.
 */
package com.v3d.equalcore.internal.handsfreedetection;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.BundleBuilder;
import com.v3d.equalcore.CancellableRunnable;
import com.v3d.equalcore.CubeProvider.DatabaseCallback;
import com.v3d.equalcore.DataPersister;
import com.v3d.equalcore.DatabaseRegistry;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.HandsFreeConfig;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.HandsFreeDetectionCubeDatabase;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ObjectFilter;
import com.v3d.equalcore.Resettable;
import com.v3d.equalcore.ScreenStateProvider;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.HandsFreeDetectionCubeStore;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.SurveyHandlerFactory;
import com.v3d.equalcore.DeviceStateFormatter;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeCubeAggregator;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeConnectionState;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQGlsActivityChange;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallHangup;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStateChanged;
import com.v3d.equalcore.internal.provider.events.EQWiFiStatusChanged;
import com.v3d.equalcore.internal.provider.events.HeadsetEventChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class HandsFreeDetectionService extends AbstractManager implements SurveyHandlerFactory {

    /**
     * Aggregator over the statistics-registry cube, set by initStores; it stays null if that
     * registry is not initialized, so every use is guarded by a null check.
     */
    public HandsFreeCubeAggregator store;
    /**
     * Aggregator over the alert-registry cube; finalizeModel writes to it only when
     * databaseEnabled is true.
     */
    public com.v3d.equalcore.HandsFreeCubeAggregator database;
    /**
     * Kept so that stop can remove the same listener instance that start added to the statistics
     * registry.
     */
    public DatabaseCallback dbListener;
    /**
     * Created by startDetectTimer and cancelled and nulled by stopDetectTimer; at most one is live
     * because startDetectTimer always stops the previous one first.
     */
    public Timer detectTimer;
    /**
     * Remembered together with sensorManager so that unregisterProximitySensor detaches the exact
     * sensor that was registered.
     */
    public Sensor proximitySensor;
    /**
     * Set to true by stopDetectTimer before cancelling and cleared after scheduling; a timer tick
     * that sees true skips all of its work.
     */
    public AtomicBoolean timerPaused = new AtomicBoolean(false);
    /**
     * Stays null until the first registerProximitySensor call, and until then
     * unregisterProximitySensor does nothing.
     */
    public SensorManager sensorManager;
    public final BroadcastSender broadcaster;
    /**
     * Holds the whole slot-to-model map; every handler writes the full map back after changing it,
     * and stop deletes it when the feature is enabled and not suspended.
     */
    public final DataPersister cache;
    public final SimSelector simProvider;
    public final KpiProviderHost eventRegistry;
    /**
     * Fixed at construction from sdkConfig.isUserInterfaceCube().
     */
    public final boolean databaseEnabled;
    public SensorEventListener proximityListener = new SensorEventListener() {
        // Each reading closes every slot's segment with the old proximity still attached, then
        // starts a new segment with the new proximity and the callback time as its start.
        @Override
        public void onSensorChanged(SensorEvent event) {
            final long ts = System.currentTimeMillis();

            EQLog.v("V3D-HANDSFREE", "Sensor changed : " + DeviceStateFormatter.formatSensorEvent(event) + ", accuracy : " + event.accuracy);

            // Exact float equality with the maximum range: with a maximum of 5.0, a value of 5.0
            // gives FAR, while 0.0 or 3.0 give NEAR.
            ProximityType type = (event.values[0] == event.sensor.getMaximumRange()) ? ProximityType.FAR : ProximityType.NEAR;
            // This is the same monitor as the synchronized onKpiEvent and the timer task, so
            // sensor updates cannot interleave with theirs.
            synchronized (eventListener) {
                // The key set is iterated while values are replaced; put on an existing key
                // changes no structure, so the loop stays valid.
                HashMap<Integer, HandsFreeDetectionModel> t = loadModels();
                // Every slot key present in the map is visited.
                for (int i : t.keySet()) {
                    HandsFreeDetectionService.this.finalizeModel(i, ts, t);
                    HandsFreeDetectionModel model = t.get(i);
                    if (model != null) {
                        model = model.newBuilder().setProximityType(type).setTimestamp(ts).build();
                        t.put(i, model);
                    }

                }
                cache.save(t);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int indicator) {

            EQLog.v("V3D-HANDSFREE", "Accuracy changed : " + sensor.toString() + " indicator : " + indicator + " Proximity Sensor");
        }
    };
    /**
     * Subscribed by registerEventCallbacks and removed by unregisterEventsCallbacks; the object
     * also serves as the lock for model updates.
     */
    public final KpiEventListener eventListener = new KpiEventListener() {

        // The set holds exactly the thirteen event kinds that the switch in onKpiEvent handles.
        @Override
        public HashSet getKpiSet() {
            return new HashSet<EQKpiEvents>() {{
                add(EQKpiEvents.VOICE_CALL_STARTED);
                add(EQKpiEvents.VOICE_CALL_STATE_CHANGED);
                add(EQKpiEvents.VOICE_CALL_ENDED_NO_VSC);
                add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
                add(EQKpiEvents.RADIO_BEARER_CHANGED);
                add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
                add(EQKpiEvents.WIFI_STATUS_CHANGED);
                add(EQKpiEvents.GLS_ACTIVITY_CHANGE);
                add(EQKpiEvents.SCREEN_ON);
                add(EQKpiEvents.SCREEN_OFF);
                add(EQKpiEvents.BLUETOOTH_ACTION_AUDIO_STATE_CHANGED);
                add(EQKpiEvents.BLUETOOTH_CONNECTION_STATE_CHANGED);
                add(EQKpiEvents.WIRED_HEADSET_STATE_CHANGED);
            }};
        }

        @Override
        public String getIdentifier() {
            return "HandsFreeDetectionService";
        }

        // Cached replays and events that sanitizeTimestamp rejects are logged and dropped without
        // a save. Call-state, bearer and network-status events change only the slot named by their
        // SIM identifier, and are ignored if that slot has no model. Wi-Fi, activity, screen and
        // headset events apply to every slot. A changed dimension first finalizes the running
        // segment, then rebuilds the model with the new value and the event time as its start.
        @Override
        public synchronized void onKpiEvent(final EQKpiEvents event, long timestamp, boolean fromCache, EQKpiEventInterface val, EQSnapshotKpi snapshot) {
            EQLog.v("V3D-HANDSFREE", "onEvent : " + event + ", from cache : " + fromCache);

            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

            // A timestamp 10 s or more older than now gives null, and the whole event is then
            // ignored below.
            Long sanitizedTs = sanitizeTimestamp(timestamp, System.currentTimeMillis());
            EQLog.v("V3D-HANDSFREE", "sanitized TimeStamp : " + sanitizedTs);

            // Loaded even for dropped events; a freshly created map is persisted only by a branch
            // that saves.
            HashMap<Integer, HandsFreeDetectionModel> t = loadModels();

            if (!fromCache && sanitizedTs != null) {
                HandsFreeDetectionModel model;
                switch (event) {
                    case VOICE_CALL_STARTED:
                        // Starts route polling and proximity sensing, then closes every slot at
                        // the call start so the pre-call period is recorded as its own segment.
                        startDetectTimer();
                        registerProximitySensor();
                        finalizeAllModels(sanitizedTs, t);

                        cache.save(t);

                        break;
                    case VOICE_CALL_STATE_CHANGED:
                        if (val instanceof EQVoiceCallStateChanged) {
                            EQVoiceCallStateChanged callState = (EQVoiceCallStateChanged) val;
                            final int simSlotIndex = callState.getSimIdentifier().getSlotIndex();
                            model = t.get(simSlotIndex);
                            if (model != null) {
                                HandsFreeVoiceStatus state = null;

                                // Example: a WITHOUT_VOICE_CALL slot that receives OFFHOOK becomes
                                // DURING_VOICE_CALL. OFFHOOK while already DURING, or IDLE while
                                // WITHOUT, sets no state, closes nothing and only re-saves the
                                // map.
                                if (callState.getState() == TelephonyManager.CALL_STATE_IDLE && model.getCallStatus() == HandsFreeVoiceStatus.DURING_VOICE_CALL) {
                                    state = HandsFreeVoiceStatus.WITHOUT_VOICE_CALL;
                                } else if (callState.getState() == TelephonyManager.CALL_STATE_OFFHOOK || callState.getState() == TelephonyManager.CALL_STATE_RINGING) {
                                    if (model.getCallStatus() == HandsFreeVoiceStatus.WITHOUT_VOICE_CALL) {
                                        state = HandsFreeVoiceStatus.DURING_VOICE_CALL;
                                    }
                                }
                                if (state != null) {
                                    finalizeModel(simSlotIndex, sanitizedTs, t);
                                    model = model.newBuilder()
                                            .setCallStatus(state)
                                            .setHandsFreeType(detectHandsFreeType(audioManager, null)).setTimestamp(sanitizedTs).build();
                                    t.put(simSlotIndex, model);
                                }
                                cache.save(t);
                            }
                        }

                        break;
                    case VOICE_CALL_ENDED_NO_VSC:
                        // Stopping the timer sets timerPaused while this lock is held, so a tick
                        // waiting on the lock does nothing once it runs.
                        stopDetectTimer();
                        finalizeAllModels(sanitizedTs, t);

                        // All slots were closed and restarted at the hangup time; only the hung-up
                        // slot is then switched to WITHOUT_VOICE_CALL, and the other slots keep
                        // their call status.
                        if (val instanceof EQVoiceCallHangup) {
                            EQVoiceCallHangup callState = (EQVoiceCallHangup) val;
                            final int simSlotIndex = callState.getSimIdentifier().getSlotIndex();
                            model = t.get(simSlotIndex);
                            if (model != null) {
                                model = model.newBuilder().setCallStatus(HandsFreeVoiceStatus.WITHOUT_VOICE_CALL).setTimestamp(sanitizedTs).build();
                                t.put(simSlotIndex, model);
                            }
                        }
                        cache.save(t);
                        // Must follow the save because it reloads the map from the cache. Once the
                        // audio mode is no longer a call, it detaches the sensor and resets
                        // proximity.
                        updateProximitySensorState();

                        break;
                    case AGGREGATE_BEARER_CHANGED:
                        if (val instanceof EQAggregateBearerChanged) {
                            EQAggregateBearerChanged abearer = (EQAggregateBearerChanged) val;
                            final EQNetworkGeneration agen = abearer.getNetworkType().getGeneration();
                            final int simSlotIndex = abearer.getSimIdentifier().getSlotIndex();
                            model = t.get(simSlotIndex);
                            if (model != null) {
                                // The aggregate generation is tracked apart from the radio bearer
                                // generation handled below, although both start from the same
                                // network technology in buildInitialModel.
                                if (agen != model.getNetworkGeneration()) {
                                    finalizeModel(simSlotIndex, sanitizedTs, t);
                                    model = model.newBuilder().setNetworkGeneration(agen).setTimestamp(sanitizedTs).build();
                                    t.put(simSlotIndex, model);
                                }
                                cache.save(t);
                            }
                        }
                        break;
                    case RADIO_BEARER_CHANGED:
                        if (val instanceof EQRadioBearerChanged) {
                            EQRadioBearerChanged abearer = (EQRadioBearerChanged) val;
                            final int simSlotIndex = abearer.getSimIdentifier().getSlotIndex();
                            model = t.get(simSlotIndex);
                            if (model != null) {
                                // Only a change in generation counts; a new network type of the
                                // same generation keeps the current segment.
                                if (abearer.getNetworkType().getGeneration() != model.getRadioBearerGeneration()) {
                                    EQLog.d("V3D-EQ-MANAGER", "Radio bearer changed from " + model.getRadioBearerGeneration() + " to " + abearer.getNetworkType().getGeneration());

                                    finalizeModel(simSlotIndex, sanitizedTs, t);
                                    model = model.newBuilder().setRadioBearerGeneration(abearer.getNetworkType().getGeneration()).setTimestamp(sanitizedTs).build();
                                    t.put(simSlotIndex, model);
                                }
                                cache.save(t);
                            }
                        }
                        break;
                    case RADIO_NETSTAT_CHANGED:
                        if (val instanceof EQRadioNetstatChanged) {
                            EQRadioNetstatChanged state = (EQRadioNetstatChanged) val;
                            final EQNetworkStatus netstat = state.getCurrentNetworkStatus();
                            final int simSlotIndex = state.getSimIdentifier().getSlotIndex();
                            model = t.get(simSlotIndex);
                            if (model != null) {
                                // Any status value that differs from the stored one, including a
                                // move to or from null, starts a new segment.
                                if (netstat != model.getNetstate()) {
                                    finalizeModel(simSlotIndex, sanitizedTs, t);
                                    model = model.newBuilder().setNetstate(netstat).setTimestamp(sanitizedTs).build();
                                    t.put(simSlotIndex, model);
                                }
                                cache.save(t);
                            }
                        }
                        break;
                    case WIFI_STATUS_CHANGED:
                        if (val instanceof EQWiFiStatusChanged) {
                            EQWiFiStatusChanged state = (EQWiFiStatusChanged) val;
                            final EQWiFiStatus status = state.getState();
                            // Wi-Fi state is shared by the device, so every slot whose stored
                            // status differs gets a new segment.
                            for (int i : t.keySet()) {
                                model = t.get(i);
                                if (model != null) {
                                    if (status != model.getWiFiStatus()) {
                                        finalizeModel(i, sanitizedTs, t);
                                        model = model.newBuilder().setWiFiStatus(status).setTimestamp(sanitizedTs).build();
                                        t.put(i, model);
                                    }
                                }
                            }
                            cache.save(t);
                        }
                        break;
                    case GLS_ACTIVITY_CHANGE:
                        if (val instanceof EQGlsActivityChange) {
                            EQGlsActivityChange state = (EQGlsActivityChange) val;
                            final EQActivityType type = state.getActivityKpiPart().getActivityType();
                            // Activity is also device-wide and is compared slot by slot like
                            // Wi-Fi.
                            for (int i : t.keySet()) {
                                model = t.get(i);
                                if (model != null) {
                                    if (type != model.getActivityType()) {
                                        finalizeModel(i, sanitizedTs, t);
                                        model = model.newBuilder().setActivityType(type).setTimestamp(sanitizedTs).build();
                                        t.put(i, model);
                                    }
                                }
                            }
                            cache.save(t);
                        }
                        break;
                    case SCREEN_ON:
                        // Screen changes set only the flag and keep the start time, so no segment
                        // is closed and the elapsed time keeps counting across the change.
                        registerProximitySensor();
                        for (int i : t.keySet()) {
                            model = t.get(i);
                            if (model != null) {
                                model = model.newBuilder().setScreenOn(true).build();
                                t.put(i, model);
                            }
                        }
                        cache.save(t);
                        break;
                    case SCREEN_OFF:
                        for (int i : t.keySet()) {
                            model = t.get(i);
                            if (model != null) {
                                model = model.newBuilder().setScreenOn(false).build();
                                t.put(i, model);
                            }
                        }
                        cache.save(t);
                        // Runs after the save, as in the hangup branch; when not in a call, it
                        // detaches the sensor that the SCREEN_ON branch attached.
                        updateProximitySensorState();
                        break;

                    //      analyze Bluetooth and Wired headset event to generate an HandsFreeType event change  :
                    case BLUETOOTH_CONNECTION_STATE_CHANGED:
                    case BLUETOOTH_ACTION_AUDIO_STATE_CHANGED:
                    case WIRED_HEADSET_STATE_CHANGED:
                        // The stored route comes from detectHandsFreeType with this event, which
                        // excludes the device that just disconnected; the event's own type is only
                        // logged here.
                        if (val instanceof HeadsetEventChanged) {

                            HandsFreeType newType = ((HeadsetEventChanged) val).getHandsFreeType();

                            for (int i : t.keySet()) {
                                model = t.get(i);
                                if (model != null) {

                                    EQLog.d("V3D-HANDSFREE", "Current handsetType = " + model.getHandsFreeType() + " new : " + newType + ", new state : " + ((HeadsetEventChanged) val).getConnectionState());

                                    HandsFreeType hft = detectHandsFreeType(audioManager, (HeadsetEventChanged) val);

                                    // Only slots whose stored route differs are closed and
                                    // restarted, but the map is saved even when nothing changed.
                                    if (hft != model.getHandsFreeType()) {
                                        finalizeModel(i, sanitizedTs, t);
                                        model = model.newBuilder().setHandsFreeType(hft).setTimestamp(sanitizedTs).build();
                                        t.put(i, model);
                                    }
                                }
                            }
                            cache.save(t);
                        }
                        break;
                }
            }

        }
    };

    /**
     * Only stores its collaborators; no database, sensor or event work starts until start runs and
     * the database reports ready.
     */
    public HandsFreeDetectionService(Context ctxt, HandsFreeConfig v3dConfig,
                                     BroadcastSender broadcaster,
                                     SimSelector simProvider,
                                     KpiProviderHost registry,
                                     SdkConfig sdkConfig) {
        super(ctxt, v3dConfig);
        this.broadcaster = broadcaster;
        this.simProvider = simProvider;
        this.eventRegistry = registry;
        this.databaseEnabled = sdkConfig.isUserInterfaceCube();
        this.cache = new DataPersister(ctxt, EQService.HANDSFREE_DETECTION);
    }

    /**
     * Looks up the service and the default proximity sensor each time and registers at
     * SENSOR_DELAY_GAME rate; called on call start and on screen on.
     */
    private void registerProximitySensor() {
        EQLog.v("V3D-HANDSFREE", "registerProximitySensor()");

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Replaces any previous timer, then polls at once and every 1000 ms. On each tick, any slot
     * whose stored route differs from the detected one is closed and restarted with that route and
     * DURING_VOICE_CALL. The AudioManager is fetched once and reused by every tick.
     */
    private void startDetectTimer() {
        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        stopDetectTimer();
        detectTimer = new Timer();

        detectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (eventListener) {
                    if (!timerPaused.get()) {
                        HashMap<Integer, HandsFreeDetectionModel> t = loadModels();
                        HandsFreeType type = HandsFreeDetectionService.this.detectHandsFreeType(audioManager, null);
                        long ts = System.currentTimeMillis();
                        for (int i : t.keySet()) {
                            HandsFreeDetectionModel model = t.get(i);
                            if (model != null) {
                                // detectHandsFreeType never returns null, so calling equals on
                                // type cannot fail.
                                if (!type.equals(model.getHandsFreeType())) {
                                    EQLog.d("V3D-HANDSFREE", "TimerDetectSpeakerDuringCall(Type = " + type + ", Time = " + ts + ")");
                                    finalizeModel(i, ts, t);
                                    model = model.newBuilder()
                                            .setCallStatus(HandsFreeVoiceStatus.DURING_VOICE_CALL)
                                            .setHandsFreeType(type).setTimestamp(ts).build();
                                    t.put(i, model);
                                }
                            }
                        }
                        cache.save(t);
                    }
                }
            }
        }, 0, 1000);
        // Cleared only after scheduling; because the delay is zero, the first tick may still see
        // the flag set by stopDetectTimer and skip that round.
        timerPaused.set(false);
    }

    /**
     * When no timer exists, only the pause flag is set.
     */
    private void stopDetectTimer() {
        timerPaused.set(true);
        if (detectTimer != null) {
            detectTimer.cancel();
            detectTimer.purge();
            detectTimer = null;
        }
    }

    /**
     * Stops event delivery and detaches the proximity listener; the detect timer is stopped
     * separately by stop.
     */
    private void unregisterEventsCallbacks() {
        EQLog.v("V3D-HANDSFREE", "unregisterEventsCallbacks()");

        eventRegistry.stopCollectingForIdentifier(eventListener);
        unregisterProximitySensor();
    }

    private void unregisterProximitySensor() {
        EQLog.v("V3D-HANDSFREE", "unregisterProximitySensor()");

        if (sensorManager != null) {
            sensorManager.unregisterListener(proximityListener, proximitySensor);
        }
    }

    /**
     * Acts only when the audio mode shows no call: it detaches the sensor, closes every slot, and
     * restarts each with UNKNOWKN proximity. During a call, or with no AudioManager, nothing
     * changes and the sensor stays registered.
     */
    private void updateProximitySensorState() {
        EQLog.v("V3D-HANDSFREE", "updateProximitySensorState()");

        final long ts = System.currentTimeMillis();

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if ((audioManager != null && !isInCall(audioManager))) {
            HashMap<Integer, HandsFreeDetectionModel> t = loadModels();
            unregisterProximitySensor();

            for (int i : t.keySet()) {
                HandsFreeDetectionService.this.finalizeModel(i, ts, t);
                HandsFreeDetectionModel model = t.get(i);
                if (model != null) {
                    model = model.newBuilder().setProximityType(ProximityType.UNKNOWKN).setTimestamp(ts).build();
                    t.put(i, model);
                }

            }
            cache.save(t);
        } else {
            EQLog.d("V3D-HANDSFREE", "Dont' unregister sensor proximity callback, device seems to be in communication");
        }
    }

    /**
     * The ringtone, in-call and in-communication modes count as a call; every other mode does not.
     */
    public final boolean isInCall(AudioManager audioManager) {
        if ((audioManager.getMode() == AudioManager.MODE_RINGTONE) || (audioManager.getMode() == AudioManager.MODE_IN_CALL) || (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION)) {
            EQLog.d("V3D-HANDSFREE", "AudioManager detected current Mode = " + DeviceStateFormatter.formatAudioMode(audioManager.getMode()));
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "HandsFreeDetectionService";
    }


    /**
     * All work is deferred to onDatabaseReady, so nothing is subscribed and no stores exist until
     * the statistics registry reports ready.
     */
    @Override
    public void start() {
        EQLog.v("V3D-HANDSFREE", "starting : HandsFreeDetectionService");

        dbListener = new DatabaseCallback() {

            @Override
            public void onDatabaseReady() {

                EQLog.v("V3D-HANDSFREE", "DB ready : starting : HandsFreeDetectionService");

                final long ts = System.currentTimeMillis();

                HashMap<Integer, HandsFreeDetectionModel> t = loadModels();
                // Saved before initStores so that the initial models created on a first run are
                // persisted even if the feature turns out to be disabled.
                cache.save(t);
                initStores();

                if (((HandsFreeConfig) getConfig()).isEnabled() && !((HandsFreeConfig) getConfig()).isSuspended()) {

                    if (store != null) {

                        // Every model that the store returns for this hour-truncated threshold
                        // goes through publishResult; the threshold is purged only when the list
                        // was not empty.
                        final long threshold = TimestampUtils.truncateToHour(ts);

                        store.fetchModels(threshold, new ObjectFilter<List<HandsFreeDetectionModel>>() {
                            @Override
                            public boolean accept(List<HandsFreeDetectionModel> list) {
                                for (HandsFreeDetectionModel item : list) {
                                    publishResult(item);
                                }

                                if (list.size() > 0) {
                                    store.purgeModels(threshold);
                                }
                                return false;
                            }
                        });

                    } else {
                        EQLog.w("V3D-HANDSFREE", "Service isn't initialized yet");
                    }

                    // Segments left open by a previously saved map are closed at ts, so their
                    // durations include any time the service was not running.
                    finalizeAllModels(ts, t);
                    cache.save(t);
                    registerEventCallbacks();
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    // When a call is already under way, route polling begins at once instead of
                    // waiting for a VOICE_CALL_STARTED event.
                    if (audioManager != null && isInCall(audioManager)) {
                        startDetectTimer();
                    }
                } else {
                    EQLog.v("V3D-HANDSFREE", "HandsFreeDetectionService not allowed to start");
                }
            }

            @Override
            public void onDatabaseOpen(SQLiteDatabase sqLiteDatabase) {

            }
        };

        DatabaseRegistry.getInstance().getStatisticsRegistry().addListener(dbListener);
    }

    private void registerEventCallbacks() {
        EQLog.v("V3D-HANDSFREE", "registerEventsCallbacks()");

        eventRegistry.startCollectingForIdentifier(eventListener);
    }

    /**
     * Stops event, sensor and timer input first, then closes and flushes the segments; the flush
     * happens only when the store exists, otherwise the cached map is left as it was.
     */
    @Override
    public void stop(EQKpiEvents reason) {
        EQLog.v("V3D-HANDSFREE", "stopping : HandsFreeDetectionService");

        unregisterEventsCallbacks();
        stopDetectTimer();

        DatabaseRegistry.getInstance().getStatisticsRegistry().removeListener(dbListener);

        HashMap<Integer, HandsFreeDetectionModel> t = loadModels();

        if (store != null) {
            long ts = System.currentTimeMillis();
            for (int i : t.keySet()) {
                // Unlike finalizeAllModels in start, this is inline but has the same effect: each
                // slot is closed and restarted at ts.
                finalizeModel(i, ts, t);
                HandsFreeDetectionModel model = t.get(i);
                if (model != null) {
                    model = model.newBuilder().setTimestamp(ts).build();
                    t.put(i, model);
                }

            }
            cache.save(t);

            final long threshold = TimestampUtils.truncateToHour(ts);
            store.fetchModels(threshold, new ObjectFilter<List<HandsFreeDetectionModel>>() {
                @Override
                public boolean accept(List<HandsFreeDetectionModel> list) {
                    for (HandsFreeDetectionModel item : list) {
                        publishResult(item);
                    }

                    if (list.size() > 0) {
                        store.purgeModels(threshold);
                    }
                    return false;
                }
            });
        }

        // The cache is deleted only for an enabled, unsuspended service, so the next loadModels
        // starts again from createInitialModels.
        if (((HandsFreeConfig) getConfig()).isEnabled() && !((HandsFreeConfig) getConfig()).isSuspended()) {
            cache.delete();
        }
    }

    /**
     * Each aggregator is created in its own try; a NotInitializedException is logged, leaves that
     * field unchanged, and does not stop the other registry from being tried.
     */
    private void initStores() {
        DatabaseRegistry dbReg = DatabaseRegistry.getInstance();
        HandsFreeConfig c = (HandsFreeConfig) getConfig();

        try {

            HandsFreeDetectionCubeStore cube = dbReg.getStatisticsRegistry().getCube(HandsFreeDetectionCubeStore.class);

            this.store = new HandsFreeCubeAggregator(c, cube);

        } catch (NotInitializedException e) {
            EQLog.w("V3D-EQ-MANAGER", "DB not initialized : " + e);
        }

        /** Get the KPI store and initialize it */
        try {
            HandsFreeDetectionCubeDatabase cube = dbReg.getAlertRegistry().getCube(HandsFreeDetectionCubeDatabase.class);
            this.database = new com.v3d.equalcore.HandsFreeCubeAggregator(c, cube);
        } catch (NotInitializedException e) {
            EQLog.w("V3D-EQ-MANAGER", "DB not initialized : " + e);
        }
    }

    /**
     * Closes one slot's running segment. The duration is ts minus the model's start, so a start of
     * 1000 with a ts of 4000 gives 3000 ms; when that is zero or negative, the current time minus
     * the start is used instead. A start of 0 or less sets no duration. An unknown slot or an
     * empty map does nothing. The start is not advanced here, so callers must set a new timestamp
     * afterwards, or the same period would be counted again.
     */
    public final void finalizeModel(int simIdentifier, long ts, HashMap<Integer, HandsFreeDetectionModel> t) {
        if (t.size() > 0) {
            HandsFreeDetectionModel model = t.get(simIdentifier);
            if (model != null) {
                HandsFreeDetectionModel.Builder b = model.newBuilder();
                if (model.getTimestamp() > 0) {
                    long d = ts - model.getTimestamp();
                    long id = System.currentTimeMillis() - model.getTimestamp();
                    b.setDuration(d <= 0 ? id : d);
                }

                model = b.build();

                /** Store new model if store is ready */
                if (store != null) {
                    // The model goes to the statistics store, then to the alert database if
                    // enabled, then back into the map, and is then broadcast.
                    store.insertModel(model);
                }


                if (database != null && databaseEnabled) {
                    database.insertCube(model);
                }

                /** Replace in HashMap */
                t.put(simIdentifier, model);

                broadcaster.sendBroadcastWithExtras(getContext(), "com.v3d.equalone.ACTION_NEW_EVENT",
                        new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_RESULT", model).getBundle());
            }

        }
    }

    /**
     * Every slot is closed at ts and restarted with ts as its new start.
     */
    public final void finalizeAllModels(long ts, HashMap<Integer, HandsFreeDetectionModel> t) {
        for (int i : t.keySet()) {
            finalizeModel(i, ts, t);
            HandsFreeDetectionModel model = t.get(i);
            if (model != null) {
                t.put(i, model.newBuilder().setTimestamp(ts).build());
            }
        }
    }

    /**
     * The configured duration is in seconds while the model's duration is in ms: with 5
     * configured, a 4999 ms segment is dropped and a 5000 ms one is dispatched.
     */
    public final void publishResult(HandsFreeDetectionModel model) {
        if (model.getDuration() >= (((HandsFreeConfig) getConfig()).getDuration() * 1000)) {
            Bundle extras = new Bundle();
            extras.putSerializable("isResult", true);

            EQHandsFreeKpi kspiKpi = new EQHandsFreeKpi(model);

            KpiMessage kpiMessage = new KpiMessage(kspiKpi, extras);

            KpiEnvelopeHandler.dispatchEnvelope(kpiMessage, eventRegistry.getConfigStore());
        }
    }

    /**
     * The cached object is cast to the map type without a check; a null load yields fresh initial
     * models, which are not saved here.
     */
    public final HashMap<Integer, HandsFreeDetectionModel> loadModels() {
        HashMap<Integer, HandsFreeDetectionModel> t = (HashMap<Integer, HandsFreeDetectionModel>) cache.load();
        if (t == null) {
            return createInitialModels();
        }
        return t;
    }

    /**
     * When SIMs are known, only the data SIM's slot gets a model, and a null data SIM leaves the
     * map empty, so every handler then has nothing to update. Slot 0 is used only when no SIM
     * identifiers exist.
     */
    public final HashMap<Integer, HandsFreeDetectionModel> createInitialModels() {

        HashMap<Integer, HandsFreeDetectionModel> t = new HashMap<>();

        // One model for the data SIM, or for slot 0 when no SIM is known
        if (!simProvider.getSimIdentifiers().isEmpty()) {
            SimIdentifier id = (SimIdentifier) simProvider.getDataSim().getValue();
            if (id != null) {
                HandsFreeDetectionModel model = buildInitialModel(id.getSlotIndex());
                t.put(id.getSlotIndex(), model);
                EQLog.v("V3D-HANDSFREE", "Dimensions init with values : " + model.toString());
            }
        } else {
            HandsFreeDetectionModel model = buildInitialModel(0);
            t.put(0, model);
            EQLog.v("V3D-HANDSFREE", "Dimensions init with values : " + model.toString());
        }
        return t;
    }

    /**
     * Build an initialize Model of Dimensions for the given SIM slot
     */
    public final HandsFreeDetectionModel buildInitialModel(int simSlotIndex) {
        // Captures the current device state as a new segment that starts now; proximity always
        // starts as UNKNOWKN until a sensor reading arrives.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        HandsFreeDetectionModel.Builder b = new HandsFreeDetectionModel.Builder();

        b.setTimestamp(System.currentTimeMillis());
        b.setHandsFreeType(detectHandsFreeType(audioManager, null));
        b.setScreenOn(ScreenStateProvider.detectScreenOn(getContext()));
        b.setProximityType(ProximityType.UNKNOWKN);
        b.setSimSlotIdentifier(simSlotIndex);

        if ((audioManager != null) && isInCall(audioManager)) {
            b.setCallStatus(HandsFreeVoiceStatus.DURING_VOICE_CALL);
        } else {
            b.setCallStatus(HandsFreeVoiceStatus.WITHOUT_VOICE_CALL);
        }

        EQRadioKpiPart radioKpi = new EQRadioKpiPart();
        radioKpi = (EQRadioKpiPart) eventRegistry.fillSimKpi(simSlotIndex, radioKpi);
        // Both generation dimensions are seeded from the same network technology and then diverge
        // through their separate events.
        b.setNetstate(radioKpi.getNetState());
        b.setNetworkGeneration(radioKpi.getNetworkTechnology());
        b.setRadioBearerGeneration(radioKpi.getNetworkTechnology());

        EQWiFiKpiPart wifiKpi = new EQWiFiKpiPart();
        wifiKpi = (EQWiFiKpiPart) eventRegistry.fillKpi(wifiKpi);
        // A missing Wi-Fi or activity part falls back to UNKNOWN.
        if (wifiKpi != null) {
            b.setWiFiStatus(wifiKpi.getStatus());
        } else {
            b.setWiFiStatus(EQWiFiStatus.UNKNOWN);
        }

        EQActivityKpiPart activityKpi = new EQActivityKpiPart();
        activityKpi = (EQActivityKpiPart) eventRegistry.fillKpi(activityKpi);
        if (activityKpi != null) {
            b.setActivityType(activityKpi.getActivityType());
        } else {
            b.setActivityType(EQActivityType.UNKNOWN);
        }

        return b.build();
    }

    /**
     * A timestamp less than 10 000 ms older than now, including any timestamp ahead of now, is
     * kept if it falls in the same hour of day as now and is otherwise replaced by now. Older
     * timestamps give null. Example: with now at 10:00:03, an event at 09:59:58 has a skew of 5000
     * and a different hour, so now is returned; an event 12 s old returns null.
     */
    public Long sanitizeTimestamp(long timestamp, long now) {
        Long ret = null;

        long skew = now - timestamp;

        if (skew < 10000) {
            if (isSameHour(timestamp, now)) {
                ret = timestamp;
            } else {
                ret = now;
            }
        }

        return ret;
    }

    /**
     * Test the give dates to see if they are in the same hour of day
     *
     * @return true if both dates have the same hour of day
     */
    public boolean isSameHour(long date1, long date2) {

        //  Create a calendar to be able to extract hour value of each date :
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(date2);

        // Only the HOUR_OF_DAY field in the default time zone is compared; minutes and the
        // calendar date play no part.
        return (c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY));
    }


    /**
     * Determines the type of speaker which is currently used
     * to accomplish hands free call
     *
     * @return the HandsFreeType
     */
    public HandsFreeType detectHandsFreeType(AudioManager audioManager, HeadsetEventChanged event) {

        if (audioManager == null) {
            EQLog.w("V3D-HANDSFREE", "Failed to get AudioManager, we won't be able to properly define HandsFree Type");
            return HandsFreeType.NONE;
        }

        // Priority order: Bluetooth SCO, then the speakerphone only while the audio mode is a
        // call, then a wired headset, then A2DP, otherwise NONE.
        boolean isWired = audioManager.isWiredHeadsetOn();
        boolean isBluetoothSco = audioManager.isBluetoothScoOn();
        boolean isSpeakerphone = audioManager.isSpeakerphoneOn();
        boolean isInCall = isInCall(audioManager);
        boolean isBluetoothA2dp = audioManager.isBluetoothA2dpOn();

        //  On a disconnection, a Bluetooth route is ignored when it is the type of the device that just disconnected
        if (event != null && event.getConnectionState() == HandsFreeConnectionState.DISCONNECTED) {
            // Example: a BLUETOOTH_HEADSET disconnection while SCO still reads on skips SCO and
            // continues with the speaker, wired and A2DP checks; an A2DP disconnection likewise
            // skips A2DP.
            if (isBluetoothSco && !(event.getHandsFreeType() == HandsFreeType.BLUETOOTH_HEADSET)) {
                return HandsFreeType.BLUETOOTH_HEADSET;
            } else if (isSpeakerphone && isInCall) {
                return HandsFreeType.SPEAKER;
            } else if (isWired) {
                return HandsFreeType.WIRED_HEADSET;
            } else if (isBluetoothA2dp && !(event.getHandsFreeType() == HandsFreeType.BLUETOOTH_A2DP)) {
                return HandsFreeType.BLUETOOTH_A2DP;
            }
        } else {

            if (isBluetoothSco) {
                return HandsFreeType.BLUETOOTH_HEADSET;
            } else if (isSpeakerphone && isInCall) {
                return HandsFreeType.SPEAKER;
            } else if (isWired) {
                return HandsFreeType.WIRED_HEADSET;
            } else if (isBluetoothA2dp) {
                return HandsFreeType.BLUETOOTH_A2DP;
            }
        }

        return HandsFreeType.NONE;
    }

    /**
     * Each call builds a new task bound to this service and to the given Resettable.
     */
    @Override
    public CancellableRunnable create(Resettable cb) {
        return new ModelUpdateTask(this, cb);
    }
}
