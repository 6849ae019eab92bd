package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Base class for providers that start collecting after a fixed delay, handing the start over to
 * the given looper's thread.
 */
public abstract class AbstractTbmProvider extends AbstractManager implements KpiEventListener, Disposable {

	/**
	 * Provider handler
	 */
	public static class ProviderHandler extends WeakOwnerHandler {

		/**
		 * Constructor
		 *
		 * @param owner Owner
		 * @param looper Looper
		 */
		public ProviderHandler(AbstractTbmProvider owner, Looper looper) {
			super(owner, looper);
		}

		@Override
		public void handleOwnerMessage(Object owner, Message msg) {
			// The owner is held weakly by the base handler; this method runs only while it is
			// still reachable.
			handleProviderMessage((AbstractTbmProvider) owner, msg);
		}

		public void handleProviderMessage(AbstractTbmProvider owner, Message msg) {
			// Init provider
			owner.onDelayedStart();

		}
	}
	
	public static ProviderHandler getHandler(AbstractTbmProvider mgr) {
		return mgr.handler;
	}

	/**
	 * ScheduledExecutor for the delay start
	 */
	public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	/**
	 * Handler of all the thread message
	 */
	public final ProviderHandler handler;

	protected final KpiManager metrics;

	protected final KpiProviderHost registry;

	protected final ThreadPoolExecutorExtended threadPool;

	protected final Looper looper;

	protected SimSelector listener;

	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param endpoint Config
	 * @param registry Registry
	 * @param listener Listener
	 * @param looper Looper
	 * @param threadPool Thread pool
	 */
	public AbstractTbmProvider(Context context, Matchable endpoint,
                               KpiProviderHost registry, SimSelector listener, Looper looper,
                               ThreadPoolExecutorExtended threadPool) {
		super(context, endpoint);
		this.registry = registry;
		this.listener = listener;
		this.looper = looper;
		// The handler is bound to the given looper, so onDelayedStart runs on that looper's
		// thread, not on the executor.
		handler = new ProviderHandler(this, looper);
		this.threadPool = threadPool;
		metrics = KpiManager.getInstance();
	}

	/**
	 * Scheduled start
	 */
	public ScheduledFuture startTask;

	@Override
	public void release() {
		// shutdownNow interrupts running work, and the pool is final, so it is not replaced here.
		threadPool.shutdownNow();
	}

	@Override
	public void start() {
		// An invalid config means no start is scheduled, and stop then finds no pending task.
		if (getConfig().isValid()) {
			// Delayed start after 3 seconds
			startTask = executor.schedule(new Runnable() {
				@Override
				public void run() {
					// The message content is ignored by the handler; any message triggers
					// onDelayedStart.
					getHandler(AbstractTbmProvider.this).sendEmptyMessage(1);
				}
			}, 3000L, TimeUnit.MILLISECONDS);
		}
	}

	@Override
	public void stop(final EQKpiEvents stopReason) {
		EQLog.i("V3D-EQ-MANAGER", "stop TBM provider for service : " + getName());
		// A start already finished is left alone; cancelling only prevents a start that has not
		// run yet.
		if (startTask != null) {
			if (!startTask.isDone()) {
				startTask.cancel(true);
			}
		}
		registry.stopCollectingForIdentifier(this);
		onStop(stopReason);
	}

	/**
	 * Stop provider
	 *
	 * @param stopReason Reason
	 */
	public abstract void onStop(EQKpiEvents stopReason);

	/**
	 * Get service name
	 * 
	 * @return service name
	 */
	@Override
	public abstract String getName();

	/**
	 * Delayed start
	 */
	public abstract void onDelayedStart();
}
