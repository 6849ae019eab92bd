/*
 * Tracks the device activity (type, confidence, time) reported by an activity-recognition service
 * and stamps it onto activity KPI parts. Service callbacks are posted to the handler's looper and
 * stored as currentPart. They are then pushed through process() into a fresh GLS_ACTIVITY_CHANGE
 * event and into every part registered in activeParts. Collection starts when a part is registered
 * or subscribers are added, and stops when no parts and no subscribers remain or when stop()
 * forces it. The base class's started flag keeps each request for updates paired with one removal.
 */
package com.v3d.equalcore.internal.provider.impl.locationservice.activity;

import com.v3d.equalcore.PermissionChecker;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.v3d.abstractgls.activity.AbstractActivityServices;
import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.eps.ServicesAvailability;
import com.v3d.eps.activity.ActivityServicesExtended;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.FlagConfiguration;
import com.v3d.equalcore.KpiEventRecord;
import com.v3d.equalcore.KpiEventRegistry;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.enums.EQActivityConnectionStatus;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQGlsActivityChange;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Provider to collect informations from the activity recognition Google API
 */
public class ActivityKpiProvider extends AbstractKpiProvider {

    /**
     * Built on the looper passed to the constructor, so activity callbacks are handled on that
     * looper's thread instead of the service's callback thread.
     */
    public final Handler handler;

    /**
     * Parts registered through canProcess. Each is refilled on every activity change and keeps
     * collection alive until it is removed through accepts. Access is guarded by synchronizing on
     * the list itself.
     */
    public final ArrayList<EQActivityKpiPart> activeParts = new ArrayList<EQActivityKpiPart>();
    /**
     * The last activity received, or a status-only part set when collection cannot start;
     * applyConnectionStatus copies from it.
     */
    public EQActivityKpiPart currentPart;

    public final AbstractActivityServices activityServices;

    private static final String TAG = "V3D-EQ-GLS";

    public final KpiEventRegistry kpiEvents;

    /**
     * startCollect checks only the first entry.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
    };

    /**
     * Class constructor
     *
     * @param context - Reference to the Android context
     * @param flagConfiguration  - Reference to the flag configuration
     * @param kpiEvents - Reference to the other KPI's
     * @param services - Reference to the LocationClient
     */
    public ActivityKpiProvider(Context context, FlagConfiguration flagConfiguration, ConfigurationManager configurationManager, PermissionChecker scenarioSettings,
                        KpiEventRegistry kpiEvents, KpiProviderHost.SnapshotListener snapshotListener, KpiProviderHost kpiProviderHost, LocationClient services, Looper thisLooper){
        super(context, flagConfiguration, configurationManager, scenarioSettings, kpiProviderHost, services, thisLooper, snapshotListener, 1);

        //Set local variables
        this.kpiEvents = kpiEvents;

        handler = new Handler(thisLooper);

        // Starts from the last part kept in the event registry instead of an empty one, falling
        // back to a part marked UNKNOWN.
        this.currentPart = getStoredActivityPart();

        // The service callback only posts the information to the handler; the real handling
        // happens in onActivityInformation on the provider's looper.
        activityServices = new ActivityServicesExtended(context, activityInformation -> postActivityInformation(activityInformation));
    }

    private void stopCollect(boolean force) {
        // A non-forced stop is refused while any part is registered or any subscriber remains;
        // force skips both checks.
        if (force || (activeParts.size() == 0 && !hasSubscribers())) {
            EQLog.d(TAG, "stopCollect()");

            // Flipping started from true to false lets a single caller remove updates, and lets a
            // later startCollect request them again.
            if(started.compareAndSet(true, false)){
                activityServices.removeActivityUpdates();
            }
        } else {
            EQLog.i(TAG, "Deny the stop ("+ activeParts.size() +", "+ hasSubscribers() + ")");
        }
    }

    /**
     * Builds a new change event whose part is filled from currentPart and sends it with the given
     * timestamp. It then refills every registered part the same way, so all of them carry the same
     * status.
     */
    private void notifyActivityChange(final long timestamp){
        EQGlsActivityChange activityChange = new EQGlsActivityChange();
        process(activityChange.getActivityKpiPart());

        sendKpiWithoutSnapshot(EQKpiEvents.GLS_ACTIVITY_CHANGE, activityChange, timestamp);

        //Also send the change to the half-filled parts
        synchronized (activeParts) {
            // The lock stops add and remove from changing the list while it is being iterated.
            for (EQActivityKpiPart part : this.activeParts) {
                process(part);
            }
        }
    }

