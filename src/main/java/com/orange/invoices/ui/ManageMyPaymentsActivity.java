/*
 * Runs the payment preferences screen. It shows entries for an invoice help video, DCB, P2P and
 * the invoice e-mail, each styled by a feature state, and it embeds a billing web page loaded with
 * cookies built from a JWT. onCreate binds the views, reads the profile and feature states, then
 * requests a JWT; onJwtTokenAvailable loads the page, whose script calls the "Android" bridge to
 * move the web view into a full-screen overlay (showPaymentDialog) and back (hidePaymentDialog).
 * E-mail edits go from the mail sheet through userSubmittedNewEmail and MailDataManager to
 * onUpdateUI, which caches the address with a timestamp and redraws the mail entry. Back handling,
 * the toolbar button and both overlay animations share the paymentDialogOpen flag.
 */
package com.orange.invoices.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.orange.application.MMApplication;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.invoices.data.MailDataManager;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.UserProfileModel;
import com.orange.moreinfo.ui.DCBUrlActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageMyPaymentsBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;
import com.orange.utils.NBAUtils;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

/**
 * JwtTokenListener delivers the token that gates the billing web page, and MailSheetApiExecutor
 * lets InvoiceMailSheetFragment hand a submitted address back to this activity.
 */
public class ManageMyPaymentsActivity extends BaseActivity implements JwtTokenListener, InvoiceMailSheetFragment.MailSheetApiExecutor {

    /**
     * Read by applyP2pFeatureState. When it is false or absent, the P2P feature state is never
     * read and p2pEntryLayout keeps the visibility set by the layout.
     */
    public static String EXTRA_P2P_FLAG = "flagP2P";
    /**
     * initViews calls refreshMailStatus only when this extra is true; otherwise the mail entry is
     * left as the layout defines it.
     */
    public static String EXTRA_INVOICES_AVAILABLE = "flagInvoicesAvailable";

    public ImageButton backButton;
    public TextView titleText;
    public View statusDummyView;

    public TextView headerText;

    public ViewGroup invoicesVideoLayout, p2pEntryLayout, dcbEntryLayout, mailLayout;
    public LinearLayout invoicesLayout;

    public TextView invoicesVideoActionText, p2pActionText, dcbActionText, mailTitleText, mailActionText;
    public ImageView mailImage, arrowImage;

    /**
     * Moved between webViewContainer and paymentDialogLayout by the overlay methods, so it must be
     * detached from one parent before it is added to the other.
     */
    public WebView billingWebView;
    public RelativeLayout billingEntryLayout;

    /**
     * Container holding the billing webview in the page
     */
    public FrameLayout webViewContainer;
    /**
     * This is the overlay to hold the webview
     */
    public FrameLayout paymentDialogLayout;

    /**
     * The host part of the billing base address, set in loadBillingContent. onBackPressed passes
     * it to MUtility.deleteCookies; it is still null if no token ever arrived.
     */
    public String cookieDomain;

    /**
     * Read once in onCreate. showMailSheet and every mail-rendering method use this stored value
     * rather than querying again.
     */
    public FeatureState emailUpdateFeatureState;

    /**
     * Shown only when the payment method state is DISABLED; a tap on it shows the generic error.
     */
    public Button transparentButton;

    /** Manages the HTTP requests for handling email addresses */
    public MailDataManager mailDataManager;
    /** Dialog fragment allowing the user to submit a new email address */
    public InvoiceMailSheetFragment mailSheetFragment;
    /** The address submitted by the user while we are waiting for API reply */
    public String submittedEmail;

    public ActivityManageMyPaymentsBinding binding;

    /**
     * May be null. fetchJwtToken then reports no token, and the payment-responsible check in
     * initViews is skipped.
     */
    public UserProfileModel userProfile;

