/*
 * In-process event bus keyed by an action string, which by default is the event class name.
 * Receivers register into an insertion-ordered set for each action. broadcast copies the matching
 * set under the Bus lock and then delivers outside it, so receivers can register or unregister
 * during delivery without deadlock or concurrent modification. Delivery runs on the calling thread
 * unless the receiver is a HandlerReceiver or an ExecutorReceiver.
 */
package com.v3d.android.library.core.broadcast

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object Bus {
    internal val receivers = HashMap<String, MutableSet<Receiver<*>>>()

    @JvmStatic
    fun <T : Event> register(receiver: Receiver<T>) {
        register(receiver, receiver.action)
    }

    @JvmStatic
    fun <T : Event> unregister(receiver: Receiver<T>) {
        unregister(receiver, receiver.action)
    }

    @JvmStatic
    fun <T : Event> broadcast(event: T) {
        // Uses the runtime class name, so an event of a subclass reaches only receivers registered
        // for that exact subclass, not those registered for its parent type.
        val action = event.javaClass.name
        broadcast(event, action)
    }

    @JvmStatic
    fun register(receiver: Receiver<*>,
                 action: String) {
        // Adding the same receiver twice to one action has no effect, because the set removes
        // duplicates.
        synchronized(this) {
            (receivers[action] ?: LinkedHashSet()).apply {
                add(receiver)
            }.also {
                receivers[action] = it
            }
        }
    }

    @JvmStatic
    fun unregister(receiver: Receiver<*>,
                   action: String? = null) {
        synchronized(this) {
            // A null action removes the receiver from every action. Sets left empty stay in the
            // map.
            if (action != null) {
                receivers[action]?.remove(receiver)
            } else {
                receivers.entries.forEach { entry ->
                    entry.value.remove(receiver)
                }
            }
        }
    }

    @JvmStatic
    fun <T : Event> broadcast(data: T, action: String) {

        // Because of erasure, filterIsInstance checks only that the element is a Receiver, not its
        // type argument T.
        val k = synchronized(this) { (this.receivers[action] ?: setOf())
            .filterIsInstance<Receiver<T>>() }
        k.forEach { it.send(data, action) }
    }

    interface Event

    abstract class Receiver<T : Event>(@Suppress("TYPEALIAS_EXPANSION_DEPRECATION") event: Class<T>) {
        internal val action = event.name

        open fun send(data: T, action: String) {
            onReceive(data, action)
        }
        protected abstract fun onReceive(data: T, action: String)
    }

    abstract class HandlerReceiver<T : Event>(
        private val handler: Handler = Handler(Looper.getMainLooper()),
        @Suppress("TYPEALIAS_EXPANSION_DEPRECATION") event: Class<T>
    ) : Receiver<T>(event) {

        override fun send(data: T, action: String) {
            handler.post {
                this.onReceive(data, action)
            }
        }
    }

    abstract class ExecutorReceiver<T : Event>(
        private val executor: Executor,
        @Suppress("TYPEALIAS_EXPANSION_DEPRECATION") event: Class<T>
    ) : Receiver<T>(event) {
        override fun send(data: T, action: String) {
            executor.execute {
                this.onReceive(data, action)
            }
        }
    }
}
