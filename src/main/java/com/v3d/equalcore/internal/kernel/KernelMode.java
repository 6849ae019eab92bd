package com.v3d.equalcore.internal.kernel;

/**
 * How much the kernel collects: everything, or samples only.
 */
public enum KernelMode {
    /**
     * getLabel gives the lower-case label, not name(): FULL gives "full".
     */
    FULL("full"),
    SAMPLING("sampling");

    private final String mLabel;

    KernelMode(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
