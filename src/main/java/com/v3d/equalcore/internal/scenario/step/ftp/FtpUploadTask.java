package com.v3d.equalcore.internal.scenario.step.ftp;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CrlfOutputStream;
import com.v3d.equalcore.FtpCommandClient;
import com.v3d.equalcore.FtpCommandTable;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Random;

/**
 * This class will manage the ftp upload test
 */
public class FtpUploadTask extends FtpTransferTask {

    private static final String LOG_TAG = "V3D-EQ-FTP-SSM";

    // ** Attributes ** //

    // Upload Attributes
    public Socket dataSocket = null;

    /**
     *
     * @param testFtp configuration of the test
     */
    public FtpUploadTask(FtpStepExecutor.FtpProgressHandler progressHandler, EQFtpKpi kpi, FtpStepDetailConfig testFtp) {
        super(progressHandler, kpi, testFtp);
        EQLog.d(LOG_TAG, "Will start a FTP Upload Task");
    }

    /**
     * Split the path in order to identify the directory and the filename.
     * @param path The path
     * @return The filename
     */
    @Override
    public String changeDirectory(FtpCommandClient mFtp, String path) throws EQFtpException{

        EQLog.i(LOG_TAG, "performCwd(" + path +")");
        // Used when the path is null or empty, or when it ends in "/" and so leaves no name.
        String filename = "upload.bin";
        String name;
        String dir;

        // An empty or null path skips CWD and uploads into the current directory.
        if (path != null && path.length() > 0) {
            if (String.valueOf(path.charAt(0)).equals("/")) {
                path = path.substring(1);
            }
            name = path.substring(path.lastIndexOf("/")+1);
            if (name.length() > 0) {
                filename = name;
            }

            EQLog.i(LOG_TAG, "file name" + name);

            // The directory is computed from name, not filename. For example "a/b/" gives name ""
            // and dir "a/b/", and still uploads "upload.bin" there.
            dir = path.substring(0, path.length() - name.length());
            EQLog.i(LOG_TAG, "path:" +dir);

            try {
                mFtp.changeWorkingDirectory(dir);
            } catch (IOException e) {
                throw new EQFtpException(EQFtpException.EQExtendedCode.HTTP_FAILED, e);
            }
        }
        return filename;
    }

    /**
     * Open a data connection to store the file.
     */
    @Override
    public void retrieve(FtpCommandClient mFtp, String filename) throws EQFtpException{
        EQLog.i(LOG_TAG, "performFrontTransfer (" + filename +")");
        try {

            EQLog.i(LOG_TAG, "Remote system is " + mFtp.getSystemType());

            // Same transfer setup as download, but the data connection is opened for a store
            // command.
            mFtp.setFileType(2);

            // Enter local passive mode
            mFtp.enterLocalPassiveMode();

            // Select a socket to store data
            dataSocket = mFtp.openDataConnection(FtpCommandTable.getCommand(14), filename);

            if (dataSocket == null) {
                throw new IOException("Can't open a data connection");
            }

        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.HTTP_FAILED, e);
        }
    }

    /**
     * Check the file size.
     */
    @Override
     public void checkFile(FtpCommandClient mFtp, String filename){
        EQLog.v(LOG_TAG, "performPostTransfert(" + filename +")");

        // Check size of the file uploaded
        try {
            // 0 stays when SIZE fails or cannot be parsed. It overwrites the target size set
            // during the transfer.
            fileSize = 0;
            mFtp.sendSizeCommand(filename);
            // Strips the 3-digit code, the space and the trailing CRLF from the SIZE reply. For
            // example "213 5000\r\n" gives 5000.
            fileSize = Long.valueOf(mFtp.getReplyString().substring(4, mFtp.getReplyString().length() - 2));
        } catch (IOException e) {
            EQLog.w(LOG_TAG, "Failed to parse the file size");
        } catch (NumberFormatException e) {
            EQLog.w(LOG_TAG, "Failed to parse the file size");
        }
        EQLog.d(LOG_TAG, "size:" +fileSize);
    }

    /**
     * Send data through the data connection.
     * @return The number of bytes uploaded.
     */
    @Override
    public long getBytesReceived(FtpCommandClient mFtp) throws EQFtpException {
        EQLog.v(LOG_TAG, "performTransfert");
        long sizeWrote = 0;

        // Total number of bytes to send
        fileSize = config.getSize() * 1000L;

        // Init the random source
        Random randomSource = new Random();

        // init the variable
        OutputStream outputStream = null;

        try {

            // The chunk is never larger than the file. For example a 5000-byte file with a 256 KiB
            // buffer uses 5000-byte chunks.
            int sizeToWrite = (int) Math.min(fileSize, buffer.length);
            byte[] tempBuffer = new byte[sizeToWrite];

            // Get the output stream to write
            if (mFtp.isAsciiMode()){
                outputStream = new CrlfOutputStream(dataSocket.getOutputStream());
            }
            else {
                outputStream = new BufferedOutputStream(dataSocket.getOutputStream(), buffer.length);
            }


            totalBytes = 0;
            while (totalBytes < fileSize) {

                // Initialize the buffer
                randomSource.nextBytes(tempBuffer);

                // Check if we still need to write this size
                if ((long )sizeToWrite > (fileSize - totalBytes) ) {
                    // The remaining size is smaller than the buffer
                    outputStream.write(tempBuffer, 0, (int) (fileSize - totalBytes));
                    totalBytes = totalBytes + (fileSize - totalBytes);
                } else {
                    outputStream.write(tempBuffer);
                    totalBytes = totalBytes + sizeToWrite;
                }
            }

            sizeWrote = totalBytes;

        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.TRANSFER_FAILED, e);
        } finally {
            // Close the output stream
            if (outputStream != null) {
                try {
                    // Closing the stream ends the data connection, which the server needs before
                    // completePendingCommand can return.
                    outputStream.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }

        return sizeWrote;
    }
    /**
     * Read the FTP response after the transfer.
     */
    @Override
    public void readResponse(FtpCommandClient mFtp) throws EQFtpException{
        try {
            boolean bResult = mFtp.completePendingCommand();
            EQLog.i(LOG_TAG, "FTP result: " + bResult);

            if (!bResult) {
                throw new IOException("File can't be uploaded completely");
            }

        } catch (IOException e) {
            throw new EQFtpException(EQFtpException.EQExtendedCode.RELEASE_FAILED, e);
        }
    }

    @Override
    public void logout(FtpCommandClient mFtp) {
        mFtp.closeDataSocket(dataSocket);
    }


    @Override
    public void onNetworkGenerationChanged(EQNetworkDetailedGeneration newNetworkGeneration) {
        // On 2G and 2G+ an 8 KiB buffer is used, and every other generation gets 256 KiB. The
        // buffer takes effect only on the next transfer, where it sets the chunk size.
        switch (newNetworkGeneration){
            case NORM_2G:
            case NORM_2GP:
                buffer = new byte[8 * 1024];
                break;
            default:
                buffer = new byte[256 * 1024];
                break;
        }

    }
}
