/*
 * Spool post-processing step that LZ4-compresses an entry's file into outputDir under the same
 * base name with a ".lz4" extension. It returns a copy of the entry that points at the new file
 * and has this step's name, "compression", added. Compression streams the source in 2048-byte
 * chunks into an LZ4 block stream that uses 64 KiB blocks, a fast compressor and a checksum that
 * ignores its input.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.spooler.exceptions.SpoolerPostProcessingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Checksum;

import net.jpountz.lz4.LZ4BlockOutputStream;
import net.jpountz.lz4.LZ4Compressor;
import net.jpountz.lz4.LZ4Factory;

 public class Lz4PostProcessor implements FilePostProcessor {

  @Override
  public SpoolEntry process(File outputDir, SpoolEntry entry) throws SpoolerPostProcessingException {
    EQLog.v( "SpoolerFilePostProcessor", "process Kpi Compression, source file size : "+entry.file.length());

    // Only the extension is dropped, so "a.json" becomes "a.lz4" in outputDir, and two sources
    // with the same base name map to the same destination.
    String filename = FileUtils.getNameWithoutExtension(entry.file);
      String filenameCompressed = filename+".lz4";

    EQLog.v( "SpoolerFilePostProcessor", "filename: "+filename);
    EQLog.v( "SpoolerFilePostProcessor", "filenameCompressed: "+filenameCompressed);


    File dest = resolveFile(outputDir, filenameCompressed);
    EQLog.v( "SpoolerFilePostProcessor", "dest file: "+dest.getPath());


    try {
      EQLog.v( "SpoolerFilePostProcessor", "Start Processing Compression");

      // The source file is only read and is left in place.
      File compressedFile = compressFile(entry.file, dest);


      //Create new SpoolEntry to return from initial one
      return SpoolEntry.toBuilder(entry)
                       .file(compressedFile)
                       .addEntry(getName())
                       .build();

    } catch (Exception e) {
      // Any failure, whether I/O or library, is logged and replaced by a
      // SpoolerPostProcessingException that does not carry the cause.
      EQLog.v( "SpoolerFilePostProcessor", "Processing Compression error :" + e);
      throw new SpoolerPostProcessingException();
    }

  }


  @Override
  public String getName() {
    return "compression";
  }


  public File compressFile(File sourceFile, File destFile) throws IOException {

    LZ4BlockOutputStream compressedOut = null;
    FileInputStream fileInputStream = null;

    try{
          EQLog.v( "SpoolerFilePostProcessor", "Start compressFile: ");

          final LZ4Factory factory = LZ4Factory.safeInstance();
          EQLog.v( "SpoolerFilePostProcessor", "LZ4Factory safe instance");

          final LZ4Compressor compressor = factory.fastCompressor();
          EQLog.v( "SpoolerFilePostProcessor", "LZ4Compressor fast compressor");


          Checksum checksum = new FakeChecksum();
          EQLog.v( "SpoolerFilePostProcessor", "FakeChecksum");


          // The block size is 64*1024 = 65536 bytes. The final false is the syncFlush option, so
          // data is written out when a block fills or the stream closes. FileOutputStream
          // truncates an existing destination file.
          compressedOut = new LZ4BlockOutputStream(new FileOutputStream(destFile),64*1024,compressor,checksum,false);
          EQLog.v( "SpoolerFilePostProcessor", "new LZ4BlockOutputStream");



          fileInputStream = new FileInputStream(sourceFile);
          byte[] buff = new byte[2048];		// size for buffering into



          EQLog.v( "SpoolerFilePostProcessor", "start while");
          int len = 0;
          // read returns -1 at end of file, which ends the loop, and only the len bytes just read
          // are written.
          while ((len = fileInputStream.read(buff)) > 0) {	// read content from the stream
              compressedOut.write(buff, 0, len);				// and write to the output file
              EQLog.v( "SpoolerFilePostProcessor", "write buffer (buff:"+buff+", len:"+len+")");

          }
        EQLog.v( "SpoolerFilePostProcessor", "end while");


    }
    finally {

            // Errors when closing the input are ignored, but errors when closing the output are
            // logged and rethrown, because closing the LZ4 stream flushes its buffered data.
            if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
            }
        }
            if (compressedOut != null) {
                try {
                    compressedOut.close();			// close the stream
                } catch (IOException e) {
                    EQLog.v( "SpoolerFilePostProcessor", "error : "+e);
                    throw e;
                }
            }
        }


    // The size is read after close, so it reflects the complete compressed file.
    EQLog.v( "SpoolerFilePostProcessor", "process Kpi Compression, dest file size : "+destFile.length());


    return  destFile;

  }



  public File resolveFile(File dir, String resolvedName) {
    return new File(dir, resolvedName);
  }

  /**
   * Checksum whose updates do nothing and whose value is a fixed constant, so every block carries
   * the same checksum field whatever its content.
   */
  public static class FakeChecksum implements Checksum {

    @Override
    public void update(int b) {

    }

    @Override
    public void update(byte[] b, int off, int len) {

    }

    @Override
    public long getValue() {
      return 0x04030201;
    }

    @Override
    public void reset() {

    }
  }

  }
