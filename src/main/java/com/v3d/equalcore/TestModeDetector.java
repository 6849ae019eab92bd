package com.v3d.equalcore;

/**
 * Can be used to differentiate between the production version of EQ and a test mode version.
 * 
 */
public abstract class TestModeDetector {

    public static final boolean testModeEnabled;
    /**
     * Not read anywhere in this class.
     */
    public static final byte[] encodedBytes = { 
            0x5f, 0x40, 0x20, 0x2d, 0x3a, 0x4a, 0x47, 0x26, 0x29, 0x37, 0x45, 0x57, 0x78, 0x7a, 0x36,
            0x21, 0x62, 0x24, 0x41, 0x25, 0x1c, 0x41, 0x2a, 0x2f, 0x3d, 0x1b, 0x9, 0x2d, 0x36, 0x79};

    static {
		boolean detected = false;

        try {
            // Test mode is on only when this class is on the classpath; the check runs once, when
            // this class is loaded.
            Class.forName("com.v3d.equalcore.testmode.TestModeTest");
            detected = true;
        } catch (ClassNotFoundException e) {
        }

        testModeEnabled = detected;
    }

}