    /**
     * Assigned by applyDcbFeatureState during initViews. openDcbPage proceeds only when it is
     * VISIBLE.
     */
    public FeatureState dcbFeatureState;
    /**
     * Stays null when EXTRA_P2P_FLAG is false. showP2pDescription treats null like any state other
     * than DISABLED and opens the description.
     */
    public FeatureState p2pFeatureState;
    public FeatureState paymentMethodFeatureState;

    // When false, tapping the mail entry does not open the mail sheet
    public boolean canEditMail = true;

    /**
     * Becomes true only at the end of the show animation and false only at the end of the hide
     * animation, so during a 500 ms fade it still holds the previous value.
     */
    public Boolean paymentDialogOpen =false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ActivityManageMyPaymentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Posts the submitted address; onUpdateUI handles replies carrying request ids 20 and 40.
        mailDataManager = new MailDataManager(this, this);

        emailUpdateFeatureState = FeatureAccessDataManager.getInstance(this)
                .getFeatureState(Feature.FeatureEmailUpdate);

        paymentMethodFeatureState = FeatureAccessDataManager.getInstance(this)
                .getFeatureState(Feature.FeaturePaymentMethodChange);

        // initViews sets userProfile, which fetchJwtToken checks. Swapping these two calls would
        // make the fetch always see a null profile.
        initViews();

