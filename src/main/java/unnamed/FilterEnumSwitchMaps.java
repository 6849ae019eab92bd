/*
 * Holds two static arrays that map the ordinals of two enums to small case numbers: 1 to 4 for the
 * comparison kinds and 1 to 6 for the match kinds. Switch statements can then branch on these
 * fixed labels. Both arrays are filled once in the static initializer and need no further setup.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfw;

// Ordinal lookup tables for switches over the comparison and match type enums
public abstract class FilterEnumSwitchMaps {
    /**
     * The array is sized from values().length, so every ordinal is a valid index. An ordinal left
     * unassigned stays 0, and no case label uses 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzd$zza = new int[zzfw.zzd.zza.values().length];
    /**
     * This field is declared blank-final and is assigned in the static initializer below.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza;

    static {
        // Each assignment has its own try. If a constant is missing from the enum at runtime, the
        // NoSuchFieldError is swallowed and that slot stays 0, while the other constants still get
        // their labels.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzd$zza[zzfw.zzd.zza.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzd$zza[zzfw.zzd.zza.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzd$zza[zzfw.zzd.zza.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzd$zza[zzfw.zzd.zza.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // The second table is created only after the first one is filled, and it is sized the same
        // way for the match enum.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza = new int[zzfw.zzf.zza.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfw$zzf$zza[zzfw.zzf.zza.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
    }
}
