package unnamed;

/**
 * One result handed to a ResultListener2.
 */
public interface ResultItem {
}
