/*
 * Serves as the process-wide application object. It holds the singleton and runs the startup
 * sequence: network-quality SDK, crash reporting, database, tracking, version migration and a
 * foreground notification channel. It is also the shared home for the Volley queue, image loader
 * and Retrofit/OkHttp clients. Lifecycle callbacks flag whether the splash screen is showing, and
 * it keeps the deep link captured from pushes. Most accessors are lazy and depend on onCreate
 * having set instance.
 */
package com.orange.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orange.database.DatabaseHelper;
import com.orange.database.DatabaseManager;
import com.orange.myorange.obe.BuildConfig;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.utils.MLRUBitmapCache;
import com.orange.utils.MMHurlStackR1;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;
import com.v3d.equalcore.external.bootstrap.EQConnectionCallbacks;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Application class to store the application aspects like singleton instance,
 * netwrok call via HTTP requests
 */
public class MMApplication extends Application implements Application.ActivityLifecycleCallbacks, EQConnectionCallbacks {

    /**
     * Default Volley tag used by addToRequestQueue when the caller's tag is empty, so
     * cancelPendingRequests(TAG) cancels all such requests.
     */
    public static final String TAG = "MMApplication";
    /**
     * Cache filled by getAndroidId, which stores the already normalised 16-character form here.
     */
    public static String androidId;
    public RequestQueue requestQueue;
    public ImageLoader imageLoader;
    /**
     * Assigned in onCreate only after the SDK-process check and the crash and SDK setup. Until
     * then, and always in the SDK's own process, getInstance returns null.
     */
    public static MMApplication instance;
    /**
     * Tracks whether the splash activity is currently running.
     */
    public static boolean splashRunning;
    /**
     * Filled by the deep-link action predicate with the link minus its scheme. It stays null until
     * a push supplies one.
     */
    public String deepLink = null;
    public boolean ready = false;
    /**
     * Connected in onCreate with this object as its callback, which is why onConnected and
     * onDisconnected are implemented.
     */
    protected EQualOneApiClient mCoreClient;

    /**
     * Deletes depth-first, removing each child before the directory itself, because File.delete
     * fails on a non-empty directory. The first child that fails to delete stops the walk and
     * returns false, leaving the remaining entries in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Normalises the secure id to exactly 16 characters: shorter values are right-padded with '0'
     * and longer ones cut to their first 16. For example, a 14-character id gains "00" and a
     * 20-character one loses its last 4. The result is cached, so later calls skip the lookup and
     * the length checks leave it unchanged.
     */
    public static String getAndroidId() {
        if (androidId == null)
            androidId = Settings.Secure.getString(MMApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null)
            androidId = "";
        int iLen = androidId.length();
        if (iLen < 16) {
            int iCount = 16 - iLen;
            for (int i = 0; i < iCount; i++)
                androidId = androidId + "0";
        } else if (iLen > 16) {
            int iCount = iLen - 16;
            androidId = androidId.substring(0, androidId.length() - iCount);
        }
        return androidId;
    }

