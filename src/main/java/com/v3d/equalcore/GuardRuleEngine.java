package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kernel.KernelMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Mechanism to determine which guard rule must be active
 */
public class GuardRuleEngine implements StatusCallback {

    /**
     * Context
     */
    public final Context context;

    /**
     * All the possible rules
     */
    public final List<BaseKpiPart> rules = new ArrayList<>(3);

    /**
     * Object used to read settings
     */
    public final SdkConfig settings;

    /**
     * Listener used to report activation results.
     */
    public final ConfigurationChangeListener reporter;

    /**
     * Currently activated rule.
     */
    public BaseKpiPart activeRule;

    /**
     * Used to broadcast protection intents
     */
    public final BroadcastSender broadcaster;
    public final Looper looper;
    public final CounterConfig sessionInfo;


    /**
     * Constructor
     *  @param appContext        Application context.
     * @param settings          Settings object.
     * @param sessionInfo       Object given to the battery protection rule.
     * @param reporter          result callback object.
     * @param broadcastSender   Object used to broadcast protection intents.
     * @param looper            looper given to the battery protection rule
     */
    public GuardRuleEngine(Context appContext, SdkConfig settings, CounterConfig sessionInfo, ConfigurationChangeListener reporter, BroadcastSender broadcastSender, Looper looper) {
        this.context = appContext;
        this.settings = settings;
        this.sessionInfo = sessionInfo;
        this.reporter = reporter;
        this.broadcaster = broadcastSender;
        this.looper = looper;
    }

    /**
     * Request activation for a specific mode.
     * Only the first valid service is activated.
     *
     * @param target Object used to extract services configurations.
     * @param mode   Mode for which we are requesting activation.
     * @return activation response.
     */
    public ServiceModeFilter requestActivation(LocalConfiguration target, KernelMode mode, boolean connectionState) {
        // Rules are initialised on every call, so a second call without releaseAll throws
        // IllegalStateException.
        ServiceModeFilter result = null;
        initRules(target);
        // Anything other than FULL mode with a connection returns -1 without activating any rule.
        if (mode != KernelMode.FULL || !connectionState) {
            result = new ServiceModeFilter(-1);
        } else {
            BaseKpiPart activatedRule = findActivatableRule();
            if (activatedRule != null) {
                activeRule = activatedRule;
                result = new ServiceModeFilter(activatedRule.getServiceId());
            } else {
                result = new ServiceModeFilter(-1);
            }
        }
        return result;
    }

    public int getCurrentProtectionValue() {
        // 999 is returned when no rule is active.
        return activeRule != null ? activeRule.getServiceId() : 999;
    }

    public boolean allRulesInactive() {
        boolean allRulesInactive = true;

        // Loops iterate over a copy so that rule callbacks changing the list do not break the
        // iteration.
        for (BaseKpiPart rule : new ArrayList<>(rules)) {
            if (rule.isActive()) {
                allRulesInactive = false;
                break;
            }
        }

        return allRulesInactive;
    }

    /**
     * Rules are tried in list order, which initRules sorts by descending priority, so the
     * highest-priority rule that reactivates wins.
     */
    public final BaseKpiPart activateFirstRule() {
        Iterator<BaseKpiPart> allRules = new ArrayList<>(rules).iterator();
            while (allRules.hasNext()) {
                BaseKpiPart rule = allRules.next();
                if (rule.reactivate() == 0) {
                    EQLog.i("V3D-EQ-GUARD-ENGINE", "Rule activated on config change : " + rule.getClass());
                    disableLowerPriorityRules(rule);
                    activeRule = rule;
                    return rule;
                }
            }
        return null;

    }

    public void releaseAll() {
        for (Object rule : new ArrayList<>(rules)) {
            ((BaseKpiPart) rule).stop();
        }
        // The rule list is cleared so initRules can run again; the active rule is reported as off
        // before being dropped.
        rules.clear();
        if (activeRule != null) {
            broadcastProtectionChanged(activeRule, 266);
            activeRule = null;
        }
    }


    /**
     * Stops every rule whose priority is lower than the given rule's one.
     */
    public final void disableLowerPriorityRules(BaseKpiPart activatedRule) {
        EQLog.d("V3D-EQ-GUARD-ENGINE", "disable Rules With priority lower than : " + activatedRule.getPriority());
        for (BaseKpiPart ruleToStop : new ArrayList<>(rules)) {
            // Strictly lower only; rules of equal priority keep running.
            if (ruleToStop.getPriority() < activatedRule.getPriority()) {
                EQLog.i("V3D-EQ-GUARD-ENGINE", "Stop Rule : " + ruleToStop.getClass() + " with priority : " + ruleToStop.getPriority());
                broadcastProtectionChanged(ruleToStop, 266);
                ruleToStop.stop();
            }
        }


    }

    public final void enableRules(BaseKpiPart rule) {
        EQLog.d("V3D-EQ-GUARD-ENGINE", "enable Rules With priority lower than : " +  rule.getPriority());

        BaseKpiPart activatedRule = activateFirstRule();

            // When no rule can be reactivated, the rule that was switched off is broadcast as off
            // and the active rule becomes null.
            if(activatedRule == null){
                broadcastProtectionChanged(rule, 266);
            }

        activeRule = activatedRule;

    }

