/*
 * Shows a help page in a WebView and turns a failed load into a blocking error dialog. onCreate
 * inflates the layout, initViews wires the toolbar and WebView settings, and loadHelpPage loads
 * the URL from a string resource through CustomWebViewClient. That client shows progress while a
 * page loads and records whether the help URL failed. When loading finishes it either reveals the
 * WebView or hides it and shows the dialog. The static accessors give the client the activity's
 * fields.
 */
package com.orange.loyalty.family;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebviewBinding;
import com.orange.utils.MUtility;

public class FamilyHelpActivity extends BaseActivity {
    public ActivityWebviewBinding binding;
    public AlertDialog errorDialog;
    public String helpUrl;
    public View statusDummyView;
    public ImageButton backButton;
    public TextView toolbarTitleView;
    public WebView webView;

    @Override
    public void sendCurrentRequest(int taskType) {
    }

    private void initViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;
        backButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        toolbarTitleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        webView = binding.webView;
        toolbarTitleView.setText(R.string.label_my_family);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, geolocation, DOM storage and database storage are turned on for the help
        // page content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        backButton = findViewById(R.id.button_left);
        // The toolbar's left button acts as the system back action.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void loadHelpPage() {
        helpUrl = getResources().getString(R.string.url_family_help);
        // Clearing the cache, including disk files, and the history makes every open fetch the
        // page afresh and starts the back stack at the help page.
        webView.clearCache(true);
        webView.clearHistory();
        // A new client for each load means its error flag starts false for this page.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(helpUrl);
    }

    public final void showErrorDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(com.v3d.eps.R.string.app_name)
                .setMessage(R.string.technical_error_new);
        // The dialog can't be cancelled: the only way out is OK, which dismisses it and finishes
        // the activity.
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.ok_str),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });


        errorDialog = dialog.create();
        errorDialog.show();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        loadHelpPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class CustomWebViewClient extends WebViewClient {
        /**
         * Either error callback sets this flag and nothing clears it, so once it is true every
         * later page finish on this client hides the WebView and shows the dialog.
         */
        public boolean hasError = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded in this same WebView rather than passed to another app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Progress failures are only logged, so they never stop the page from loading.
            try {
                MUtility.showProgress(FamilyHelpActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The WebView is revealed only when loading ends without a recorded error.
            if (!hasError) {
                getWebView(FamilyHelpActivity.this).setVisibility(View.VISIBLE);
            } else {
                getWebView(FamilyHelpActivity.this).setVisibility(View.GONE);
                try {
                    showTechnicalError(FamilyHelpActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String url = request.getUrl().toString();
            // Only a failure of the help URL itself counts. For example, a broken image on the
            // page reports a different URL and is ignored.
            if (url.equals(getHelpUrl(FamilyHelpActivity.this))) {
                hasError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback sets the flag for any reported error without comparing URLs.
            hasError = true;
        }
    }

    public static WebView getWebView(FamilyHelpActivity familyHelpActivity) {
        return familyHelpActivity.webView;
    }

    public static void  showTechnicalError(FamilyHelpActivity familyHelpActivity) {
        familyHelpActivity.showErrorDialog();
    }

    public static String getHelpUrl(FamilyHelpActivity familyHelpActivity) {
        return familyHelpActivity.helpUrl;
    }


}
