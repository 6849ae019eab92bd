/*
 * Builds the list of other apps and services. onCreateView parses entries with
 * JSONParser.parseOtherApps, removes those that have no header and no web, store or terms content,
 * and hands the rest to OtherAppsRecyclerAdapter together with the listener. The listener turns
 * each AppAction into an intent that opens an installed app by scheme, the store, a browser or
 * LookOutActivity. The host activity captured in onAttach is the context for all of this, which
 * relies on Android attaching the fragment before creating its view.
 */
package com.orange.otherapps.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.database.JSONParser;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.listeners.IUIListener;
import com.orange.models.OtherAppsServicesModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentOtherAppsBinding;
import com.orange.otherapps.adapter.OtherAppsRecyclerAdapter;
import com.orange.otherapps.listener.OtherAppsListener;
import com.orange.otherapps.utils.AppAction;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class OtherAppsFragment extends BaseFragment
        implements IUIListener, View.OnClickListener {

    /**
     * Raw list, refilled from the parser in onCreateView and filtered in place before it reaches
     * the adapter.
     */
    public ArrayList apps = new ArrayList<>();
    public RecyclerView recyclerView;
    public FragmentOtherAppsBinding binding;
    public TextView titleView;
    public View leftButton;
    public FragmentActivity activity;
    public View statusDummyView;
    /**
     * Each click is routed by action. OPENWITHPLAYSTOREURL passes only the id that Utils.getAppId
     * extracts from the store URL, INSTALL opens the full store URL in a browser, and OPEN sends
     * the item as the "data" extra that LookOutActivity reads. NONE has no case and does nothing.
     */
    public OtherAppsListener listener = new OtherAppsListener() {
        @Override
        public void onOtherAppClicked(OtherAppsServicesModel item, AppAction action) {
            switch(action) {
                case OPENWITHSCHEME:
                    Utils.openInstalledAppWithScheme(getHostActivity(),
                            item.getAppScheme());
                    break;
                case OPENWITHPLAYSTOREURL:
                    Utils.openAppWithDomain(getHostActivity(),
                            Utils.getAppId(item.getAppPlayStoreUrl()));
                    break;
                case MOREINFO:
                    Utils.openBrowser(getHostActivity(), item.getWebUrl());
                    break;
                case INSTALL:
                    Utils.openBrowser(getHostActivity(), item.getAppPlayStoreUrl());
                    break;
                case OPEN:
                    Intent intent = new Intent(getHostActivity(), LookOutActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    /**
     * Returns the activity stored in onAttach; it is null before the fragment is attached.
     */
    private FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppState.appInBackground = true;

        binding = FragmentOtherAppsBinding.inflate(inflater, container, false);
        LinearLayout myInflate = binding.getRoot();

        statusDummyView = binding.toolbar.viewStatusDummy;
        leftButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        titleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);

        statusDummyView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        titleView.setText(R.string.menu_other_apps_and_services);

        recyclerView = binding.recyclerView;

        this.apps = JSONParser.parseOtherApps(activity);

        if(apps != null && apps.size() > 0) {
            // Iterates over a copy so that removing from apps inside the loop does not throw
            // ConcurrentModificationException. An entry is dropped only when its header is null
            // and its web URL, store URL and terms are all empty; any header keeps it.
            ArrayList<OtherAppsServicesModel> arrayTempList = new ArrayList<>(this.apps);
            for(OtherAppsServicesModel item : arrayTempList) {
                if(item.getHeader() == null && TextUtils.isEmpty(item.getWebUrl())
                        && TextUtils.isEmpty(item.getAppPlayStoreUrl())
                        && TextUtils.isEmpty(item.getTermsConditions())) {
                    this.apps.remove(item);
                }
            }
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new FaqItemDivider(activity));

        // A null parse result leaves the RecyclerView without an adapter; an empty list still gets
        // one.
        if(apps != null) {
            OtherAppsRecyclerAdapter adapter = new OtherAppsRecyclerAdapter(activity,apps, listener);
            recyclerView.setAdapter(adapter);
        }

        return myInflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding so the fragment holds no reference to a destroyed view hierarchy;
        // onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on each resume, not only on first display.
        TrackingHelper.trackScreen("Orange_Other_Apps_Services");
    }

    @Override
    public void onClick(View view) {

    }
}
