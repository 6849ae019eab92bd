package unnamed;

/**
 * Runs an AniteServer; interrupting the thread stops the server, which ends its blocking accept.
 */
public class LocalServerThread extends Thread {
    public final AniteServer server;

    public LocalServerThread(AniteServer server) {
        // The server itself is the thread's Runnable.
        super(server, "AniteServer");
        this.server = server;
    }

    @Override
    public void interrupt() {
        // The server is stopped first, because interrupting alone does not end a blocking accept.
        server.stop();
        super.interrupt();
    }
}
