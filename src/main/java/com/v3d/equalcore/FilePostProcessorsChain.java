package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.spooler.exceptions.SpoolerPostProcessingException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Apply post processing chain to file
 */
public class FilePostProcessorsChain {

  /**
   * List of file post processor objects containing logic behind processing
   */
  public final List postProcessors;

  /**
   * List filled while processing stores all results required for cleanup
   */
  public final ArrayList results;

  /**
   * Constructor for {@link FilePostProcessorsChain}.  Copies the provided processors, and
   * initializes result list.
   *
   * @param postProcessors list of file post processors
   */
  public FilePostProcessorsChain(List postProcessors) {
    // The copy means later changes to the caller's list do not alter the chain.
    this.postProcessors = new ArrayList<>(postProcessors);
    results = new ArrayList<>();
  }

  /**
   * Process file by chain of post processors
   *
   * @param inputFile  file to process
   * @param outputFile file post processing result
   * @return spooler entry of result
   * @throws SpoolerPostProcessingException exception thrown while processing
   */
  public SpoolEntry process(File inputFile, File outputFile) throws SpoolerPostProcessingException {
    // Each processor receives the previous entry and returns the next one; the last result is
    // returned. With no processors, the entry for outputFile is returned unchanged.
    SpoolEntry spoolEntry = SpoolEntry.newBuilder(outputFile).build();
    for (FilePostProcessor filePostProcessor : (List<FilePostProcessor>) postProcessors) {
      spoolEntry = filePostProcessor.process(inputFile, spoolEntry);
      // mark result
      results.add(new Pair<>(filePostProcessor.getName(), spoolEntry));
    }
    return spoolEntry;
  }

  /**
   * Cleanup post processing results
   */
  public void deleteOutputFiles() {
    // Deletes every recorded intermediate file, including the final one. A file that cannot be
    // deleted now is marked for deletion when the JVM exits.
    for (Pair result : (ArrayList<Pair>) results) {
      File file = ((SpoolEntry) result.second).file;
      if (!file.delete()) {
        // Anyway try to delete the file on exit.
        EQLog.w("SpoolerFilePostProcessorsChain", "Failed to delete " + file.getName());
        file.deleteOnExit();
      }
    }
  }
}
