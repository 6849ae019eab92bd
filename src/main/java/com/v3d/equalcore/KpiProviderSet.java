/*
 * Groups ten SIM value resolvers, all set once in the constructor and never replaced, and hands
 * some of them out by role. Several getters return the same resolver under different names.
 */
package com.v3d.equalcore;

/**
 * The resolvers of the SIM values, one per value, each answering for a given SIM slot.
 */
public class KpiProviderSet {

    /**
     * Fields without a getter are read directly. Being final, none can change after construction,
     * but nothing here rejects a null resolver.
     */
    public final IndicatorResolver simState;
    public final IndicatorResolver subscriberId;
    public final IndicatorResolver operatorName;
    public final IndicatorResolver simOperator;
    public final IndicatorResolver mccMnc;
    public final IndicatorResolver msisdn;
    public final IndicatorResolver defaultVoiceSubscriptionId;
    public final IndicatorResolver defaultDataSubscriptionId;
    public final IndicatorResolver defaultSmsSubscriptionId;
    public final IndicatorResolver simCount;

    /**
     * Arguments are positional and all share one type, so two swapped arguments still compile.
     * Keep call sites in exactly this order.
     */
    public KpiProviderSet(IndicatorResolver simState, IndicatorResolver subscriberId, IndicatorResolver operatorName,
                          IndicatorResolver simOperator, IndicatorResolver mccMnc, IndicatorResolver msisdn,
                          IndicatorResolver defaultVoiceSubscriptionId, IndicatorResolver defaultDataSubscriptionId,
                          IndicatorResolver defaultSmsSubscriptionId, IndicatorResolver simCount) {
        this.simState = simState;
        this.subscriberId = subscriberId;
        this.operatorName = operatorName;
        this.simOperator = simOperator;
        this.mccMnc = mccMnc;
        this.msisdn = msisdn;
        this.defaultVoiceSubscriptionId = defaultVoiceSubscriptionId;
        this.defaultDataSubscriptionId = defaultDataSubscriptionId;
        this.defaultSmsSubscriptionId = defaultSmsSubscriptionId;
        this.simCount = simCount;
    }

    public IndicatorResolver getSubscriberIdResolver() {
        return subscriberId;
    }

    public IndicatorResolver getVoiceSimResolver() {
        return defaultVoiceSubscriptionId;
    }

    /**
     * Returns the same object as getIndicatorResolver, so both callers see one data subscription
     * resolver.
     */
    public IndicatorResolver getDataSimResolver() {
        return defaultDataSubscriptionId;
    }

    /**
     * The default subscription of the device.
     */
    public IndicatorResolver getIndicatorResolver() {
        // Same resolver as getDataSimResolver, not the voice or SMS one.
        return defaultDataSubscriptionId;
    }

    /**
     * No reader of the SIM serial number is built, so there is none to resolve.
     */
    public IndicatorResolver getSimSerialResolver() {
        // Returns null whatever the constructor received, so every caller needs a null check
        // before resolving.
        return null;
    }
}
