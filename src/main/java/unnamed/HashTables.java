/*
 * Static helpers for power-of-two hash tables: capacity sizing and resize checks capped at 2^30,
 * plus bit mixing of hash codes.
 */
package unnamed;

public abstract class HashTables {

    // the smallest power of two holding minCapacity entries at the given maximum load
    public static int tableCapacity(int minCapacity, double maximumLoad) {
        int size = Math.max(minCapacity, 2);
        int capacity = Integer.highestOneBit(size);
        // Example: minCapacity 12 at load 0.75 gives capacity 8 and threshold 6; 12 exceeds 6, so
        // the result is 16.
        if (size > (int) (maximumLoad * capacity)) {
            int doubled = capacity << 1;
            // Doubling 2^30 overflows to a negative value, so the result is clamped at 2^30.
            return (doubled <= 0) ? 1073741824 : doubled;
        }
        return capacity;
    }

    public static boolean needsResize(int size, int tableCapacity, double max) {
        return (size > (max * tableCapacity)) && (tableCapacity < 1073741824);
    }

    // dispersal function
    public static int smearHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static int hashOf(Object key) {
        return smearHash((key == null) ? 0 : key.hashCode());
    }
}
