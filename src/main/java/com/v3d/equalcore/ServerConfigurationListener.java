package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

/** Interface used to receive server configuration. */
public interface ServerConfigurationListener {

  /**
   * Triggered when a new configuration is received and available
   *
   * @param config
   */
  void onConfigurationReceived(final ServerConfiguration config);

  /** Triggered when local configuration is uptodate. No more data received */
  void onUptodate();

  /**
   * Callback used to inform integrator of a functional error during connection or data retrieve
   *
   * @param e : functional exception
   */
  void onFunctionalError(EQFunctionalException e);

  /**
   * Callback used to inform integrator of a technical error during connection or data retrieve
   *
   * @param e : technical exception
   */
  void onTechnicalError(EQTechnicalException e);
}
