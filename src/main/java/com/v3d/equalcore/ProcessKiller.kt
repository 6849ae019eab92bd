package com.v3d.equalcore

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

internal class ProcessKiller(private val context: Context) {

    /**
     * Services are stopped before the process is killed, giving them a chance to stop cleanly.
     */
    fun killAppProcesses() {
        stopOwnServices()
        exitProcess()
    }

    private fun exitProcess() {
        // Kill process
        android.os.Process.killProcess(android.os.Process.myPid())
        // Exit process to close the VM
        System.exit(10)
        // Only reached if exit returns; the throw prevents execution from continuing in a
        // half-killed process.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    private fun stopOwnServices() {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
            // Only services running in this process, matched by pid, are stopped. A service that
            // cannot be stopped is skipped, and the loop goes on.
            val runningServices = it.getRunningServices(Integer.MAX_VALUE)
            val pid = android.os.Process.myPid()

            runningServices.forEach { info ->
                if (info.pid == pid) {
                    try {
                        val stopIntent = Intent()
                        stopIntent.component = info.service
                        context.stopService(stopIntent)
                    } catch (e: SecurityException) {
                        // Can't Stop the service: permission denial
                    }
                }
            }
        }
    }
}
