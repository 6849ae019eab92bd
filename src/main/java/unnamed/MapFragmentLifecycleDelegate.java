/*
 * Forwards a fragment's map lifecycle calls to an IMapFragmentDelegate, turning each checked
 * RemoteException into an unchecked RuntimeRemoteException. Methods that take a state Bundle pass
 * it through zzcb.zzb into a fresh Bundle, hand only that new Bundle to the delegate, then run
 * zzcb.zzb again from the new Bundle back into the caller's. onCreate also adds the MapOptions
 * entry from the fragment's arguments, and onInflate passes the MapOptions parcelable from the
 * inflation attributes. The activity, inflater and parent view cross to the delegate wrapped by
 * ObjectWrapper, and the created view comes back the same way.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentLifecycleDelegate implements MapLifecycleDelegate {
    /**
     * Receives every lifecycle call; the constructor rejects null through checkNotNull, so no
     * method here checks it again.
     */
    public final IMapFragmentDelegate delegate;
    /**
     * Only its arguments are read, in onCreate; it is also checked non-null at construction.
     */
    public final Fragment fragment;

    public MapFragmentLifecycleDelegate(Fragment fragment, IMapFragmentDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Same round trip as the other state methods: zzcb.zzb from the caller's bundle into a new
     * Bundle, the delegate call, then zzcb.zzb in the reverse direction.
     */
    public final void enterAmbient(Bundle bundle) {
        try {
            Bundle remoteBundle = new Bundle();
            zzcb.zzb(bundle, remoteBundle);
            this.delegate.onEnterAmbient(remoteBundle);
            zzcb.zzb(remoteBundle, bundle);
        } catch (RemoteException e) {
            // Because of this rethrow, none of these methods needs a throws clause, and every
            // delegate call in the class handles RemoteException the same way.
            throw new RuntimeRemoteException(e);
        }
    }

    public final void exitAmbient() {
        try {
            this.delegate.onExitAmbient();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The caller's callback is wrapped in MapReadyForwarder together with this instance
            // before it is passed to the delegate.
            this.delegate.getMapAsync(new MapReadyForwarder(this, onMapReadyCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle remoteBundle = new Bundle();
            zzcb.zzb(bundle, remoteBundle);
            // Map options are looked up under the key MapOptions; when the arguments are null or
            // lack that key, the delegate gets only the copied state.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                // Runs after the state has been passed into remoteBundle, so the options are added
                // to it rather than being replaced by the saved state.
                zzcb.zzc(remoteBundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(remoteBundle);
            zzcb.zzb(remoteBundle, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper viewWrapper;
        try {
            Bundle remoteBundle = new Bundle();
            zzcb.zzb(bundle, remoteBundle);
            // Permit everything while the delegate creates the view, then restore the previous policy.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                // Inflater and parent are wrapped with ObjectWrapper; the returned wrapper is
                // unwrapped to a View only after the policy has been restored.
                viewWrapper = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), remoteBundle);
            } finally {
                // The restore sits in finally, so a RemoteException or runtime error from the
                // delegate does not leave the permitAll policy on this thread.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzcb.zzb(remoteBundle, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // viewWrapper is assigned by this point, since any RemoteException has already left the
        // method through the rethrow.
        return (View) ObjectWrapper.unwrap(viewWrapper);
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState) {
        // attributes must be non-null because it is read before the try; a missing MapOptions key
        // yields null options, which are passed on as they are.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) attributes.getParcelable("MapOptions");
        try {
            Bundle remoteBundle = new Bundle();
            // Here the round trip uses savedInstanceState, not attributes.
            zzcb.zzb(savedInstanceState, remoteBundle);
            this.delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, remoteBundle);
            zzcb.zzb(remoteBundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle remoteBundle = new Bundle();
            zzcb.zzb(bundle, remoteBundle);
            this.delegate.onSaveInstanceState(remoteBundle);
            zzcb.zzb(remoteBundle, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
