package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates complete group of trigger of Usage type and return true if all triggers match on the
 * group.<br>
 * All triggers must match separately. If one doesn't match, the group doesn't match.
 */
public class UsageTriggerEvaluator {

  /** Provider host to query KPI */
  public final KpiProviderHost provider;

  /**
   * Ctor
   *
   * @param provider provider
   */
  public UsageTriggerEvaluator(final KpiProviderHost provider) {
    this.provider = provider;
  }

  /**
   * Helper method to evaluate a group of usage triggers
   *
   * @param group group
   * @return true if items match triggers, false otherwise
   */
  public boolean matchesTriggers(ItemGroup group) {
    // Every acceptor is evaluated even after a failure, so no provider queries are skipped and
    // each check is logged.
    boolean groupSatisfaction = true;
    Long startDate = QuestionnaireTimeUtils.getStartDate(group);

    for (Acceptor acceptor : (ArrayList<Acceptor>) group.getItems()) {
      if (acceptor instanceof UsageDurationTrigger) {
        UsageDurationTrigger dt = (UsageDurationTrigger) acceptor;
        // When the trigger's enabled flag is set, usage is taken over the last 30 days instead of
        // since the group start date.
        List usage = queryUsage(dt.isEnabled(), startDate);
        if (!isUsageDurationMatch(dt, usage)) groupSatisfaction = false;
      }
      if (acceptor instanceof ServiceKey) {
        ServiceKey lt = (ServiceKey) acceptor;
        List usage = queryUsage(lt.isEnabled(), startDate);
        if (!isUsageLaunchesMatch(lt, usage)) groupSatisfaction = false;
      }
    }
    return groupSatisfaction;
  }

  /**
   * Get all the usage right now. Using dates
   *
   * @return list of usage
   */
  public final List queryUsage(boolean sinceReboot, Long lastQuest) {

    long now = System.currentTimeMillis();
    long windowDate;

    // Start from the last quest date, or 30 days back
    if (lastQuest == null || sinceReboot) {
      // 2592000000 ms is 30 × 24 × 3600 × 1000, which is 30 days.
      windowDate = now - 2592000000L;
    } else windowDate = lastQuest;

    return provider.getHistory("19_APP-STATS-USAGE-PROVIDER", windowDate, now);
  }

  /**
   * Evaluates a {@link UsageDurationTrigger}.
   *
   * <p>Uses only KPI object
   *
   * @param trigger trigger to evaluate
   * @param usageInfos info data
   * @return true if the usage reaches the trigger minimum, false otherwise
   */
  public boolean isUsageDurationMatch(
      final UsageDurationTrigger trigger, final List usageInfos) {

    UsageSummary summary = aggregateUsage(trigger.getName(), usageInfos);

    EQLog.v(
        "V3D-EQ-EVENT-QUEST",
        "isTriggerApplicationUsageDurationMatch(Package name: "
            + trigger.getName()
            + ", usage: "
            + summary.getUsage()
            + ", minimum usage: "
            + trigger.getPriority()
            + ")");

    // The duration threshold is read from getPriority and is compared with the usage in whole
    // seconds.
    return summary.getUsage() >= trigger.getPriority();
  }

  /**
   * Evaluates a {@link ServiceKey}.
   *
   * <p>Uses only KPI object
   *
   * @param trigger trigger to evaluate
   * @param usageInfos info data
   * @return true if the launches reach the trigger minimum, false otherwise
   */
  public boolean isUsageLaunchesMatch(
      final ServiceKey trigger, final List usageInfos) {

    UsageSummary summary = aggregateUsage(trigger.getName(), usageInfos);

    EQLog.v(
        "V3D-EQ-EVENT-QUEST",
        "isTriggerApplicationUsageLaunchesMatch(Package name: "
            + trigger.getName()
            + ", lauches: "
            + summary.getLaunches()
            + ", minimum launches: "
            + trigger.getId()
            + ")");
    // The launch threshold is read from getId.
    return summary.getLaunches() >= trigger.getId();
  }

  public final UsageSummary aggregateUsage(String name, final List usageInfos) {
    int launches = 0;
    int useTime = 0; // s

    for (ApplicationUsageBucket info : (List<ApplicationUsageBucket>) usageInfos) {
      // A bucket with a null package name throws here.
      if (info.getPackageName().equals(name)) {

        // Each bucket's duration is truncated to whole seconds before it is added, so buckets
        // under one second add nothing. For example, 1999 ms adds 1.
        useTime += info.getUseDuration() / 1000;
        launches += info.getLaunches();
      }
    }

    return new UsageSummary(name, useTime, launches);
  }
}
