package com.v3d.android.library.core.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.v3d.android.library.logger.EQLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class InformationProvider<C : InformationProviderCallback> {
    private companion object {
        /**
         * Check if provided [perm] of provided [provider] referencing self context is granted.
         */
        private fun hasPermission(
            provider: InformationProvider<*>,
            perm: String
        ): Boolean =
            ContextCompat.checkSelfPermission(
                provider.context,
                perm
            ) == PackageManager.PERMISSION_GRANTED
    }

    val TAG: String = javaClass.simpleName

    /**
     * A LinkedHashSet keeps callbacks in registration order and ignores duplicates.
     */
    private var _callbacks: HashSet<C> = LinkedHashSet()

    /**
     * Snapshot of the registered callbacks, initially empty.
     */
    val callbacks: Set<C>
        get() = _callbacks.toSet()

    /**
     * Return true if monitoring is running.
     */
    var running: Boolean = false

    /**
     * Handler to enqueue new routines on, as meaningful when they need to run from the same thread.
     * Initially associated to handler thread but can be assigned to custom handler & thread.
     */
    private val handlerThread: HandlerThread = HandlerThread(TAG)
    /**
     * Set by either constructor: the given handler, or one on this provider's own HandlerThread.
     */
    val handler: Handler

    /**
     * Executor service to submit new routines on, as meaningful when they need to run from a new thread.
     * Useful for parallelization.
     * Initially associated to a single-thread executor but can be assigned to custom threadpool.
     */
    val executor: ExecutorService

    /**
     * Constructs a custom [InformationProvider] instance using a
     * specific [context], [handler] and [executor].
     */
    constructor(context: Context, handler: Handler, executor: ExecutorService) {
        this.context = context
        this.handler = handler
        this.executor = executor
    }

    /**
     * Constructs an [InformationProvider] instance using specific [context],
     * a new [handler] handler thread and a new threadpool.
     */
    constructor(context: Context) {
        this.context = context

        // The thread must be started before its looper is read; an unstarted HandlerThread gives a
        // null looper.
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Context reference for permissions management.
     */
    val context: Context

    /**
     * Return true if [running] and [needSoftReboot].
     */
    fun canSoftReboot(): Boolean {
        // A soft reboot applies only to a provider already running.
        return running && needSoftReboot()
    }

    /**
     * Predicate telling whether the features needed by this [InformationProvider] are available.
     *
     * By default, return true.
     */
    open fun hasRequiredFeatures(): Boolean {
        return true
    }

    /**
     * Return true if all the following points are checked:
     * - Must not have been already [started][running].
     * - Must have all the [hasRequiredPermissions].
     * - There must be at least one [callback][callbacks].
     */
    @CallSuper
    open fun canStart(): Boolean {
        // Adding the first callback alone is not enough; permissions must also be granted,
        // otherwise onPermissionsChanged starts it later.
        return !running && hasRequiredPermissions() && callbacks.isNotEmpty()
    }

    /**
     * Return true if all the following points are checked:
     * - Must be [running].
     * - Must have been removed the last [callback][callbacks].
     */
    @CallSuper
    fun canStop(): Boolean {
        // Losing permissions does not make this true; stopping depends only on having no callbacks
        // left.
        return running && callbacks.isEmpty()
    }

    /**
     * Return true if all the following points are checked:
     * - Each [Permission][requiredPermissions] is SELF-granted to referenced [context];
     * - If [anyOfPermissions] is not empty, at least one of them is SELF-granted to referenced [context].
     */
    fun hasRequiredPermissions(): Boolean {
        // With an empty anyOf list only requiredPermissions count; with both empty this is always
        // true.
        return requiredPermissions()
            .all { hasPermission(this, it) } && anyOfPermissions()
            .run { isEmpty() || any { hasPermission(this@InformationProvider, it) } }
    }

    /**
     * Predicate that returns true if a soft reboot is required by this [InformationProvider].
     *
     * By default, return false.
     */
    open fun needSoftReboot(): Boolean {
        return false
    }

    /**
     * Lists the permissions of which at least one should be granted.
     *
     * By default, no [anyOfPermissions] are required.
     */
    open fun anyOfPermissions(): List<String> {
        return emptyList()
    }

    /**
     * Lists all the [requiredPermissions] that should be asked to user.
     *
     * By default, no [requiredPermissions] are required.
     */
    open fun requiredPermissions(): List<String> {
        return emptyList()
    }

    /**
     * Synchronized method to add a new callback [C] to [callbacks] and, if necessary, to [startMonitoring].
     *
     * If [canStart] after the callback add, [startMonitoring] service.
     */
    @Synchronized
    open fun addCallback(callback: C): Boolean {
        EQLog.v(TAG, "Adding callback $callback to $this")
        return _callbacks.add(callback)
            .also { add ->
                if (add && canStart()) {
                    startMonitoring()
                }
            }
    }

    /**
     * Method call on permissions granting changes, this [onPermissionsChanged] [canStart],
     * [startMonitoring]; else if [canSoftReboot] call [softReboot]; else if [canStop] [stopMonitoring].
     *
     * @see [InformationProvider.hasRequiredPermissions]
     */
    @CallSuper
    open fun onPermissionsChanged() {
        when {
            // Order matters: a running provider with callbacks skips start, may soft reboot, and
            // is stopped only when callbacks are empty.
            canStart() -> startMonitoring()
            canSoftReboot() -> softReboot()
            canStop() -> stopMonitoring()
        }
    }

    /**
     * Post on internal [handler] preferred [runnable], if the handler's thread is alive.
     */
    fun post(runnable: Runnable) = post(runnable, "")

    fun post(runnable: Runnable, tag: String = "") {
        EQLog.v(TAG, "[$tag] Will post on $handler")

        // Posts to a dead looper are dropped silently instead of failing.
        if (handler.looper.thread.isAlive) {
            handler.post(runnable)
        }
    }

    /**
     * With a custom handler the internal thread was never started, so quitting it has no effect;
     * the executor is shut down either way, including a supplied one.
     */
    fun release() {
        handlerThread.quitSafely()
        executor.shutdownNow()
    }

    /**
     * Synchronized method to [remove a callback][callbacks] and, if necessary, to [stopMonitoring].
     *
     * If [canStop] after the callback remove, [stopMonitoring] service.
     */
    @Synchronized
    open fun removeCallback(callback: C): Boolean {
        EQLog.v(TAG, "Removing callback $callback to $this")
        return _callbacks.remove(callback)
            .also { remove ->
                if (remove && canStop()) {
                    stopMonitoring()
                }
            }
    }

    /**
     * Called by [startMonitoring] to perform the start of monitoring.
     */
    abstract fun start()

    /**
     * Marks this provider as [running] and calls [start].
     */
    @CallSuper
    @Synchronized
    fun startMonitoring() {
        // Marked running before start() so a reentrant canStart() during start returns false.
        running = true

        EQLog.v(TAG, "Starting $this")
        start()
        EQLog.v(TAG, "Started $this")
    }

    /**
     * Calls [stop] and marks this provider as no longer [running].
     */
    @CallSuper
    @Synchronized
    fun stopMonitoring() {
        EQLog.v(TAG, "Stopping $this")
        stop()
        EQLog.v(TAG, "Stopped $this")

        // Cleared after stop() so checks made during stop still see the provider as running.
        running = false
    }

    /**
     * Called on permission changes when [canSoftReboot] is true.
     */
    open fun softReboot() {
        // By default, do nothing.
    }

    /**
     * Called by [stopMonitoring] to perform the stop of monitoring.
     */
    abstract fun stop()
}