    public final void broadcastProtectionChanged(BaseKpiPart rule, int action) {
        EQLog.w("V3D-EQ-GUARD-ENGINE", "alertProtectionChanged : service = " + rule.getServiceName() + " , action = " + action);
        // Only service IDs 1001, 1002 and 1003 send a broadcast; others are only logged.
        switch (rule.getServiceId()) {
            case 1001:
                BundleBuilder batteryBundle = new BundleBuilder()
                        .put("com.v3d.eqcore.equalone.EXTRA_ACTIVATED", action == 255);
                broadcaster.sendBroadcastWithExtras(context, "com.v3d.equalone.ACTION_BATTERY_PROTECTION_STATUS_CHANGED", batteryBundle.getBundle());
                break;
            case 1003:
                BundleBuilder monitoringSchedulingBundle = new BundleBuilder()
                        .put("com.v3d.eqcore.equalone.EXTRA_ACTIVATED", action == 255)
                        .put("com.v3d.eqcore.equalone.EXTRA_EVENT", "MONITORING_PERIOD");
                broadcaster.sendBroadcastWithExtras(context, "com.v3d.equalone.ACTION_MONITORING_STATUS_CHANGED", monitoringSchedulingBundle.getBundle());
                break;
            case 1002:
                BundleBuilder monitoringRoamingBundle = new BundleBuilder()
                        .put("com.v3d.eqcore.equalone.EXTRA_ACTIVATED", action == 255)
                        .put("com.v3d.eqcore.equalone.EXTRA_EVENT", "ROAMING");
                broadcaster.sendBroadcastWithExtras(context, "com.v3d.equalone.ACTION_MONITORING_STATUS_CHANGED", monitoringRoamingBundle.getBundle());
                break;

        }

    }

    public final BaseKpiPart findActivatableRule() {
        Iterator<BaseKpiPart> allRules = new ArrayList<>(rules).iterator();
        while (allRules.hasNext()) {
            BaseKpiPart rule = allRules.next();
            // Unlike activateFirstRule, this does not stop lower-priority rules.
            if (rule.activate() == 0) {
                EQLog.i("V3D-EQ-GUARD-ENGINE", "Rule activated on config change : " + rule.getClass());
                activeRule = rule;
                return rule;
            }
        }
        return null;
    }

    /**
     * Applies a new protection state for the given rule.
     * When the state is ON (255), lower priority rules are stopped,
     * otherwise the first rule that can be re-activated becomes active.
     *
     * @param ruleList rule whose protection changed.
     * @param action   255 for ON, any other value for OFF.
     */
    @Override
    public void apply(BaseKpiPart ruleList, int action) {
        EQLog.d("V3D-EQ-GUARD-ENGINE", "onProtectionChanged : service = " + ruleList.getServiceName() + " , action : " + action);
        // Set first so that the lower-priority stop uses this rule, though enableRules then
        // replaces it with the reactivated rule or null.
        activeRule = ruleList;
        if (action == 255) {
            disableLowerPriorityRules(ruleList);
        } else {
            enableRules(ruleList);
        }
        broadcastProtectionChanged(ruleList, action);
        ServiceModeFilter result;
        // -1 is reported when no rule is active or the active rule's status is not 0.
        if (activeRule == null || activeRule.getStatus() != 0) {
            result = new ServiceModeFilter(-1);
        } else {
            result = new ServiceModeFilter(activeRule.getServiceId());
        }
        try {
            reporter.onResult(result);
        } catch (IOException ignored) {
            // ignore
        }
    }

    /**
     * @param type ServiceId of the requested service
     * @return the rule related to the specified type
     */
    public BaseKpiPart findRuleByType(int type) {
        Iterator<BaseKpiPart> allRules = new ArrayList<>(rules).iterator();
        while (allRules.hasNext()) {
            BaseKpiPart rule = allRules.next();
            if (rule.getServiceId() == type) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Initialize all the guard rules
     */
    public final void initRules(LocalConfiguration target) {
        if (rules.size() > 0) {
            throw new IllegalStateException("Try to init rules but they are already initialized");
        }
        rules.add(new RoamingProtectionRule(
                context,
                this,
                target.getRoamingConfiguration(),
                new KpiAnonymousFilter(settings.isAnonymous(), settings.getNonAnonymizedFields())
        ));

        rules.add(new SchedulingRule(
                context,
                this,
                target.getSchedulingConfiguration()
        ));

        rules.add(new BatteryProtectionRule(
                context,
                this,
                target.getBatteryConfiguration(),
                looper,
                sessionInfo
        ));

        // Sorts by descending priority, so the highest priority comes first; equal priorities keep
        // insertion order because the sort is stable.
        Collections.sort(rules, new Comparator<BaseKpiPart>() {
            @Override
            public int compare(BaseKpiPart o1, BaseKpiPart o2) {
                if (o2.getPriority() < o1.getPriority()) {
                    return -1;
                } else if (o2.getPriority() > o1.getPriority()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Methods used to determine if alert of protection changed must be send
     *
     * @param serviceId     rule at the origin of the alert
     * @param modeAlertType type of the alert
     * @return true mean that the alert will be send to the service, false mean not.
     */
    @Override
    public boolean check(BaseKpiPart serviceId, int modeAlertType) {
        EQLog.d("V3D-EQ-GUARD-ENGINE", "onAlert : service = " + serviceId.getServiceName() + " , action : " + modeAlertType);
        // Battery protection reaching its level while the setting is off only broadcasts that the
        // level was reached and suppresses the alert.
        if (serviceId.getServiceId() == 1001 && modeAlertType == 255 && !settings.isBatteryProtection()) {
            broadcaster.sendBroadcast(context, "com.v3d.equalone.ACTION_BATTERY_PROTECTION_LEVEL_REACHED");
            return false;
        }

        return true;
    }

}
