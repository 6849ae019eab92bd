/*
 * Saves, loads and deletes one Serializable value, leaving the file handling to FileCache.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;

import java.io.Serializable;

/**
 * Class encapsulating a {@link Context} to be able to save and load any {@link Serializable} data to an internal storage file.
 *
 */
public class DataPersister {

    public final Context context;
    public final String fileName;

    public DataPersister(Context pContext, EQService pService) {
        context = pContext;
        // The file name depends only on pService.name(), so persisters for the same service share
        // one file.
        fileName = "com.v3d.eqcore.data_persister_" + pService.name() + ".save";
    }

    public void save(Serializable pData) {
        EQLog.v("DataPersister", "saveCurrentData(" + pData +")");
        FileCache.saveCache(context, fileName, pData, false);
    }

    public Serializable load() {
        EQLog.d("DataPersister", "loadCurrentData()");
        if (FileCache.filesFileExists(context, fileName)) {
            return (Serializable) FileCache.loadCache(context, fileName);
        } else {
            EQLog.d("DataPersister", "Didn't find existing file");
            // Returns null when nothing has been saved yet, so callers must handle a missing
            // value.
            return null;
        }
    }

    public boolean delete() {
        EQLog.d("DataPersister", "deleteCurrentData()");
        return FileCache.deleteFilesFile(context, fileName);
    }
}
