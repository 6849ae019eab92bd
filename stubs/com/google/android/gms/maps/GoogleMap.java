// Stand-in for Play services' GoogleMap (play-services-maps), the map that the stand-in SupportMapFragment hands
// out: each marker is a view in the map's view (its icon, described by its title); tapping it shows its info
// window, the adapter's view or the title and snippet, and tapping that calls the info window listener. It draws
// no map tiles, so there is no camera to move.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final FrameLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;

    GoogleMap(FrameLayout view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** The map has loaded once its view is attached. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Fires once the view runs the posted task, not after tiles render as in the library.
        view.post(callback::onMapLoaded);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getTitle(), options.getSnippet());
        ImageView markerView = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            markerView.setImageResource(options.getIcon().getResourceId());
        } else {
            markerView.setImageDrawable(new ColorDrawable(Color.RED));
        }
        int size = Math.round(24 * view.getResources().getDisplayMetrics().density);
        markerView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        markerView.setContentDescription(options.getTitle());
        markerView.setOnClickListener(v -> marker.showInfoWindow());
        view.addView(markerView);
        return marker;
    }

    /**
     * Does nothing here; the library's map moves its camera to the update.
     */
    public void animateCamera(CameraUpdate update) {
    }

    /** Called by Marker.showInfoWindow. */
    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow = window;
        view.addView(window);
    }
}
