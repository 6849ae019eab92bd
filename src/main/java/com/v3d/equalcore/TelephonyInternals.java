/*
 * Answers IMS, VoLTE and Wi-Fi calling queries by calling methods by name through reflection. It
 * first uses a proxy to the internal telephony service built at construction and, if that throws,
 * the public TelephonyManager. Each query returns a Boolean or Integer that is null when no call
 * yields a value of that type. When the proxy could not be built, the internal call returns null
 * without throwing, so the public fallback is skipped and the query returns null.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.v3d.android.library.logger.EQLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utilities to access telephony internals through reflection.
 */
public class TelephonyInternals {
    // Just for logging.
    private static final String TAG = "TelephonyInternals";

    // Simply used to call public methods.
    public final TelephonyManager telephonyManager;

    // Internal telephony instance needed for method calls using reflection.
    public final Object telephonyInternal;

    public TelephonyInternals(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;

        Object telephony = null;
        try {
            telephony = initTelephonyInternal();
        } catch (Exception e) {
            // Catch any exceptions that might appear during reflection object loading.
            EQLog.i(TAG, "Failed to load internal telephony");
        }
        // Assigned through a local variable so the final field is set exactly once, to null when
        // construction of the proxy fails.
        telephonyInternal = telephony;
    }

    public Boolean isImsCall() {
        Boolean imsCall;
        try {
            imsCall = invokeInternalBoolean("isImsCall");
        } catch (Exception e) {
            EQLog.w(TAG, e.toString());
            // Any exception from the internal call, including one thrown by the remote method
            // itself, falls back to the public method of the same name.
            imsCall = invokePublicBoolean("isImsCall");
        }
        EQLog.v(TAG, "isImsCall = " + imsCall);
        return imsCall;
    }

    public Boolean isVolteAvailable() {
        Boolean volteAvailable;
        try {
            volteAvailable = invokeInternalBoolean("isVolteAvailable");
        } catch (Exception e) {
            // Fall back to the public API if the internal API fails.
            EQLog.w(TAG, e.toString());
            volteAvailable = invokePublicBoolean("isVolteAvailable");
        }
        EQLog.v(TAG, "isVolteAvailable = " + volteAvailable);
        return volteAvailable;
    }

    public Boolean isVolteImsRegistered() {
        // Uses only the public TelephonyManager method, with no internal attempt.
        return invokePublicBoolean("isVolteImsRegistered");
    }

    public Boolean isImsRegistered() {
        Boolean volteAvailable;
        try {
            volteAvailable = invokeInternalBoolean("isImsRegistered");
        } catch (Exception e) {
            // Fall back to the public API if the internal API fails.
            EQLog.w(TAG, e.toString());
            volteAvailable = invokePublicBoolean("isImsRegistered");
        }
        EQLog.v(TAG, "isImsRegistered = " + volteAvailable);
        return volteAvailable;
    }

    public Boolean isCurrentCallImsDetected() {
        Boolean volteAvailable;
        try {
            volteAvailable = invokeInternalBoolean("isCurrentCallImsDetected");
        } catch (Exception e) {
            // Fall back to the public API if the internal API fails.
            EQLog.w(TAG, e.toString());
            volteAvailable = invokePublicBoolean("isCurrentCallImsDetected");
        }
        EQLog.v(TAG, "isCurrentCallImsDetected = " + volteAvailable);
        return volteAvailable;
    }

    public Boolean isWifiCallingAvailable() {
        Boolean volteAvailable;
        try {
            volteAvailable = invokeInternalBoolean("isWifiCallingAvailable");
        } catch (Exception e) {
            // Fall back to the public API if the internal API fails.
            EQLog.w(TAG, e.toString());
            volteAvailable = invokePublicBoolean("isWifiCallingAvailable");
        }
        EQLog.v(TAG, "isWifiCallingAvailable = " + volteAvailable);
        return volteAvailable;
    }

    /**
     * Only the public method is tried. Any exception or non-Integer result gives null.
     */
    public Integer getImsRegisteredFeature() {
        try {
            Object imsRegisteredFeature = invokePublicMethod("getImsRegisteredFeature");
            if (imsRegisteredFeature instanceof Integer) {
                return (Integer) imsRegisteredFeature;
            }
        } catch (Exception ignore) {

        }
        return null;
    }

    /**
     * Builds the internal proxy in three dependent steps. A ServiceManagerNative interface is made
     * from a local Binder, its getService looks up the "phone" service binder, and asInterface of
     * the first member class of ITelephony wraps that binder. Any missing class or method throws,
     * which the constructor catches.
     */
    public final Object initTelephonyInternal() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Class<?> telephonyClassStub = Class.forName("com.android.internal.telephony.ITelephony");
        Class<?> telephonyClass = telephonyClassStub.getClasses()[0];

        Object[] telephonyArgs = new Object[1];
        Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
        Class<?> serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");
        Method getService = serviceManagerClass.getMethod("getService", String.class);
        Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);
        Binder tmpBinder = new Binder();
        tmpBinder.attachInterface(null, "fake");
        Object[] serviceManagerArgs = new Object[1];
        serviceManagerArgs[0] = tmpBinder;

        Object serviceManagerNativeObject = tempInterfaceMethod.invoke(null, serviceManagerArgs);
        Object[] getServiceArgs = new Object[1];
        getServiceArgs[0] = "phone";
        IBinder retbinder = (IBinder) getService.invoke(serviceManagerNativeObject, getServiceArgs);
        Method serviceMethod = telephonyClass.getMethod("asInterface", IBinder.class);
        telephonyArgs[0] = retbinder;
        return serviceMethod.invoke(null, telephonyArgs);
    }

    public final Object invokePublicMethod(String methodName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looks up a public no-argument method by name. Reflection exceptions, and
        // InvocationTargetException from the method itself, reach the caller.
        return TelephonyManager.class.getMethod(methodName).invoke(telephonyManager);
    }

    /**
     * Every exception is logged and swallowed, so both a failed call and a non-Boolean result give
     * null.
     */
    public final Boolean invokePublicBoolean(String methodName) {
        try {
            Object result = invokePublicMethod(methodName);
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Exception e) {
            // We don't care if it fails, and we'll cover the `null` case later
            EQLog.i(TAG, e.toString());
        }
        return null;
    }

    /**
     * Resolves methodName on the ITelephony class on every call and invokes it on the stored
     * proxy. Returns null without throwing when the proxy is absent.
     */
    public final Object invokeInternalMethod(String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (telephonyInternal != null) {
            Class<?> telephonyClassStub = Class.forName("com.android.internal.telephony.ITelephony");
            Method method = telephonyClassStub.getMethod(methodName);
            return method.invoke(telephonyInternal);
        }
        return null;
    }

    /**
     * Exceptions propagate so callers can fall back to the public API. A non-Boolean result,
     * including null, becomes null.
     */
    public final Boolean invokeInternalBoolean(String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object result = invokeInternalMethod(methodName);
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        return null;
    }


}
