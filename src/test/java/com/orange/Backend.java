package com.orange;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.database.UserProfileDataSource;
import com.orange.general.enums.Subscription;
import com.orange.home.ApiError;
import com.orange.home.models.HomeFeedData;
import com.orange.home.ui.MainActivity;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.utils.MobistarConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import standin.Servers;

/**
 * The host's helpers, for the start (Start) and the app tests alike: the server stand-ins (the app
 * pointed at the backend's through myorange.backend.url), a user signed in through the app's own
 * phone + code login, the user's taps, and waiting while the main looper runs in bounded steps
 * (with the choreographer paused by Start.Host, as a device's clock draws frames).
 */
public final class Backend {

    public static Servers servers;

    private Backend() {
    }

    /** Starts the stand-ins (waiting while another run holds a port) and points the app at them. */
    public static Servers start() throws Exception {
        System.setProperty("myorange.backend.url", "http://127.0.0.1:"
                + Integer.getInteger("standin.backend.port", standin.BackendServer.DEFAULT_PORT) + "/myorange/");
        for (int i = 0; ; i++) {
            try {
                servers = new Servers().start();
                return servers;
            } catch (BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    public static void stop() {
        if (servers != null) {
            servers.stop();
            servers = null;
        }
    }

    /** Signs in by phone number and the one-time code the stand-in sent, as the login screens do. */
    public static void signIn(String msisdn) {
        HashMap<String, Object> phone = new HashMap<>();
        phone.put("msisdn", msisdn);
        send(MobistarConstants.SLOGIN_PHONE, phone);
        HashMap<String, Object> otp = new HashMap<>();
        otp.put("msisdn", msisdn);
        otp.put("otp", servers.backend.lastCode(msisdn));
        if (!Integer.valueOf(0).equals(send(MobistarConstants.SLOGIN_OTP, otp).get("responseCode"))) {
            throw new AssertionError("sign-in refused for " + msisdn);
        }
        // the profile, as the splash screen loads and stores it
        HashMap<String, Object>[] profile = new HashMap[1];
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SUSER_PROFILE_API);
        request.put("REQUEST_ID", 2);
        request.put("LISTENER", (IUIListener) data -> profile[0] = data);
        BusinessManagerFactory.getBusinessManager(0).sendRequest(request);
        await(() -> profile[0] != null);
    }

    /** The app shell as the splash screen opens it for the signed-in user, with a deep link. */
    public static MainActivity openShell(Subscription subscription, String deepLink) {
        HomeFeedData data = new HomeFeedData(subscription, UserProfileDataSource.getUserProfileData(), null, null, null, new ApiError());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_HOMEFEEDDATA, data)
                .putExtra(MainActivity.EXTRA_SUBSCRIPTION, subscription)
                .putExtra(MainActivity.EXTRA_DEEPLINK, deepLink);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Sends a POST through the app's backend client and returns its reply map. */
    public static HashMap<String, Object> send(String url, HashMap<String, Object> params) {
        HashMap<String, Object>[] reply = new HashMap[1];
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", url);
        request.put("REQUEST_ID", 0);
        request.put("REQUEST_TYPE", "post");
        request.put("REQUEST_PARAMS", params);
        request.put("LISTENER", (IUIListener) data -> reply[0] = data);
        WebRequestResponseHandler.getInstance().sendRequest(request);
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** The screen the last tap or call started, created and shown as the system does. */
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("no screen was started");
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the shown view with this text (or the clickable view that holds it). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view with this text, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown in a view tree, one string. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Runs the main looper until the condition holds (replies come on other threads), at most 20 s. */
    public static void await(BooleanSupplier condition) {
        if (!run(condition, 20000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /**
     * Runs the main looper in bounded steps while the real clock runs, as a device's does, until
     * the condition holds (true) or the time is over (false); the host's job scheduler runs due work.
     */
    public static boolean run(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (NullPointerException e) {
                // Robolectric's recreate() gives the new window focus before its first frame, which
                // the paused choreographer draws only at the next frame time: the new activity is
                // already resumed and shown, as the system leaves it
                if (java.util.Arrays.stream(e.getStackTrace()).limit(3)
                        .noneMatch(at -> at.toString().contains("ActivityController.windowFocusChanged"))) {
                    throw e;
                }
            }
            Start.Host.runDueJobs();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
