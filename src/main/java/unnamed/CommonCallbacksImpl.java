/*
 * Declares itself a zas implementation and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.common.internal.zas;

public final class CommonCallbacksImpl implements zas {
}
