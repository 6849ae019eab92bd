/*
 * Base for a socket client that owns one socket and its input and output streams. connect creates
 * the socket from the factory, applies any buffer sizes set, connects with the connect timeout and
 * then opens the streams with the read timeout. disconnect closes everything and clears the
 * fields. Timeouts and buffer sizes are read only during connect or openStreams, so they must be
 * set before connecting. Subclasses supply the ProtocolCommandSupport used to notify listeners of
 * replies and sent commands.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.step.ftp.utils.ProtocolCommandSupport;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

public abstract class FtpClient {

    public static final SocketFactory DEFAULT_SOCKET_FACTORY = SocketFactory
            .getDefault();
    public static final ServerSocketFactory DEFAULT_SERVER_SOCKET_FACTORY = ServerSocketFactory
            .getDefault();
    /**
     * 0 means no connect limit, and a soTimeout of 0 means reads block with no limit, as in
     * java.net.Socket.
     */
    protected int connectTimeout = 0;
    /**
     * -1 means the size is not set and the socket keeps the system default.
     */
    public int receiveBufferSize = -1;
    public int sendBufferSize = -1;

    protected Socket socket = null;
    protected InputStream input = null;
    protected OutputStream output = null;
    protected int soTimeout = 0;
    protected int defaultPort = 0;
    protected SocketFactory socketFactory = DEFAULT_SOCKET_FACTORY;
    protected ServerSocketFactory serverSocketFactory = DEFAULT_SERVER_SOCKET_FACTORY;

    public abstract ProtocolCommandSupport getCommandSupport();

    /**
     * Requires a connected socket; the read timeout is applied here, so a later soTimeout change
     * affects only the next connection.
     */
    public void openStreams() throws IOException {
        socket.setSoTimeout(soTimeout);
        input = socket.getInputStream();
        output = socket.getOutputStream();
    }


    /**
     * Socket errors and stream close errors are swallowed. Afterwards isConnected returns false,
     * and a second call finds nulls and does nothing.
     */
    public void disconnect() throws IOException {
        closeSocket(socket);
        closeQuietly(input);
        closeQuietly(output);
        socket = null;
        input = null;
        output = null;
    }

    /**
     * Needs a connected socket; otherwise this.socket is null and the call throws
     * NullPointerException.
     */
    public boolean isRemoteAddress(Socket socket)
    {
        return socket.getInetAddress().equals(getRemoteAddress());
    }

    public int getDefaultPort()
    {
        return this.defaultPort;
    }

    /**
     * Like getRemoteAddress, valid only between connect and disconnect.
     */
    public InetAddress getLocalAddress()
    {
        return this.socket.getLocalAddress();
    }

    public InetAddress getRemoteAddress()
    {
        return this.socket.getInetAddress();
    }

    public boolean isConnected()
    {
        if (this.socket == null) {
            return false;
        }
        // Socket.isConnected stays true after the peer closes, so this reports only that connect
        // succeeded and disconnect has not run.
        return this.socket.isConnected();
    }

    public void connect(InetAddress address, int port)
            throws IOException
    {
        this.socket = this.socketFactory.createSocket();
        // Buffer sizes are set before connecting so they apply while the connection is being set
        // up.
        if (this.receiveBufferSize != -1) {
            this.socket.setReceiveBufferSize(this.receiveBufferSize);
        }
        if (this.sendBufferSize != -1) {
            this.socket.setSendBufferSize(this.sendBufferSize);
        }
        this.socket.connect(new InetSocketAddress(address, port), this.connectTimeout);
        openStreams();
    }

    public void setDefaultPort(int port)
    {
        this.defaultPort = port;
    }

    /**
     * Name resolution happens here. A SecurityException is wrapped so callers handle a single
     * IOException type; UnknownHostException is already one.
     */
    public void connect(String host, int port)
            throws IOException
    {
        try
        {
            connect(InetAddress.getByName(host), port);
        }
        catch (SecurityException e)
        {
            throw new IOException(e);
        }
    }

    public final void closeQuietly(Closeable closeable)
    {
        if (closeable == null) {
            return;
        }
        try
        {
            closeable.close();
        }
        catch (IOException e) {}
    }

    public void connect(String host)
            throws IOException
    {
        // Uses port 0 unless setDefaultPort was called first.
        connect(host, this.defaultPort);
    }

    public void closeSocket(Socket socket)
    {
        if (socket == null) {
            return;
        }
        try
        {
            socket.close();
        }
        catch (IOException e) {}
    }

    public void fireReplyReceived(int replyCode, String replyString)
    {
        // Listeners are only notified when at least one is registered.
        if (this.getCommandSupport().getListenerCount() > 0) {
            this.getCommandSupport().fireReplyReceived(replyCode, replyString);
        }
    }

    public void fireCommandSent(String command, String message)
    {
        if (this.getCommandSupport().getListenerCount() > 0) {
            this.getCommandSupport().fireCommandSent(command, message);
        }
    }

    public void setConnectTimeout(int connectTimeoutinMillis) {
        this.connectTimeout = connectTimeoutinMillis;
    }

}
