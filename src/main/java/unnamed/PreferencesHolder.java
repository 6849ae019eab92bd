package unnamed;

import android.content.Context;

/**
 * Reads the agreement preferences that a PreferencesStore writes.
 */
public abstract class PreferencesHolder extends PreferencesStore {
    /**
     * Shares the agreement preferences that PreferencesStore opens; it opens no file of its own.
     */
    public PreferencesHolder(Context context) {
        super(context);
    }
}
