/*
 * Base for providers that collect KPI data and forward events. Each provider holds its
 * configuration, a location client and looper, and a list of subscriber ids. addSubscriber and
 * removeSubscriber change that list under its lock and report the new list to the subclass.
 * Subclasses implement start, stop, process, canProcess and accepts, and send events through
 * sendKpi to the snapshot listener. For GPS, createGpsRequest and stopGpsCollection pair up
 * through requestsByKpi, while startGpsCollection runs a request whose completion dispatches the
 * KPI as a KpiMessage.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for KPI providers; providers sort by importance, 1 to 3.
 */
public abstract class AbstractKpiProvider implements Comparable {

    /**
     * Shared by every provider, and used by the GPS callbacks below through the static getters.
     */
    public static final GpsKpiPartFiller gpsMerger = new GpsKpiPartFiller();
    public static final ActivityInfoMapper activityMerger = new ActivityInfoMapper();
    /**
     * Receives every event passed to sendKpi, called directly on the sending thread.
     */
    protected final KpiProviderHost.SnapshotListener eventListener;
    protected final KpiProviderHost agentManager;
    /**
     * Read by isStarted; nothing in this class sets it, so it stays false unless a subclass does.
     */
    protected AtomicBoolean started = new AtomicBoolean(false);
    protected final ConfigurationManager kpiFactory;
    /**
     * Maps each EQKpiBase to the LocationRequest that createGpsRequest made for it, and
     * stopGpsCollection removes the entry. A second createGpsRequest for the same KPI replaces the
     * stored request, so only the latest one can be stopped this way.
     */
    public final Map requestsByKpi;
    protected final Context context;
    /**
     * Always 1, 2 or 3, as checked in the constructor; compareTo orders providers by it.
     */
    public final int importance;
    public final ConfigurationSource configuration;

    /**
     * Subscriber id strings, kept without duplicates; addSubscriber and removeSubscriber change it
     * only while holding its monitor.
     */
    public final ArrayList subscribers = new ArrayList();
    protected final PermissionChecker permissionChecker;
    /**
     * Passed to every location request this class creates.
     */
    protected final Looper looper;
    protected final LocationClient locationClient;

    /**
     * Create the Provider
     *
     * @param context          Application context
     * @param configuration    Current configuration
     * @param kpiFactory       Current factory
     * @param gpsFilter        Current GPS Filter
     * @param agentManager     Agent manager to send KPI
     * @param locationClient   Client needed to listen the position updates
     * @param looper           Looper for sending asynchronous information
     * @param eventListener    Listener to pass new event
     * @param importance       Importance of current provider
     */
    public AbstractKpiProvider(Context context, ConfigurationSource configuration, ConfigurationManager kpiFactory,
                PermissionChecker gpsFilter, KpiProviderHost agentManager, LocationClient locationClient, Looper looper,
                KpiProviderHost.SnapshotListener eventListener, int importance) {


        // Only 1, 2 or 3 is accepted; 0, negatives and values above 3 throw.
        if (importance <= 0 || importance > 3) {
            throw new IllegalArgumentException("Importance should be between 1 or 3");
        }

        // Keeps the application context so an Activity context passed in is not retained.
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        this.kpiFactory = kpiFactory;
        this.permissionChecker = gpsFilter;
        this.importance = importance;
        this.eventListener = eventListener;
        this.agentManager = agentManager;
        this.locationClient = locationClient;
        // Keys are looked up through the KPI's equals and hashCode.
        this.requestsByKpi = new HashMap();
        this.looper = looper;
    }

    public static GpsKpiPartFiller getGpsMerger() {
        return gpsMerger;
    }

    public static ActivityInfoMapper getActivityMerger() {
        return activityMerger;
    }

    /**
     * KPI interface
     */
    public abstract EQKpiInterface process(EQKpiInterface kpiFactory);

    /**
     * List of events that this provider supports
     */
    public abstract ArrayList getEvents();

    /**
     * Item that determine if the provider has subscribers
     *
     * @param provider Uniq string that identify the observer
     * @return True if the provider observer is found
     */
    public boolean hasSubscriber(String provider) {
        // Matches the id by equals and reads the list without taking its lock.
        return subscribers.contains(provider);
    }

    /**
     * Start the provider
     */
    public abstract void start();

    /**
     * Stop the provider
     */
    public abstract void stop();

