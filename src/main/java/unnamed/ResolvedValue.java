package unnamed;

/**
 * A value that a ValueResolver gives for a string.
 */
public interface ResolvedValue {
}
