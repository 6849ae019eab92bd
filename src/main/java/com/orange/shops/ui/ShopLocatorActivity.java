/*
 * Hosts a WebView that shows the shop locator page, with a toolbar back button, and lets the page
 * use geolocation once the app holds fine location permission. onCreate inflates the layout,
 * configures the WebView in initViews and offers the system location settings when location is
 * off; every onResume records the permission state, may point the user to app settings, then
 * reloads the page through loadShopUrl. A geolocation request from the page is answered at once
 * when permission is held; otherwise its origin and callback wait in pendingOrigin and
 * pendingCallback until onRequestPermissionsResult answers it. CustomWebViewClient shows a
 * progress indicator during loads and, when the main page fails, hides the WebView and shows a
 * technical error dialog. The permission state is kept in shared preferences through getSetting
 * and setSetting, and onDestroy deletes cookies for the shop host.
 */
package com.orange.shops.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BaseActivity;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebviewBinding;
import com.orange.utils.MUtility;

public class ShopLocatorActivity extends BaseActivity {

    private static final String TAG = ShopLocatorActivity.class.getSimpleName();
    /**
     * Both are set in loadShopUrl: shopUrl is compared against failing requests in
     * onReceivedError, and shopHost selects the cookies deleted in onDestroy.
     */
    private String shopUrl, shopHost;
    private WebView webView;
    private ImageButton backButton;
    private TextView titleView;
    /**
     * Both dialog references are kept so new dialogs are not stacked over one that is still
     * showing.
     */
    private AlertDialog locationDialog = null;
    private AlertDialog errorDialog = null;
    private ActivityWebviewBinding binding;

    /**
     * Holds the page's geolocation request while the system permission dialog is open;
     * onRequestPermissionsResult answers it, and the fields are not cleared afterwards.
     */
    private String pendingOrigin = null;
    private GeolocationPermissions.Callback pendingCallback = null;