    /**
     * Start the provider; each provider checks its own configuration and permissions in start()
     */
    public void startProvider() {
        // Calls start directly, without checking canStart and without setting started.
        start();
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void onStart() {

    }

    /**
     * Override method that determine if the provider is available
     *
     * @return True if the provider is available
     */
    public boolean isAvailable() {
        // With this default, canStart depends only on the permission check.
        return true;
    }

    /**
     * Whether the provider is available and its required permissions are granted
     *
     * @return True if the provider can be started
     */
    public boolean canStart() {
        // getRequiredPermissions returns null by default; the permission check receives that null
        // as is.
        return isAvailable() && permissionChecker.arePermissionsGranted(getRequiredPermissions());
    }

    /**
     * Whether the required permissions of this provider are granted
     *
     * @return True if every required permission is granted
     */
    public boolean isLocationAvailable() {
        // Same permission check as canStart, but without isAvailable.
        return permissionChecker.arePermissionsGranted(getRequiredPermissions());
    }

    /**
     * Provide the required permission to start this provider
     *
     * @return Array of string that list needed permission
     */
    public String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Provide the required event to be instantiated
     *
     * @return Set of string that list needed events
     */
    public HashSet getRequiredEvents() {
        // Returns null, not an empty set, unless overridden.
        return null;
    }

    /**
     * Override method that is called when the subscriber is added.
     *
     * @param currentSubscribers String array of subscriber currently linked to the provider
     */
    public void onSubscribersAdded(ArrayList currentSubscribers) {
        // Default: do nothing
    }

    /**
     * Override method that is called when the subscriber is removed.
     *
     * @param currentProvider String array of subscriber currently linked to the provider
     */
    public void onSubscribersRemoved(ArrayList currentProvider) {
        // Default: do nothing
    }

    /**
     * Does the same as {@link #sendKpi(EQKpiEvents, EQKpiEventInterface, long, EQSnapshotKpi) } but sends null as snapshot.
     */
    public void sendKpiWithoutSnapshot(EQKpiEvents eventName, EQKpiEventInterface eventData, long timestamp) {

        sendKpi(eventName, eventData, timestamp, null);
    }

    /**
     * Forward an event to the event listener
     */
    public void sendKpi(EQKpiEvents eventName, EQKpiEventInterface eventData, long timestamp, EQSnapshotKpi eventSnapshot) {
        // A direct call: the listener runs on the caller's thread before this returns.
        eventListener.onSnapshotEvent(eventName, eventData, timestamp, eventSnapshot);
    }

    /**
     * Add a subscriber to the provider
     *
     * @param subscriber String to identified the subscriber
     */
    public final void addSubscriber(String subscriber) {
        // The callback gets a copy, so it may hold or change it without affecting the subscriber
        // list.
        synchronized (subscribers) {
            // An id already in the list is ignored and the callback is not fired, so each id
            // appears once.
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
                // The callback runs while the lock is held, so it must not wait on another thread
                // that adds or removes subscribers.
                onSubscribersAdded(new ArrayList(subscribers));
            }
        }
    }

    /**
     * Remove a subscriber for a specific provider
     *
     * @param subscriber String key to identified the subscriber
     */
    public final void removeSubscriber(String subscriber) {
        synchronized (subscribers) {
            // remove(Object) drops the first equal element, which is the only one because
            // addSubscriber keeps ids unique. An unknown id leaves both the list and the callback
            // untouched.
            if (subscribers.contains(subscriber)) {
                subscribers.remove(subscriber);
                onSubscribersRemoved(new ArrayList(subscribers));
            }
        }
    }

    /**
     * Check if the provider has subscribers
     *
     * @return True if there is at least one subscriber
     */
    public boolean hasSubscribers() {
        // Reads the list without the lock used by addSubscriber and removeSubscriber.
        return subscribers.size() > 0;
    }

    /**
     * Determine if the provider can handle the event
     *
     * @param event Current event
     * @return True if provider can handle the event, otherwise false
     */
    public abstract boolean canProcess(EQKpiInterface event);


    public abstract boolean accepts(EQKpiInterface kpiFactory);


    /**
     * Unlike createGpsRequest, this request is not stored in requestsByKpi, so stopGpsCollection
     * cannot stop it.
     */
    public void startGpsCollection(final EQKpiBase base) {

        EQLog.v("V3D-EQ-KPI-PROVIDER", "collect gps: " + base);

        // Built by LocationRequestFactory from the GPS part of the configuration.
        LocationRequest request = LocationRequestFactory.createLocationRequest(locationClient, configuration.getGps(), looper,
                new LocationRequest.Callback() {
                    @Override
                    public void onNewActivityInformation(ActivityInformation updatedActivity) {
                        // The base callback runs first, and the merged activity is then written
                        // back into the KPI.
                        super.onNewActivityInformation(updatedActivity);

                        //Save the GPS Kpi activity
                        EQActivityKpiPart savedActivity = base.getActivity();

                        // Merged data is applied only if the KPI already has an activity part;
                        // otherwise updates are dropped.
                        if (savedActivity != null) {

                            EQActivityKpiPart populatedActivity = AbstractKpiProvider.getActivityMerger().applyInformation(savedActivity, updatedActivity);
                            // applyInformation returns the merged part, which replaces the KPI's
                            // activity.
                            base.setActivity(populatedActivity);
                        }

                    }

                    @Override
                    public void onNewLocationInformation(LocationInformation originalLocation, LocationInformation updatedLocation) {

                        EQGpsKpiPart currentGps = base.getGpsInfos();
                        // As with activity, location updates are merged only into a KPI that
                        // already has a GPS part.
                        if (currentGps != null) {

                            EQGpsKpiPart gpsKpi = AbstractKpiProvider.getGpsMerger().fillGpsPart(currentGps, updatedLocation);
                            base.setGpsInfos(gpsKpi);
                        }
                    }

                    @Override
                    public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                        EQLog.d("V3D-EQ-KPI-PROVIDER", "Gps info collected " + locationInformation);

                        //Set isResult message to true
                        Bundle data = new Bundle();
                        // Marks the message as a final result for the envelope handler.
                        data.putSerializable("isResult", Boolean.TRUE);

                        //Send the message
                        KpiMessage msg = new KpiMessage(base, data);

                        // The config store is read from the agent manager when the request
                        // finishes, not when it was created.
                        KpiEnvelopeHandler.dispatchEnvelope(msg, AbstractKpiProvider.this.agentManager.getConfigStore());

                    }
                }
        );