    /**
     * Builds a new client on every call, with 300-second connect and read timeouts. The second
     * setLevel call overrides the first, so the attached interceptor logs only request and
     * response headers, through its default logger.
     */
    public static OkHttpClient getHttpClient() {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                MUtility.writeFileLogs(message);
            }
        };
        HttpLoggingInterceptor BODY = new HttpLoggingInterceptor(logger);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        return okClient;
    }

    public static synchronized MMApplication getInstance() {
        return instance;
    }

    /**
     * Retrofit keeps only the last client given, so the plain client built above is replaced by
     * getHttpClient's client. The scalars converter is registered before Gson, so String and
     * primitive bodies are handled by it first.
     */
    public static Retrofit getRetrofitClient(String baseUrl) {

        OkHttpClient okClient = new OkHttpClient.Builder().build();

        return new Retrofit.Builder()
                .client(okClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(MMApplication.getHttpClient())
                .baseUrl(baseUrl)
                .build();

    }

    public static boolean isSplashRunning() {
        return splashRunning;
    }

    /**
     * Returns a socket factory whose trust manager wraps the platform default. It returns null if
     * the default trust manager or the TLS context cannot be set up, and getRequestQueue passes
     * that result, null included, straight to the HTTP stack.
     */
    public final SSLSocketFactory createTrustingSocketFactory() {
        // The platform's default trust manager validates the server certificate chain
        TrustManagerFactory trustManagerFactory;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
        final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        TrustManager[] trustAllCerts = {new X509TrustManager() {
            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return defaultTrustManager.getAcceptedIssuers();
            }

            @Override
            public void checkClientTrusted(X509Certificate[] arg0, String arg1) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] arg0, String authType) throws CertificateException {
                // A chain the default manager rejects throws here and fails the handshake. The
                // validity loop after it only prints each certificate's status and never throws.
                defaultTrustManager.checkServerTrusted(arg0, authType);
                for (X509Certificate certificate : arg0) {
                    if (certificate != null) {
                        try {
                            certificate.checkValidity();
                            System.out.println("Certificate is active for current date");
                        } catch (CertificateExpiredException cee) {
                            System.out.println("Certificate is expired");
                        } catch (CertificateException ce) {
                            System.out.println("Certificate Exception");
                        }
                    }
                }
            }
        }};
        final SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            return sslContext.getSocketFactory();

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Creates the queue on first use through getRequestQueue, then tags the request so
     * cancelPendingRequests can cancel it by that tag.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before other classes are used, because classes in secondary dex files cannot be
        // loaded until MultiDex has patched the class loader.
        MultiDex.install(this);
    }

    /**
     * splashRunning becomes true when the splash activity is created, started or resumed, and
     * false when it is paused or stopped. Destroy and save-state leave the flag as it is.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof SplashActivity) {

            splashRunning = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity instanceof SplashActivity) {
            splashRunning = true;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity instanceof SplashActivity) {
            splashRunning = true;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity instanceof SplashActivity) {
            splashRunning = false;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof SplashActivity) {
            splashRunning = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onConnected() {
        Log.i("INFO", getClass().getSimpleName()+"::onConnected");
    }

    @Override
    public void onDisconnected(int cause) {
        Log.e("ERROR", getClass().getSimpleName()+"::onDisconnected"+cause);
    }

    @Override
    public void onCreate() {

        // In the network-quality SDK's own process nothing below runs, not even super.onCreate, so
        // instance, the database and tracking stay unset there.
        if (EQualOneApiClient.isSdkProcess(this))
            return;
        super.onCreate();

        FirebaseCrashlytics firebaseCrashlytics=FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
        firebaseCrashlytics.log("My Firebase Message");

        mCoreClient = new EQualOneApiClient.Builder(this)
                .addCallback(this)
                .build();

        mCoreClient.connect();

        //Enables vector drawables to be loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Set after the SDK client connects and before the database, tracking and version steps
        // that follow.
        instance = this;

        DatabaseManager.initializeInstance(new DatabaseHelper(getApplicationContext()));

        // Register activity LifecycleCallbacks
        registerActivityLifecycleCallbacks(this);

        // Enable tracking only if the user allowed it
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to true, so tracking stays on until the user turns the
        // improvement setting off.
        boolean trackingValue = sharedPref.getBoolean("improvement", true);
        if (trackingValue) {
         TrackingHelper.initialize(TrackingHelper.trackingType.BOTH, instance);
        }else {
            TrackingHelper.disableTracking(instance);
        }

        FirebaseCrashlytics mFirebaseCrashlytics=FirebaseCrashlytics.getInstance();
        mFirebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
        mFirebaseCrashlytics.log("My Firebase Message");

        // On a fresh install the stored code is 0, so this block runs once. For example, upgrading
        // to versionCode 105 clears contentLastModified and stores 105 without a flush, while a
        // new code below 104 also flushes the database. Launching again with the same code skips
        // the block.
        int oldVersionCode = MUtility.getSetting(this, "version_code", 0);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            if (oldVersionCode < pInfo.versionCode) {
                MUtility.removeFromSetting(this, "contentLastModified");

                MUtility.setSetting(this, "version_code", pInfo.versionCode);

                if (pInfo.versionCode < 104) {
                    DatabaseHelper.flushDatabase();
                }


            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs last in startup. Before Android O it does nothing.
        initForegroundNotificationChannel();
    }

    // Gives WebView a per-process data directory when running outside the main process
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void webviewSetPath(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName(context);

            if (!getApplicationContext().getPackageName().equals(processName)) {

                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Deletes every entry of the app's data directory, which is the parent of the cache directory,
     * except lib. Results from deleteDir are ignored, so the wipe may be partial.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Lazily creates one queue shared by all callers. MOCK_MODE builds use the plain Volley
     * HurlStack and other builds use MMHurlStackR1, both given the factory from
     * createTrustingSocketFactory.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            if (BuildConfig.MOCK_MODE) {
                requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(null, createTrustingSocketFactory()));
            } else {
                requestQueue = Volley.newRequestQueue(getApplicationContext(), new MMHurlStackR1(null, createTrustingSocketFactory()));
            }
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called first so that requestQueue is non-null before the loader is built on it. The
        // loader then shares that queue and caches bitmaps in an MLRUBitmapCache.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this.requestQueue, new MLRUBitmapCache());
        }
        return this.imageLoader;
    }

    public void cancelPendingRequests(Object tag) {
        // If no queue exists there is nothing to cancel, and the check avoids creating a queue
        // just to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Returns TYPE_WIFI or TYPE_MOBILE for the active network, and -1 when there is no active
     * network or it has neither transport, such as ethernet. Wi-Fi is tested first, so a network
     * reporting both transports counts as Wi-Fi.
     */
    public int getNetworkType(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network currentNetwork = cm.getActiveNetwork();
        if (currentNetwork == null) {
            return -1;
        }else {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(currentNetwork);
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                return ConnectivityManager.TYPE_WIFI;
            }else if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                return ConnectivityManager.TYPE_MOBILE;
            }
        }

        return -1;
    }

    /**
     * Finds this process's pid among the running app processes. It returns null for a null context
     * or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Registers a low-importance channel with id foreground_notification_channel, named after the
     * app label. Creating a channel whose id already exists adds no duplicate, so each start
     * simply re-registers it.
     */
    public final void initForegroundNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelName = getString(getApplicationInfo().labelRes);

            final String description = getString(R.string.foreground_notification_text);
            NotificationChannel channel = new NotificationChannel("foreground_notification_channel", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                    "foreground_notification_channel");

            builder.setSmallIcon(R.drawable.ic_foreground_notification);
            builder.build();
            MUtility.writeFileLogs("EQualOne : initForegroundNotificationChannel channel ID : " + channel.getId());
        }
    }


}
