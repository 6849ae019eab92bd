/*
 * Controls the SDK's own diagnostic logging. A configured level number decides whether a file
 * logger writes into a logs folder under the app's files directory, and the class reports that
 * folder's size, clears it and uploads it. Construction replaces the global loggers, start deletes
 * old logs when logging is off, and addLogListener rolls the current file before a LogSender built
 * on the trace processor sends the folder. It can also switch off safe mode and then notify a
 * weakly held Refreshable.
 */
package com.v3d.equalcore.internal.debug;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.logger.Loggers;
import com.v3d.android.library.logger.loggers.FileLogger;
import com.v3d.android.library.logger.loggers.Logger;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.EntityProcessorRegistry;
import com.v3d.equalcore.LogController;
import com.v3d.equalcore.LogSender;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.Refreshable;
import com.v3d.equalcore.SafeModeManager;
import com.v3d.equalcore.TaskErrorCallback;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TraceUploadRequest;
import com.v3d.equalcore.UploadListener;
import com.v3d.equalcore.UrlEndpointConfig;
import com.v3d.equalcore.FileUtils;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.io.File;
import java.lang.ref.WeakReference;

public class EQDebugManager extends AbstractManager implements LogController {
    
    public final ManagerRegistry managerRegistry;
    /**
     * Held weakly so this manager does not keep the listener alive; it may already be gone when
     * deactivateProtection runs.
     */
    public final WeakReference<Refreshable> listener;
    /**
     * Null only if building the path threw; it may still name a folder that mkdirs could not
     * create.
     */
    public final File logsDir;
    public final LogSender logSender;

    /**
     * Null when logging was disabled or logsDir was null at construction.
     */
    public final FileLogger fileLogger;

    /**
     * Maps server log level numbers to the levels that toLogLevel understands; 5 means no logging.
     */
    public enum ServerLevel {
        EQLogLevelServerDefault(-1),
        EQLogLevelServerVerbose(1),
        EQLogLevelServerInfo(2),
        EQLogLevelServerWarning(3),
        EQLogLevelServerError(4),
        EQLogLevelServerNoLog(5);

        private final int mServerLevel;

        ServerLevel(int mServerLevel) {
            this.mServerLevel = mServerLevel;
        }

        @Nullable
        public static ServerLevel getServerLevel(int serverLevel) {

            for (ServerLevel level : ServerLevel.values()) {
                if (level.mServerLevel == serverLevel) {
                    return level;
                }
            }

            return null;
        }

    }

    public EQDebugManager(Context context, UrlEndpointConfig config, ThreadPoolExecutorExtended taskExecutor, EntityProcessorRegistry entityProcessorRegistryBuilder, ManagerRegistry managerRegistry, WeakReference<Refreshable> listener, Looper handlerLooper) {
        super(context, config);

        this.managerRegistry = managerRegistry;
        this.listener = listener;

        File filesDir = null;

        try {
            filesDir = new File(context.getFilesDir() + "/logs");
            if (!filesDir.exists()) {
                // A false result from mkdirs is ignored.
                filesDir.mkdirs();
            }
        }
        catch (Exception ex) {
            EQLog.w("V3D-EQ-LOG", ex.getLocalizedMessage());
        }
        logsDir = filesDir;

        //Config loggers
        Loggers.INSTANCE.clearLoggers();
        FileLogger fl = null;
        if (isLogEnabled() && logsDir != null) {
            // The level number comes from getTimeout on the config. For example, 2 gives INFO,
            // while -1 also passes isLogEnabled and creates a logger set to OFF.
            fl = new FileLogger(toLogLevel(config.getTimeout()),
                    logsDir,
                    5 * 1000000,
                    ""); // 5 MB
            Loggers.INSTANCE.addLogger(fl);
        }
        fileLogger = fl;


        // Built even when logsDir is null, using the processor registered under "trace".
        this.logSender = new LogSender(taskExecutor,
                (TraceUploadRequest) entityProcessorRegistryBuilder.getProcessor("trace"),
                logsDir,
                handlerLooper);
    }
    
    @Override
    public void start() {
        //Clear logs folder if logs are not enabled
        if (!isLogEnabled()) {
            clearLogs();
        }
    }

    @Override
    public void stop(EQKpiEvents events) {

    }


    //--------------------------------------------------
    //
    // Interface methods
    //
    //--------------------------------------------------
    @Override
    public boolean isLogEnabled() {
        // Any level below 5 counts as enabled, including -1 and unmapped values such as 0, while 5
        // and above disable logging.
        return ((UrlEndpointConfig) getConfig()).getTimeout() < 5;
    }

    @Override
    public int getLogsLevel() {
        return ((UrlEndpointConfig) getConfig()).getTimeout();
    }
    
    @Override
    public void setLogSink(UploadListener uploader) {
        // Hands the uploader to the spooler manager so it sends every stored KPI, with the flag
        // set to true.
        managerRegistry.getSpoolerManager().sendAllKpis(uploader, true);
    }
    
    /** {@inheritDoc} */
    @Override
    public void addLogListener(final TaskErrorCallback callback) {
        // Rolling is skipped when no FileLogger was created, but the send still runs.
        if (fileLogger != null) {
            fileLogger.rollCurrentLogFile();
        }
        logSender.sendLogs(callback);
    }

    @Override
    public void clearLogs() {
        EQLog.v("V3D-EQ-LOG", "clean logs folder");
        if (logsDir != null) {
            FileUtils.deleteRecursively(logsDir);
        }
    }
    
    @Override
    public void deactivateProtection() {
        SafeModeManager safeModeManager = SafeModeManager.getInstance();
        // Safe mode is turned off before its data is cleared, and the listener is refreshed last
        // so it sees the new state.
        safeModeManager.deactivateSafeMode();
        safeModeManager.clearData();
        Refreshable refreshable = listener.get();
        if (refreshable != null)
            refreshable.refresh();
    }
    
    //--------------------------------------------------
    //
    // Utils methods
    //
    //--------------------------------------------------
    public Logger.LogLevel toLogLevel(int level) {
        // Unknown numbers, Default (-1) and NoLog (5) all end as OFF.
        ServerLevel serverLevel = ServerLevel.getServerLevel(level);
        if (serverLevel != null) {
            switch (serverLevel) {
                case EQLogLevelServerVerbose:
                    return Logger.LogLevel.VERBOSE;
                case EQLogLevelServerInfo:
                    return Logger.LogLevel.INFO;
                case EQLogLevelServerWarning:
                    return Logger.LogLevel.WARNING;
                case EQLogLevelServerError:
                    return Logger.LogLevel.ERROR;
                default:
                    return Logger.LogLevel.OFF;
            }
        }
        else {
            return Logger.LogLevel.OFF;
        }
    }

    @Override
    public String getName() {
        return "DEBUG";
    }

    @Override
    public long getLogSize() throws EQTechnicalException {

        EQLog.v("V3D-EQ-LOG", "get the logs size");
        if (logsDir == null) {
            // Error code 10002 signals that the logs folder path could not be set up.
            throw new EQTechnicalException(10002,"Failed to get Logs Files Dir");
        }
        else {
            return FileUtils.getDirectorySize(logsDir);
        }
    }

}
