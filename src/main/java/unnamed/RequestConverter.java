/*
 * Single-method interface that maps a zzaq input to a zzh result.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

public interface RequestConverter {
    
    zzh convert(zzaq input);


}
