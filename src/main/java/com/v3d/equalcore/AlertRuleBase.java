package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.rule.EQAlertRuleBase;

/**
 *
 * Default alert rule model implementation
 *
 */
abstract public class AlertRuleBase<T> implements EQAlertRuleBase<T> {

    /**
     * Value associated to the rule
     */
    protected T value;

    /**
     * Gets the value of the rule
     * @return the value of the rule
     */
    @Override
    public T getValue(){
        return value;
    }

    /**
     * Sets the value of the rule
     * @param val the new value
     */
    @Override
    public void setValue(T val){
        value = val;
    }
}
