/*
 * Races a set of candidate servers and reports either the first that answers or one combined error
 * once all have failed. start builds one BestServerTask per URL and address pair, runs each on its
 * own thread and registers this object as their listener, so onServerResponse and onServerFailure
 * run on task threads. The done flag lets at most one outcome through. Results are posted to a
 * CallbackHandler on the given Looper, which calls the ServerListener on that Looper's thread.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.shooter.bestserver.sockets.exceptions.ServerSocketException;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ServerSelector implements BestServerListener {

    private static final String TAG = "V3D-BEST-SERVER";

    /**
     * Default no-op listener, held until start stores the caller's listener.
     */
    public static final ServerListener EMPTY_CALLBACK = new ServerListener() {
        @Override
        public void onReplyReceived(int errorCode, String command) {

        }

        @Override
        public void onSent(URL server, long setupTime) {

        }
    };
    public ServerListener callback = EMPTY_CALLBACK;

    public ArrayList tasks = new ArrayList();

    public AtomicInteger errorCount = new AtomicInteger();

    public AtomicBoolean done = new AtomicBoolean();
    /**
     * Collects each failing task's socket status; notifyFailure scans it once every candidate has
     * failed.
     */
    public ArrayList errors = new ArrayList();

    public ArrayList servers = new ArrayList(0);
    public CallbackHandler handler;

    public ServerSelector(){
        errorCount.set(0);
        done.set(false);
    }

    /**
     * handler and servers are set before any thread starts, so a task that calls back at once
     * finds both in place. Each Pair's first is the URL and its second the InetAddress; any other
     * element type fails the cast.
     */
    public void start(ArrayList servers, Looper looperPostTreatment, ServerListener callback){
        this.callback = callback;
        this.handler = new CallbackHandler(this.callback, looperPostTreatment);

        this.servers = servers;

        for(Object candidate : servers) {
            BestServerTask task = new BestServerTask(((Pair<URL, InetAddress>)candidate).second, ((Pair<URL, InetAddress>)candidate).first, this);

            tasks.add(task);
        }

        for(Object task : tasks) {

            // Names differ only by the current millisecond, so tasks started within the same
            // millisecond get the same name.
            String sName = "THREAD_best_mscore_server_StartTask_" + System.currentTimeMillis();

            new Thread((BestServerTask)task, sName).start();
        }
    }

    public final void notifyFailure(ArrayList errors) {

        ErrorResult error;

        // Picks a single error by priority: a status of 2 anywhere wins, then 1, and otherwise
        // code 3 is used. For example, statuses [3, 1, 3] yield code 1, "Http setup failed".
        if (errors.contains(Integer.valueOf(2)))
            error = new ErrorResult(2, "Server is busy");
        else if (errors.contains(Integer.valueOf(1)))
            error = new ErrorResult(1, "Http setup failed");
        else
            error = new ErrorResult(3, "Socket connection failed");

        // Message what 20 carries the ErrorResult to the handler's Looper, where deliverMessage
        // calls onReplyReceived.
        handler.sendMessage(handler.obtainMessage(20, error));
    }


    public final void cancelTasks() {

        for (Object o : tasks) {
            BestServerTask task = (BestServerTask) o;
            task.cancel();
        }

    }

    @Override
    public void onServerResponse(URL server, long setupTime) {

        EQLog.v(TAG, "onSetupDone()");

        // Only the first response gets through, and only if no failure was posted before it; later
        // responses are dropped.
        if (done.compareAndSet(false, true)) {

            SetupResult result = new SetupResult(server, setupTime);

            handler.sendMessage(handler.obtainMessage(10, result));
        }
    }

    @Override
    public void onServerFailure(URL server, ServerSocketException e) {
        int count = errorCount.incrementAndGet();

        EQLog.v(TAG, "onError() " + count + " , for reason : " + e.getMessage() + ", with Http Code : " + e.getHttpCode());

        errors.add(e.getSocketStatus());

        // Failure is reported only once the error count reaches the number of candidates; with 3
        // servers, the third error triggers it. If a success already set done, compareAndSet fails
        // and nothing more is sent.
        if (count >= servers.size()) {

            if (done.compareAndSet(false, true)) {
                cancelTasks();

                notifyFailure(errors);
            }

        }
    }


    public static class SetupResult {
        public final URL url;
        public final long elapsedMillis;

        public SetupResult(URL server, long setupTime) {
            this.url = server;
            this.elapsedMillis = setupTime;
        }
    }

    /**
     * Routes results to the ServerListener given as owner: what 10 carries a SetupResult to
     * onSent, and what 20 carries an ErrorResult to onReplyReceived. Any other code is ignored.
     */
    public static class CallbackHandler extends WeakOwnerHandler {

        public CallbackHandler(ServerListener c, Looper looperPostTreatment) {
            super(c,looperPostTreatment);
        }

        @Override
        public void handleOwnerMessage(Object owner, Message m) {
            deliverMessage((ServerListener) owner, m);
        }

        public void deliverMessage(ServerListener owner, Message message) {

            switch (message.what) {
                case 10:
                    SetupResult successResult = ((SetupResult) message.obj);
                    owner.onSent(successResult.url, successResult.elapsedMillis);
                    break;
                case 20:
                    ErrorResult result = ((ErrorResult) message.obj);
                    owner.onReplyReceived(result.getCode(), result.getMessage());
                    break;
            }
        }

    }

    public static class ErrorResult {
        public final int code;
        public final String message;

        public ErrorResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            ErrorResult that = (ErrorResult) o;

            if (code != that.code) return false;

            // Null-safe message comparison that matches the null handling in hashCode.
            return message != null ? message.equals(that.message) : that.message == null;
        }

        @Override
        public int hashCode() {
            int result = code;
            result = 31 * result + (message != null ? message.hashCode() : 0);
            return result;
        }
    }
}