        // The result arrives in onJwtTokenAvailable or onJwtTokenNotAvailable. The billing entry
        // state is applied only from there.
        fetchJwtToken(this, this);
    }

    private void initViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;

        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        // The toolbar back button closes the overlay when it is open and otherwise finishes the
        // activity, both through hidePaymentDialog.
        backButton.setOnClickListener(this::onBackButtonClick);
        titleText = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        headerText = binding.layoutHeader.textview;

        invoicesVideoLayout = binding.layoutInvoicesVideo;
        invoicesVideoLayout.setOnClickListener(this::onInvoicesVideoClick);

        dcbEntryLayout = binding.layoutDcbEntry;
        dcbEntryLayout.setOnClickListener(this::onDcbClick);

        p2pEntryLayout = binding.layoutInvoicesP2p;
        p2pEntryLayout.setOnClickListener(this::onP2pClick);

        billingWebView = binding.webViewBillingInfo;
        invoicesLayout = binding.layoutInvoices;
        webViewContainer = binding.webViewLinearLayout;
        billingEntryLayout = binding.layoutBillingEntry;
        paymentDialogLayout = binding.layoutPaymentDialog;

        invoicesVideoActionText = binding.textviewInvoicesVideoAction;
        p2pActionText = binding.textviewInvoicesP2pAction;
        dcbActionText = binding.textviewInvoicesDcbAction;

        arrowImage = binding.imageviewArrow;

        mailLayout = binding.layoutInvoicesMail;
        mailLayout.setOnClickListener(this::onMailClick);

        mailTitleText = binding.textviewInvoicesMail;
        mailActionText = binding.textviewInvoicesMailAction;
        mailImage = binding.imageviewMail;

        transparentButton = binding.txtTransparent;
        transparentButton.setOnClickListener(this::onTransparentClick);

        statusDummyView.setVisibility(View.VISIBLE);
        titleText.setText(R.string.preferences);
        headerText.setText(R.string.label_invoices_preferences);

        // Underlines the mail action text so it reads as a link; applyNoMailFeatureState sets the
        // same flag again.
        mailActionText.setPaintFlags(mailActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        invoicesVideoActionText.setPaintFlags(invoicesVideoActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        userProfile = UserProfileDataSource.getUserProfileData();

        // Payment responsibility is stored as a string. Only the exact value "false" hides the
        // arrow and blocks the mail sheet; null or any other value keeps editing allowed.
        if (userProfile != null
                && userProfile.getmPaymentResponsible() != null
                && userProfile.getmPaymentResponsible().equals("false")) {
            arrowImage.setVisibility(View.GONE);
            canEditMail = false;
        }

        applyP2pFeatureState();

        applyDcbFeatureState();

        // The mail entry is filled only when the caller said invoices are available.
        if (this.getIntent().getBooleanExtra(EXTRA_INVOICES_AVAILABLE, false)) {
            refreshMailStatus();
        }
    }

    /**
     * Runs on every non-empty token, including the token re-fetched by hidePaymentDialog. Each
     * call reapplies the settings, installs a fresh client and registers a fresh "Android" bridge
     * before loading.
     */
    private void initWebComponent(String accessToken) {
        MUtility.writeFileLogs("Billing Information initWebComponent");

        billingWebView.setVisibility(View.VISIBLE);
        WebSettings webSettings = this.billingWebView.getSettings();
        // JavaScript and DOM storage are needed so the page script can run and reach the "Android"
        // bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode plus a wide viewport fit the page to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        billingWebView.setLongClickable(false);

        billingWebView.setWebViewClient(new BillingWebViewClient());

        // Exposes WebAppInterfaceFragment to page script as the global object "Android", so the
        // page can call closeDialog, displayError, displayEdit and displayStatus.
        billingWebView.addJavascriptInterface(new WebAppInterfaceFragment(this), "Android");

        loadBillingContent(this.billingWebView, accessToken);
    }

    private void onBackButtonClick(View view) {
        dismissPaymentDialog();
    }

    public void dismissPaymentDialog(){
        hidePaymentDialog();
    }

    /**
     * Starts DCBUrlActivity only when the DCB state read in initViews is VISIBLE; DISABLED, HIDDEN
     * or null show the generic error instead.
     */
    public void openDcbPage() {
        if(dcbFeatureState == FeatureState.VISIBLE) {
            TrackingHelper.trackEvent("DCB_Angular_Invoice_Entry");
            Intent intentDcb = new Intent(this, DCBUrlActivity.class);

            // The address is a fixed base joined to the path held in R.string.url_dcb, and it is
            // passed under the "url" extra.
            StringBuilder urlString = new StringBuilder();
            urlString.append("https://services.example");
            urlString.append(getResources().getString(R.string.url_dcb));

            intentDcb.putExtra("url", urlString.toString());
            // With CLEAR_TOP and SINGLE_TOP, an existing DCBUrlActivity in the task has the
            // activities above it cleared and receives this intent instead of a new instance being
            // created.
            intentDcb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentDcb);
        } else {
            showGenericError();
        }
    }

    /**
     * With no profile, the listener is told at once that no token exists; since
     * onJwtTokenNotAvailable is empty, the billing views keep their current visibility. Otherwise
     * the token is requested for the profile's BSCS id.
     */
    private void fetchJwtToken(Context context, JwtTokenListener listener) {
        if (userProfile == null) {
            listener.onJwtTokenNotAvailable();
            return;
        }
        new JwtTokenDataManager(context,
                listener).getApiData(context, userProfile.getBSCS_ID(), null);
    }

    /**
     * Timestamp returned if there is no stored email status.
     */
    private static final long NO_EMAIL_STATUS_TIME = -1;


    /**
     * Was the user's email cached within the last 24 hours?
     * If not, calling getCachedEmail() may give an
     * untrustworthy value, so this should be tested first, before deciding
     * which kind of list to show the user.
     * @return true if the cached email address is recent enough to be used
     */
    private boolean isCachedEmailFresh() {
        // Reads the millisecond time written by cacheEmail, falling back to NO_EMAIL_STATUS_TIME
        // when none is stored.
        long cachedEmailSetFrom = MUtility.getSetting(this,
                ManageMyPaymentsActivity.CACHED_EMAIL_STORAGE_TIME, NO_EMAIL_STATUS_TIME);
        return DateUtils.isInLast24Hours(cachedEmailSetFrom);
    }
    /**
     * Preference keys shared by cacheEmail, getCachedEmail and isCachedEmailFresh: one holds the
     * address, the other the epoch milliseconds at which it was stored.
     */
    public static final String CACHED_EMAIL_STORAGE = "preferenceCachedEmail";
    public static final String CACHED_EMAIL_STORAGE_TIME = "preferenceCachedEmailTimeMillis";

    /**
     * Cache a newly-changed email address.
     */
    public final void cacheEmail() {
        // Stores the address kept by userSubmittedNewEmail. The timestamp is the current time, so
        // a refreshMailStatus call made straight afterwards treats the cache as fresh.
        MUtility.setSetting(this, ManageMyPaymentsActivity.CACHED_EMAIL_STORAGE, this.submittedEmail);
        MUtility.setSetting(this, ManageMyPaymentsActivity.CACHED_EMAIL_STORAGE_TIME,
                System.currentTimeMillis());
    }

    /**
     * A static overload that takes arguments; calls to getIntent() with no arguments inside the
     * activity still return the launching intent. The displayDCB value is stored under the P2P
     * flag key.
     */
    public static Intent getIntent(Context context, boolean displayDCB, boolean invoicesAvailable) {
        Intent intent = new Intent(context, ManageMyPaymentsActivity.class);
        intent.putExtra(ManageMyPaymentsActivity.EXTRA_P2P_FLAG, displayDCB);
        intent.putExtra(ManageMyPaymentsActivity.EXTRA_INVOICES_AVAILABLE, invoicesAvailable);

        return intent;
    }

    /**
     * When the overlay is open, back fades it out and keeps the activity. Otherwise the normal
     * back behaviour runs first, then cookies for the billing host are removed.
     */
    @Override
    public void onBackPressed() {
        if (paymentDialogOpen) {
            hidePaymentDialog();
            return;
        }
        super.onBackPressed();
        MUtility.deleteCookies(cookieDomain);
    }

    /**
     * With the overlay closed this finishes the activity. With it open, the web view is detached
     * at once, the overlay fades out over 500 ms, and at the end the web view returns to
     * webViewContainer with WRAP_CONTENT height and the invoice list reappears.
     */
    public final void hidePaymentDialog() {
        if (paymentDialogOpen){
            // A view can have only one parent, so the web view must leave the overlay before the
            // animation end adds it back to webViewContainer.
            paymentDialogLayout.removeView(billingWebView);
            paymentDialogLayout.animate()
                    .alpha(0.0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            paymentDialogLayout.setVisibility(View.GONE);

                            ViewGroup.LayoutParams params = billingWebView.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            billingWebView.setLayoutParams(params);

                            webViewContainer.addView(billingWebView);
                            invoicesLayout.setVisibility(View.VISIBLE);
                            paymentDialogOpen = false;
                        }
                    });
            // Called right after the fade starts, not when it ends. The new token reaches
            // initWebComponent, which reloads the billing content from scratch.
            fetchJwtToken(this, this);
        }
        else {
            this.finish();
        }
    }

    /**
     * The web view is detached from the container immediately but added to the overlay only when
     * the 500 ms fade-in ends; between the two it has no parent.
     */
    public final void showPaymentDialog() {
        TrackingHelper.trackScreen("Edit_Payment_Method");
        webViewContainer.removeView(billingWebView);
        paymentDialogLayout.animate()
                .alpha(1.0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        paymentDialogLayout.setVisibility(View.VISIBLE);
                        paymentDialogLayout.addView(billingWebView);

                        ViewGroup.LayoutParams params = billingWebView.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        billingWebView.setLayoutParams(params);

                        invoicesLayout.setVisibility(View.GONE);
                        paymentDialogOpen = true;
                    }
                });
    }

    /**
     * Sets the access token, language and CDN cookies for the billing host, then renders stored
     * HTML with the billing base as its origin so the page's requests carry those cookies.
     */
    public final void loadBillingContent(final WebView webView, String accessToken) {
        Uri uri = Uri.parse("https://billing.example/");
        // Only the host is kept, without scheme or path, so the same value serves as the cookie
        // URL and its domain attribute.
        cookieDomain = uri.getHost();

        // Example: token "abc" produces "access_token=abc;domain=" followed by the host.
        String accessTokenCookie = "access_token" + "=" + accessToken + ";domain=" + cookieDomain;
        // The language comes from the "lang" setting, defaults to "fr" and is lower-cased, so a
        // stored "FR" is sent as "fr".
        String languageCookie = "language"
                + "=" + MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase()
                + ";domain=" + cookieDomain;

        // The cookie sync manager is created before the cookies are set, and sync is called after
        // them, so all three are written before the page loads.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed for this web view only, in addition to the host cookies
        // set below.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(cookieDomain, accessTokenCookie);
        cookieManager.setCookie(cookieDomain, languageCookie);

        // The third cookie takes its name and value from NBAUtils fields and uses the same domain.
        String cdnCookie = NBAUtils.cdnCookie + "=" + NBAUtils.cdnCookieValue + ";domain=" + cookieDomain;
        cookieManager.setCookie(cookieDomain, cdnCookie);

        cookieSyncManager.sync();

        // Replaces the client set in initWebComponent with a new BillingWebViewClient.
        webView.setWebViewClient(new BillingWebViewClient());

        // The page HTML is not fetched; it comes from stored content under the id
        // "wc_payment_change". Two-character backslash-n sequences become real line breaks, so
        // stored "a\nb" renders as two lines.
        String messageForContentID = MoreInfoContentDataSource.getMessageForContentID("wc_payment_change");
        String content = messageForContentID.replace("\\n", "\n");
        MUtility.writeFileLogs("Billing Information content : \n" + content);
        // Passing the billing base as the base URL makes relative links and cookies resolve
        // against the billing host; the null argument leaves no history URL.
        webView.loadDataWithBaseURL("https://billing.example/", content, "text/html", "utf-8", null);
    }

    /**
     * Every tap on a DISABLED entry ends here. The null argument leaves the dialog's message to
     * MUtility.
     */
    public void showGenericError(){
        MUtility.showErrorDialog(ManageMyPaymentsActivity.this, null);
    }

    /**
     * DISABLED is checked first, so a disabled feature shows the error even when editing is not
     * allowed. Otherwise the sheet opens only if canEditMail is true, and taps do nothing when it
     * is false.
     */
    public void showMailSheet(){
        if (emailUpdateFeatureState == FeatureState.DISABLED) {
            showGenericError();
        } else if (canEditMail) {
            mailSheetFragment = new InvoiceMailSheetFragment();

            Bundle extras = new Bundle();
            // Prefilled from getCachedEmail, which may return null.
            extras.putSerializable("extraMailAddress", getCachedEmail());
            mailSheetFragment.setArguments(extras);

            // The sheet reports a submitted address back through userSubmittedNewEmail.
            mailSheetFragment.setMailSheetApiExecutor(this);
            mailSheetFragment.show(getSupportFragmentManager(),
                mailSheetFragment.getClass().getSimpleName());
        }
    }

    /**
     * Prefers a non-empty cached address regardless of its age. Otherwise it returns the "emailId"
     * setting, or null if that is absent. Example: cached "" with "emailId" set returns the
     * emailId value.
     */
    public final String getCachedEmail() {
        String emailAddress = MUtility.getSetting(this, ManageMyPaymentsActivity.CACHED_EMAIL_STORAGE, "");
        if (!TextUtils.isEmpty(emailAddress)) {
            return emailAddress;
        }
        // If there isn't one, maybe the user already had an email set in her profile
        return MUtility.getSetting(this, "emailId", null);
    }

    public void showP2pDescription() {
        if (p2pFeatureState == FeatureState.DISABLED) {
            showGenericError();
        } else {
            InvoicesP2PDescriptionFragment p2PFragment = new InvoicesP2PDescriptionFragment();
            p2PFragment.show(getSupportFragmentManager(), InvoicesP2PDescriptionFragment.class.getSimpleName());
        }
    }

    public void openInvoiceVideoHelp() {
        TrackingHelper.trackEvent("Understanding_Invoices");
        Utils.openBrowser(this, getResources().getString(R.string.url_invoice_video_help));
    }

    /**
     * Called from the JavaScript bridge, which does not run on the UI thread, so the visibility
     * changes are posted to the main looper.
     */
    public final void hideBillingContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                billingEntryLayout.setVisibility(View.GONE);
                billingWebView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks for both a null fragment and a null dialog, so it is false before the first sheet is
     * created and after its dialog is gone.
     */
    public final boolean isMailSheetShowing(){
        return mailSheetFragment != null
                && mailSheetFragment.getDialog() != null
                && mailSheetFragment.getDialog().isShowing();
    }

    /**
     * Tells the sheet only if it is still showing, but records the failure either way. The flag is
     * forwarded as trackMailChange's upsert argument.
     */
    public final void handleEmailUpdateFailure(boolean changing){
        if(isMailSheetShowing()){
            mailSheetFragment.onEmailUpdateFailed();
        }
        trackMailChange(changing, false);
    }

    /**
     * VISIBLE shows the title and the cached address, or a blank action text. DISABLED dims the
     * entry to 40% opacity and greys both texts without changing them. Any other state leaves the
     * entry untouched.
     */
    public final void applyMailFeatureState(FeatureState featureState){
        if(featureState == FeatureState.VISIBLE){
            mailLayout.setVisibility(View.VISIBLE);
            mailTitleText.setText(R.string.invoices_mail);
            // Null, the empty string and the literal text "null" all count as no address, so a
            // stored "null" string is never displayed.
            if (getCachedEmail() == null || getCachedEmail().equals("") || getCachedEmail().equals("null")) {
                mailActionText.setText("");
            } else {
                mailActionText.setText(getCachedEmail());
            }
            mailImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_invoices));
        } else if(featureState == FeatureState.DISABLED){
            mailLayout.setVisibility(View.VISIBLE);
            mailLayout.setAlpha(0.4f);
            mailTitleText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
            mailActionText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        }
    }

    /** Update the mail status based on the cached email (if not expired) or the stored email status
     */
    public final void refreshMailStatus(){
        // Freshness means the cache was written within the last 24 hours, as judged by
        // DateUtils.isInLast24Hours.
        if (isCachedEmailFresh()) {
            applyCachedMailState();
        } else {
            loadMailStatusFromPrefs();
        }
    }

    /**
     * Example: an "emailStatus" of "1" shows the stored address, "0" shows the no-mail prompt, and
     * null or "-1" leaves the entry unchanged.
     */
    public final void loadMailStatusFromPrefs() {
        String mailStatus = MUtility.getSetting(this,
                "emailStatus", null);
        if (mailStatus != null && !"-1".equals(mailStatus)) {
            if ("1".equals(mailStatus)) {
                applyMailFeatureState(emailUpdateFeatureState);
            } else {
                applyNoMailFeatureState(emailUpdateFeatureState);
            }
        }
    }

    /** Render the CTA based on the feature state. Call this when the cached email
     * is recent enough (less than 24 hours) to represent the user's email reliably.
     */
    public final void applyCachedMailState() {
        applyMailFeatureState(emailUpdateFeatureState);
    }

    /**
     * The no-mail counterpart of applyMailFeatureState. VISIBLE shows an underlined prompt to add
     * an address, DISABLED dims the entry the same way, and other states change nothing.
     */
    public final void applyNoMailFeatureState(FeatureState featureState){
        if(featureState == FeatureState.VISIBLE){
            mailLayout.setVisibility(View.VISIBLE);
            mailTitleText.setText(R.string.invoices_nomail);
            mailActionText.setPaintFlags(mailActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mailActionText.setText(R.string.invoices_nomail_action);
        } else if(featureState == FeatureState.DISABLED){
            mailLayout.setVisibility(View.VISIBLE);
            mailLayout.setAlpha(0.4f);
            mailTitleText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
            mailActionText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        }
    }

    /**
     * Re-reads the DCB state on each call and stores it for openDcbPage. VISIBLE underlines the
     * action, DISABLED dims the entry to 40%, and HIDDEN removes it from layout.
     */
    public final void applyDcbFeatureState(){
        dcbFeatureState = FeatureAccessDataManager.getInstance(this)
                .getFeatureState(Feature.FeatureDCB);
        if(dcbFeatureState == FeatureState.VISIBLE){
            dcbEntryLayout.setVisibility(View.VISIBLE);
            dcbActionText.setPaintFlags(dcbActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if(dcbFeatureState == FeatureState.DISABLED){
            dcbEntryLayout.setVisibility(View.VISIBLE);
            dcbEntryLayout.setAlpha(0.4f);
            dcbActionText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
        } else if(dcbFeatureState == FeatureState.HIDDEN){
            dcbEntryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the state read in onCreate. DISABLED keeps the billing entry visible but dimmed and
     * shows transparentButton, whose tap gives the generic error.
     */
    public final void applyBillingEntryState(){
        if(paymentMethodFeatureState == FeatureState.VISIBLE){
            billingEntryLayout.setVisibility(View.VISIBLE);
        } else if(paymentMethodFeatureState == FeatureState.DISABLED){
            billingEntryLayout.setVisibility(View.VISIBLE);
            billingEntryLayout.setAlpha(0.4f);
            transparentButton.setVisibility(View.VISIBLE);
        } else if(paymentMethodFeatureState == FeatureState.HIDDEN){
            billingEntryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The P2P feature state is consulted only when the launching intent asked for P2P; the three
     * states are styled the same way as the DCB entry.
     */
    public final void applyP2pFeatureState(){
        if(getIntent().getBooleanExtra(ManageMyPaymentsActivity.EXTRA_P2P_FLAG, false)) {
            p2pFeatureState = FeatureAccessDataManager.getInstance(this)
                    .getFeatureState(Feature.FeatureP2P);
            if (p2pFeatureState == FeatureState.VISIBLE) {
                p2pEntryLayout.setVisibility(View.VISIBLE);
                p2pActionText.setPaintFlags(dcbActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else if (p2pFeatureState == FeatureState.DISABLED) {
                p2pEntryLayout.setVisibility(View.VISIBLE);
                p2pEntryLayout.setAlpha(0.4f);
                p2pActionText.setTextColor(getResources().getColor(R.color.color_add_product_subtitle));
            } else if (p2pFeatureState == FeatureState.HIDDEN) {
                p2pEntryLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * cacheEmail must run before refreshMailStatus, so the refresh finds a fresh timestamp and
     * shows the newly submitted address.
     */
    public void onEmailUpdated(boolean upsert) {
        if (isMailSheetShowing()) mailSheetFragment.onEmailUpdated();
        cacheEmail();
        refreshMailStatus();
        trackMailChange(upsert, true);
    }

    /**
     * Sends a tracking event reporting an attempt to change the user's email, and the result.
     *
     * @param upsert true for a mail request with id 20, false for the other mail request
     * @param successful whether or not the attempt was successful
     */
    public final void trackMailChange(boolean upsert, boolean successful) {
        // Example: upsert true with success sends "MailActivated" with result "success"; upsert
        // false with failure sends "MailChanged" with "failure".
        String eventName = upsert ? "MailActivated" : "MailChanged";
        String result = successful ? "success" : "failure";
        TrackingHelper.trackEvent(eventName, "app_event_result", result);
    }

    /**
     * Both keys must hold Integer values; a missing key would make the int cast fail on null. Id
     * 20 counts as an upsert and id 40 as a change, any other id is ignored, and a responseCode of
     * 0 means success.
     */
    @Override
    public void onUpdateUI(HashMap<String, Object> response) {

        int requestId = (int) response.get("REQUEST_ID");
        int responseCode = (int) response.get("responseCode");

        if ((requestId == 20) || (requestId == 40)) {
            boolean upsert = requestId == 20;
            if(responseCode != 0){
                handleEmailUpdateFailure(upsert);
            } else {
                onEmailUpdated(upsert);
            }
        }
    }

    @Override
    public void sendCurrentRequest(int operation) {
        // Both operations post the same submittedEmail; within this activity only operation 20 is
        // ever sent.
        if ((operation == 20)
                || (operation == 40)) {
            mailDataManager.postEmailAddress(submittedEmail);
        }

    }

    /**
     * An empty or null token hides all billing views. Otherwise the payment method state is read
     * afresh, not taken from the field; only when it is not HIDDEN is the page loaded and the
     * entry styled.
     */
    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        if(!TextUtils.isEmpty(jwtToken)) {
            if(FeatureAccessDataManager.getInstance(this)
                    .getFeatureState(Feature.FeaturePaymentMethodChange) != FeatureState.HIDDEN) {
                initWebComponent(jwtToken);
                applyBillingEntryState();
            } else {
                billingEntryLayout.setVisibility(View.GONE);
                billingWebView.setVisibility(View.GONE);
            }
        } else {
            // No token, so hide everything related to the billing page
            billingEntryLayout.setVisibility(View.GONE);
            billingWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Deliberately empty, so the billing views keep whatever visibility they already have.
     */
    @Override
    public void onJwtTokenNotAvailable() {
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Payment_Preferences");
    }

    /**
     * The address is stored before the request so cacheEmail can read it when the reply reports
     * success.
     */
    @Override
    public void userSubmittedNewEmail(String emailAddress) {
        this.submittedEmail = emailAddress;
        sendCurrentRequest(20);
    }

    public final void onInvoicesVideoClick(View v) {
        openInvoiceVideoHelp();
    }

    public final void onDcbClick(View v) {
        openDcbPage();
    }

    public final void onP2pClick(View v) {
        showP2pDescription();
    }

    public final void onMailClick(View v) {
        showMailSheet();
    }

    /**
     * transparentButton is visible only while the payment method state is DISABLED.
     */
    public final void onTransparentClick(View v) {
        showGenericError();
    }

    /**
     * Logs load errors and request headers, stops any load that hits an SSL error, and keeps link
     * navigation inside the same web view.
     */
    public class BillingWebViewClient extends WebViewClient {

        public boolean errorReported = false;

        public BillingWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            MUtility.writeFileLogs("onReceivedError : " + request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MUtility.writeFileLogs("onReceivedError : " + failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Returning null lets the web view load each request normally; this method only logs
            // the header map.
            MUtility.writeFileLogs("Request headers : " + request.getRequestHeaders().toString());
            return null;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            MUtility.writeFileLogs("onReceivedSslError : ");
            // Cancelling refuses the certificate, so the load stops instead of continuing.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MUtility.writeFileLogs("shouldOverrideUrlLoading : " + url);
            // The URL is loaded in this web view, and returning true tells the web view that the
            // navigation has been handled.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Registered as "Android". Its methods run on a JavaScript bridge thread, so each one that
     * touches views posts the work to the UI thread.
     */
    public class WebAppInterfaceFragment {
        public Context context;

        public WebAppInterfaceFragment(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void closeDialog(){
            Log.d("robin", "robin invoice : closeDialog");
            // Posting through the web view runs hidePaymentDialog on the UI thread; if the overlay
            // is not open, this finishes the activity.
            billingWebView.post(new Runnable() {
                @Override
                public void run() {
                    hidePaymentDialog();
                }
            });
        }

        @JavascriptInterface
        public void displayError(){
            Log.d("robin", "robin invoice : displayError");
            // hideBillingContent already posts to the main looper, so it is called directly here.
            hideBillingContent();
        }

        @JavascriptInterface
        public void displayEdit(){
            Log.d("robin", "robin invoice : displayEdit");
            // Moves the web view into the full-screen overlay on the UI thread.
            billingWebView.post(new Runnable() {
                @Override
                public void run() {
                    showPaymentDialog();
                }
            });
        }

        @JavascriptInterface
        public void displayStatus(){
            // Only logs; the page status has no effect on the screen.
            Log.d("robin", "robin invoice : displayStatus");
        }
    }

}
