/*
 * Shows the app's about page in a WebView, built from content fetched each time the fragment
 * resumes. onResume sends request 36 through the about business manager, with this fragment as
 * listener, and shows a progress indicator. onUpdateUI turns the reply's header map and section
 * list into HTML with buildAboutHtml, then either loads it or shows a no-data text, and hides the
 * progress. Web links tapped inside the page open outside the app.
 */
package com.orange.about.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.listeners.IUIListener;
import com.orange.managers.AboutBusinessManager;
import com.orange.managers.BusinessManagerFactory;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.AboutMobistarBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AboutFragment extends BaseFragment implements IUIListener {
    public WebView webView;
    public TextView noDataView;
    public AboutMobistarBinding binding;
    public TextView toolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppState.appInBackground = true;
        binding = AboutMobistarBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        webView = binding.webViewAbout;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final String website_prefix = "http://";
                final String website_prefix_secure = "https://";
                if ((null != url) && (url.startsWith(website_prefix) || url.startsWith(website_prefix_secure))) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        noDataView = binding.noDataTxt;
        toolbarTitle = binding.layoutTop.textviewToolbarTitle;
        toolbarTitle.setText(R.string.menu_about);
        return view;
    }

    @Override
    public void onDestroy() {
        // The webView field keeps its own reference, so the view can still be destroyed here after
        // onDestroyView has cleared the binding.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds the about page html from the header content and the sections.
     *
     * @param aboutHeaderContentTree header content with title and copyright mention
     * @param aboutSectionsArray     sections with name and body
     * @return the built html
     */
    public final String buildAboutHtml(final HashMap aboutHeaderContentTree, final ArrayList aboutSectionsArray) {

        if (null == getActivity())
            return "";
        String aboutHtml = "";
        String pInfoVersionName = null;

        try {
            // Uses the installed package's versionName; if the lookup throws, the version stays
            // null.
            pInfoVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName().toString(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        aboutHtml += "<div align='center'><img src=\"images/about_icon.png\" width=\"100%\" /></div><b>";
        aboutHtml += (String) aboutHeaderContentTree.get("applicationTitle");
        aboutHtml += "</b><br><b>";
        aboutHtml += pInfoVersionName;
        aboutHtml += "</b><br><br><b>";
        aboutHtml += (String) aboutHeaderContentTree.get("applicationCopyrightMention");
        aboutHtml += "</b><br>";

        // Each section map uses its own index as a key suffix. The section at index 2 is read with
        // "sectionName2" and "sectionBody2", and its name becomes an h3 heading followed by the
        // body as it is.
        for (int iIndex = 0; iIndex < aboutSectionsArray.size(); iIndex++) {
            aboutHtml += "<h3>";
            aboutHtml += (String) ((HashMap) aboutSectionsArray.get(iIndex)).get("sectionName" + iIndex);
            aboutHtml += "</h3>";
            aboutHtml += (String) ((HashMap) aboutSectionsArray.get(iIndex)).get("sectionBody" + iIndex);
        }

        return MUtility.createBasicHTML(aboutHtml);
    }

    /**
     * Sends the about request
     */
    public final void sendAboutRequest() {
        // The factory result is cast to AboutBusinessManager. The request id 36 put in the args is
        // the one that onUpdateUI and sendCurrentRequest match on.
        AboutBusinessManager aboutBusinessManager = (AboutBusinessManager) BusinessManagerFactory.getBusinessManager(9);

        final HashMap<String, Object> args = new HashMap<>();
        args.put("URL", MobistarConstants.SABOUT_API);
        args.put("REQUEST_ID", 36);
        args.put("LISTENER", this);
        aboutBusinessManager.sendRequest(args);

        // The progress shown here is hidden at the end of onUpdateUI, whatever the request id or
        // response code.
        MUtility.showProgress(getActivity());

    }

    /**
     * Tracks the screen and requests the about content.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("About");
        webView.onResume();
        sendAboutRequest();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onUpdateUI(final HashMap<String, Object> args) {
        super.setCurrentFragment(this);
        super.onUpdateUI(args);
        int responseCode = -1;
        responseCode = (Integer) args.get("responseCode");
        int requestId = -1;
        requestId = (Integer) args.get("REQUEST_ID");

        // Only replies to request 36 are handled, and within them only response codes 0 and -1
        // change the views. Any other code leaves the WebView and the no-data text as they were.
        if (requestId == 36) {
            // Check the response code
            if (responseCode == 0 || responseCode == -1)// common response codes
            {
                // The parsed content is the reply's payload.
                HashMap content = args.get("response") instanceof HashMap ? (HashMap) args.get("response") : new HashMap();
                // A payload that is not a HashMap is replaced by an empty map, whose missing keys
                // lead to the no-data branch below.
                HashMap aboutHeaderContentTree = (HashMap) content.get("aboutHeaderContent");
                ArrayList aboutSectionsArray = (ArrayList) content.get("sections");

                // A missing or empty header map or section list hides the WebView and shows the
                // no-data text instead.
                if (null == aboutHeaderContentTree || null == aboutSectionsArray ||
                        (aboutHeaderContentTree.size() <= 0) || (aboutSectionsArray.size() <= 0)) {
                    webView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    // The base URL points at the app's assets folder, so the header's relative
                    // image path images/about_icon.png is read from the assets.
                    webView.loadDataWithBaseURL("file:///android_asset/",
                            buildAboutHtml(aboutHeaderContentTree, aboutSectionsArray), "text/html", "utf-8", null);
                    webView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
            }

        }

        MUtility.hideProgress();
    }

    @Override
    public void sendCurrentRequest(int requestId) {
        if (requestId == 36) {
            sendAboutRequest();
        }
    }
}
