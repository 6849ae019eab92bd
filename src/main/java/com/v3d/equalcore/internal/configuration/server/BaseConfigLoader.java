package com.v3d.equalcore.internal.configuration.server;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import unnamed.ServerConfigurationParser;

/**
 * Help to handle base actions on configuration loading, Can be override to accomplish loading from various
 * type of configuration server
 */
public abstract class BaseConfigLoader implements Callable<ServerConfiguration> {

    /**
     * Loaders are Callables so they can be submitted to an executor; call simply delegates to
     * fetchConfiguration.
     */
    public final Context context;
    public final ServerConfigurationParser parser;

    public BaseConfigLoader(Context context, ServerConfigurationParser parser) {
        this.context = context;
        this.parser = parser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServerConfiguration call() throws EQTechnicalException {
        return fetchConfiguration();

    }

    /**
     * Load a configuration from a server or local
     *
     * @return the loaded configuration or null
     * @throws EQTechnicalException error during fetch configuration
     */
    public ServerConfiguration fetchConfiguration() throws EQTechnicalException {

        /*Fetch configuration*/
        ServerConfiguration loadedConfig = readConfiguration();
        // A null result means the source had nothing newer, not an error; errors arrive as
        // EQTechnicalException.
        if (loadedConfig != null) {
            EQLog.i("V3D-EQ-CONFIG", "New config");
            return loadedConfig;
        } else {
            EQLog.i("V3D-EQ-CONFIG", "Config is uptodate");
            return null;
        }
    }

    /**
     * Internal method to load configuration
     *
     * @return loaded configuration or null
     */
    public abstract ServerConfiguration readConfiguration() throws EQTechnicalException;

    /**
     * Get Application context
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get abstraction of application's internal storage directory
     *
     * @return directory to store file
     */
    public File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Load configuration from a stream
     *
     * @param stream : inputStream
     * @return parsed configuration
     */
    public ServerConfiguration parseStream(InputStream stream) throws EQTechnicalException {

        EQLog.d("V3D-EQ-CONFIG", "loadFromStream()");
        try {

            // Any parser exception is wrapped as error 6000, keeping the original exception as the
            // cause.
            return parser.parseServerConfiguration(stream);
        } catch (Exception e) {

            EQLog.e("V3D-EQ-CONFIG", "Failed to parse configuration (" + e + ")");
            throw new EQTechnicalException(6000, "Failed to parse XML to JSON", e);

        } finally {
            // The stream is always closed, after both success and failure; close errors are
            // ignored so they cannot mask the parse result or exception.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignore) {
                    //ignored
                }
            }
        }
    }

    public static File getConfigFile(Context context) {
        // Fixed name inside the app files directory, shared by the file loader's read and delete
        // operations.
        return new File(context.getFilesDir() + "/com.v3d.eqcore.config.xml");
    }
}
