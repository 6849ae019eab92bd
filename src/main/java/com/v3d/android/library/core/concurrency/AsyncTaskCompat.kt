/*
 * Runs one background job on a private single-thread executor, with main-thread hooks around it,
 * in the manner of the platform AsyncTask. execute calls onPreExecute on the caller's thread. The
 * worker then runs doInBackground and posts onPostExecute to the main looper. status is reset to
 * PENDING on each execute call, becomes RUNNING on the worker, and becomes FINISHED on the main
 * thread.
 */
package com.v3d.android.library.core.concurrency

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

abstract class AsyncTaskCompat<Params, Progress, Result> {

    enum class Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var status : Status = Status.PENDING
        private set

    fun execute(vararg params: Params): Future<Result> {
        status = Status.PENDING
        onPreExecute()
        return executor.submit(Callable {
            status = Status.RUNNING
            val result = doInBackground(*params)
            val latch = CountDownLatch(1)
            mainHandler.post {
                onPostExecute(result)
                status = Status.FINISHED
                latch.countDown()
            }
            // The worker blocks here until onPostExecute has run on the main thread, so the
            // returned Future completes only after that callback and after status is FINISHED.
            latch.await()
            result
        })
    }

    @MainThread
    open fun onPreExecute() {}

    @WorkerThread
    abstract fun doInBackground(vararg params: Params): Result

    @MainThread
    open fun onPostExecute(result: Result) {}

    fun publishProgress(vararg values: Progress) {
        mainHandler.post {
            onProgressUpdate(*values)
        }
    }

    @MainThread
    open fun onProgressUpdate(vararg values: Progress) {}

}
