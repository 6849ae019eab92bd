/*
 * Loads a shop card page in a WebView and signs the user in with an ng-auth cookie that carries a
 * JWT token. onCreate binds the toolbar and web view, then initAddCardFlow reads the tariff extras
 * and asks JwtTokenDataManager for a token. The answer arrives in onJwtTokenAvailable or
 * onJwtTokenNotAvailable. While the FirstLoadAddDevices setting is absent, a hidden dummyWebView
 * first loads the page with a placeholder token. The real page then loads only once both jwtToken
 * and dummyPageLoaded are set, triggered by whichever arrives second. CustomWebViewClient reports
 * page ends and errors back into the activity's fields.
 */
package com.orange.addproducts.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BaseActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.TariffPlansModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsImaginePlanBinding;
import com.orange.tariff.ui.ChangeTariffsImaginePlanActivity;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity displays add card webview page from e-Shop add card initial URL
 *
 */
public class AddCardActivity extends BaseActivity implements JwtTokenListener {
    public static final String TAG = ChangeTariffsImaginePlanActivity.class.getSimpleName();

    public View statusDummyView;
    public ImageButton backButton;
    public TextView titleView;
    public String msisdn;
    public String cardUrl;
    public String bscsId;
    public String cardHost;
    public String jwtToken;
    public WebView mainWebView;
    public WebView dummyWebView;
    public ActivityManageOptionsImaginePlanBinding binding;

    public boolean paused = false;
    public String tariffName = "";
    public String tariffId = "";
    public String tariffPrice = "";
    public String tariffDiscountedPrice = "";
    public String tariffDiscount = "";
    public String tariffPromoName = "";
    /**
     * Set by CustomWebViewClient when the dummy load finishes. It is one of the two conditions
     * loadCardPageDelayed waits for.
     */
    public boolean dummyPageLoaded = false;

    /**
     * Builds the extra request header that loadCardPage passes to loadUrl with the card page.
     */
    public final Map getExtraHeaders() {
        Map extraHeaders = new HashMap();
        extraHeaders.put("X-Requested-With", "my-orange");
        return extraHeaders;
    }

