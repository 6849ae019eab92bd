/*
 * Builds a new RuleChain of two rules in a fixed order: NetworkRejectionRule constructed with
 * true, then DataAvailabilityRule.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingPipelineFactory {

    public RuleChain buildPipeline() {
        ArrayList<ConfigMapper> rules = new ArrayList<>();

        rules.add(new NetworkRejectionRule(true));
        rules.add(new DataAvailabilityRule());

        return new RuleChain(rules);
    }
}
