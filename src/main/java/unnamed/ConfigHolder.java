/*
 * Immutable holder of a name and two zzak values, set once at construction.
 */
package unnamed;

import com.google.android.gms.common.zzz;
import com.google.android.gms.internal.common.zzak;

public final class ConfigHolder {
    public final String name;
    public final zzak secondBlob;
    public final zzak firstBlob;

    public ConfigHolder(String name, long timestamp, zzak firstBlob, zzak secondBlob, zzz extra) {
        this.name = name;
        // The third constructor argument becomes firstBlob, and the fourth becomes secondBlob.
        this.firstBlob = firstBlob;
        this.secondBlob = secondBlob;
    }
}
