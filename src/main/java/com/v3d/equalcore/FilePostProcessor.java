package com.v3d.equalcore;

import com.v3d.equalcore.internal.spooler.exceptions.SpoolerPostProcessingException;

import java.io.File;

/**
 * A step applied to a spooled file; the returned entry replaces the given one.
 */
public interface FilePostProcessor {

    /**
     * The name of the post processor
     *
     * @return the name
     */
    String getName();

    /**
     * The main process
     *
     * @param file file to process
     * @param entry queue entry to process
     * @return updated entry after processing
     * @throws SpoolerPostProcessingException when the post processing fails
     */
    SpoolEntry process(File file, SpoolEntry entry) throws SpoolerPostProcessingException;
}
