package com.orange.otherapps.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orange.general.state.AppState;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.home.ui.MainActivity;
import com.orange.models.OtherAppsServicesModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.LookoutScreenBinding;
import com.orange.utils.MMActionBar;

public class LookOutActivity extends BasePermissionsActivity implements View.OnClickListener {

    public ImageView logoView;
    public TextView titleView;
    public WebView webView;
    public LookoutScreenBinding binding;
    public MMActionBar actionBar;
    public OtherAppsServicesModel appModel;
    /**
     * Set by onPause and never cleared here, so after any pause the back button reports the app as
     * in background.
     */
    public boolean paused = false;

    /**
     * The Android logo wins over the common one; with both empty nothing is loaded and logoView is
     * left untouched.
     */
    public final void loadAppLogo() {
        if (TextUtils.isEmpty(appModel.getAppLogosAndroid()) && TextUtils.isEmpty(appModel.getAppLogoCommon())) {
            return;
        }
        String logo = "";
        if (!TextUtils.isEmpty(appModel.getAppLogosAndroid())) {
            logo = appModel.getAppLogosAndroid();
        } else {
            logo = appModel.getAppLogoCommon();
        }
        Glide.with(LookOutActivity.this).load(logo).into(logoView);

    }

    @Override
    public void createView() {
        binding = LookoutScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        actionBar = new MMActionBar(this);
        actionBar.showTitle(true);
        actionBar.setTitle(R.string.menu_other_apps_and_services);
        actionBar.setLeftButtonImage(R.drawable.toarrow_21);
        actionBar.setOnLeftButtonClickListener(this);

        // Dereferenced right after, so the opener must supply an OtherAppsServicesModel under
        // "data", as OtherAppsFragment does.
        appModel = (OtherAppsServicesModel) getIntent().getSerializableExtra("data");

        titleView = binding.txtTitle;
        logoView = binding.ivOtherApps;
        webView = binding.webView;

        if (!TextUtils.isEmpty(appModel.getAppName())) {
            titleView.setText(appModel.getAppName());
        }

        loadAppLogo();

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Colour 0 is fully transparent, letting the screen background show behind the page.
        webView.setBackgroundColor(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, appModel.getTermsConditions(), "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; a failure to
                // start the viewer is only printed, and the link is still consumed.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    try {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url != null && url.contains("myorange://")) {
                    try {
                        Intent intent = new Intent(LookOutActivity.this, MainActivity.class);
                        intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace("myorange://", ""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hide the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before any content view is set, so it precedes
        // super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                if(paused) {
                    AppState.appInBackground = true;
                } else {
                    AppState.appInBackground = false;
                }
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }
}
