package com.v3d.equalcore;

import android.telephony.TelephonyManager;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import unnamed.ReflectionPropertyReader;

/**
 * Provide sim operator name.
 *
 * <p>The {@link TelephonyManager} methods are called using Java reflection, in the following
 * order:
 *
 * <ul>
 *   <li>TelephonyManager.getSimOperatorName(int)
 *   <li>TelephonyManager.getSimOperatorName(long)
 *   <li>TelephonyManager.getSimOperatorNameForSubscription(int)
 * </ul>
 */
public class SimOperatorNameReader extends ReflectionPropertyReader {

  public SimOperatorNameReader(ReflectionInvoker reflectionInvoker) {
    super(reflectionInvoker);
  }

  @Override
  public Object read(Object source) {
    // The source must be a SimSlotInfo, or a ClassCastException is thrown.
    return getSimOperatorName((SimSlotInfo) source);
  }

  /**
   * Get SIM operator name.
   *
   * @param simInfo to read SIM name from
   * @return SIM operator name
   */
  public String getSimOperatorName(SimSlotInfo simInfo) {
    String operatorName = null;

    final SimIdentifier simIdentifier = simInfo.getSimIdentifier();
    // Without a SIM identifier there is no subscription id to query.
    if (simIdentifier == null) {
      // Nothing to do
      return null;
    }

    final int subscriptionId = simIdentifier.getSubscriptionId();

    // The lookups run in order: the int overload, then the long overload, then
    // getSimOperatorNameForSubscription. Only the first result that is present is used.
    OptionalValue optional =
        invoker.invokeCached(
            simInfo.getTelephonyManager(),
            "getSimOperatorName",
            "getSimOperatorNameInt",
            intArgumentTypes,
            subscriptionId);
    if (optional.isPresent()) {
      // NOTE: getSimOperatorName(int) returns a String object
      operatorName = (String) optional.getValue();
    } else {
      // The long variant gets the same id widened, for platforms that declare a long subscription
      // parameter.
      optional =
          invoker.invokeCached(
              simInfo.getTelephonyManager(),
              "getSimOperatorName",
              "getSimOperatorNameLong",
              longArgumentTypes,
              Long.valueOf(subscriptionId));
      if (optional.isPresent()) {
        // NOTE: getSimOperatorName(long) returns a String object
        operatorName = (String) optional.getValue();
      } else {
        optional =
            invoker.invokeWithArgs(
                simInfo.getTelephonyManager(),
                "getSimOperatorNameForSubscription",
                intArgumentTypes,
                subscriptionId);
        if (optional.isPresent()) {
          // NOTE: getSimOperatorNameForSubscription(int) returns a String object
          operatorName = (String) optional.getValue();
        }
      }
    }

    // Null is returned when no variant is available, and also when the method returns null.
    return operatorName;
  }
}
