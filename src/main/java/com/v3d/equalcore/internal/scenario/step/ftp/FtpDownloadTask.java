/*
 * Downloads one file over an FtpCommandClient and counts the bytes received, as the download side
 * of FtpTransferTask. changeDirectory splits the configured path, changes to its directory and
 * returns the bare file name. retrieve takes that name, asks for the file size, then opens a
 * passive data connection and wraps its stream. getBytesReceived drains that stream into the
 * shared buffer, adding to the inherited totalBytes, and always closes the data socket.
 * readResponse then completes the pending FTP command. The calls must come in this order, because
 * getBytesReceived reads the inputStream that retrieve sets. logout closes whichever of
 * inputStream or dataSocket is still held.
 */
package com.v3d.equalcore.internal.scenario.step.ftp;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.FtpCommandClient;
import com.v3d.equalcore.FtpCommandTable;
import com.v3d.equalcore.NormalizingInputStream;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * This class will manage the ftp download test
 */

public class FtpDownloadTask extends FtpTransferTask {

    private static final String LOG_TAG = "V3D-EQ-FTP-SSM";

    //  ** Attributes ** //

    // Download attributes
    public InputStream inputStream = null;
    public Socket dataSocket = null;
    /**
     *
     * @param ftpStepDetailConfig The configuration of the test.
     */
    public FtpDownloadTask(FtpStepExecutor.FtpProgressHandler progressHandler, EQFtpKpi kpi, FtpStepDetailConfig ftpStepDetailConfig) {
        super(progressHandler, kpi, ftpStepDetailConfig);
        EQLog.d(LOG_TAG, "Will start a FTP Upload Task");
    }

    @Override
    public String changeDirectory(FtpCommandClient mFtp, String path) throws EQFtpException {

        EQLog.i(LOG_TAG, "performCwd(" + path +")");
        String filename;
        String dir;

        // Drops one leading slash; the last "/" found below separates the directory from the
        // file name.
        if (String.valueOf(path.charAt(0)).equals("/")) {
            path = path.substring(1);
        }
        // With no "/" left, lastIndexOf gives -1 and the whole path is the file name. For example
        // "dir/sub/file.bin" yields "file.bin", since the last "/" is used. An empty path throws
        // here at charAt(0).
        filename = path.substring(path.lastIndexOf("/")+1);

        EQLog.i(LOG_TAG, "file name" + filename);

        // The directory is what is left once the file name is cut off, so it keeps its trailing
        // slash: "dir/sub/file.bin" gives "dir/sub/", and a path with no slash gives "".
        dir = path.substring(0, path.length() - filename.length());
        EQLog.i(LOG_TAG, "path:" +dir);

        try {
            mFtp.changeWorkingDirectory(dir);
        } catch (IOException e) {
            // A failed directory change is reported with HTTP_FAILED, the same code that retrieve
            // uses for connection setup failures.
            throw new EQFtpException(EQFtpException.EQExtendedCode.HTTP_FAILED, e);
        }
        return filename;
    }

    /**
     * Load the file into an inputstream
     */
    @Override
    public void retrieve(FtpCommandClient mFtp, String filename) throws EQFtpException {
        EQLog.i(LOG_TAG, "performFrontTransfert(" + filename +")");

        // Stays -1 when the SIZE reply can't be read, so callers can tell an unknown size from a
        // real one.
        fileSize = -1;

        try {
            mFtp.sendSizeCommand(filename);
            EQLog.d(LOG_TAG, mFtp.getReplyString());
            // The reply's first four characters (the three-digit code and a space) and its last
            // two (the line end) are cut off. For example "213 1048576\r\n" gives "1048576", which
            // parses to 1048576.
            fileSize = Long.parseLong(mFtp.getReplyString().substring(4, mFtp.getReplyString().length() - 2));
        } catch (IOException e) {
            // A failed SIZE request does not stop the download; only the size stays unknown.
            e.printStackTrace();
        } catch (NumberFormatException nfe) {
            EQLog.w(LOG_TAG, "Could not read file file size. (" + nfe + ")");
        }

        EQLog.d(LOG_TAG, "size:" +fileSize);

        try {
            EQLog.i(LOG_TAG, "Remote system is " + mFtp.getSystemType());

            mFtp.setFileType(2);

            // Enter local passive mode
            mFtp.enterLocalPassiveMode();

            // Get the input stream
            dataSocket = mFtp.openDataConnection(FtpCommandTable.getCommand(13), filename);

            // A null socket becomes an IOException so that the catch below reports it as
            // HTTP_FAILED, like any other setup error.
            if (dataSocket == null) {
                throw new IOException("Can't init socket");
            }

            // In ASCII mode the raw socket stream is wrapped to normalize line ends. Otherwise it
            // is buffered with the current buffer's length, so a later buffer resize does not
            // change this stream's buffer.
            if (mFtp.isAsciiMode()) {
                inputStream = new NormalizingInputStream(dataSocket.getInputStream());
            }
            else {
                inputStream = new BufferedInputStream(dataSocket.getInputStream(), buffer.length);
            }


        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.HTTP_FAILED, e);
        }

    }

    @Override
    public void checkFile(FtpCommandClient mFtp, String filename) {
        EQLog.v(LOG_TAG, "performPostTransfer()");
    }

    @Override
    public long getBytesReceived(FtpCommandClient mFtp) throws EQFtpException {
        EQLog.v(LOG_TAG, "performTransfert");


        try {

            // Reset the total bytes
            totalBytes = 0;

            int bytesRead = 0;
            // Each read fills the shared buffer and is counted. read returns -1 at the end of the
            // stream, which ends the loop.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // An empty read: try a single byte to check for the end of the stream

                if (bytesRead == 0) {
                    if (inputStream.read() >= 0) {
                        totalBytes = totalBytes + 1;
                        continue;
                    }
                    else {
                        break;
                    }
                }

                // Increase the totalBytes
                totalBytes = totalBytes + bytesRead;
            }

        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.TRANSFER_FAILED, e);
        }
        finally {
            // The data socket is closed whether the read loop ends normally or throws. This
            // happens before readResponse is called.
            mFtp.closeDataSocket(dataSocket);
        }

        // Returns the same value that is left in the totalBytes field.
        return totalBytes;
    }

    /**
     * Read the FTP response after the transfer.
     */
    @Override
    public void readResponse(FtpCommandClient mFtp) throws EQFtpException {
        // Get Reply code
        try {
            // Waits for the server's final reply to the transfer. A false result is turned into
            // RELEASE_FAILED through the IOException below.
            boolean bResult = mFtp.completePendingCommand();
            EQLog.i(LOG_TAG, "FTP result : " + bResult);

            if (!bResult) {
                throw new IOException("File can't be downloaded completely");
            }

        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.RELEASE_FAILED, e);
        }

    }

    @Override
    public void logout(FtpCommandClient mFtp) {
        // Closing the stream is the normal path. When retrieve failed before inputStream was set,
        // only the socket is closed.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                EQLog.w(LOG_TAG, "Can't close input stream (" + e + ")");
            }
        }
        else {
            mFtp.closeDataSocket(dataSocket);
        }

    }

    @Override
    public void onNetworkGenerationChanged(EQNetworkDetailedGeneration newNetworkGeneration) {
        // Every network generation gets a 256 KiB buffer here. Because the BufferedInputStream was
        // sized in retrieve, a later change only alters how much each read in getBytesReceived can
        // take.
        buffer = new byte[256 * 1024];
    }
}
