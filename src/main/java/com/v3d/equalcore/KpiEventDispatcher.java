/*
 * Routes KPI events from providers to subscribed listeners. addProvider maps each event to the
 * first provider id that claims it. registerCallbacks checks that every subscribed event has a
 * provider or is providerless, wraps the listener in one KpiProviderHandler per event and replays
 * the last stored record for that event. onSnapshotEvent completes the snapshot, stores the
 * record, prunes handlers whose owner is gone while holding the callbacksByEvent lock, and then
 * posts to the remaining handlers outside the lock. Three event kinds are also broadcast to apps.
 * Unregistering releases handlers before removing them.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class KpiEventDispatcher implements KpiProviderHost.SnapshotListener {

    /**
     * Maps each event to the id string of the provider that serves it. addProvider keeps the first
     * id registered for an event.
     */
    public final ConcurrentHashMap eventProviders = new ConcurrentHashMap();
    public final KpiProviderHost agentManager;
    public final KpiEventRegistry kpiStore;
    public final BroadcastSender broadcaster;

    /**
     * List of all callbacks indexed by event.
     *
     * Access has to be synchronized because {@link WeakHashMap} is not
     * thread safe
     */
    public final WeakHashMap callbacksByEvent = new WeakHashMap<>();

    /**
     * Context used for sending broadcasts
     */
    public final Context appContext;


    public KpiEventDispatcher(Context appContext, KpiEventRegistry kpiStore, BroadcastSender broadcaster, KpiProviderHost agentMgr) {
        super();
        this.appContext = appContext;
        this.kpiStore = kpiStore;
        this.broadcaster = broadcaster;
        this.agentManager = agentMgr;
    }

    /**
     * Register a callback under an event type.
     * @param event Type of event.
     * @param callback Callback to be registered.
     */
    public final KpiProviderHandler registerCallback(EQKpiEvents event, KpiEventListener callback, Looper looper) {

        EQLog.v("V3D-EQ-KPI-PROVIDER", "registerCallback(" + callback.getIdentifier() + ", " + event + ")");

        KpiProviderHandler ka = null;

        // The lock guards both the map and the per-event lists, which onSnapshotEvent and
        // unregisterCallback also modify.
        synchronized (callbacksByEvent) {

            //Search for already registered event callback
            ArrayList callbacks = (ArrayList) callbacksByEvent.get(event);
            // The per-event list is created lazily on the first registration for that event.
            if (callbacks == null) {

                callbacks = new ArrayList<>();
                callbacksByEvent.put(event, callbacks);

            }

            // A new handler is appended on every call, so registering the same listener twice for
            // one event gives it two handlers.
            ka = new KpiProviderHandler(callback, looper);
            callbacks.add(ka);
        }

        return ka;
    }


    /**
     * Matches the owner by identity and returns the first match, or null if none.
     * unregisterCallback calls it while holding the callbacksByEvent lock because the list is
     * shared.
     */
    public final KpiProviderHandler findCallback(ArrayList callbacks, KpiEventListener callback) {

        for (Iterator it = callbacks.iterator(); it.hasNext(); ) {

            KpiProviderHandler ka = (KpiProviderHandler) it.next();
            if (callback == ka.getOwner())
                return ka;
        }

        return null;
    }


    public ArrayList registerCallbacks(KpiEventListener callback, Looper looper) {

        ArrayList providerList = new ArrayList();

        // Events the callback subscribes to
        HashSet kpiList = callback.getKpiSet();

        //Check that every event has a provider
        Iterator kpiIt = kpiList.iterator();
        // All events are validated before any is registered, so a missing provider throws before
        // any handler has been added.
        while (kpiIt.hasNext()) {
            EQKpiEvents kpi = (EQKpiEvents) kpiIt.next();

            if ((!eventProviders.containsKey(kpi)) && (!ProviderListener.PROVIDERLESS_EVENTS.contains(kpi)))
                throw new UnsupportedOperationException("[register callback] No provider found for the event:" + kpi);

        }

        kpiIt = kpiList.iterator();
        while (kpiIt.hasNext()) {

            EQKpiEvents kpi = (EQKpiEvents) kpiIt.next();

            // This is null for providerless events, and then no id is added to the returned list.
            String providerId = (String) eventProviders.get(kpi);

            final KpiProviderHandler h = registerCallback(kpi, callback, looper);
            // Replaying right after registration gives the new listener the last known value at
            // once. Replays are posted with the flag true, while live events use false.
            replayStoredKpi(kpi, h);

            if (providerId != null)
                providerList.add(providerId);

        }


        return providerList;

    }

    public final void replayStoredKpi(EQKpiEvents kpi, KpiProviderHandler h) {
        //Proceed to a "replay" of old KPI registered in KpiEventRegistry
        KpiEventRecord r = kpiStore.lookup(kpi);
        // If no record was ever stored for the event, nothing is replayed.
        if (r != null) {
            h.postEvent(kpi, r.getEventSource(), true, r.getTimestamp(), r.getSnapshot());
        }
    }


    public final void addProvider(String providerId, AbstractKpiProvider provider) {

        HashSet kpiList = provider.getRequiredEvents();

        if (kpiList != null) {

            Iterator kpiIt = kpiList.iterator();
            while (kpiIt.hasNext()) {
                EQKpiEvents kpi = (EQKpiEvents) kpiIt.next();

                // The first provider keeps the event. Later claims are only logged.
                if (!eventProviders.containsKey(kpi))
                    eventProviders.put(kpi, providerId);
                else
                    EQLog.w("V3D-EQ-KPI-PROVIDER", "KpiProviderHost::addProvider() event " + kpi + " already exist");
            }
        }
    }


    /**
     * Add some providers to the provider manager
     *
     * @param providers : providers to add to provider manager
     */
    public void addProviders(HashMap providers) {

        for (Iterator it = providers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry pairs = (Map.Entry) it.next();

            addProvider((String) pairs.getKey(), (AbstractKpiProvider) pairs.getValue());

        }
    }


    /**
     * Unregister a delivery callback for an event type.
     * @param callback Delivery callback for event.
     * @return true if unregistered.
     */
    public final boolean unregisterCallback(KpiEventListener callback) {
        boolean removed = false;

        synchronized (callbacksByEvent) {

            HashSet kpiList = callback.getKpiSet();

            Iterator kpiIt = kpiList.iterator();
            while (kpiIt.hasNext()) {
                EQKpiEvents kpi = (EQKpiEvents) kpiIt.next();

                ArrayList callbackList = (ArrayList) callbacksByEvent.get(kpi);

                if (callbackList != null) {

                    KpiProviderHandler existingCallback = findCallback(callbackList, callback);
                    if (existingCallback != null) {
                        // The handler is released before it leaves the list.
                        existingCallback.release();
                        removed = callbackList.remove(existingCallback);
                    }
                }
            }
        }

        return removed;

    }

    /**
     * Unregister all the event for an unique callback
     */
    public ArrayList unregisterCallbacks(KpiEventListener callback) {

        ArrayList providerList = new ArrayList();

        HashSet kpiList = callback.getKpiSet();

        Iterator kpiIt = kpiList.iterator();
        while (kpiIt.hasNext()) {
            EQKpiEvents kpi = (EQKpiEvents) kpiIt.next();

            // Providerless events are skipped, so they add no id and trigger no unregister here.
            if (eventProviders.containsKey(kpi)) {

                String providerId = (String) eventProviders.get(kpi);

                unregisterCallback(callback);

                providerList.add(providerId);
            }
        }

        return providerList;
    }


    /**
     * Forward a new KPI object to all its registered listeners.
     *
     * @param eventName     Kind of event.
     * @param eventData     Kind of kpi.
     * @param timestamp     Timestamp when event was received.
     * @param eventSnapshot Snapshot of system state just after the event.
     */

    @Override
    public void onSnapshotEvent(EQKpiEvents eventName, EQKpiEventInterface eventData, long timestamp, EQSnapshotKpi eventSnapshot) {

        EQLog.v("V3D-EQ-KPI-PROVIDER", "send a new KpiPart: " + eventData);


        // When the provider supplies no snapshot, KpiManager fills a new one, so the stored record
        // and every listener share the same snapshot. The record is stored before dispatch, which
        // makes it the one replayStoredKpi hands to later registrants.
        if (eventSnapshot == null) {

            eventSnapshot = new EQSnapshotKpi();
            // Fill snapshot
            KpiManager.getInstance().takeSnapshot(eventSnapshot, agentManager);
        }

        //Register the event into kpieventStore
        kpiStore.register(eventName, new KpiEventRecord(eventData, timestamp, eventSnapshot));


        //Collect the callbacks whose owner is still alive
        ArrayList dedicatedCallbackList = new ArrayList();

        // Send to registered dedicated callbacks
        synchronized (callbacksByEvent) {
        ArrayList subscribedCallbackList = (ArrayList) callbacksByEvent.get(eventName);

        if (subscribedCallbackList != null) {
            Iterator subscribedCallbackIt = subscribedCallbackList.iterator();
            while (subscribedCallbackIt.hasNext()) {
                KpiProviderHandler handler = (KpiProviderHandler) subscribedCallbackIt.next();

                KpiEventListener callback = (KpiEventListener) handler.getOwner();
                // A handler whose owner is gone is removed from the shared list through the
                // iterator. This is done under the lock.
                if (callback == null) {
                    subscribedCallbackIt.remove();
                    continue;
                }
                // Live handlers are copied out so that posting happens after the lock is released.
                dedicatedCallbackList.add(handler);

            }
        }
        }


        if (!dedicatedCallbackList.isEmpty()) {

            EQLog.i("V3D-EQ-KPI-PROVIDER", "send to " + dedicatedCallbackList.size() + " service(s)");


            Iterator it = dedicatedCallbackList.iterator();
            while (it.hasNext()) {

                KpiProviderHandler callback = (KpiProviderHandler) it.next();

                if (callback != null) {
                    EQLog.d("V3D-EQ-KPI-PROVIDER", "Send information to the service : " + callback.getProviderId());
                    callback.postEvent(eventName, eventData, false, timestamp, eventSnapshot);

                } else {
                    EQLog.v("V3D-EQ-KPI-PROVIDER", "Handler is null, can't be sent new event");
                }
            }
        }

        // Send to the apps;
        if (eventName == EQKpiEvents.EVENT_APP_VOLUME || eventName == EQKpiEvents.BATTERY_LEVEL_CHANGED ||
            eventName == EQKpiEvents.RADIO_NETSTAT_CHANGED) {
            // Only app volume, battery level and radio netstat events reach apps. The cast
            // requires those events' data to be Serializable.
            broadcaster.sendBroadcastWithExtras(appContext, "com.v3d.equalone.ACTION_NEW_EVENT", new BundleBuilder().
                    put("com.v3d.eqcore.equalone.EXTRA_RESULT", (java.io.Serializable) eventData).getBundle());

        }

    }
}
