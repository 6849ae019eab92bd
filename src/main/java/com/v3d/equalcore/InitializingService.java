package com.v3d.equalcore;

import android.app.Service;

/**
 * Base service that builds the SDK configuration when created and
 * hands it to {@link #onCoreReady}.
 */
public abstract class InitializingService extends Service {

  @Override
  public final void onCreate() {
    super.onCreate();
    // The configuration is built and the safe mode manager set up before subclasses are told, so
    // onCoreReady sees both ready.
    final SdkConfig sdkConfig = new SdkConfig(getApplicationContext());
    SafeModeManager.init(getApplicationContext(), sdkConfig);
    onCoreReady(sdkConfig);
  }

  /**
   * Called once the SDK configuration has been created.
   */
  public abstract void onCoreReady(SdkConfig config);
}
