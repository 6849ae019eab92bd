package unnamed;

/**
 * Parameter type that only tells a constructor overload apart; callers pass null.
 */
public final class AccessMarker {
    /**
     * Private and never called, so null is the only value callers can pass.
     */
    private AccessMarker() {
    }
}
