/*
 * Fills in the hooks that WebViewContentActivity calls: a title, body text, screen-tracking name
 * and a fixed URL. The body comes from the "wc_add_netflix" content entry, with each literal
 * backslash-n pair replaced by a real line break.
 */
package com.orange.eshoponline.ui;

import android.content.Context;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.home.ui.WebViewContentActivity;
import com.orange.myorange.obe.R;
import com.orange.utils.TrackingHelper;

public class NetflixWebActivity extends WebViewContentActivity {
    @Override
    public String getContent() {
       return MoreInfoContentDataSource.getMessageForContentID("wc_add_netflix").replace("\\n","\n");
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(R.string.title_netflix);
    }

    @Override
    public void getTracking() {
        TrackingHelper.trackScreen("Add_Netflix_Web_Component");
    }

    @Override
    public String getUrl() {
        return "https://mvp.example/";
    }


}
