package unnamed;

import com.v3d.equalcore.ConfigurationSource;

import java.util.HashMap;

/**
 * Base of a configuration that tells whether it is active and whether it equals another.
 */
public abstract class BaseConfiguration implements ConfigurationSource {
    public abstract boolean isActive();

    public abstract boolean isEqual(ConfigurationSource other);

    /**
     * The interface methods forward to isActive and isEqual, which subclasses implement.
     */
    @Override
    public boolean isEnabled() {
        return isActive();
    }

    @Override
    public boolean isSameAs(ConfigurationSource other) {
        return isEqual(other);
    }

    /** Two maps are equal when both are null, or both hold the same entries. */
    public static boolean areMapsEqual(HashMap first, HashMap second) {
        // HashMap.equals compares entries, not insertion order or identity.
        return first == null ? second == null : first.equals(second);
    }
}