    /**
     * Null information is ignored; otherwise it is mapped into a new part marked SUCCESS and
     * handed on as the current activity.
     */
    public final void onActivityInformation(ActivityInformation activityInformation) {
        if (activityInformation == null) {
            return;
        }

        EQActivityKpiPart activityKpiPart = new EQActivityKpiPart();
        activityKpiPart.setActivityType(EnumMappers.ActivityTypeMapper.activityTypeToEq(activityInformation.getActivityType()));
        activityKpiPart.setConfidence(activityInformation.getConfidence());
        activityKpiPart.setTimestamp(activityInformation.getTime());
        activityKpiPart.setActivityConnectionStatus(EQActivityConnectionStatus.SUCCESS);

        onActivityReceived(activityKpiPart);

    }

    /**
     * Callable from any thread; the handler serializes the handling onto its looper.
     */
    public final void postActivityInformation(final ActivityInformation activityInformation) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                onActivityInformation(activityInformation);
            }
        });
    }

    /**
     * currentPart must be assigned before notifying, because process() reads it to fill both the
     * event and the registered parts.
     */
    public final void onActivityReceived(final EQActivityKpiPart activityKpiPart) {
        EQLog.d(TAG, "Received activity ("+ activityKpiPart +")");

        //Save the current activity.
        this.currentPart = activityKpiPart;

        // Send the activity change event
        notifyActivityChange(activityKpiPart.getTimestamp());
    }

    /**
     * A part already in the list (by equals) is not added twice. Always returns true; startCollect
     * returns early if collection is already started.
     */
    public final boolean addActivityPart(EQActivityKpiPart activityKpiPart) {
        synchronized (this.activeParts) {
            if(! activeParts.contains(activityKpiPart )){
                activeParts.add(activityKpiPart);
            }
        }

        this.startCollect();

        return true;
    }


    /**
     * Every registered part, including the one leaving, gets a last refresh stamped with the
     * leaving part's timestamp before it is removed. Then a non-forced stop runs, which only
     * succeeds if nothing else still needs updates. Always returns true.
     */
    public final boolean removeActivityPart(EQActivityKpiPart activityKpiPart) {
		//Also send the change to the half-filled parts
		notifyActivityChange(activityKpiPart.getTimestamp());
		
		synchronized (this.activeParts) {
			this.activeParts.remove(activityKpiPart);
		}
		
		this.stopCollect(false);

        return true;
        }

    /**
     * Retrieve from event registry the event used to store the GLS part
     * @return stored event if found in registry, new blank event otherwise
     */
    public final EQActivityKpiPart getStoredActivityPart(){
        KpiEventRecord currentEvent = this.kpiEvents.lookup(EQKpiEvents.GLS_ACTIVITY_CHANGE);
        if(currentEvent != null && currentEvent.getEventSource() instanceof EQGlsActivityChange){
            return ((EQGlsActivityChange)(currentEvent.getEventSource())).getActivityKpiPart();
        }

        // A blank part marked UNKNOWN is returned when the registry has no event or holds a
        // different event type.
        return new EQActivityKpiPart(EQActivityConnectionStatus.UNKNOWN);
    }

    /**
     * Method called to check and initialize the activity kpi provider's task
     *
     */
    public final void startCollect(){

        EQLog.d(TAG, "startCollect()");

        // Only the caller that flips started from false to true goes on; every other caller
        // returns here.
        if (!started.compareAndSet(false, true)){
            EQLog.d(TAG, "Already running");
            return;
        }

        // In the disabled and missing-permission branches started stays true, so later
        // startCollect calls return early until a stop resets it. The status-only part is
        // published at once with the current time.
        if (! ((FlagConfiguration) getConfiguration()).isEnabled()) {
            // GLS is disabled by some scenario configuration flag
            EQLog.d(TAG, "GLS is deactivated by server");
            this.currentPart = new EQActivityKpiPart(EQActivityConnectionStatus.SCENARIO_DISABLED);
            this.notifyActivityChange(System.currentTimeMillis());
        } else if (!permissionChecker.hasPermission(REQUIRED_PERMISSIONS[0])) {
            //GLS is deactivated by user (OS configuration or user did not grant access)
            EQLog.d(TAG, "GLS isn't available or missing permission");
            this.currentPart = new EQActivityKpiPart(EQActivityConnectionStatus.NOT_AVAILABLE);
            this.notifyActivityChange(System.currentTimeMillis());
        } else {
            // Updates arrive later through the callback set up in the constructor.
            activityServices.requestActivityUpdates();
        }
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        // Non-activity KPIs are rejected with UnsupportedOperationException instead of being
        // passed through.
        if (kpi instanceof EQActivityKpiPart) {
            return this.applyConnectionStatus((EQActivityKpiPart) kpi, this.currentPart);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        // Registers the part for ongoing updates, which also starts collection; other KPI types
        // are refused.
        if (kpi instanceof EQActivityKpiPart) {
            return this.addActivityPart((EQActivityKpiPart) kpi);
        } else {
            return false;
        }
    }

    @Override
    public boolean accepts(EQKpiInterface kpi) {
        // Unregisters the part after a final refresh, which may stop collection.
        if (kpi instanceof EQActivityKpiPart) {
            return this.removeActivityPart((EQActivityKpiPart) kpi);
        } else {
            return false;
        }
    }

    @Override
    public String[] getRequiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }

    @Override
    public HashSet<EQKpiEvents> getRequiredEvents() {
        // Each call returns a new set, filled by an anonymous subclass's initializer with only
        // GLS_ACTIVITY_CHANGE.
        return  new HashSet<EQKpiEvents>(){
            {
                add(EQKpiEvents.GLS_ACTIVITY_CHANGE);
            }};

    }


    @Override
    public ArrayList<Class<? extends EQKpiInterface>> getEvents() {
        ArrayList<Class<? extends EQKpiInterface>> supportedParts = new ArrayList<>(1);
        supportedParts.add(EQActivityKpiPart.class);
        
        return supportedParts;
    }


    @Override
    public void stop() {
        EQLog.v(TAG, "stopProvider()");
        // The forced stop ignores parts and subscribers; removal of updates is then requested
        // again even if started was already false.
        this.stopCollect(true);
        this.activityServices.removeActivityUpdates();
    }

    /**
     * Empty: collection is driven by registered parts and subscribers, not by start.
     */
    @Override
    public void start() {}

    /**
     * Returns the EQKpi connection status for the current provider status and the cached activity
     * @param cachedPart the last activity part received
     * @return the new connection status
     */
    public final EQActivityConnectionStatus getConnectionStatus(EQActivityKpiPart cachedPart){
        // Checked in order: the scenario flag, then service availability, then the cached status.
        // For example, a cached SUCCESS part with the flag on but services unavailable yields
        // NOT_AVAILABLE.
        if(! ((FlagConfiguration) this.getConfiguration()).isEnabled()){
            EQLog.i(TAG, "Provider is disabled in scenario");
            return EQActivityConnectionStatus.SCENARIO_DISABLED;
        }else if(! ServicesAvailability.areServicesAvailable(this.getContext())){
            EQLog.i(TAG, "Provider is disabled in OS settings");
            return EQActivityConnectionStatus.NOT_AVAILABLE;
        }else{
            return cachedPart.getActivityConnectionStatus();
        }
    }

    /**
     * Set the EQKpi data to the given part. The EQKpi is partially overridden
     * @param emptyPart the EQKpi not filled for each received
     * @param cachedPart the last activity part received
     * @return the completed KPI
     */
    public final EQActivityKpiPart applyConnectionStatus(EQActivityKpiPart emptyPart, EQActivityKpiPart cachedPart){
        EQActivityConnectionStatus conn = getConnectionStatus(cachedPart);

        emptyPart.setActivityConnectionStatus(conn);

        // Activity data is copied only on SUCCESS. For any other status the part keeps its own
        // type, confidence and timestamp, and only its status changes.
        if(conn == EQActivityConnectionStatus.SUCCESS){
            emptyPart.setActivityType(cachedPart.getActivityType());
            emptyPart.setConfidence(cachedPart.getConfidence());

            // A cached timestamp that reads as 0 seconds is stored as null instead of being
            // copied.
            if(cachedPart.getTimestampInSeconds() == 0){
                emptyPart.setTimestamp(null);
            }else{
                emptyPart.setTimestamp(cachedPart.getTimestamp());
            }
        }

        return emptyPart;
    }

    //Callback
    @Override
    public void onSubscribersAdded(ArrayList callbacks) {
        // Start collecting updates from Google
        EQLog.d(TAG, " onRegisterCallback");
        this.startCollect();
    }


    @Override
    public void onSubscribersRemoved(ArrayList callbacks){
        EQLog.i(TAG, "Unregister the callback (Nb callbacks= "+callbacks.size()+")");
        // Non-forced, so collection goes on while any part is still registered or any subscriber
        // remains.
        this.stopCollect(false);
    }
}
