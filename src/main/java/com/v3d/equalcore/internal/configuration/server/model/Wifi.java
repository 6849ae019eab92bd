package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Class model for matching with server configuration. */
public class Wifi {

	/**
	 * A boxed type, so that "absent" can be told apart from false. hasIpAddress depends on this
	 * difference.
	 */
	@SerializedName("ip")
	@Expose
	@Nullable
	private Boolean mIpAddress = null;

	@SerializedName("isp")
	@Expose
	private boolean mInternetServiceProvider = false;

	@SerializedName("url")
	@Expose
	@Nullable
	private String mUrl = null;

	/**
	 * This is null when the server sends no cache duration. Unboxing it without a check would
	 * throw.
	 */
	@SerializedName("cache_duration")
	@Expose
	@Nullable
	private Long mCacheDuration = null;

	@SerializedName("device_capabilities")
	@Expose
	@Nullable
	private DeviceCapabilities mDeviceCapabilities = null;

	@Nullable
	public Long getCacheDuration() {
		return mCacheDuration;
	}

	@Nullable
	public DeviceCapabilities getDeviceCapabilities() {
		return mDeviceCapabilities;
	}

	@Nullable
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Check the internet service provider flag is set.
	 *
	 * @return {@code true} if it is set
	 */
	public boolean hasInternetServiceProvider() {
		return mInternetServiceProvider;
	}

	/**
	 * Check the IP address flag is set, falling back to the internet service provider flag when absent.
	 *
	 * @return {@code true} if it is set
	 */
	public boolean hasIpAddress() {
		// An explicit ip value wins. When ip is absent, the isp flag is used instead. For example,
		// ip missing and isp true gives true, while ip false and isp true gives false.
		return mIpAddress != null ? mIpAddress : mInternetServiceProvider;
	}
}