    /**
     * Wipes web storage, all cookies, and the main view's cache, form data, history and SSL
     * choices, so nothing from this session remains. flush writes the cookie removal to storage at
     * once.
     */
    public final void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        mainWebView.clearCache(true);
        mainWebView.clearFormData();
        mainWebView.clearHistory();
        mainWebView.clearSslPreferences();
    }

    /**
     * Returns true for URLs in the app's own scheme so the WebView does not navigate to them, and
     * a cancel_order link also closes the screen. Any other URL returns false and loads normally.
     */
    public final boolean handleMyOrangeUrl(String url) {
        if (url.startsWith("myorange://")) {
            if (url.contains("cancel_order")) {
                finish();
            }
            return true;
        }

        return false;
    }

    public final void initAddCardFlow(final WebView wv) {
        titleView.setText(R.string.title_add_new_card);

        // The status bar spacer is shown only for the main view, not for the hidden dummy pass.
        if(wv==mainWebView){
            if(statusDummyView!=null)
                statusDummyView.setVisibility(View.VISIBLE);
        }

        final WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new AddCardActivity.CustomWebViewClient());

        // Each tariff extra is copied only when present and non-empty, so missing ones keep their
        // empty-string defaults. The three price values are reduced with MUtility.extractPrice.
        if (getIntent().hasExtra("tariffName") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffName"))) {
            tariffName = getIntent().getStringExtra("tariffName");
        }

        if (getIntent().hasExtra("tariffId") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffId"))) {
            tariffId = getIntent().getStringExtra("tariffId");
        }

        if (getIntent().hasExtra("tariffPrice") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffPrice"))) {
            tariffPrice = getIntent().getStringExtra("tariffPrice");
            tariffPrice = MUtility.extractPrice(tariffPrice);
        }

        if (getIntent().hasExtra("tariffDiscount") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffDiscount"))) {
            tariffDiscount = getIntent().getStringExtra("tariffDiscount");
            tariffDiscount = MUtility.extractPrice(tariffDiscount);
        }

        if (getIntent().hasExtra("tariffDiscountedPrice") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffDiscountedPrice"))) {
            tariffDiscountedPrice = getIntent().getStringExtra("tariffDiscountedPrice");
            tariffDiscountedPrice = MUtility.extractPrice(tariffDiscountedPrice);
        }

        if (getIntent().hasExtra("tariffPromoName") && !TextUtils.isEmpty(getIntent().getStringExtra("tariffPromoName"))) {
            tariffPromoName = getIntent().getStringExtra("tariffPromoName");
        }

        // Normalises the prices. With neither a price nor a discount, the discounted price becomes
        // the base price; whenever there is no discount, the discounted price then mirrors the
        // base price. For example, price "", discount "" and discounted "10" give price "10" and
        // then discounted "10" again.
        if(TextUtils.isEmpty(tariffPrice) && TextUtils.isEmpty(tariffDiscount)) {
            tariffPrice = tariffDiscountedPrice;
            tariffDiscountedPrice = "";
        }

        if(TextUtils.isEmpty(tariffDiscount)){
            tariffDiscountedPrice = tariffPrice;
        }

        // Defaults to NONE when there is no promoType extra. The cast assumes the serialized value
        // is a PROMO_TYPE.
        TariffPlansModel.PROMO_TYPE promotype = TariffPlansModel.PROMO_TYPE.NONE;
        Bundle intentData = getIntent().getExtras();
        if(intentData != null && intentData.containsKey("promoType"))
            promotype = (TariffPlansModel.PROMO_TYPE) intentData.getSerializable("promoType");

        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        msisdn = PhoneNumberUtils.stripSeparators(msisdn);
        msisdn = msisdn.replaceFirst("32","0");
        bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();

        // Request payload for the token: tariff id and name always, and the four price fields only
        // for QUOTE promotions.
        HashMap<String, String> map = new HashMap();
        map.put("tariffId", tariffId);
        map.put("tariffName", tariffName);

        //passing quote promo details
        if(promotype == TariffPlansModel.PROMO_TYPE.QUOTE){
            map.put("original_price", tariffPrice);
            map.put("promo_name", tariffPromoName);
            map.put("price_alteration", tariffDiscount);
            map.put("new_price", tariffDiscountedPrice);
        }

        // The token comes back asynchronously through this activity's JwtTokenListener callbacks,
        // which also hide the progress shown below.
        jwtTokenDataManager.getJwtToken(this,bscsId, map);

        MUtility.showProgress(this);
    }

    /**
     * Must run before initAddCardFlow, which sets titleView, shows statusDummyView and compares
     * against mainWebView.
     */
    public final void bindViews() {
        mainWebView = binding.webView;
        statusDummyView = binding.toolbar.viewStatusDummy;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow goes through onBackPressed, so web data and cookies are
                // cleared the same way as with the system back button.
                AddCardActivity.this.onBackPressed();
            }
        });
        titleView = (TextView) binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);

    }

    public final void loadCardPage(String token, WebView mainWebView) {

        MUtility.showProgress(AddCardActivity.this);

        // The query makes each URL unique by joining the current time in milliseconds with eight
        // random letters, then appends fixed campaign parameters.
        cardUrl =
                "https://shop.telco.example" +
                        getResources().getString(R.string.url_add_card);
                String query = "?myo=" + String.valueOf(System.currentTimeMillis())+MUtility.getRandomAlphaCharacters(8);   //?myo=16584654654a2d42b298
                String utm = query + "&utm_medium=app&utm_source=myorange&utm_campaign=AddCard";
                cardUrl = cardUrl + utm;

                // cardHost must be set before setAuthCookies, which scopes the cookie to it. The
                // cookie must exist before loadUrl so the first request already carries it.
                // Installing a new client on each load also resets hasError.
                cardHost = Uri.parse(cardUrl).getHost();
                setAuthCookies(token, cardUrl, mainWebView);
                mainWebView.setWebViewClient(new AddCardActivity.CustomWebViewClient());
                mainWebView.loadUrl(cardUrl, getExtraHeaders());
    }

    /**
     * Once the dummy page has loaded and a token is known, loads the real page after a short delay.
     */
    public final void loadCardPageDelayed() {

        if(!TextUtils.isEmpty(jwtToken) && dummyPageLoaded){
            final Handler timerHandler = new Handler();
            timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCardPage(jwtToken, mainWebView);
                }
            }, 1500L);
            MUtility.setSetting(AddCardActivity.this, "FirstLoadAddDevices", false);
        }
    }

    public final void setAuthCookies(String token, String url, WebView mainWebView) {

        // Builds one cookie string, "ng-auth=<token>;domain=<cardHost>". Session cookies are
        // removed first, then the cookie is set for the page URL and synced. Third-party cookies
        // are accepted for the given view.
        final String CWQP = "ng-auth=" + token + ";domain=" + cardHost;
        final CookieSyncManager mCookieManager = CookieSyncManager.createInstance(mainWebView.getContext());
        final CookieManager aCookieManager = CookieManager.getInstance();
        aCookieManager.setAcceptCookie(true);
        aCookieManager.setAcceptThirdPartyCookies(mainWebView, true);
        aCookieManager.removeSessionCookie();
        aCookieManager.setCookie(url, CWQP);
        mCookieManager.sync();
    }

    @Override
    public void onBackPressed() {
        // Clears the stored web data, then the cookies of cardHost, before closing.
        clearWebData();
        MUtility.deleteCookies(cardHost);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Click handler for the error dialogs that pass this activity as listener. Any button
        // dismisses the dialog and closes the screen.
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityManageOptionsImaginePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();

        // on first use a dummy page is loaded first, before the real page
        if(!MUtility.isKeyPresent(this,"FirstLoadAddDevices")) {
            // The dummy view is created in code and not added to the layout. initAddCardFlow still
            // requests the token here, just as on the other branch.
            dummyWebView = new WebView(this);
            initAddCardFlow(dummyWebView);
            loadCardPage("dummyToken", dummyWebView);
        }
        else {
            initAddCardFlow(mainWebView);
        }
    }

    @Override
    public void onJwtTokenAvailable(String token) {
        MUtility.hideProgress();
        jwtToken = token;

        // An empty token is treated as a failure and shows the error dialog, whose click closes
        // the activity.
        if (!TextUtils.isEmpty(token)) {

            // On the first-use path the real load also waits for the dummy page; otherwise it
            // starts at once.
            if(!MUtility.isKeyPresent(this, "FirstLoadAddDevices")){
                loadCardPageDelayed();
            }
            else {
                loadCardPage(jwtToken, mainWebView);
            }
        } else {

            MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Add_Card_eShop");
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    public class CustomWebViewClient extends WebViewClient {
        /**
         * Per-client error flag. Each loadCardPage installs a fresh client, so the flag starts
         * false for every load.
         */
        public boolean hasError = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the dummy view's finish reports back. The visibility and error handling below
            // apply to mainWebView, whichever view finished.
            if (view == dummyWebView) {
                dummyPageLoaded = true;
                loadCardPageDelayed();
            }
            if (!hasError) {
                mainWebView.setVisibility(View.VISIBLE);
            } else {
                mainWebView.setVisibility(View.GONE);
                try {
                    MUtility.showErrorDialog(AddCardActivity.this, getString(R.string.error_jwt_token), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            CookieManager.getInstance().getCookie(url);
            super.onPageStarted(webView, url, favicon);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.getUrl().toString().equals(cardUrl)) {
                hasError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for ordinary URLs lets the WebView follow those links itself.
            return handleMyOrangeUrl(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback sets the flag for every error it receives, without checking the
            // URL.
            hasError = true;
        }
    }
}
