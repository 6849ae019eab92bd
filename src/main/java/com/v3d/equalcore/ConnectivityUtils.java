/*
 * Reads connectivity and telephony state from Android system services. Tethering and mobile-data
 * state come from ConnectivityManager methods looked up by name through reflection. The tethering
 * path turns every failure into null, while isMobileDataEnabled lets reflection exceptions reach
 * its caller. hasTetheredInterfaces builds on getTetheredInterfaces.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telecom.TelecomManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public abstract class ConnectivityUtils {

    /**
     * A shared invoker used by getTetheredInterfaces, whose result is unwrapped with getValue.
     */
    public static final ReflectionInvoker reflection = new ReflectionInvoker();
    
    /**
     * get the list of tethered interfaces or null if they cannot be read
     * @param context the context
     * @return list of tethered interface names or null;
     */
    public static List getTetheredInterfaces(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                // Any failure in lookup or invocation lands in the catch and yields null. So does
                // a result that fails the String[] cast.
                OptionalValue wrapper = reflection.invoke(manager, "getTetheredIfaces");
                String[] interfaces = (String[]) wrapper.getValue();
                if (interfaces != null) {
                    // Arrays.asList returns a fixed-size list backed by the returned array.
                    return Arrays.asList(interfaces);
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    public static boolean isInCall(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // A missing TelecomManager counts as not being in a call.
        return manager != null && manager.isInCall();
    }

    public static boolean isMobileDataEnabled(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean mobileDataEnabled = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // getDeclaredMethod searches only the manager's runtime class and not its
            // superclasses. If the method is absent, NoSuchMethodException goes to the caller.
            Method method = connectivityManager.getClass().getDeclaredMethod("getMobileDataEnabled");
            if (method != null) {
                // setAccessible lets the reflective call go through even when the method is not
                // public.
                method.setAccessible(true);
                Boolean result = (Boolean) method.invoke(connectivityManager);
                // A null result keeps the default of false.
                if (result != null)
                    mobileDataEnabled = result;
            }
        }
        return mobileDataEnabled;
    }

    /**
     * true if at least one interface is tethered
     */
    public static boolean hasTetheredInterfaces(Context context) {
        List tetheredInterfaces = getTetheredInterfaces(context);
        // A null list (unreadable) and an empty list both give false.
        return tetheredInterfaces != null && !tetheredInterfaces.isEmpty();
    }
}
