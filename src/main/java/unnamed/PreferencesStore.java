package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private preferences that hold the agreement (licence) values of the SDK.
 */
public abstract class PreferencesStore {
    /**
     * Changing this name would point to a new, empty preferences file, and the values already
     * stored would no longer be read.
     */
    public static final String PREFERENCES_NAME = "com.v3d.equalcore.AGREEMENT";

    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
