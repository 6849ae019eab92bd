package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

/** Controller object for Logs (activation, size, level, management) */
@SuppressWarnings({"deprecation", "unused"})
public interface LogController extends EQManagerInterface {
  /** @return true if EqualCore is logging internal data in logs file */
  boolean isLogEnabled();

  /** @return logs level of the EqualCore library SDK */
  int getLogsLevel();

  /** Remove all logs file recorded on device */
  void clearLogs();

  // Total size of recorded logs; may fail with a technical exception.
  long getLogSize() throws EQTechnicalException;

  // Registers a callback for log task errors.
  void addLogListener(TaskErrorCallback taskErrorCallback);

  /** Desactivate log protection */
  void deactivateProtection();

  // Sets the listener that receives log uploads.
  void setLogSink(UploadListener uploadListener);
}
