/*
 * Shows a map with one marker per center passed in the launching intent, plus an optional plain
 * marker at the user's position, and opens the dialer when a center's info window is tapped.
 * onCreate asks the map fragment for its map, and onMapReady then runs initMap, which wires
 * listeners, the custom info window and the marker icon. Marker options are built on a background
 * AsyncTask, then added on the UI thread while a bounds builder collects their positions, and
 * onMapLoaded moves the camera to those bounds. markerIcon must be set by initMap before
 * createMapMarkers runs, and the camera only moves if bounds already exist when the map finishes
 * loading.
 */
package com.orange.shops.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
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
import com.orange.models.CentersList;
import com.orange.models.MobistarCenter;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MMTextView;

import java.util.ArrayList;
import java.util.LinkedList;

public class MobistarCentersMap extends FragmentActivity implements View.OnClickListener, GoogleMap.OnMarkerClickListener,
                                                          TextWatcher, GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {
	/**
	 * Null until onMapReady stores the map handed over by the fragment; initMap takes its failure
	 * branch while it is null.
	 */
	private GoogleMap map;
	
	private ImageButton callButton;
	private MMTextView centerName;
	private MMTextView centerNumber;
	/**
	 * One inflated view serves every marker's info window; getInfoWindow overwrites its texts each
	 * time a window opens.
	 */
	private View infoWindowView;
	private MMActionBar actionBar;
	/**
	 * Attached to every center marker by createMapMarkers, so it is only non-null there when
	 * initMap has already succeeded.
	 */
	private BitmapDescriptor markerIcon;
	private LinkedList<MobistarCenter> centers;
	/**
	 * Created by addMarkersToMap and read by onMapLoaded; it stays null until markers have been
	 * added.
	 */
	private LatLngBounds.Builder bounds;

	private RelativeLayout centersNumberWrapper;
	private RelativeLayout centersDividerWrapper;
	/**
	 * Kept so a repeated onMapReady cancels the earlier marker task before starting a new one.
	 */
	private AsyncTask mapTask;

	
	/**
	 * Sets up the action bar back button and title, inflates the shared info window view, and,
	 * when a map is present, disables zoom controls, installs the info window listener and
	 * adapter, loads the marker icon and registers the loaded callback, returning true. Without a
	 * map it queries Google Play services availability and returns false, so onMapReady loads no
	 * markers.
	 */
	@SuppressWarnings("deprecation")
	private boolean initMap() {
		actionBar.setOnLeftButtonClickListener(this);
		actionBar.setLeftButtonImage(R.drawable.toarrow_21);
		actionBar.setTitle(getResources().getString(R.string.mobistarCenters));
		
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		infoWindowView = getLayoutInflater().inflate(R.layout.mobistar_centers_info_window_popup, null, false);
		centersNumberWrapper = (RelativeLayout) infoWindowView.findViewById(R.id.centers_number_wrapper);
		centersDividerWrapper = (RelativeLayout) infoWindowView.findViewById(R.id.centers_divider_wrapper);

		centerName = (MMTextView) infoWindowView.findViewById(R.id.center_name);
		centerNumber = (MMTextView) infoWindowView.findViewById(R.id.center_number);
		callButton = (ImageButton) infoWindowView.findViewById(R.id.center_number_call_btn);
		if (map != null) {
			map.getUiSettings().setZoomControlsEnabled(false);
			map.setOnInfoWindowClickListener(this);
			map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

				@Override
				public View getInfoContents(Marker marker) {
					return null;
				}

				@Override
				public View getInfoWindow(Marker marker) {
					// A marker without a title or snippet, such as the user-position marker, gets
					// null here, which makes the map use its default window.
					if (marker.getTitle() == null || marker.getSnippet() == null) {
						return null;

					}
					if (marker.getTitle() != null) {
						centerName.setText(marker.getTitle());
					}
					String phoneNumber = marker.getSnippet();
					if (phoneNumber != null) {
						// The shown text is the localized telephone label, a space and the
						// snippet, e.g. label "Tel" and snippet "021234567" give "Tel 021234567".
						centerNumber
								.setText(getResources().getString(R.string.telephone).concat(" ").concat(phoneNumber));
					} else {
						centersNumberWrapper.setVisibility(View.GONE);
						centersDividerWrapper.setVisibility(View.GONE);
					}
					{return infoWindowView;}
				}
			});

			markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mobistarcenters_map_marker);
			map.setOnMapLoadedCallback(this);
			return true;
		} else {
			int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(MobistarCentersMap.this);
			{ if (resultCode != ConnectionResult.SUCCESS)
				GooglePlayServicesUtil.getErrorDialog(resultCode, MobistarCentersMap.this, 0); }
		}
		return false;
	}

	/**
	 * Creates list of markers from given list of mobistar centers and returns
	 * it
	 * 
	 * @param centers
	 * 
	 * @return markers list
	 */
	public ArrayList<MarkerOptions> createMapMarkers(LinkedList<MobistarCenter> centers) {
		// Stays null for a null or empty list; addMarkersToMap then returns without touching the
		// map.
		ArrayList<MarkerOptions> markerList = null;
		double latitude;
		double longitude;
		MobistarCenter center;
		// Both extras default to -1 when absent; only the latitude is tested later to decide
		// whether a user marker is added.
		latitude = getIntent().getDoubleExtra("myLat", -1);
		longitude = getIntent().getDoubleExtra("myLong", -1);
		
		if (centers != null && !centers.isEmpty()) {
			markerList = new ArrayList<MarkerOptions>();
			for (int markerIndex = 0; markerIndex < centers.size(); markerIndex++) {

				center = centers.get(markerIndex);
				// Coordinates arrive as strings that may use a decimal comma, e.g. "50,85" becomes
				// "50.85" and parses to 50.85; a malformed value throws NumberFormatException out
				// of doInBackground.
				MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(center.getLatitude()
						.replaceAll(",", ".")), Double.parseDouble(center.getLongitude().replaceAll(",", "."))))
						.flat(false);
				marker.title(center.getCentreName().trim());
				// The phone number travels in the snippet, where getInfoWindow displays it and
				// onInfoWindowClick dials it.
				marker.snippet(center.getPhoneNo()).icon(markerIcon);

				markerList.add(marker);

			}
			// The user marker gets the default icon and no title or snippet, and its position is
			// also included in the camera bounds.
			if ((latitude != -1)) {
				MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).flat(false);
				markerList.add(marker);
			}
		}
		return markerList;
	}


	/**
	 * The TextWatcher callbacks are implemented as no-ops.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View view) {
		// Only the action bar left button reacts; it closes the activity.
		if (view.getId() == R.id.btnLeft) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobi_centers);
		
		// Created before the map is requested because initMap configures it once the map is ready.
		actionBar = new MMActionBar(this);
		// The fragment hands over its map once it is ready; the markers are set up then.
		((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		if (initMap()) {						
			// Assumes the intent carries a CentersList extra under "centers"; missing extras throw
			// here.
			centers = ((CentersList) getIntent().getExtras().get("centers")).getArrayList();		
			if (centers != null) {		
				 if (mapTask != null) {
			         mapTask.cancel(true);
			     }
			     // Parsing runs off the UI thread in doInBackground, while onPostExecute adds
			     // markers on the UI thread as the map requires.
			     mapTask = new AsyncTask<Void, Void, ArrayList>() {	
					
			         @Override			
			         protected ArrayList doInBackground(Void... params) {	
			        	 return createMapMarkers(MobistarCentersMap.this.centers);
			         }   	
			         @Override		
			         protected void onPostExecute(ArrayList markerList) {	
			           addMarkersToMap(markerList);	
			         }		
			   			
			         protected void addMarkersToMap(ArrayList markerList) {	
						// Add markers to map				
							 if (markerList == null) {
								 return;
							 }
							 // A fresh builder per run; since a non-null marker list always holds
							 // at least one marker, build() in onMapLoaded has a point to work
							 // with.
							 bounds = new LatLngBounds.Builder();	
							 for (Object markerElement : markerList) {	
								 MarkerOptions options = (MarkerOptions) markerElement;				
								 map.addMarker(options);									
								 bounds.include(options.getPosition());		
								 }							
					}	
			     }.execute();				
			}
		}
	}


	@Override
	public void onInfoWindowClick(Marker marker) {
		// ACTION_DIAL only opens the dialer prefilled with "tel:" plus the snippet; the user still
		// has to place the call.
		if (marker != null) {
			Intent intent = new Intent(Intent.ACTION_DIAL); 
			intent.setData(Uri.parse("tel:" +  marker.getSnippet()));
			startActivity(intent);
		}
	}

	@Override
	public void onMapLoaded() {
		if (bounds != null) {
			// Zero padding fits the bounds exactly to the map edges; markers on the border may sit
			// at the screen edge.
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), 0);
			map.animateCamera(cu);
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker != null)
			marker.showInfoWindow();
		// Returning false leaves the map's default marker-click behaviour in place after the info
		// window is shown.
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
