/*
 * Plots a list of centres on a Google map. createView sets the layout, requests the map and
 * inflates one shared info window view. onMapReady then wires the listeners and reads the
 * "centers" extra. It builds marker options on a background task and adds them to the map on the
 * UI thread, collecting their positions into bounds. onMapLoaded animates the camera to those
 * bounds only if the task has already built them. Each marker's snippet holds the centre's phone
 * number, which the info window displays and a tap on the window dials.
 */
package com.orange.shops.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.models.CentersList;
import com.orange.models.MobistarCenter;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.LinkedList;

public class MobistarCenterMapActivity extends BasePermissionsActivity implements View.OnClickListener, GoogleMap.OnMarkerClickListener, TextWatcher, GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {
    public MMActionBar actionBar;
    public GoogleMap map;
    public LatLngBounds.Builder boundsBuilder;
    public BitmapDescriptor markerIcon;

    public MMTextView centerNameView;
    public MMTextView centerNumberView;
    public RelativeLayout numberWrapper;
    public RelativeLayout dividerWrapper;
    public View infoWindowView;
    public ImageButton callButton;

    public AsyncTask markerTask;

    public LinkedList centers;

    /**
     * Runs on the background task and reads markerIcon, which onMapReady sets before starting it.
     * Returns null for a null or empty list, and otherwise one option per centre plus an optional
     * own-position marker.
     */
    public ArrayList<MarkerOptions> createMapMarkers(LinkedList<MobistarCenter> list) {
        double myLat = getIntent().getDoubleExtra("myLat", -1.0d);
        double myLong = getIntent().getDoubleExtra("myLong", -1.0d);
        ArrayList<MarkerOptions> arrayList = null;
        if (list != null && !list.isEmpty()) {
            arrayList = new ArrayList<>();
            for (int index = 0; index < list.size(); index++) {
                MobistarCenter mobistarCenter = list.get(index);
                // Decimal commas become dots, so "4,3517" parses as 4.3517. A value that is not a
                // number makes parseDouble throw NumberFormatException.
                double lat = Double.parseDouble(mobistarCenter.getLatitude().replaceAll(",", "."));
                double longi = Double.parseDouble(mobistarCenter.getLongitude().replaceAll(",", "."));
                MarkerOptions curMarker = new MarkerOptions().position(new LatLng(lat, longi)).flat(false);
                curMarker.title(mobistarCenter.getCentreName().trim());
                // The phone number stored as snippet is what the info window shows and what
                // onInfoWindowClick dials.
                curMarker.snippet(mobistarCenter.getPhoneNo()).icon(markerIcon);
                arrayList.add(curMarker);
            }
            // Marker for the user's own position, when one was passed
            if (myLat != -1.0d) {
                // This marker has no title or snippet and uses the default icon, so the custom
                // info window adapter returns null for it.
                arrayList.add(new MarkerOptions().position(new LatLng(myLat, myLong)).flat(false));
            }
        }
        return arrayList;
    }

    @Override
    public void createView() {
        setContentView(R.layout.mobi_centers);
        this.actionBar = new MMActionBar(this);
        this.actionBar.setOnLeftButtonClickListener(this);
        this.actionBar.setLeftButtonImage(R.drawable.toarrow_21);
        MMActionBar localActionBar = this.actionBar;
        Resources localResources = getResources();
        localActionBar.setTitle(localResources.getString(R.string.mobistarCenters));
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        // A single view is inflated here and reused for every marker; getInfoWindow rewrites its
        // texts each time it is shown.
        this.infoWindowView = getLayoutInflater().inflate(R.layout.mobistar_centers_info_window_popup, null, false);
        this.numberWrapper = (RelativeLayout) this.infoWindowView.findViewById(R.id.centers_number_wrapper);
        this.dividerWrapper = (RelativeLayout) this.infoWindowView.findViewById(R.id.centers_divider_wrapper);
        this.centerNameView = (MMTextView) this.infoWindowView.findViewById(R.id.center_name);
        this.centerNumberView = (MMTextView) this.infoWindowView.findViewById(R.id.center_number);
        this.callButton = (ImageButton) this.infoWindowView.findViewById(R.id.center_number_call_btn);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Window features must be requested before any content view is set.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    public void onInfoWindowClick(Marker marker) {
        if (marker != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + marker.getSnippet()));
            startActivity(callIntent);
        }
    }

    public void onMapLoaded() {
        if (this.boundsBuilder != null) {
            // Zero padding fits the bounds edge to edge. If the map loads before onPostExecute has
            // run, boundsBuilder is still null and the camera stays put.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.boundsBuilder.build(), 0));
        }
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            this.map.setOnInfoWindowClickListener(this);

            this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                public View getInfoContents(Marker paramAnonymousMarker) {
                    return null;
                }

                public View getInfoWindow(Marker marker) {
                    // Markers without a title or snippet, such as the own-position marker, fall
                    // back to getInfoContents, which also returns null.
                    if ((marker.getTitle() == null) || (marker.getSnippet() == null)) {
                        return null;
                    }
                    String title = marker.getTitle();
                    if (title != null) {
                        centerNameView.setText(title);
                    }
                    String phoneNumber = marker.getSnippet();
                    if (phoneNumber != null) {
                        // The info window text is the localized telephone label, a space, then the
                        // number, e.g. label plus " 02 123 45 67".
                        String text = getResources().getString(R.string.telephone).concat(" ").concat(phoneNumber);
                        centerNumberView.setText(text);
                    } else {
                        numberWrapper.setVisibility(View.GONE);
                        dividerWrapper.setVisibility(View.GONE);
                    }
                    return infoWindowView;
                }
            });
            // The icon must exist before the marker task starts, since createMapMarkers attaches
            // it to each option.
            this.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mobistarcenters_map_marker);

            this.map.setOnMapLoadedCallback(this);
            // The intent must carry a CentersList under "centers"; a missing extra would make
            // getExtras or the cast fail here.
            CentersList centersList = (CentersList) getIntent().getExtras().get("centers");
            this.centers = centersList.getArrayList();
            if (this.centers == null) {
                return;
            }

            // A task still running from an earlier call is cancelled so two marker sets are not
            // added.
            if (this.markerTask != null) {
                this.markerTask.cancel(true);
            }
            this.markerTask = new AsyncTask<Void, Void, ArrayList<MarkerOptions>>() {
                protected ArrayList<MarkerOptions> doInBackground(Void... params) {
                    return createMapMarkers(centers);
                }

                protected void onPostExecute(ArrayList<MarkerOptions> list) {
                    // list is null when the centres list is empty; there is then nothing to add.
                    if (list == null) {
                        return;
                    }
                    // A fresh builder collects every added position, including the own-position
                    // marker, for onMapLoaded to fit.
                    boundsBuilder = new LatLngBounds.Builder();
                    for (MarkerOptions marker : list) {
                        map.addMarker(marker);
                        boundsBuilder.include(marker.getPosition());
                    }
                }
            };
            ((AsyncTask<Void, Void, ArrayList<MarkerOptions>>) this.markerTask).execute();
            return;
        }
        // Reached only when the map is null. If Play Services is unavailable, its resolution
        // dialog is shown with request code 0.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }

    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            marker.showInfoWindow();
        }
        // Returning false lets the map also run its default marker-click handling after the info
        // window is shown.
        return false;
    }

    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Shops_Detail_Map");
    }

    /**
     * The TextWatcher callbacks are empty, so text changes have no effect on this screen.
     */
    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
