/*
 * Follows a logcat buffer from a child process on a background thread and hands each non-empty
 * line to the main thread. The LogcatThread runs logcat, reads its output line by line and posts
 * each line, stamped with the time it was read, to a Handler on the main looper. The Handler then
 * calls every registered callback whose regex matches the whole line. The shared running flag
 * decides both whether start launches a new thread and when the read loop stops; the thread sets
 * it, and interrupt or an error clears it.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LogcatReader {

    public class LogLine
    {
        /**
         * The time this reader read the line, not the time the log entry was written.
         */
        public long timestamp;
        public String message;

        public LogLine(long pTimestamp, String pMessage)
        {
            timestamp = pTimestamp;
            message = pMessage;
        }
    }

    public Handler handler;
    public String tag;
    public LogcatThread logThread;
    public boolean running = false;

    public boolean clearBeforeStart;
    public String logBuffer;
    public String[] tagFilters;

    public Map listeners;

    public LogcatReader(Context pContext, String pBuffer, String[] pTagFilters, boolean pClearBeforeStart)
    {
        handler = new Handler(Looper.getMainLooper())
        {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message pMsg)
            {
                // Messages that carry no LogLine are logged and dropped.
                if ((listeners == null) || (pMsg.obj == null) || (!(pMsg.obj instanceof LogcatReader.LogLine))) {
                    EQLog.w("V3D-EQ-LOG", "[" + tag + "] error during procress for send message");
                    return;
                }
                LogcatReader.LogLine lLogLine = (LogcatReader.LogLine)pMsg.obj;

                for (Map.Entry item : (Set<Map.Entry>)listeners.entrySet()) {

                    String lPattern = (String)item.getKey();
                    KpiEventCallback lCallback = (KpiEventCallback)item.getValue();
                    // Every listener is checked, so one line can fire several callbacks; an empty
                    // pattern or a null callback is skipped.
                    if ((!TextUtils.isEmpty(lPattern)) && (lCallback != null) && (lLogLine.message.matches(lPattern))) {
                        lCallback.onEvent(lLogLine.timestamp, lLogLine.message);
                    }
                }
            }
        };
        // Used only as a label in log messages.
        tag = pContext.getClass().getSimpleName();

        EQLog.i("V3D-EQ-LOG", "[" + tag + "] initialization");

        clearBeforeStart = pClearBeforeStart;
        logBuffer = pBuffer;
        tagFilters = pTagFilters;
        listeners = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public void addListener(String pPattern, KpiEventCallback pCallback)
    {
        // Keyed by pattern, so registering the same pattern again replaces its earlier callback.
        listeners.put(pPattern, pCallback);
    }

    public void start()
    {
        EQLog.v("V3D-EQ-LOG", "[" + tag + "] start");
        // running only becomes true once the thread's run() starts, so two quick calls to start
        // can start two threads.
        if (!running)
        {
            if (logThread != null) {
                // The old thread's interrupt destroys its process and closes its reader before the
                // new thread is started.
                logThread.interrupt();
            }
            logThread = new LogcatReader.LogcatThread();
            logThread.start();
        }
        else
        {
            EQLog.i("V3D-EQ-LOG", "[" + tag + "] Already running");
        }
    }

    public class LogcatThread extends Thread {
        public BufferedReader reader;
        public Process process;

        public LogcatThread() {
            reader = null;
        }

        /**
         * Stops the thread by clearing running and tearing down the process and stream, so a
         * blocked readLine ends. It does not set the thread's interrupt flag.
         */
        @Override
        public void interrupt() {
            EQLog.v("V3D-EQ-LOG", "[" + tag + "] interrupt");
            running = false;
            if (process != null) {
                process.destroy();
                process = null;
            }
            if (reader != null) {
                try
                {
                    reader.close();
                    reader = null;
                }
                catch (Exception e)
                {
                    EQLog.w("V3D-EQ-LOG", "[" + tag + "] Can't close reader, already closed ? (" + e + ")");
                }
            }
        }

        @Override
        public void run() {
            running = true;
            try
            {
                if (clearBeforeStart) {
                    // Clears the chosen buffer with logcat -c before the reading command is run.
                    process = Runtime.getRuntime().exec(new String[]{"logcat", "-c", "-b", logBuffer});
                }

                // A buffer "radio" with filters {"RIL:D", "*:S"} gives logcat -v brief -b radio
                // RIL:D *:S, with each filter as its own argument.
                ArrayList<String> lCmdArgs = new ArrayList();
                lCmdArgs.add("logcat");
                lCmdArgs.add("-v");
                lCmdArgs.add("brief");
                lCmdArgs.add("-b");
                lCmdArgs.add(logBuffer);
                for (String str : tagFilters) {
                    lCmdArgs.add(str);
                }
                process = Runtime.getRuntime().exec((String[])lCmdArgs.toArray(new String[lCmdArgs.size()]));
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line;
                while ((running) && ((line = reader.readLine()) != null)) {
                    // readLine can block for a long time, so running is checked again after it
                    // returns; a line read after a stop is then dropped.
                    if (!running) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }

                    EQLog.i("V3D-EQ-LOG", "[" + tag + "] " + line);
                    handler.sendMessage(handler.obtainMessage(1, new LogcatReader.LogLine(System.currentTimeMillis(), line)));
                }
            }
            catch (IOException e)
            {
                // Covers failures both to start logcat and to read from it.
                EQLog.w("V3D-EQ-LOG", "[" + tag + "] error reading log (" + e + ")");
                running = false;
                // This return skips the line after the finally block, but the finally block still
                // runs.
                return;
            }
            finally
            {
                // Runs on every exit, including the IOException path, so the process and stream
                // are released however the loop ended.
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (reader != null) {
                    try
                    {
                        reader.close();
                        reader = null;
                    }
                    catch (Exception e)
                    {
                        EQLog.w("V3D-EQ-LOG", "[" + tag + "] error closing stream, already closed ? (" + e + ")");
                    }
                }
                EQLog.v("V3D-EQ-LOG", "[" + tag + "] stopped");
            }
            running = false;
        }
    }
}
