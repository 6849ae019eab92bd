/*
 * Base alert rule that keeps the last used value in a protected field and returns it from
 * getUsedValue.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.rule.EQAlertRule;

public abstract class AbstractAlertRule<T> extends AlertRuleBase<T> implements EQAlertRule<T>
{

    /**
     * Last "used" value by the rule
     */
    protected T usedValue;

    @Override
    public T getUsedValue()
    {
        return usedValue;
    }

}
