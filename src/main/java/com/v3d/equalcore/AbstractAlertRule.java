package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.rule.EQAlertRule;

/**
 * Base for alert rules that expose the last value they evaluated.
 */
public abstract class AbstractAlertRule extends AlertRuleBase implements EQAlertRule
{

    /**
     * Last "used" value by the rule
     */
    protected Object usedValue;

    @Override
    public Object getUsedValue()
    {
        return usedValue;
    }

}
