/*
 * Presents any ListenableFuture as a Guava FluentFuture by forwarding each overridden call to the
 * wrapped future. The wrapper keeps no state of its own, so completion, results and cancellation
 * are those of the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FluentFutureWrapper<V> extends FluentFuture<V> {
	public final ListenableFuture<V> delegate;

	public FluentFutureWrapper(ListenableFuture<V> delegate) {
		// A null delegate is rejected here with NullPointerException, so every forwarding method
		// can use the delegate without a null check.
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		this.delegate.addListener(listener, executor);
	}

	/**
	 * Cancelling the wrapper cancels the delegate itself, so other holders of the delegate see the
	 * cancellation too.
	 */
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return this.delegate.cancel(mayInterruptIfRunning);
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		return this.delegate.get();
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return this.delegate.get(timeout, unit);
	}

	@Override
	public boolean isCancelled() {
		return this.delegate.isCancelled();
	}

	@Override
	public boolean isDone() {
		return this.delegate.isDone();
	}

	@Override
	public String toString() {
		// The text comes from the delegate, so the wrapper prints exactly like the future it
		// wraps.
		return this.delegate.toString();
	}
}
