package com.orange.myorange.obe;

/**
 * Build settings of the app, with the two flags its code reads: MOCK_MODE (authenticate without a
 * home-network SIM, plain HTTP stack) and ENABLE_SSL_ERROR_HANDLING (answer HTTP auth challenges of
 * the test web shops). Both are off in the release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.orange.myorange.obe";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "1.0";
  public static final boolean MOCK_MODE = false;
  public static final boolean ENABLE_SSL_ERROR_HANDLING = false;
}
