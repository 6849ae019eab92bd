/*
 * Supplies the profile screen's HTML, title, base URL and screen tracking to the shared web-view
 * screen. That screen first obtains a token and then loads this HTML into its web view.
 */
package com.orange.myprofile.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.myorange.obe.R;
import com.orange.utils.TrackingHelper;

public class MyProfileFragment extends WebViewFragment {

    @Override
    public String getContent() {
        String myProfileContent = MoreInfoContentDataSource.getMessageForContentID("wc_my_profile");
        // The stored text holds literal backslash-n pairs, and these become real line breaks
        // before the HTML is loaded.
        myProfileContent = myProfileContent.replace("\\n", "\n");
        return myProfileContent;
    }

    @Override
    public String getTitle() {
        // context is set in onAttach, so this is only valid once the fragment is attached.
        return context.getResources().getString(R.string.menu_my_profile);
    }

    @Override
    public String getUrl() {
        // This URL serves as the base address for the loaded HTML and as the cookie's target.
        return "https://mvp.provider.example/";
    }

    @Override
    public void getTracking() {
        TrackingHelper.trackScreen("My_Profile");
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
