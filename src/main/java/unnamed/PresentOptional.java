/*
 * Present case of Guava's Optional: it holds one value and answers every query with it, ignoring
 * any fallback argument. equals and hashCode call methods on the value, so the value must be
 * non-null.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

public final class PresentOptional extends Optional {
	private static final long serialVersionUID = 0;
	public final Object value;

	public PresentOptional(Object value) {
		this.value = value;
	}

	@Override
	public Set asSet() {
		return Collections.singleton(value);
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof PresentOptional) {
			PresentOptional other = (PresentOptional) object;
			return value.equals(other.value);
		}
		return false;
	}

	@Override
	public Object get() {
		return value;
	}

	@Override
	public int hashCode() {
		// Adding a fixed nonzero constant makes the result differ from the bare value's own hash.
		return value.hashCode() + 1502476572;
	}

	@Override
	public boolean isPresent() {
		return true;
	}

	@Override
	public Object or(Object object) {
		// The fallback is never returned, but null is still rejected with NullPointerException, so
		// misuse fails even when a value is present.
		Preconditions.checkNotNull(object, "use Optional.orNull() instead of Optional.or(null)");
		return value;
	}

	@Override
	public Object orNull() {
		return value;
	}

	@Override
	public String toString() {
		String s = String.valueOf(value);
		return "Optional.of(" + s + ")";
	}

	@Override
	public Optional transform(Function function) {
		// A function that returns null throws NullPointerException here instead of producing a
		// present Optional of null.
		return new PresentOptional(Preconditions.checkNotNull(function.apply(this.value), "the Function passed to " + "Optional.transform() must not return null."));
	}

	@Override
	public Optional or(Optional optional) {
		Preconditions.checkNotNull(optional);
		return this;
	}

	@Override
	public Object or(Supplier supplier) {
		Preconditions.checkNotNull(supplier);
		return value;
	}
}
