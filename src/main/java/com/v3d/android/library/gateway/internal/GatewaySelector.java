package com.v3d.android.library.gateway.internal;

import android.content.Context;
import android.os.Handler;

import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.internal.bbox.BaseBboxClient;
import com.v3d.android.library.gateway.internal.bbox.BboxClient;
import com.v3d.android.library.gateway.internal.bbox.BboxDataFetcher;
import com.v3d.android.library.gateway.internal.bbox.BboxGatewayDataFetcher;
import com.v3d.android.library.gateway.internal.bbox.BboxGatewayMapper;
import com.v3d.android.library.gateway.internal.livebox.LiveboxClient;
import com.v3d.android.library.gateway.internal.livebox.LiveboxDataFetcher;
import com.v3d.android.library.gateway.internal.livebox.LiveboxDataMapper;
import com.v3d.android.library.gateway.internal.utils.AppContextWrapper;
import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;
import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * Parallels the selection of a gateway.
 */
public final class GatewaySelector {

	/**
	 * Guards executor between the selector and the race callbacks, which run on other threads.
	 */
	public static final Object LOCK = new Object();

	public final Handler handler;
	public final DigestCredentials credentials;
	public ExecutorService executor;

	public GatewaySelector(Context context, DigestCredentials credentials, Handler handler) {
		final AppContextWrapper contextWrapper = new AppContextWrapper(context);
		this.credentials = credentials;
		this.handler = handler;
	}

	/**
	 * Selects a gateway data fetcher from the given configurations. The fetcher response speed
	 * determines the winner.
	 * @param configurations Possible configurations.
	 * @param callback The callback, will be called at most once.
	 */
	public synchronized void selectFetcher(List<GatewayDataFetcherConfiguration> configurations, GatewayDataFetcherSelectorCallback callback) {
		// While a selection is in progress this call returns at once, and its callback is never
		// invoked.
		if (executor != null) return;
		EQLog.v("GWDataFetcherSelect", "Will select GatewayDataFetcher from " + configurations);
		executor = Executors.newCachedThreadPool();
		ArrayList<GatewayDataFetcher> fetchers = new ArrayList<GatewayDataFetcher>();
		// Convert the configurations to their data fetcher peers.
		for (GatewayDataFetcherConfiguration configuration : configurations) {
			final GatewayDataFetcher fetcher;
			// Each configuration gets its own client with 3 second connect, read and write
			// timeouts, so an address that never answers fails within seconds.
			OkHttpClient.Builder builder = new OkHttpClient.Builder()
					.connectTimeout(3, TimeUnit.SECONDS)
					.readTimeout(3, TimeUnit.SECONDS)
					.writeTimeout(3, TimeUnit.SECONDS);

			// Retrieve GW Address from the configuration and do not create data fetcher if unknown
			String address = configuration.getAddress();
			// Configurations without an address, or of an unhandled type, produce no fetcher and
			// are skipped.
			if (address == null) {
				fetcher = null;
			} else {
				switch (configuration.getType()) {
					case LIVEBOX: {
						// Retrieve the appropriate GW okHttpClient
						final OkHttpClient okHttpClient = builder.build();

						final LiveboxClient client = new LiveboxClient(configuration.getProtocol().toString(), address, okHttpClient);
						final LiveboxDataMapper mapper = new LiveboxDataMapper();
						fetcher = new LiveboxDataFetcher(client, mapper);
						break;
					}
					case BBOX: {
						// Retrieve the appropriate GW okHttpClient
						final OkHttpClient okHttpClient = builder.build();

						final BaseBboxClient client = new BaseBboxClient(configuration.getProtocol().toString(), address, okHttpClient);
						final BboxGatewayMapper mapper = new BboxGatewayMapper();
						final BboxDataFetcher bboxDataFetcher = new BboxDataFetcher(client, mapper);
						fetcher = bboxDataFetcher;
						break;
					}
					// Only this type adds digest authentication, using the DigestCredentials bytes
					// decoded with the platform default charset.
					case BBOX_DIGEST: {

						// If it needs authentication, add an authenticator to the okhttp client
						builder.authenticator(new DigestAuthenticator(new Credentials(new String(DigestCredentials.USERNAME), new String(DigestCredentials.PASSWORD))));

						// Retrieve the appropriate GW okHttpClient
						final OkHttpClient okHttpClient = builder.build();

						final BboxClient client = new BboxClient(configuration.getProtocol().toString(), address, okHttpClient);
						final BboxGatewayMapper mapper = new BboxGatewayMapper();
						final BboxGatewayDataFetcher digestDataFetcher = new BboxGatewayDataFetcher(client, mapper);
						fetcher = digestDataFetcher;
						break;
					}
					default:
						fetcher = null;
						break;
				}
			}
			if (fetcher != null)
				fetchers.add(fetcher);
		}

		// Shared by every race callback of this selection.
		final AtomicBoolean selected = new AtomicBoolean(false);
		final AtomicInteger completedCount = new AtomicInteger();

		// There is no gateway to check.
		if (fetchers.size() <= 0) {
			// Release the executor so that a later selection can run
			executor.shutdownNow();
			executor = null;
			// Here the callback runs on the caller's thread, not through the handler.
			callback.onSelectionComplete(null);
			return;
		}

		for (GatewayDataFetcher fetcher : fetchers) {

			// Rechecks executor under LOCK, because an early winner can shut it down and clear it
			// while tasks are still being submitted.
			synchronized (LOCK) {
				if (executor != null)
				// Try to find a gateway with the different gateway fetchers.
					executor.submit(() -> {
						synchronized (LOCK) {
							// The race call is made while holding LOCK, so the race calls of one
							// selection start one at a time.
							fetcher.race(new FetcherRaceCallback(this, selected, fetcher, callback, completedCount, fetchers));
						}

					});
			}
		}
	}


}
