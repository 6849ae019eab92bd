/*
 * Guard rule that reacts to network roaming according to the configured roaming mode and keeps its
 * protection status in shared preferences. activate reads the saved status and, in mode OFF,
 * applies protection at once if the device is roaming, then listens for telephony service-state
 * changes. Each change is reduced to roaming (0), home (1) or unknown (2), and
 * applyProtectionState turns 0 into activateProtection and 1 into deactivateProtection. Each
 * switch first asks the callback with code 255 to turn protection on or 266 to turn it off, and
 * only if allowed saves the new status and applies the code. Status 0 means protection is on, and
 * stop turns it off.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.broadcast.Bus;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.List;

public class RoamingProtectionRule extends BaseKpiPart {

	/**
	 * Code passed to the callback's check and apply when protection is switched on.
	 */
	private static final int ALLOW_INTERNET_PROTECTION = 255;
	/**
	 * Code passed when protection is switched off, by deactivateProtection and by stop.
	 */
	private static final int BLOCK_INTERNET_PROTECTION = 266;

	/**
	 * Preference key that keeps the status between runs, so activate can restore it.
	 */
	private static final String ROAMING_PROTECTION_STATUS = "com.v3d.equalcore.ROAMING_PROTECTION_STATUS";
	public boolean active = false;
	/**
	 * 0 while protection is on and 1 when it is off; the constructor default is 2, which
	 * deactivateProtection treats like off, until activate replaces it with the saved value.
	 */
	public int protectionStatus;
	public PhoneRoamingListener phoneStateListener;
	public SharedPreferences preferences;
	public TelephonyManager telephonyManager;
	public RoamingReceiver roamingReceiver = new RoamingReceiver();
	public SimParamResolver roamingChecker;
	public SimSelector simManager;

	public RoamingProtectionRule(Context context, StatusCallback callback, RoamingModeHolder roamingMode,
								 KpiAnonymousFilter anonymousFilter) {
		// Opens the preferences in private mode and starts at status 2 until activate reads the
		// saved value.
		this(context, callback, roamingMode, anonymousFilter,
				context.getSharedPreferences("com.v3d.equalcore.ROAMING_PROTECTION", 0),
				2,
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
	}

	public RoamingProtectionRule(Context context, StatusCallback callback, RoamingModeHolder roamingMode,
									KpiAnonymousFilter anonymousFilter,
									SharedPreferences preferences, int protectionStatus, TelephonyManager telephonyManager) {
		super(context, callback, roamingMode);
		this.preferences = preferences;
		this.protectionStatus = protectionStatus;
		this.telephonyManager = telephonyManager;
		this.simManager = new SimSelector(context, anonymousFilter);
	}


	@Override
	public int reactivate() {
		// Restart the rule to refresh the protection status
		if (active) {
			stop();
			activate();
		}
		return protectionStatus;
	}

	@Override
	public int getServiceId() {
		return 1002;
	}

	@Override
	public int getPriority() {
		return 200;
	}

	@Override
	public int getStatus() {
		return protectionStatus;
	}

	@Override
	public String getServiceName() {
		return "Roaming Rule";
	}

	@Override
	public boolean isActive() {
		// True only when the voice SIM, or the single SIM, is roaming and either the mode is OFF,
		// or it is WIFI_ONLY and Wi-Fi is not connected; in mode ON it is always false.
		final EQWiFiStatus wiFiStatus = (new WifiStatusProvider(getContext())).createSnapshot()
				.getStatus();
		return
						isNetworkRoaming() &&
						(	((RoamingModeHolder)getId()).getRoamingMode() == RoamingMode.OFF ||
							(	((RoamingModeHolder)getId()).getRoamingMode() == RoamingMode.WIFI_ONLY &&
								wiFiStatus != EQWiFiStatus.CONNECTED
							)
						);
	}

	@Override
	public int activate() {
		EQLog.v("V3D-EQ-GUARD-ENGINE", "start Roaming Rule");

		// Init attributes
		TelephonyManager telephonyManager = getTelephonyManager();
		phoneStateListener = new PhoneRoamingListener();
		roamingReceiver = new RoamingReceiver();
		this.roamingReceiver = new RoamingReceiver();
		// The saved status defaults to 1, off, when nothing has been stored.
		protectionStatus = preferences.getInt(ROAMING_PROTECTION_STATUS, 1);

		if (telephonyManager != null) {
			// Only mode OFF listens for service-state changes; any other mode unregisters both
			// listeners and changes nothing.
			if (((RoamingModeHolder)getId()).getRoamingMode() == RoamingMode.OFF) {
				// Check roaming state
				if (protectionStatus == 1 && isNetworkRoaming()) {
					activateProtection();
				}

				// Register telephony event receiver
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
				// Register roaming event receiver
				Bus.register(roamingReceiver);
			} else {
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
				Bus.unregister(roamingReceiver);
			}
		}
		// Set even without a TelephonyManager, so stop and reactivate still treat the rule as
		// running.
		active = true;
		return protectionStatus;
	}

	@Override
	public void stop() {
		EQLog.v("V3D-EQ-GUARD-ENGINE", "stop Roaming Rule");

		// Repeated stop calls return here, so only the first call unregisters.
		if(!active) {
			return;
		}
		active = false;

		// Unregister telephony event receiver
		TelephonyManager telephonyManager = getTelephonyManager();
		if (telephonyManager != null) {
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}

		// Unregister roaming event receiver
		Bus.unregister(roamingReceiver);

		// Reset the protection status if the protection is active
		if (protectionStatus == 0) {
			saveProtectionStatus(1);
			if (callback.check(this, BLOCK_INTERNET_PROTECTION)) {
				callback.apply(this, BLOCK_INTERNET_PROTECTION);
			}
		}
	}

	/**
	 * Maps a network status to a protection state: HOME_NETWORK gives 1, ROAMING or
	 * ROAMING_INTERNATIONAL gives 0, and anything else, such as UNKNOWN, gives 2, which
	 * applyProtectionState leaves alone.
	 */
	public final int toRoamingState(EQNetworkStatus status) {
		if(status == EQNetworkStatus.HOME_NETWORK) {
			return 1;
		}

		if(status == EQNetworkStatus.ROAMING || status == EQNetworkStatus.ROAMING_INTERNATIONAL) {
			return 0;
		}

		return 2;
	}

	public void onRoamingChanged(ServiceState serviceState, boolean roaming) {
		EQLog.v("V3D-EQ-GUARD-ENGINE", "onServiceStateChanged(roaming = " + serviceState.getRoaming() + ", current = " + protectionStatus + ")");
		EQNetworkStatus status = resolveNetworkStatus(serviceState, roaming);
		applyProtectionState(toRoamingState(status));
	}

	/**
	 * Out of service yields UNKNOWN, so a lost signal leaves protection unchanged; in service,
	 * roaming is reported when either the service state or the per-SIM check says so.
	 */
	public final EQNetworkStatus resolveNetworkStatus(ServiceState serviceState, boolean roaming) {
		// Check operator registration state to detect network roaming
		if (serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
			return EQNetworkStatus.UNKNOWN;
		}

		// Detect roaming
		if (!serviceState.getRoaming() && !roaming) {
			return EQNetworkStatus.HOME_NETWORK;
		}

		return EQNetworkStatus.ROAMING;
	}

	public final void saveProtectionStatus(int protectionStatus) {
		this.protectionStatus = protectionStatus;
		// SharedPreferences.apply writes in the background, so the field is updated first and this
		// object sees the new value at once.
		preferences.edit().putInt(ROAMING_PROTECTION_STATUS, this.protectionStatus).apply();
	}

	/**
	 * Mode ON ignores every roaming change, and state 2 matches neither branch. The method is
	 * synchronized on the rule so that two changes cannot interleave their check, save and apply
	 * steps.
	 */
	public final synchronized void applyProtectionState(int protectionState) {
		if (((RoamingModeHolder)getId()).getRoamingMode() == RoamingMode.ON) {
			return;
		}

		if (protectionState == 0) {
			activateProtection();
		} else if (protectionState == 1) {
			deactivateProtection();
		}
	}

	public final TelephonyManager getTelephonyManager() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
		}

		return telephonyManager;
	}

	/**
	 * Builds a new per-SIM roaming provider on every call; if no TelephonyManager is available,
	 * the one built last, or null, is returned.
	 */
	public final SimParamResolver getRoamingChecker() {

		TelephonyManager telephonyManager = getTelephonyManager();
		if(telephonyManager != null) {
			roamingChecker = new TelephonyRoamingProvider(telephonyManager);
		}

		return roamingChecker;
	}

	public final boolean isNetworkRoaming() {
		boolean networkRoaming = false;
		SimParamResolver checker = getRoamingChecker();
		List<SimIdentifier> simIdentifierList = simManager.getSimIdentifiers();
		//In Multi sim mode, check if roaming for the default sim identifier
		if(simIdentifierList.size() > 1) {
			SimIdentifier defaultSimIdentifier = (SimIdentifier) simManager.getVoiceSim().getValue();
			for(SimIdentifier simIdentifier:simIdentifierList) {
				if(simIdentifier.equals(defaultSimIdentifier)) {
					if(checker != null) {
						networkRoaming = (Boolean) checker.resolve(simIdentifier).orElse(Boolean.FALSE);
					}
				}
			}
		} else {
			//In Mono mode simply return the calculated value
			if (telephonyManager != null) {
				networkRoaming = telephonyManager.isNetworkRoaming();
			}
		}
		EQLog.d("V3D-EQ-GUARD-ENGINE", "telephonyManager.isNetworkRoaming() = " + networkRoaming);
		return networkRoaming;
	}

	private void activateProtection() {

		EQLog.v("V3D-EQ-GUARD-ENGINE", "activateRoamingProtection()");

		// Block roaming if requested
		if (protectionStatus != 0) {

			if (callback.check(this, ALLOW_INTERNET_PROTECTION)) {
				saveProtectionStatus(0);
				callback.apply(this, ALLOW_INTERNET_PROTECTION);

			} else {
				EQLog.i("V3D-EQ-GUARD-ENGINE", "Protection activation denied");
			}
			return;
		}
		EQLog.d("V3D-EQ-GUARD-ENGINE", "Protection already activated");
	}

	private void deactivateProtection() {
		EQLog.v("V3D-EQ-GUARD-ENGINE", "deactivateRoamingProtection()");

		// Allow roaming if requested
		if (protectionStatus != 2
				&& protectionStatus != 1) {

			if (callback.check(this, BLOCK_INTERNET_PROTECTION)) {
				saveProtectionStatus(1);
				callback.apply(this, BLOCK_INTERNET_PROTECTION);

			} else {
				EQLog.i("V3D-EQ-GUARD-ENGINE", "Protection deactivation denied");
			}
			return;
		}
		EQLog.d("V3D-EQ-GUARD-ENGINE", "Protection already deactivated");
	}

	/**
	 * Forwards service-state changes only while the rule is active, paired with the per-SIM
	 * roaming check.
	 */
	public class PhoneRoamingListener extends PhoneStateListener {
		@Override
		public void onServiceStateChanged(ServiceState serviceState) {
			if(isActive(RoamingProtectionRule.this)) {
				boolean roaming = isRoaming(RoamingProtectionRule.this);
				onRoamingChanged(serviceState, roaming);
			}
		}
	}

	/**
	 * Bus receiver for RoamingEvent, with delivery posted to a handler on the main looper.
	 */
	public class RoamingReceiver extends Bus.HandlerReceiver {

		public RoamingReceiver() {
			super(new Handler(Looper.getMainLooper()), RoamingEvent.class);
		}

		public abstract class RoamingEvent implements Bus.Event {}

		@Override
		public void onReceive(Bus.Event event, String targetKpi) {
			EventChecks.check(event);
			onReceive(null, targetKpi);
		}

		public void onReceive(RoamingEvent event, String targetKpi) {
			if(isActive(RoamingProtectionRule.this)) {
				throw null;
			}
		}
	}

	public static boolean isActive(RoamingProtectionRule rule) {
		return rule.active;
	}

	public static boolean isRoaming(RoamingProtectionRule rule) {
		return rule.isNetworkRoaming();
	}
}
