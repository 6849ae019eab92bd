/*
 * Keeps a process-wide connection to the core services and relays their state to client callbacks.
 * init creates the single instance, which owns a ServiceContainer and receives its ready and
 * stopped events. When the container is ready, the queue client is initialized and started, and
 * its lifecycle events become alert causes. dispatchAlert records the latest cause and notifies
 * waiting callbacks on the main thread. getProxy caches one manager proxy per numeric id and
 * rebuilds it when it is missing or no longer available, using the service that id maps to.
 */
package com.v3d.equalcore;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;
import com.v3d.equalcore.inpc.client.manager.AgentInformationManagerProxy;
import com.v3d.equalcore.inpc.client.manager.AgentSettingsManagerProxy;
import com.v3d.equalcore.inpc.client.manager.AgreementManagerProxy;
import com.v3d.equalcore.inpc.client.manager.AlertingManagerProxy;
import com.v3d.equalcore.inpc.client.manager.DebugManagerProxy;
import com.v3d.equalcore.inpc.client.manager.DeviceInformationManagerProxy;
import com.v3d.equalcore.inpc.client.manager.InformationManagerProxy;
import com.v3d.equalcore.inpc.client.manager.InstantDataManagerProxy;
import com.v3d.equalcore.inpc.client.manager.MessageManagerProxy;
import com.v3d.equalcore.inpc.client.manager.OnClickManagerProxy;
import com.v3d.equalcore.inpc.client.manager.PermissionsManagerProxy;
import com.v3d.equalcore.inpc.client.manager.ResultManagerProxy;
import com.v3d.equalcore.inpc.client.manager.SurveyManagerProxy;
import com.v3d.equalcore.inpc.client.manager.TicketManagerProxy;
import com.v3d.equalcore.inpc.client.manager.UserPreferencesManagerProxy;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class OreoManager implements ServiceContainer.ContainerListener {

    /**
     * Guards creation of the singleton and the bind check in startIfNeeded.
     */
    public static final Object lock = new Object();

    public static OreoManager instance = null;


    public final ServiceContainer core;

    /**
     * Manager proxies keyed by service id; every access goes through synchronized blocks on this
     * map.
     */
    public final HashMap proxies = new HashMap(10);

    /**
     * Used as a set of pending EQConnectionCallbacks; the value 1 is never read.
     */
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Last cause passed to dispatchAlert; -1 before any alert, and any value of 0 or below counts
     * as connected.
     */
    public final AtomicInteger lastAlertLevel = new AtomicInteger(-1);

    /**
     * Static entry point used by the anonymous lifecycle callbacks to reach dispatchAlert.
     */
    public static void postAlert(OreoManager oreoManager, int cause) {
        oreoManager.dispatchAlert(cause);
    }

    public void startIfNeeded() {
        synchronized (lock) {
            // On check le status
            if (!core.isAllAvailable()) {
                // Try To bind service
                core.bindAll();
            }
        }
    }

    /**
     * Statuses 2, 3 and 4 of an available queue client count as connected; any other status, or an
     * unavailable client, means callbacks must wait.
     */
    public boolean isConnected() {
        EQCoreClient connection = core.getQueueService();
        return connection.isAvailable() && (
                connection.getStatus() == 3 ||
                        connection.getStatus() == 2 ||
                        connection.getStatus() == 4);
    }

    /**
     * An id outside the listed cases stores nothing, so getProxy then returns null for it.
     */
    public final void createProxy(int serviceID) {
        synchronized (this.proxies) {
            switch (serviceID) {
                case 100:
                    this.proxies.put(serviceID, new AgentInformationManagerProxy(this.core.getTaskService()));
                    break;
                case 200:
                    this.proxies.put(serviceID, new DebugManagerProxy(this.core.getPermissionService()));
                    break;
                case 300:
                    this.proxies.put(serviceID, new UserPreferencesManagerProxy(this.core.getPhoneService()));
                    break;
                case 400:
                    this.proxies.put(serviceID, new AgentSettingsManagerProxy(this.core.getMessageService()));
                    break;
                case 500:
                    this.proxies.put(serviceID, new MessageManagerProxy(this.core.getLogService(), this.core.getDeviceService()));
                    break;
                case 600:
                    this.proxies.put(serviceID, new ResultManagerProxy(this.core.getWifiService(), this.core.getDataConnection()));
                    break;
                case 700:
                    this.proxies.put(serviceID, new SurveyManagerProxy(this.core.getVoiceService()));
                    break;
                case 800:
                    this.proxies.put(serviceID, new TicketManagerProxy(this.core.getSettingsService()));
                    break;
                case 900:
                    this.proxies.put(serviceID, new OnClickManagerProxy(this.core.getProbeService()));
                    break;
                case 1000:
                    this.proxies.put(serviceID, new PermissionsManagerProxy(this.core.getConnectivityService()));
                    break;
                case 1100:
                    this.proxies.put(serviceID, new InstantDataManagerProxy(this.core));
                    break;
                case 1200:
                    this.proxies.put(serviceID, new AlertingManagerProxy(this.core));
                    break;
                case 1250:
                    this.proxies.put(serviceID, new AgreementManagerProxy(core));
                    break;
                case 1300:
                    this.proxies.put(serviceID, new DeviceInformationManagerProxy(core));
                    break;
                case 1400:
                    this.proxies.put(serviceID, new InformationManagerProxy(core.getStorageService()));
                    break;
            }
        }
    }

    /**
     * Each callback is removed before it is invoked, so it hears at most one event and must be
     * added again to hear later ones. Removing during iteration is permitted because
     * ConcurrentHashMap iterators are weakly consistent.
     */
    public final void notifyCallbacks(int cause) {
        EQLog.v("OREO", "post alertCallbacks()");
        if (cause > 0) {
            for (final Object callback : this.callbacks.keySet()) {
                this.callbacks.remove(callback);
                ((EQConnectionCallbacks) callback).onDisconnected(cause);
            }
        } else {
            for (final Object callback : this.callbacks.keySet()) {
                this.callbacks.remove(callback);
                ((EQConnectionCallbacks) callback).onConnected();
            }
        }
    }

    /**
     * Later calls are ignored once an instance exists, even with different arguments.
     */
    public static void init(Context context, boolean safeModeSupport, Notification notification) {
        synchronized (lock) {
            if (instance == null) {
                instance = new OreoManager(context, safeModeSupport, notification);
            }
        }
    }

    public static OreoManager getInstance() {
        return instance;
    }

    public OreoManager(Context context, boolean safeModeSupport, Notification notification) {
        core = new ServiceContainer(context, safeModeSupport, notification, this);
    }

    public final void dispatchAlert(final int cause) {
        EQLog.v("OREO", "alertCallbacks()");
        lastAlertLevel.set(cause);
        // Callbacks run on the main looper, whatever thread the alert came from.
        this.mainHandler.post(() -> OreoManager.this.notifyCallbacks(cause));
    }

    /**
     * Example: a cached 600 proxy that reports unavailable is replaced by a new ResultManagerProxy
     * before being returned. Lookup and rebuild share one lock, so two threads cannot create it
     * twice.
     */
    public Availability getProxy(int managerId) {
        Availability proxy;
        synchronized (this.proxies) {
            proxy = (Availability) this.proxies.get(managerId);
            if (proxy == null || !proxy.isAvailable()) {
                createProxy(managerId);
            }

            proxy = (Availability) this.proxies.get(managerId);
        }
        return proxy;
    }

    public void addCallback(final EQConnectionCallbacks callback) {
        EQLog.v("OREO", "addCallback()");
        EQLog.v("OREO", "isConnected(" + this.isConnected() + ")");
        if (this.isConnected()) {

            // We need to deliver connection status
            if (lastAlertLevel.get() > 0) {
                callback.onDisconnected(lastAlertLevel.get());
            } else {
                callback.onConnected();
            }
        } else {
            EQLog.v("OREO", "putWaitingCallBacks()");
            // Queued until the next dispatchAlert delivers a state.
            this.callbacks.put(callback, 1);
        }
    }

    public EQCoreClient getStatus() {
        return core.getQueueService();
    }

    @Override
    public void onReady(ServiceContainer container) {
        // On get le client
        EQCoreClient client = container.getQueueService();

        // Maps client lifecycle events to alert causes: initialization posts -1, which waiting
        // callbacks receive as onConnected; a stop posts its cause; safe mode posts 3.
        client.init(new EQCoreLifecycleCallbacks() {

            @Override
            public void onInitialized() {
                postAlert(OreoManager.this, -1);
                // Starts the client unless its status is already 2.
                if (client.getStatus() != 2) client.start();
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onStopped(int cause) {
                postAlert(OreoManager.this, cause);
            }

            @Override
            public void onReleased() {

            }

            @Override
            public void onStartedSafeMode() {
                postAlert(OreoManager.this, 3);
            }
        });
    }

    @Override
    public void onStopped(ServiceContainer container, int cause) {
        dispatchAlert(cause);
        // Notifies callbacks of the stop cause first, then binds the services again.
        core.bindAll();
    }
}
