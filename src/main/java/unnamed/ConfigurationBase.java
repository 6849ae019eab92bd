package unnamed;

import com.v3d.equalcore.ConfigurationSource;

import java.util.HashMap;

/**
 * Base of a configuration that tells whether it is enabled and whether it is the same as another.
 */
public abstract class ConfigurationBase implements ConfigurationSource {
    public abstract boolean isEnabled();

    public abstract boolean isSameAs(ConfigurationSource other);

    /** Two maps are equal when both are null, or both hold the same entries. */
    public static boolean areMapsEqual(HashMap first, HashMap second) {
        // Two nulls count as equal; a null against a map does not, in either order.
        return first == null ? second == null : first.equals(second);
    }
}
