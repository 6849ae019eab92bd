/*
 * Gservices config value for an Integer setting; the constructor passes the lookup key and Integer
 * default straight to GservicesValue, and the override reads zzb as Integer.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class IntegerGservicesValue extends GservicesValue {
  public IntegerGservicesValue(String key, Integer defaultValue) {
    super(key, defaultValue);
  }

  @Override
	public final Object zza(String valueFromGservices) {
    Preconditions.checkNotNull(null);
    Integer defaultValue = (Integer) this.zzb;
    throw null;
  }
}
