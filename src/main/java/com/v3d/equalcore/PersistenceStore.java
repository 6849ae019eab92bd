package com.v3d.equalcore;

import java.io.IOException;

/**
 * Store that persists one object and reads it back.
 */
public interface PersistenceStore {

    void save(Object obj) throws IOException;

    /**
     * kClass is the type the stored object is read back as.
     */
    Object load(Class<?> kClass) throws IOException;

    boolean delete();
}
