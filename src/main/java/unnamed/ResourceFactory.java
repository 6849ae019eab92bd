package unnamed;

import android.content.Context;

import com.v3d.equalcore.SharedPreferencesHelper;

/**
 * Opens the private shared preferences of the given name.
 */
public class ResourceFactory {
    public SharedPreferencesHelper create(Context context, String name) {
        return new SharedPreferencesHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
