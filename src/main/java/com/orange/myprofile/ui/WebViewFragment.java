/*
 * Shows a subclass-supplied HTML page in a web view, but only after a token has been fetched for
 * the current user. sendCurrentRequest asks JwtTokenDataManager for the token, with this fragment
 * as the listener. A non-empty token sets up the web view, stores a cookie for getUrl(), loads
 * getContent() and calls getTracking(). An empty token or a failed fetch shows the no-connection
 * layout with a feature-unavailable message instead. Both callbacks use views assigned in
 * onCreateView. The cookie is deleted in onDestroy.
 */
package com.orange.myprofile.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentWebviewBinding;
import com.orange.utils.MUtility;
import com.orange.utils.NBAUtils;

public abstract class WebViewFragment extends AbstractRequestFragment implements JwtTokenListener {

    public FragmentWebviewBinding binding;
    public Context   context;
    public RelativeLayout   noConnectionLayout;
    public TextView   errorText;
    public String cookie;
    public WebView   webView;

    public WebViewFragment(){
    }

    /**
     * Starts an asynchronous token fetch keyed on the profile's BSCS_ID. The answer comes back
     * through the listener's two callbacks.
     */
    private void requestJwtToken(Context context, JwtTokenListener listener)
    {
        // The progress shown here is hidden when the token is answered, on either path below.
        MUtility.showProgress(getActivity());
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(context, listener);
        jwtTokenDataManager.getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * Reached only with a non-empty token. It enables JavaScript and DOM storage and allows pinch
     * zoom without on-screen zoom buttons.
     */
    private void initWebView(String webToken)
    {
        MUtility.writeFileLogs("MyProfile initWebComponent");
        WebSettings webComponentSettings = webView.getSettings();
        webComponentSettings.setJavaScriptEnabled(true);
        webComponentSettings.setDomStorageEnabled(true);
        webComponentSettings.setLoadWithOverviewMode(true);
        webComponentSettings.setUseWideViewPort(true);
        webComponentSettings.setBuiltInZoomControls(true);
        webComponentSettings.setDisplayZoomControls(false);
        webComponentSettings.setSupportZoom(true);
        webComponentSettings.setDefaultTextEncodingName("utf-8");

        // Returning true consumes every long press, which keeps the web view from acting on it.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setLongClickable(false);

        // The token travels as a cookie for the page's base URL. The returned value is kept so
        // that onDestroy can remove it.
        cookie = NBAUtils.setCookie(webView, getUrl(), webToken);

        // The subclass HTML string is loaded directly. getUrl() is used only as the base for
        // relative links and the origin, not fetched.
        webView.loadDataWithBaseURL(getUrl(), getContent(), "text/html", "utf-8", null);

        getTracking();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Stores the activity rather than the passed context. Subclasses such as the profile
        // screen read resources through this field in getTitle.
        this.context = getActivity();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_webview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);

        webView = binding.webView;
        noConnectionLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
        errorText = binding.layoutNoconnectionError.textviewUsageError;

        // getTitle() runs here, after onAttach has set context.
        binding.includedToolbar.textviewToolbarTitle.setText(getTitle());

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // cookie is still null if no token ever arrived.
        MUtility.deleteCookies(cookie);
    }

    @Override
    public void sendCurrentRequest(int requestNumber) {
        // The request number is ignored, so every request fetches a fresh token.
        requestJwtToken(context, this);
    }


    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        // TextUtils.isEmpty is true for both null and "", so either value takes the same error
        // path as a failed fetch.
        if(!TextUtils.isEmpty(jwtToken)) {
            MUtility.hideProgress();
            initWebView(jwtToken);
        }
        else {
            MUtility.hideProgress();
            noConnectionLayout.setVisibility(View.VISIBLE);
            errorText.setText(R.string.msg_feature_unavailable);
        }
    }


    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        noConnectionLayout.setVisibility(View.VISIBLE);
        errorText.setText(R.string.msg_feature_unavailable);
    }

    public abstract String getContent();
    public abstract String getTitle();
    public abstract String getUrl();
    public abstract void getTracking();
}
