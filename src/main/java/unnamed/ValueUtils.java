package unnamed;

/**
 * Null fallbacks for optional settings.
 */
public abstract class ValueUtils {
    public static Object valueOrDefault(Object value, Object defaultValue) {
        // Only null falls back. Empty strings, zero and false are kept.
        return value != null ? value : defaultValue;
    }
}
