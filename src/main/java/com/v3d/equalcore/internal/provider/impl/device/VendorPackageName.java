package com.v3d.equalcore.internal.provider.impl.device;

import androidx.annotation.NonNull;

/**
 * This enum contains following informations :
 * - package name of vendor store
 *
 */

public enum VendorPackageName {

    /**
     * Each constant maps to the package name of a vendor app store; the name is fixed at
     * construction and never null.
     */
    GOOGLE("com.android.vending"),
    AMAZON("com.amazon.venezia");

    @NonNull
    private final String mPackageName;

    VendorPackageName(String packageName) {
        mPackageName = packageName;
    }

    @NonNull
    public String getPackageName(){
        return mPackageName;
    }
}
