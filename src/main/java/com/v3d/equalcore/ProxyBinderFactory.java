package com.v3d.equalcore;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Improve performance by using lazy loading.
 * Builds a proxy object when requested.
 */
public class ProxyBinderFactory {

    /**
     * Singleton object.
     */
    public static ProxyBinderFactory instance;

    /**
     * Used to synchronise the singleton.
     */
    public static final Object lock = new Object();

    /**
     * Proxies HashMap to get the right implementation for each id.
     */
    public HashMap proxies;

    /**
     * Constructor.
     *
     * @param context {@link Context} object.
     */
    public ProxyBinderFactory(Context context) {

        // Only the proxy map and KernelApi initialisation are guarded by the lock. getInstance
        // itself is not synchronised, so two threads calling it at once can each build an
        // instance.
        synchronized (lock) {

            Log.v("ProxyBinder", "init BinderFactory() : Thread Name " + Thread.currentThread().getName() + " (" + Thread.currentThread().getId() + ")");

            proxies = new HashMap<>();
            KernelApi.initialize(context);
        }
    }

    /**
     * Get the instance of the singleton.
     *
     * @param context {@link Context} used to initialize singleton if not already initialized.
     * @return {@link ProxyBinderFactory} instance.
     */
    public static ProxyBinderFactory getInstance(Context context) {

        // The context is used only on the first call, or on the first call after resetInstance.
        if (instance == null)
            instance = new ProxyBinderFactory(context);

        return instance;
    }

    /**
     * Getter, check if has Proxy already created, otherwise create one
     *
     * @param id {@link String} object.
     * @return {@link Object} concerned Proxy.
     */
    public Object getProxy(final String id) {

        // Each proxy is built once per id and cached. Every call still asks the cached supplier
        // for its value.
        if (!proxies.containsKey(id)) {

            // create proxy
            ValueSupplier proxy = createProxy(id);

            // cache proxy
            proxies.put(id, proxy);
        }

        // return the cached proxy value
        return ((ValueSupplier) proxies.get(id)).getValue();
    }


    /**
     * Create the proxy for the given id.
     *
     * @param id {@link String} object.
     * @return {@link ValueSupplier} concerned Proxy.
     * @throws UnsupportedOperationException if no proxy exists for the id.
     */
    public ValueSupplier createProxy(final String id) {

        Log.v("ProxyBinder", "createProxyImpForID : " + id);

        ValueSupplier mProxy = null;

        switch (id) {

            case "INFORMATION_MANAGER":
                mProxy = new InformationManagerStub();
                break;
            case "ONCLICK_MANAGER":
                mProxy = new OnClickManager();
                break;
            case "AGENT_INFORMATION_MANAGER":
                mProxy = new ServiceProxyBinder();
                break;
            case "RESULT_MANAGER":
                mProxy = new ResultsManagerStub();
                break;
            case "ALERTING_MANAGER":
                mProxy = new AlertingStub();
                break;
            case "DEBUG_MANAGER":
                mProxy = new DebugProxyBinder();
                break;
            case "AGREEMENT_MANAGER":
                mProxy = new AgreementCallbackProvider();
                break;
            case "AGENT_SETTINGS_MANAGER":
                mProxy = new AgentSettingsBinder();
                break;
            case "MESSAGE_MANAGER":
                mProxy = new ComlinkProxyService();
                break;
            case "CORE_API":
                mProxy = new ProxyService();
                break;
            case "TICKET_MANAGER":
                mProxy = new TicketServiceStub();
                break;
            case "USER_INTERFACE_DATA_MANAGER":
                mProxy = new UserInterfaceStub();
                break;
            case "USER_PREFERENCES_MANAGER":
                mProxy = new SettingsBinder();
                break;
            case "PERMISSION_MANAGER":
                mProxy = new PermissionController();
                break;
            case "SURVEY_MANAGER":
                mProxy = new SurveyServiceStub();
                break;
            case "DEVICE_INFORMATION_MANAGER":
                mProxy = new DeviceInformationServiceStub();
                break;
            default:
                // An unknown id throws here, before anything is cached, so every later call with
                // that id throws again.
                throw new UnsupportedOperationException("No Proxy found for ID " + id);
        }

        return mProxy;
    }

    /**
     * Reset the singleton instance.
     */
    public static void resetInstance() {
        // The next getInstance builds a new factory with an empty cache and runs KernelApi
        // initialisation again.
        instance = null;
    }
}
