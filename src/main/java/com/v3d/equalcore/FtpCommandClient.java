/*
 * Speaks the FTP control protocol over the connection that FtpClient opens. openStreams wraps its
 * streams and reads the greeting, sendCommand writes one line, and readReply collects the matching
 * reply into replyCode and replyString. A transfer runs enterLocalPassiveMode, then
 * openDataConnection, then moves data on the returned socket, closes it, and calls
 * completePendingCommand for the final reply. Every command waits for its reply on the shared
 * reader, so calls must not overlap on one connection.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.step.ftp.utils.ProtocolCommandSupport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FTP client over the control connection of {@link FtpClient} (RFC 959): commands, replies and
 * passive data connections.
 */
public class FtpCommandClient extends FtpClient {

    public static final int DEFAULT_PORT = 21;
    /** File types of TYPE: ASCII and binary (image). */
    public static final int ASCII_FILE_TYPE = 0;
    public static final int BINARY_FILE_TYPE = 2;

    /**
     * Matches the six comma-separated numbers of a PASV reply: four host bytes, then the high and
     * low byte of the port.
     */
    private static final Pattern PASV_ADDRESS = Pattern.compile("(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3})");

    public final ProtocolCommandSupport commandSupport;
    private BufferedReader controlInput;
    private BufferedWriter controlOutput;
    private int replyCode;
    private String replyString = "";
    private int fileType = ASCII_FILE_TYPE;
    private boolean passiveMode = false;

    public FtpCommandClient() {
        setDefaultPort(DEFAULT_PORT);
        commandSupport = new ProtocolCommandSupport(this);
    }

    @Override
    public ProtocolCommandSupport getCommandSupport() {
        return commandSupport;
    }

