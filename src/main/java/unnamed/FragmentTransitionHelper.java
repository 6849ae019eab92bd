/*
 * Static helpers for fragment transitions. The static block builds a framework implementation and,
 * through reflection, an optional support implementation once, at class load. Shared-element start
 * or end callbacks are dispatched from an ArrayMap of names to views, and other helpers scan or
 * trim ArrayMaps whose values are transition names.
 */
package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.FragmentTransitionSupport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public abstract class FragmentTransitionHelper {

    public static final FragmentTransitionImpl frameworkTransition;
    public static final FragmentTransitionImpl supportTransition;

    static {
        frameworkTransition = new FrameworkFragmentTransition();
        supportTransition = loadSupportTransition();
    }

    public static void dispatchSharedElementCallback(Fragment inFragment, Fragment outFragment, boolean isPop, ArrayMap sharedElements, boolean isStart) {
        SharedElementCallback callback;
        // On a pop, the outgoing fragment's callback is used; otherwise the incoming fragment's
        // callback is used.
        if(isPop) {
            callback = outFragment.h();
        } else {
            callback = inFragment.h();
        }

        if(callback != null){
            ArrayList<View> views = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // A null map counts as empty, so the callback still fires, with empty lists.
            int count = sharedElements == null ? 0 : sharedElements.size();

            // Names and views stay index-aligned, since entry i of each list comes from the same
            // map slot.
            for(int index = 0; index < count; index++){
                names.add((String) sharedElements.keyAt(index));
                views.add((View) sharedElements.valueAt(index));
            }

            if(isStart) {
                callback.onSharedElementStart(names, views, null);
            } else {
                callback.onSharedElementEnd(names, views, null);
            }
        }
    }

    /**
     * Scans slots in order and returns the key of the first one whose value equals the string, or
     * null if none match; value must not be null.
     */
    public static String findKeyForValue(ArrayMap map, String value) {
        int size = map.size();
        for (int i = 0; i < size; i++) {
            if (value.equals(map.valueAt(i))) {
                return (String) map.keyAt(i);
            }
        }
        return null;
    }

    public static FragmentTransitionImpl loadSupportTransition() {
        try {
            // Any failure during construction leaves supportTransition null rather than failing
            // class initialization.
            Constructor<FragmentTransitionSupport> impl = FragmentTransitionSupport.class.getDeclaredConstructor();
            return (FragmentTransitionImpl) impl.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static void retainNamesIn(ArrayMap map, ArrayMap namesToKeep) {
        // Walks from the end so that removeAt never shifts slots that are still to be visited.
        for (int index = map.size() - 1; index >= 0; index--) {
            if(!namesToKeep.containsKey((String) map.valueAt(index))){
                map.removeAt(index);
            }
        }
    }

    public static void setViewsVisibility(ArrayList views, int visibility) {
        if(views == null) {
            return;
        }
        for(int index = views.size() - 1; index >= 0; index--) {
            ((View) views.get(index)).setVisibility(visibility);
        }
    }

    /**
     * True when at least one of the two implementations loaded.
     */
    public static boolean hasTransitionImpl() {
        return frameworkTransition != null || supportTransition != null;
    }
}
