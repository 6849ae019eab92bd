package unnamed;

/**
 * One result handed to a ResultItemListener.
 */
public interface ResultItem {
}
