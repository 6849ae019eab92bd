package com.v3d.equalcore;

import android.content.Context;

/**
 * Base class for triggers.
*/
public abstract class Trigger implements Schedulable {

	/**
	 * The Application context
	 */
	protected final Context context;
	/**
	 * The default configuration
	 */
	protected final PermissionChecker dependencyHub;

	/**
	 * Constructor
	 * @param context application context
	 * @param dependencyHub the configuration
	 */
	public Trigger(Context context, PermissionChecker dependencyHub) {
		this.context = context;
		this.dependencyHub = dependencyHub;
	}

	/**
	 * Factory method for trigger
	 */
	public static Schedulable createTrigger(Context context, int id, PermissionChecker defaultConfiguration) {
		// Returns null for an unknown id or when the platform check fails. 4020 falls through to
		// the final return null when doze is unsupported.
		switch (id) {
			case 3000:
				if (MyCompatUtils.supportsJobScheduler()) {
					return new NoNetworkJobSchedulerTask(context, defaultConfiguration);
				} else {
					return null;
				}
			case 3010:
				if (MyCompatUtils.supportsJobScheduler()) {
					return new JobSchedulerTask(context, defaultConfiguration);
				} else {
					return null;
				}
			case 4000:
				if (isSupported()) {
					return new InexactAlarmScheduler(context, defaultConfiguration, AlarmUtil.getInstance());
				} else {
					return null;
				}
			case 4010:
				if (ExactAlarmScheduler.canScheduleExactAlarms(context)) {
					return new ExactAlarmScheduler(context, defaultConfiguration, AlarmUtil.getInstance());
				} else {
					return null;
				}
			case 4020:
				if (ExactAlarmDozeTask.isDozeSupported(context)) {
					return new ExactAlarmDozeTask(context, defaultConfiguration, AlarmUtil.getInstance());
				}
		}
		return null;
	}

	/**
	 * Get the pair index for the current index
	 * @param id current index
	 * @return the id of the paired partner
	 */
	public static int getPairedIndex(int id) {
		// Pairs are (even, even+1): 4 gives 5 and 5 gives 4. A negative odd id gives a remainder
		// of -1, so the result is not a partner.
		return getPairBase(id) + ((id + 1) % 2);
	}

	/**
	 * Get the base identifier for a pair
	 * @param id an identifier
	 * @return the base value
	 */
	public static int getPairBase (int id) {
		// Clears the low bit for non-negative ids, e.g. 7 gives 6.
		return id - (id % 2);
	}



	/**
	 * tells if the current triggers is able to run on this platform
	 * @return true if the current triggers is able to run on this platform
	 */
	public static boolean isSupported () {
		return true;
	}

	/**
	 * Returns {@code true} if trigger is running.
	 */
	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public String toString() {
		return "Trigger{" +
						"mId=" + getId() +
						'}';
	}

}