    /**
     * Opens the streams of the control connection and reads the server's greeting.
     */
    @Override
    public void openStreams() throws IOException {
        super.openStreams();
        // ISO-8859-1 maps every byte to one char and back, so reply bytes and path bytes pass
        // through unchanged.
        controlInput = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));
        controlOutput = new BufferedWriter(new OutputStreamWriter(output, "ISO-8859-1"));
        // Under RFC 959 a new connection starts in ASCII type without passive mode, so the flags
        // are reset to match and passive mode must be requested again.
        fileType = ASCII_FILE_TYPE;
        passiveMode = false;
        // The greeting, such as 220, is consumed now so the first command's readReply gets its own
        // reply.
        readReply();
    }

    @Override
    public void disconnect() throws IOException {
        super.disconnect();
        controlInput = null;
        controlOutput = null;
    }

    public int getReplyCode() {
        return replyCode;
    }

    /**
     * The last reply, each of its lines ended by CRLF, for example "213 1048576\r\n".
     */
    public String getReplyString() {
        return replyString;
    }

    /**
     * Reads one reply, which may span several lines ("123-" ... "123 ").
     */
    public int readReply() throws IOException {
        String line = controlInput.readLine();
        if (line == null || line.length() < 3) {
            throw new IOException("Connection closed without a reply");
        }
        StringBuilder reply = new StringBuilder(line).append("\r\n");
        try {
            replyCode = Integer.parseInt(line.substring(0, 3));
        } catch (NumberFormatException e) {
            throw new IOException("Malformed reply: " + line);
        }
        // A hyphen after the code opens a multi-line reply that ends at a line starting with the
        // same code and a space. For example, "211-Features", " SIZE", "211 End" give replyCode
        // 211 and all three lines in replyString.
        if (line.length() > 3 && line.charAt(3) == '-') {
            String end = line.substring(0, 3) + " ";
            do {
                line = controlInput.readLine();
                if (line == null) {
                    throw new IOException("Connection closed inside a reply");
                }
                reply.append(line).append("\r\n");
            } while (!line.startsWith(end));
        }
        replyString = reply.toString();
        fireReplyReceived(replyCode, replyString);
        return replyCode;
    }

    /**
     * Sends a command, with its argument when not null, and returns the code of its reply.
     */
    public int sendCommand(String command, String argument) throws IOException {
        if (controlOutput == null) {
            throw new IOException("Not connected");
        }
        String message = argument == null ? command : command + " " + argument;
        controlOutput.write(message + "\r\n");
        // The command is flushed before readReply blocks; otherwise the server would never see it.
        controlOutput.flush();
        fireCommandSent(command, message);
        return readReply();
    }

    public boolean login(String user, String password) throws IOException {
        // RFC 959 lets the server answer USER with 230 when no password is needed, or with 331 to
        // ask for PASS. Any other code ends the login with false.
        sendCommand("USER", user);
        if (FtpReplyChecker.isPositiveCompletion(replyCode)) {
            return true;
        }
        if (!FtpReplyChecker.isPositiveIntermediate(replyCode)) {
            return false;
        }
        return FtpReplyChecker.isPositiveCompletion(sendCommand("PASS", password));
    }

    public boolean logout() throws IOException {
        return FtpReplyChecker.isPositiveCompletion(sendCommand("QUIT", null));
    }

    public boolean changeWorkingDirectory(String path) throws IOException {
        return FtpReplyChecker.isPositiveCompletion(sendCommand("CWD", path));
    }

    public int sendSizeCommand(String path) throws IOException {
        return sendCommand("SIZE", path);
    }

    /**
     * The system name the server gives to SYST, null when it refuses.
     */
    public String getSystemType() throws IOException {
        if (!FtpReplyChecker.isPositiveCompletion(sendCommand("SYST", null))) {
            return null;
        }
        // This drops the three-digit code and its space, then trims the CRLF, so "215 UNIX Type:
        // L8\r\n" gives "UNIX Type: L8".
        return replyString.substring(4).trim();
    }

    public boolean setFileType(int type) throws IOException {
        // Any value other than ASCII_FILE_TYPE sends "I", and fileType changes only when the
        // server accepts.
        if (FtpReplyChecker.isPositiveCompletion(sendCommand("TYPE", type == ASCII_FILE_TYPE ? "A" : "I"))) {
            fileType = type;
            return true;
        }
        return false;
    }

    public boolean isAsciiMode() {
        return fileType == ASCII_FILE_TYPE;
    }

    /**
     * Data connections are opened by this client to the address the server gives to PASV.
     */
    public void enterLocalPassiveMode() {
        passiveMode = true;
    }

    /**
     * Opens a passive data connection and sends the transfer command on it. Returns null when the
     * server refuses the connection or the command.
     */
    public Socket openDataConnection(String command, String argument) throws IOException {
        // Without enterLocalPassiveMode nothing is sent and the method returns null. A refused
        // PASV also gives null.
        if (!passiveMode || !FtpReplyChecker.isPositiveCompletion(sendCommand("PASV", null))) {
            return null;
        }
        Matcher matcher = PASV_ADDRESS.matcher(replyString);
        if (!matcher.find()) {
            throw new MalformedURLException("Could not parse the passive address: " + replyString);
        }
        // The last two numbers are the high and low bytes of the port, so 19 and 137 give (19 <<
        // 8) | 137 = 5001.
        int port = (Integer.parseInt(matcher.group(5)) << 8) | Integer.parseInt(matcher.group(6));
        // The control connection's address is used, as the one in the reply may be a private
        // address behind a NAT.
        Socket dataSocket = socketFactory.createSocket();
        if (receiveBufferSize != -1) {
            dataSocket.setReceiveBufferSize(receiveBufferSize);
        }
        if (sendBufferSize != -1) {
            dataSocket.setSendBufferSize(sendBufferSize);
        }
        dataSocket.connect(new InetSocketAddress(getRemoteAddress(), port), connectTimeout);
        dataSocket.setSoTimeout(soTimeout);
        // A transfer command first answers with a preliminary 1xx reply such as 150. Any other
        // reply is already final, so the socket is closed and null is returned with no reply left
        // pending.
        if (!FtpReplyChecker.isPositivePreliminary(sendCommand(command, argument))) {
            closeDataSocket(dataSocket);
            return null;
        }
        return dataSocket;
    }

    public void closeDataSocket(Socket dataSocket) {
        closeSocket(dataSocket);
    }

    /**
     * Reads the reply that ends a transfer; true when it is a completion.
     */
    public boolean completePendingCommand() throws IOException {
        // Call this only after a transfer on an opened data connection has ended. With no reply
        // pending, readReply waits on the control connection.
        return FtpReplyChecker.isPositiveCompletion(readReply());
    }
}