    /**
     * Must run before loadShopUrl, since it assigns webView and installs the chrome client that
     * handles the page's geolocation prompts.
     */
    private void initViews() {
        webView = binding.webView;
        titleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        titleView.setText(R.string.menu_shops);
        backButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // JavaScript, DOM storage, database storage and geolocation are enabled for the page's
        // scripts.
        final WebSettings webViewSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        webViewSettings.setSupportZoom(true);
        webViewSettings.setLoadsImagesAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                Log.d(TAG, "Error : " + cmsg.message() + " -- From line " +
                        cmsg.lineNumber() + " of " +
                        cmsg.sourceId());
                return super.onConsoleMessage(cmsg);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (ContextCompat.checkSelfPermission(ShopLocatorActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ShopLocatorActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        pendingOrigin = origin;
                        pendingCallback = callback;
                        ActivityCompat.requestPermissions(ShopLocatorActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                    } else {
                        pendingOrigin = origin;
                        pendingCallback = callback;
                        ActivityCompat.requestPermissions(ShopLocatorActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                    }
                } else {
                    setSetting(LISTENER_LOCATION_PERMISSION_NOT_ALLOWED);
                    callback.invoke(origin, true, true);
                }
            }
        });
    }


    /**
     * The URL is the base address plus a query string taken from a string resource, and the host
     * comes from the base alone. Cache and history are cleared and a new client is installed, so
     * its failure flag starts false; this runs on every onResume, so the page reloads each time
     * the activity returns.
     */
    private void loadShopUrl() {

        shopUrl = "https://www.shops.example/mobile-shops/?" + getResources().getString(R.string.url_shop_locator);
        shopHost = Uri.parse("https://www.shops.example/mobile-shops/?")
                .getHost();
        Log.d(TAG, "Shop Locator URL :" + shopUrl);
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(shopUrl);
    }

    /**
     * Function to show Technical error dialog
     */
    private void showTechnicalErrorDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(com.v3d.eps.R.string.app_name)
                .setMessage(R.string.technical_error_new);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Method to remove all cookies.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Any mode other than LOCATION_MODE_OFF, e.g. high accuracy, counts as enabled; a missing
     * setting counts as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing while either dialog is showing, so at most one of them is visible at a time.
     */
    public final void showLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing())
            return;

        if (errorDialog != null && errorDialog.isShowing())
            return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(com.v3d.eps.R.string.app_name));
        dialogBuilder.setMessage(getString(R.string.location_access_msg));

        // The positive button carries the cancel label and only dismisses; the negative button
        // carries the OK label and opens the system location settings.
        dialogBuilder.setPositiveButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setNegativeButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(myIntent, 0);
            }
        });

        locationDialog = dialogBuilder.create();
        locationDialog.setCanceledOnTouchOutside(false);
        locationDialog.setCancelable(false);
        locationDialog.show();
        // Platform view ids are looked up by name; where a view is not found the null checks skip
        // recolouring it.
        int dividerId = locationDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        int textViewId = locationDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
        TextView tv = (TextView) locationDialog.findViewById(textViewId);
        View divider = locationDialog.findViewById(dividerId);
        if (tv != null) {
            tv.setTextColor(getResources().getColor(R.color.black));
        }
        if (divider != null) {
            divider.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }


    @Override
    public void onBackPressed() {
        UserProfileModel profileModel = UserProfileDataSource.getUserProfileData();
        if (profileModel != null && profileModel.getMSISDN() != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("home", "home");
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }


    public class CustomWebViewClient extends WebViewClient {
        /**
         * Set by either error callback and read in onPageFinished; each loadShopUrl installs a new
         * client, so a new load starts with the flag false.
         */
        private boolean pageFailed = false;

        /**
         * Every navigation is loaded inside this WebView instead of being handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        // Method is called to notify host application that a SSL error occurred while loading a resource.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of the resource with the SSL error.
            handler.cancel();
        }

        // Legacy error callback
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            pageFailed = true;
        }

        // Error callback with request details, API 23 and above
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the exact shop URL mark the page failed; errors of images, scripts
            // or other URLs are ignored.
            if (request.getUrl().toString().equals(shopUrl)) {
                pageFailed = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // A failure to show the progress indicator is printed and ignored so the page load
                // continues.
                MUtility.showProgress(ShopLocatorActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Method is called when page load is finished
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                MUtility.hideProgress();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // On success the WebView is shown; after a failure it is hidden and the technical
            // error dialog replaces it.
            if (!this.pageFailed) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
                try {
                    showTechnicalErrorDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void sendCurrentRequest(int typeOfError) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MUtility.deleteCookies(shopHost);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        // Checked only at creation, so the settings prompt is not repeated on later resumes.
        if (!isLocationEnabled(this)) {
            showLocationDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            // A granted permission is recorded on every resume, so the stored value follows
            // changes made in system settings.
            setSetting(LISTENER_LOCATION_PERMISSION_ALLOWED);
        }

        // While the error dialog is showing, the rest of onResume, including the page reload, is
        // skipped.
        if (errorDialog != null && errorDialog.isShowing())
            return;

        // Fires when the stored value is ALLOWED but the system now reports the permission denied
        // and wants a rationale; the dialog offers the app details settings screen.
        if (getSetting() == LISTENER_LOCATION_PERMISSION_ALLOWED && locationPermission == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setMessage("You did not allow location permission for the app. Kindly allow permission in settings to see near by shops")
                        .setPositiveButton(R.string.ok_str, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton(R.string.cancel_str, null)
                        .show();
            }
        }

        loadShopUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingCallback != null) {
                        setSetting(LISTENER_LOCATION_PERMISSION_ALLOWED);
                        pendingCallback.invoke(pendingOrigin, true, true);
                    } else {
                        setSetting(LISTENER_LOCATION_PERMISSION_NOT_ALLOWED);
                    }
                } else {
                    setSetting(LISTENER_LOCATION_PERMISSION_NOT_ALLOWED);
                }
                return;
            }
        }
    }

    /**
     * Preference key and its two stored values; getSetting reports -1 when nothing has been stored
     * yet.
     */
    static final String LISTENER_LOCATION_PREFERENCES = "location_permission";
    static final int LISTENER_LOCATION_PERMISSION_NOT_ALLOWED = 0;
    static final int LISTENER_LOCATION_PERMISSION_ALLOWED = 1;

    public int getSetting() {
        // The file name is the package name plus "_preferences", the same name the default shared
        // preferences use.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        return prefs.getInt(LISTENER_LOCATION_PREFERENCES, -1);
    }

    public void setSetting(int value) {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LISTENER_LOCATION_PREFERENCES, value);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }
}
