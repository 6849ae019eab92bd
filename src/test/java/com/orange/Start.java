package com.orange;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.animation.RenderNodeAnimator;
import android.net.ITetheringConnector;
import android.net.ITetheringEventCallback;
import android.net.TetheringCallbackStartedParcel;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.euicc.EuiccManager;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orange.application.MMApplication;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.OnboardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import standin.Servers;

/**
 * The program's start under Robolectric (the README's start command). It starts the server
 * stand-ins, lets Robolectric create MMApplication from the manifest and launches the launcher,
 * OnboardingActivity; the app goes on by itself through NetworkConsentActivity, SplashActivity and
 * the sign-in to MainActivity. This class plays only the host and the user: Robolectric's lifecycle
 * calls, the system's permission dialogs (granted), the SDK service bindings (real services), a SIM
 * of the home network, an eSIM, and the user's taps and typing, with the one-time code read from the
 * backend stand-in as the user reads the SMS. It prints what each screen shows and saves a
 * screenshot of the last one.
 *
 * Settings (system properties): start.account = prepaid | postpaid | hybrid | a number of
 * stubs/standin/accounts.json (default prepaid); start.open = a deep link (myorange://NAME) or
 * the name of a deep link to open (default none); start.tap = the rows the user then taps, one
 * after the other, each in the menu after a tap on the menu button, or on the screen shown (a
 * screen of its own, or a row the menu lacks) (texts, comma-separated; "back" is the device's
 * back button; default none);
 * start.screenshot = the PNG file to write (default target/start-screen.png); start.network =
 * an account as for start.account, the line the operator's network sees on the device's mobile
 * data: the start uses it and signs in by the network (default none: by phone and one-time code).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Start.Host.class, shadows = Start.RenderThread.class)
public class Start {

    /**
     * The device's render thread for the views' render-node animators (the menu's circular
     * reveal): Robolectric draws windows in software, with no renderer to run them, so they would
     * never end; each ends here once its duration is over, as frames come.
     */
    @Implements(value = RenderNodeAnimator.class, minSdk = 30, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class RenderThread extends ShadowNativeRenderNodeAnimator {
        @RealObject
        private RenderNodeAnimator animator;

        @Implementation
        protected void doStart() {
            reflector(Frames.class, animator).doStart();
            long end = SystemClock.uptimeMillis() + animator.getDuration();
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    if (animator.isRunning() && SystemClock.uptimeMillis() < end) {
                        Choreographer.getInstance().postFrameCallback(this);
                    } else if (animator.isRunning()) {
                        reflector(Frames.class, animator).onFinished();
                    }
                }
            });
        }

        @ForType(RenderNodeAnimator.class)
        interface Frames {
            @Direct
            void doStart();

            void onFinished();
        }
    }

    /**
     * The device's web engine, for every WebView (robolectric.properties): Robolectric's WebView
     * calls none of its client's methods. A page the app loads is fetched with the app's headers
     * and the CookieManager's cookies for it; a redirect goes to the client
     * (shouldOverrideUrlLoading) and is followed unless the client takes it; then the client sees
     * the page start and finish on the main looper, with an HTTP error or a failure to connect in
     * between, as on a device. The sites the app names are this machine's: a page of another host
     * than the stand-ins' is fetched from the backend stand-in (the app's backend address), path and query
     * kept. A page given as data, a local file and about:blank are there at once. Pages are not
     * drawn and run no script; the title is the page's.
     */
    @Implements(WebView.class)
    public static class WebEngine extends ShadowWebView {
        @RealObject
        private WebView view;
        private String title;

        @Implementation
        protected void loadUrl(String url) {
            loadUrl(url, null);
        }

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            if (!url.startsWith("javascript:")) {
                new Handler(Looper.getMainLooper()).post(() -> open(url, headers == null ? Map.of() : headers));
            }
        }

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            title = title(data);
            new Handler(Looper.getMainLooper()).post(() -> open(historyUrl != null ? historyUrl : "about:blank", Map.of()));
        }

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            title = title(data);
            new Handler(Looper.getMainLooper()).post(() -> open("data:" + mimeType + "," + data, Map.of()));
        }

        @Implementation
        protected String getTitle() {
            return title != null ? title : super.getTitle();
        }

        private void open(String url, Map<String, String> headers) {
            WebViewClient client = getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
            if (wasDestroyCalled()) {
                return;
            }
            for (int redirects = 0; url.matches("(?i)https?:.*") && redirects < 20; redirects++) {
                try {
                    URL page = new URL(url);
                    URL web = new URL(com.orange.utils.MobistarConstants.baseUrl());
                    HttpURLConnection http = (HttpURLConnection) (page.getHost().equals(web.getHost()) ? page
                            : new URL(web.getProtocol(), web.getHost(), web.getPort(), page.getFile())).openConnection();
                    http.setInstanceFollowRedirects(false);
                    headers.forEach(http::setRequestProperty);
                    String cookies = CookieManager.getInstance().getCookie(url);
                    if (cookies != null) {
                        http.setRequestProperty("Cookie", cookies);
                    }
                    int status = http.getResponseCode();
                    InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    String location = http.getHeaderField("Location");
                    if (status / 100 == 3 && location != null) {
                        url = new URL(page, location).toString();
                        if (client.shouldOverrideUrlLoading(view, request(url, true))) {
                            return;
                        }
                        continue;
                    }
                    title = title(body);
                    client.onPageStarted(view, url, null);
                    if (status >= 400) {
                        client.onReceivedHttpError(view, request(url, false), new WebResourceResponse("text/html", "utf-8",
                                status, java.util.Objects.requireNonNullElse(http.getResponseMessage(), "Error"), Map.of(), new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))));
                    }
                    client.onPageFinished(view, url);
                } catch (IOException e) {
                    title = null;
                    client.onPageStarted(view, url, null);
                    fail(client, url, WebViewClient.ERROR_CONNECT, e.toString());
                }
                return;
            }
            client.onPageStarted(view, url, null);
            if (!url.matches("(?i)(file|about|data):.*")) {
                fail(client, url, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME");
                return;
            }
            client.onPageFinished(view, url);
        }

        private static String title(String html) {
            java.util.regex.Matcher title = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>").matcher(String.valueOf(html));
            return title.find() ? title.group(1).trim() : null;
        }

        private void fail(WebViewClient client, String url, int code, String description) {
            client.onReceivedError(view, request(url, false), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return code;
                }

                @Override
                public CharSequence getDescription() {
                    return description;
                }
            });
            client.onPageFinished(view, url);
        }

        private static WebResourceRequest request(String url, boolean redirect) {
            return new WebResourceRequest() {
                public Uri getUrl() {
                    return Uri.parse(url);
                }

                public boolean isForMainFrame() {
                    return true;
                }

                public boolean isRedirect() {
                    return redirect;
                }

                public boolean hasGesture() {
                    return false;
                }

                public String getMethod() {
                    return "GET";
                }

                public Map<String, String> getRequestHeaders() {
                    return Map.of();
                }
            };
        }
    }

    /**
     * MMApplication as Android starts it, the application of the start and of every app test: the
     * system installs the manifest's content providers (Firebase's, the push service's autopilot,
     * ...) between attachBaseContext and onCreate; Robolectric does not, so the host does it here.
     * It also plays the rest of the device: Android's VM name while Retrofit loads, the SDK's
     * service bindings run for real, the tethering service, frames drawn as the clock runs, the job
     * scheduler, and the end of the process with the test.
     */
    public static class Host extends MMApplication {
        private final java.util.Map<JobInfo, Long> jobs = new java.util.IdentityHashMap<>();

        private static final List<String> NORMAL_PERMISSIONS = java.util.Arrays.asList("INTERNET",
                "ACCESS_NETWORK_STATE", "CHANGE_NETWORK_STATE", "ACCESS_WIFI_STATE", "CHANGE_WIFI_STATE",
                "FOREGROUND_SERVICE", "FOREGROUND_SERVICE_LOCATION", "RECEIVE_BOOT_COMPLETED", "WAKE_LOCK",
                "USE_EXACT_ALARM");

        @Override
        public void onCreate() {
            try {
                // Retrofit picks its platform by the VM's name: on Android's VM it hands replies to the
                // main thread, as the app's callbacks expect
                String vm = System.getProperty("java.vm.name");
                System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
                System.setProperty("java.vm.name", vm);
                System.setProperty("robolectric.bindRealServices", "true");
                // the device has an eSIM (an enabled eUICC)
                shadowOf(getSystemService(EuiccManager.class)).setIsEnabled(true);
                // the device's tethering service answers an app's registration at once with the
                // current tethering (none); Robolectric's answers nothing, and each first
                // TetheringManager call (the SDK's connection provider) then waits 60 s
                ShadowServiceManager.addBinderService(TETHERING_SERVICE, ITetheringConnector.class, new ITetheringConnector.Default() {
                    @Override
                    public void registerTetheringEventCallback(ITetheringEventCallback callback, String pkg) throws RemoteException {
                        callback.onCallbackStarted(new TetheringCallbackStartedParcel());
                    }
                });
                // a device draws animations frame by frame as its clock runs: frames come only as the
                // looper's clock reaches them, so an endless animation (a spinner, the menu's reveal)
                // never blocks idle()
                ShadowChoreographer.setPaused(true);
                ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
                // the normal permissions the manifest asks for are granted at install time (Android's
                // protection levels; Robolectric does not hold the platform's permission definitions)
                List<String> granted = new ArrayList<>();
                for (String permission : getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions) {
                    if (NORMAL_PERMISSIONS.contains(permission.replace("android.permission.", ""))) {
                        granted.add(permission);
                    }
                }
                shadowOf(this).grantPermissions(granted.toArray(new String[0]));
                System.out.println("  [system] installs the app with " + granted);
                ProviderInfo[] providers = getPackageManager()
                        .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
                List<ProviderInfo> ordered = new ArrayList<>(java.util.Arrays.asList(providers));
                ordered.sort((a, b) -> b.initOrder - a.initOrder);
                for (ProviderInfo info : ordered) {
                    ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                            .attachInfo(this, info);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        /**
         * The end of the app's process, where Robolectric ends each test's application: a device's
         * process takes its threads and static state with it. The SDK's kernel threads end once
         * their current work is done (before Robolectric resets the host under them), and its
         * process-wide singletons, which hold this application's context, go, so the next
         * application's client starts an SDK of its own, as a new process does; so does the app's
         * loading dialog.
         */
        @Override
        public void onTerminate() {
            super.onTerminate();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof com.v3d.equalcore.NamedHandlerThread && thread.getName().startsWith("KERNEL_")) {
                    ((HandlerThread) thread).quitSafely();
                    try {
                        thread.join(5000);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            com.v3d.equalcore.OreoManager.instance = null;
            com.v3d.equalcore.ProxyBinderFactory.resetInstance();
            com.v3d.equalcore.ConfigInitializer.instance = null;
            com.v3d.equalcore.SafeModeManager.instance = null;
            // the scheduled jobs' permit, which a sampling kernel still running holds
            com.v3d.equalcore.internal.TimeoutSemaphore.getDefaultInstance().release();
            // and the app's loading dialog, which a screen may still show as the test ends
            com.orange.utils.MUtility.progressDialog = null;
        }

        /** The SDK client the application created and connected as it started. */
        public com.v3d.equalcore.external.bootstrap.EQualOneApiClient client() {
            return mCoreClient;
        }

        /**
         * The device's job scheduler: each job the app scheduled (WorkManager's, through
         * JobScheduler) starts on its job service once its delay is over; Robolectric runs none.
         */
        static void runDueJobs() {
            if (!(RuntimeEnvironment.getApplication() instanceof Host)) {
                return;
            }
            Host host = (Host) RuntimeEnvironment.getApplication();
            long now = SystemClock.uptimeMillis();
            for (JobInfo job : host.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                Long seen = host.jobs.putIfAbsent(job, now);
                if (seen == null || seen < 0 || now - seen < job.getMinLatencyMillis()) {
                    continue;
                }
                host.jobs.put(job, -1L);
                try {
                    JobService service = (JobService) Robolectric.buildService(
                            Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
                    service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                            job.getTransientExtras(), null, 0, false, false, false, null, null, null));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Servers servers;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Dialog> answered = new ArrayList<>();
    private final List<ShadowActivity.PermissionsRequest> answeredRequests = new ArrayList<>();
    private String account;
    private final java.util.Set<View> typed = new java.util.HashSet<>();

    @BeforeClass
    public static void startServers() throws Exception {
        servers = Backend.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
    }

    @Test
    public void start() throws Exception {
        String network = System.getProperty("start.network", "");
        account = accountNumber(network.isEmpty() ? System.getProperty("start.account", "prepaid") : network);
        if (!network.isEmpty()) {
            // the device is on the operator's mobile data with this line's SIM: its network sees the line
            servers.backend.network = account;
        }
        Application app = RuntimeEnvironment.getApplication();
        insertSim(app);
        String open = System.getProperty("start.open", "");
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(app, OnboardingActivity.class);
        if (!open.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(open.contains("://") ? open : "myorange://" + open))
                    .setClass(app, OnboardingActivity.class);
        }
        stack.push(Robolectric.buildActivity(OnboardingActivity.class, launch).setup());
        String last = "";
        for (int step = 0; step < 60 && !stack.isEmpty(); step++) {
            settle(1500);
            Activity top = stack.peek().get();
            String screen = describe(top);
            if (!screen.equals(last)) {
                System.out.println(screen);
                last = screen;
            }
            if (answerPermission(top) || answerDialog() || follow(top) || back(top)) {
                continue;
            }
            if (arrived(top, open)) {
                // the screen fills in as its data comes
                settle(4000);
                System.out.println(describe(stack.peek().get()));
                break;
            }
            act(top);
        }
        for (String row : System.getProperty("start.tap", "").split(",")) {
            if (row.trim().equals("back") && !stack.isEmpty()) {
                pressBack();
            } else if (!row.trim().isEmpty() && !stack.isEmpty()) {
                tapMenu(row.trim());
            }
        }
        if (!stack.isEmpty()) {
            screenshot(stack.peek().get());
        }
    }

    /** The user presses the device's back button: the screen that comes is printed, or the app's end. */
    private void pressBack() {
        System.out.println("  [user] presses back");
        stack.peek().get().onBackPressed();
        for (int step = 0; step < 10 && !stack.isEmpty(); step++) {
            settle(1000);
            if (!(follow(stack.peek().get()) || back(stack.peek().get()))) {
                break;
            }
        }
        System.out.println(stack.isEmpty() ? "== the app has ended: no screen of it is left" : describe(stack.peek().get()));
    }

    /**
     * The user opens the menu and taps the row with this text, back on the shell first if another
     * screen is on top; a row of that screen, or one the menu lacks, is tapped on the screen. The
     * screen it opens is printed. What the app throws is printed too.
     */
    private void tapMenu(String row) {
        try {
            if (!(stack.peek().get() instanceof MainActivity) && tapScreen(row)) {
                return;
            }
            while (!(stack.peek().get() instanceof MainActivity) && stack.size() > 1) {
                System.out.println("  [user] goes back");
                stack.peek().get().onBackPressed();
                settle(500);
                if (!back(stack.peek().get())) {
                    stack.peek().get().finish();
                    back(stack.peek().get());
                }
            }
            Activity shell = stack.peek().get();
            RecyclerView menu = shell.findViewById(R.id.recyclerview_menu);
            System.out.println("  [user] taps the menu button");
            shell.findViewById(R.id.button_menu).performClick();
            // the menu opens (a tap while it still moves is dropped, HomeMenuAnimator.animating)
            settle(1000);
            // the rows below (or above) the shown ones: the user scrolls the list, down then up
            for (int swipe = 0; swipe < 20 && !Backend.run(() -> Backend.find(menu, row) != null, 500); swipe++) {
                menu.scrollBy(0, (swipe < 10 ? 1 : -1) * menu.getHeight() / 2);
            }
            if (Backend.find(menu, row) == null) {
                System.out.println("  [user] finds no \"" + row + "\" in the menu: "
                        + String.join(" | ", texts(menu)) + "; closes the menu");
                shell.findViewById(R.id.button_menu).performClick();
                settle(1000);
                tapScreen(row);
                return;
            }
            System.out.println("  [user] taps " + row);
            Backend.tap(menu, row);
            showOpened();
        } catch (RuntimeException | Error e) {
            System.out.println("  [app] throws " + e);
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                System.out.println("    caused by " + cause);
            }
            StackTraceElement[] trace = (e.getCause() != null ? rootCause(e) : e).getStackTrace();
            for (int i = 0; i < Math.min(4, trace.length); i++) {
                System.out.println("      at " + trace[i]);
            }
        }
    }

    /** The user taps the row with this text on the screen shown, if it is there. */
    private boolean tapScreen(String row) {
        View screen = stack.peek().get().getWindow().getDecorView();
        if (Backend.find(screen, row) == null) {
            return false;
        }
        System.out.println("  [user] taps " + row + " on the screen");
        Backend.tap(screen, row);
        showOpened();
        return true;
    }

    /** The screen a tap opened, once its permissions, dialogs and data came, is printed. */
    private void showOpened() {
        for (int step = 0; step < 10; step++) {
            settle(1000);
            Activity top = stack.peek().get();
            if (!(answerPermission(top) || answerDialog() || follow(top) || back(top))) {
                break;
            }
        }
        // the screen fills in as its data comes
        settle(3000);
        System.out.println(describe(stack.peek().get()));
    }

    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e;
    }

    /** The start is over on the home screen, or on the screen that start.open names. */
    private static boolean arrived(Activity top, String open) {
        String name = top.getClass().getSimpleName();
        if (name.matches("OnboardingActivity|NetworkConsentActivity|SplashActivity|LoginOtpActivity")) {
            return false;
        }
        if (!(top instanceof MainActivity)) {
            return !open.isEmpty();
        }
        Object item = ((MainActivity) top).currentItem;
        return item != null && !item.toString().equals("LOGIN") && (!open.isEmpty() || item.toString().equals("HOME"));
    }

    /** The account's number: a name picks the first stand-in account of that customer type. */
    private static String accountNumber(String name) {
        if (name.matches("[0-9+ ]+")) {
            return name.replaceAll("[^0-9]", "");
        }
        for (int i = 1; i < 100; i++) {
            String msisdn = String.format("324700000%02d", i);
            JsonObject account = servers.backend.account(msisdn);
            if (account != null && account.get("customerType").getAsString().equalsIgnoreCase(name)) {
                return msisdn;
            }
        }
        throw new IllegalArgumentException("no stand-in account of type " + name);
    }

    /** The device holds a SIM of the home network (the splash screen checks its MCC and MNC). */
    public static void insertSim(Application app) {
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setSimSlotIndex(0).setMcc("206").setMnc("10")
                .buildSubscriptionInfo();
        ShadowSubscriptionManager subscriptions = shadowOf(app.getSystemService(SubscriptionManager.class));
        subscriptions.setActiveSubscriptionInfos(sim);
    }

    /** Runs the main looper for a while, as the system does while replies come from the network. */
    private static void settle(long millis) {
        Backend.run(() -> false, millis);
    }

    /** The system's permission dialog: the user grants what the screen asked for. */
    private boolean answerPermission(Activity top) {
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || answeredRequests.contains(request)) {
            return false;
        }
        answeredRequests.add(request);
        shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("  [system] grants " + String.join(", ", request.requestedPermissions));
        // the system's dialog is an activity of its own: the screen pauses under it, gets the result
        // and resumes
        stack.peek().pause();
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        stack.peek().resume();
        return true;
    }

    /** A dialog on screen: its text is shown and the user taps its positive button, if it has one. */
    private boolean answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || answered.contains(dialog)) {
            return false;
        }
        answered.add(dialog);
        View content = dialog.getWindow().getDecorView();
        System.out.println("  [dialog] " + String.join(" | ", texts(content)));
        Button positive = null;
        if (dialog instanceof AlertDialog) {
            positive = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        } else if (dialog instanceof android.app.AlertDialog) {
            positive = ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        }
        if (positive != null && positive.isShown()) {
            positive.performClick();
            return true;
        }
        return false;
    }

    /** An activity the top one started: the system creates and shows it over the top one. */
    private boolean follow(Activity top) {
        Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return false;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            if (!top.isFinishing() || clearTask) {
                stack.peek().pause().stop();
            }
            // a new task's root: the system ends the activities of the task it clears
            while (clearTask && !stack.isEmpty()) {
                stack.peek().get().finish();
                stack.pop().destroy();
            }
            stack.push(Robolectric.buildActivity(type, next).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("  [system] no activity " + next.getComponent().getClassName());
        }
        return true;
    }

    /** The top activity finished: it is destroyed and the one below comes back. */
    private boolean back(Activity top) {
        if (!top.isFinishing()) {
            return false;
        }
        stack.pop().pause().stop().destroy();
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            return true;
        }
        if (!stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        return true;
    }

    /** What the user does on a screen that waits for them. */
    private void act(Activity top) {
        click(top, R.id.button_splash_permissions);
        click(top, R.id.button_consent);
        EditText phone = shown(top, R.id.edittext_phonenumber);
        if (phone != null && typed.add(phone)) {
            // the field may hold the first digits already; the user types the rest of the number
            String local = "0" + account.substring(2);
            String have = phone.getText().toString().replaceAll("[^0-9]", "");
            phone.getText().append(local.startsWith(have) ? local.substring(have.length()) : local);
            System.out.println("  [user] types " + phone.getText());
            click(top, R.id.button_confirm);
        }
        EditText code = shown(top, R.id.edittext_code);
        String sms = servers.backend.lastCode(account);
        if (code != null && sms != null && typed.add(code)) {
            if (!sms.contentEquals(code.getText())) {
                code.setText(sms);
                System.out.println("  [user] types the code " + sms);
            }
            click(top, R.id.button_confirm);
        }
    }

    private static <T extends View> T shown(Activity top, int id) {
        T view = top.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    private static void click(Activity top, int id) {
        View view = shown(top, id);
        if (view != null && view.isEnabled()) {
            System.out.println("  [user] taps " + (view instanceof TextView ? ((TextView) view).getText()
                    : top.getResources().getResourceEntryName(id)));
            view.performClick();
        }
    }

    private static String describe(Activity activity) {
        String item = activity instanceof MainActivity ? " [" + ((MainActivity) activity).currentItem + "]" : "";
        return "== " + activity.getClass().getSimpleName() + item + ": " + activity.getTitle() + "\n   "
                + String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof WebView && Shadow.extract(view) instanceof WebEngine && ((WebEngine) Shadow.extract(view)).title != null) {
            out.add("[page] " + ((WebEngine) Shadow.extract(view)).title);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen as it is shown (Robolectric's native graphics) into a PNG file. */
    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
