package unnamed;

public abstract class NullChecks {

	/**
	 * Throws ClassCastException when the object is not null.
	 */
	public static void requireNull(Object obj) {
		// Any non-null value is rejected with ClassCastException; null passes through.
		if (obj != null) {
			throw new ClassCastException();
		}
	}

}
