package com.v3d.equalcore.internal.configuration.server;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import unnamed.ServerConfigurationParser;

/**
 * Use for loading configuration from a local file
 */
public class FileConfigLoader extends BaseConfigLoader {

    public FileConfigLoader(Context context) {
        super(context, new ServerConfigurationParser());
    }

    /**
     * Load configuration from local file
     *
     * {@inheritDoc}
     */
    @Override
    public ServerConfiguration readConfiguration() throws EQTechnicalException {

        /* Take file from internal storage */
        try {
            // Only a missing file is mapped to error 6004 here; parse failures surface as error
            // 6000 from parseStream.
            return loadFromFile(getConfigFile(getContext()));
        } catch (FileNotFoundException e) {
            throw new EQTechnicalException(6004, "Failed to load configuration");
        }
    }

    /**
     * Load configuration from XML file
     *
     * @param file file to load configuration from
     * @return the loaded configuration
     * @throws FileNotFoundException the file doesn't exist
     */
    public final ServerConfiguration loadFromFile(File file) throws EQTechnicalException, FileNotFoundException {

        EQLog.d("V3D-EQ-CONFIG", "load from file");
        // parseStream closes the stream in every case, so no close is needed here.
        return parseStream(new FileInputStream(file));
    }

    /**
     * Delete local configuration xml file
     *
     * @return true if deleted successfully
     */
    public boolean deleteConfigFile() {
        // Returns false when the file was never written, as well as when deletion fails.
        return getConfigFile(getContext()).delete();
    }
}
