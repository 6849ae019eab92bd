/*
 * A bound Android service that runs a web or video test step inside a system overlay window and
 * reports results over Messenger. onBind reads the EQService from the intent extras and creates
 * the matching overlay view, so it must run before any step message arrives. A client then sends
 * code 1 with a step config and replyTo to register and start the step, and code 2 to unregister.
 * The testers call back through OverlayListener, and each callback is forwarded to every
 * registered messenger with code 200 or 300. OverlayHandler decodes these codes on the client
 * side.
 */
package com.v3d.equalcore.internal.scenario.overlay;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.WebTester;
import com.v3d.equalcore.YoutubeVideoTest;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;
import com.v3d.equalcore.internal.configuration.model.scenario.step.BaseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.KpiPart;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayStepService extends Service implements OverlayHandler.OverlayListener {

    private final String OVERLAY_SERVICE_TAG = "OVERLAY-SERVICE";

    public WindowManager windowManager;
    public WebView webView;
    public YoutubePlayerView youtubeView;
    /**
     * Set in onBind; it decides both which overlay view is created and which step a code 1 message
     * starts.
     */
    public EQService service;

    /**
     * Registration does not check for duplicates, so a client that registers twice receives each
     * event twice.
     */
    public List<Messenger> messengers = new ArrayList<>();
    /**
     * Given to the testers so their callbacks arrive at this service's onFinish and
     * onStepProgress.
     */
    public final OverlayHandler.OverlayListener listener = this;

    /**
     * Allocated in the constructor and filled in place by updateScreenSize during onBind.
     */
    public Point screenSize;

    /**
     * Created while the service object is constructed, so it handles messages on that thread's
     * looper.
     */
    public class IncomingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The sender is registered before the step starts, so it can receive every
                // callback the step produces. msg.obj must be a BaseStepConfig; if no service was
                // bound, the sender stays registered but nothing starts.
                case 1:
                    getMessengers().add(msg.replyTo);
                    if (getService() != null) {
                        switch (getService()) {
                            case WEB:
                                startWebStep((BaseStepConfig) msg.obj);
                                break;
                            case VIDEO_STREAMING:
                                startVideoStep((BaseStepConfig) msg.obj);
                                break;
                            default:
                                EQLog.w(OVERLAY_SERVICE_TAG, "Service: " + getService() + " is not available for overlay service, can't be start");
                                break;
                        }
                    }
                    break;
                case 2:
                    getMessengers().remove(msg.replyTo);
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    }

    private void startVideoStep(BaseStepConfig config) {
        playVideo(config);
    }

    /**
     * Listen from the outside
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());

    /**
     * Constructor.
     */
    public OverlayStepService() {
        super();
        // Pre-allocated so updateScreenSize can fill the same Point without creating a new one.
        screenSize = new Point();
    }

    /**
     * Display web view
     */
    private void addWebView() {
        int layoutParamsType;
        // From Android O, TYPE_APPLICATION_OVERLAY is the overlay window type used for this;
        // earlier versions use TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        // Full-screen, non-focusable and translucent, so the overlay does not take input focus
        // from the app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Gives this process its own WebView data directory; the call throws
                // IllegalStateException once a WebView has already been used in the process, and
                // that case is only logged.
                WebView.setDataDirectorySuffix(String.valueOf(Process.myPid()));
            } catch (IllegalStateException e) {
                EQLog.v(OVERLAY_SERVICE_TAG, "Can't set data directory suffix: WebView already initialized");
            }
        }
        webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The page loads in a view that stays invisible while it is attached to the window.
        webView.setVisibility(View.INVISIBLE);
        windowManager.addView(webView, params);

    }

    private void addYoutubeView() {
        int layoutParamsType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        // The player window is forced to 1x1 pixel at (0, 10) after the WRAP_CONTENT size is set.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;

        params.x = 0;
        params.y = 10;
        params.width = 1;
        params.height = 1;

        youtubeView = new YoutubePlayerView(this);
        youtubeView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        final JSONObject json = new JSONObject();
        try {
            /*** SET player view parameters */
            //hide auto controll
            json.put("controls", 0);
            //more native fullscreen control
            json.put("playsinline", 0);
            //hide control on autoplay
            json.put("autohide", 1);
            //hide info blocks on autoplay
            json.put("showinfo", 0);
            //hide branding
            json.put("modestbranding", 1);
            //disable relative materials
            json.put("rel", 0);
            // Used to enable the JavaScript API
            json.put("enablejsapi", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        windowManager.addView(youtubeView, params);
    }

    private void updateScreenSize() {
        windowManager.getDefaultDisplay().getSize(screenSize);
    }

    public final void playVideo(BaseStepConfig config) {
        // Nothing runs unless the config is a VideoStepConfig and onBind created the player view;
        // in that case no callback reaches the clients.
        if (config instanceof VideoStepConfig && youtubeView != null) {
            VideoStepConfig videoStepConfig = (VideoStepConfig) config;
            new YoutubeVideoTest(youtubeView, videoStepConfig, listener).startTest(true);
        }
    }

    private void startWebStep(BaseStepConfig config) {
        loadWeb(config);
    }

    public final void loadWeb(BaseStepConfig config) {
        // Configs that are not WebStepConfig are ignored and produce no callback.
        if (config instanceof WebStepConfig) {

            final WebStepConfig webStepConfig = (WebStepConfig) config;
            new WebTester(webView, webStepConfig, listener).startTest();
        }
    }

    /**
     * Return the communication channel to the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        final BaseBundle extras = intent.getExtras();
        // Without extras, service keeps its previous value, which is null on the first bind.
        if (extras != null) {
            service = (EQService) extras.get("SERVICE_KEY-BINDER");
        }

        EQLog.v(OVERLAY_SERVICE_TAG, "Service: " + service);

        // windowManager is assigned here, so the view-adding methods and onDestroy depend on
        // onBind having run.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        updateScreenSize();

        /** Update display for each service ! */
        if (service != null) {
            switch (service) {
                case WEB:
                    addWebView();
                    break;
                case VIDEO_STREAMING:
                    addYoutubeView();
                    break;
                default:
                    EQLog.w(OVERLAY_SERVICE_TAG, "Service: " + service + " is not available for overlay service");
                    break;
            }
        }
        // Clients reach IncomingHandler through this binder.
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each view is non-null only if onBind created it, so only views that were added are
        // removed.
        if (webView != null)
            windowManager.removeView(webView);
        if (youtubeView != null)
            windowManager.removeView(youtubeView);
    }

    /**
     * Sends the finished step's KpiPart to all registered clients.
     */
    @Override
    public void onFinish(KpiPart kpiPart) {
        EQLog.i(OVERLAY_SERVICE_TAG, "onFinish(" + kpiPart + ") / (" + messengers + ")");

        for (Messenger messenger : messengers) {
            // A new Message is obtained for each client because a Message that has been sent
            // cannot be sent again.
            final Message message = Message.obtain(null, 200, kpiPart);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                // A failed send is only logged; the client stays registered and the loop continues
                // with the others.
                EQLog.e(OVERLAY_SERVICE_TAG, e.getMessage());
            }
        }
    }

    /**
     * Send back progress and raw kpi event
     */
    @Override
    public void onStepProgress(int progressMainStep, int progressChildStep, EQRawDataBase rawDataBase) {
        EQLog.i(OVERLAY_SERVICE_TAG, "onProgressStep [Progress = " + progressMainStep + ", step Progress = " + progressChildStep + "] / (" + messengers + ")");

        for (Messenger messenger : messengers) {
            // Main progress goes in arg1 and step progress in arg2, matching how OverlayHandler
            // reads code 300.
            final Message message = Message.obtain(null, 300, progressMainStep, progressChildStep, rawDataBase);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                EQLog.e(OVERLAY_SERVICE_TAG, e.getMessage());
            }
        }
    }

    private List<Messenger> getMessengers() {
        return messengers;
    }

    private EQService getService() {
        return service;
    }
}
