package unnamed;

/**
 * Base type of RefCountedBase; it declares nothing of its own.
 */
public abstract class AbstractBase {
}