        // No reference to the request is kept by this class.
        locationClient.addRequest(request);
    }

    /**
     * Determine the importance of the current provider
     *
     * @return Integer to quantify the provider
     */
    public final int getImportance() {
        return importance;
    }

    /**
     * Item that compare the importance
     *
     * @param provider Current provider to compare
     * @return Difference between the importance of this provider and the other one
     */
    public int compareImportance(AbstractKpiProvider provider) {
        // Positive when this provider is more important; with values 1 to 3 the result is between
        // -2 and 2.
        return importance - provider.getImportance();
    }

    public void stopGpsCollection(EQKpiBase baseKpi) {

        // remove both returns the request and drops the entry. A second call for the same KPI, or
        // a call for a KPI never passed to createGpsRequest, gets null and does nothing.
        LocationRequest request = (LocationRequest) requestsByKpi.remove(baseKpi);
        if (request != null) {

            request.stop();
        }

    }

    /**
     * Method intended to create a specific GpsRequest for a particular KPI
     *
     * @param base Current KPI
     */
    public void createGpsRequest(final EQKpiBase base) {

        // Results are merged into the KPI as updates arrive; completion does nothing, and stopping
        // goes through requestsByKpi.
        LocationRequest request =
                locationClient.createRequest(
                        null, null, configuration.getGps().isActivityEnabled(), looper,
                        new LocationRequest.Callback() {

                            @Override
                            public void onNewActivityInformation(ActivityInformation updatedActivity) {

                                //Save the GPS Kpi activity
                                EQActivityKpiPart savedActivity = base.getActivity();
                                // Same merge rule as in startGpsCollection: a KPI with no activity
                                // part gets no update.
                                if (savedActivity != null) {
                                    EQActivityKpiPart populatedActivity = AbstractKpiProvider.getActivityMerger().applyInformation(savedActivity, updatedActivity);
                                    base.setActivity(populatedActivity);
                                }
                            }

                            @Override
                            public void onNewLocationInformation(
                                    LocationInformation originalLocation,
                                    LocationInformation updatedLocation) {

                                EQGpsKpiPart currentGps = base.getGpsInfos();
                                if (currentGps != null) {

                                    EQGpsKpiPart gpsKpi = AbstractKpiProvider.getGpsMerger().fillGpsPart(currentGps, updatedLocation);
                                    base.setGpsInfos(gpsKpi);
                                }
                            }

                            @Override
                            public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {

                            }
                        });


        // Stored before being added so stopGpsCollection can find it as soon as it runs.
        requestsByKpi.put(base, request);
        locationClient.addRequest(request);
    }

    /**
     * Item that determine the configuration use for the provider
     *
     * @return Current configuration
     */
    public ConfigurationSource getConfiguration() {
        return configuration;
    }

    /**
     * Item that determine if the current provider is equals to another one
     *
     * @param o Provider to compare
     * @return True if the provider are identical
     */
    @Override
    public boolean equals(Object o) {

        // Any two instances of the same class are equal; hashCode is not overridden to match.
        return !(null == o) && o.getClass().equals(getClass());
    }

    /**
     * Compare the importance of the providers
     *
     * @param o Current provider to compare
     * @return Difference between the importances
     */
    @Override
    public int compareTo(Object o) {

        // Throws ClassCastException when o is not a provider. An ascending sort puts importance 1
        // first: comparing 3 with 1 gives 2, so the importance-3 provider goes after.
        AbstractKpiProvider wrapper = (AbstractKpiProvider) o;
        return this.compareImportance(wrapper);
    }

    /**
     * Item that get the current context
     *
     * @return Current context
     */
    public Context getContext() {

        return context;
    }

    /**
     * Item that determine if the gps is enabled
     *
     * @return True is gps is enabled
     */
    public boolean isGpsEnabled() {

        // Reads isEnabled of the whole configuration, not of getGps().
        return getConfiguration().isEnabled();
    }

    /**
     * Item that get the current KPI provider host
     *
     * @return KPI provider host
     */
    public KpiProviderHost getAgentManager() {
        return agentManager;
    }

    /**
     * Item that determine if the current provider is started
     *
     * @return True is started
     */
    public boolean isStarted() {
        return started.get();
    }
}
