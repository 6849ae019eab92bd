package com.v3d.equalcore;

import java.util.ArrayList;

/** A chain of rules evaluated in order (chain of responsibility pattern). */
public final class RuleChain {

    public final ArrayList<ConfigMapper> rules;

    public RuleChain(ArrayList<ConfigMapper> rules) {
        this.rules = rules;
    }

    /**
     * Evaluate the rules in order and stop at the first one that does not accept the snapshot.
     *
     * @param snapshot to analyze
     * @return the first non accepted {@link AcceptanceResult}, or an accepted one if every rule accepts
     */
    public AcceptanceResult evaluate(NetworkSnapshot snapshot) {
        // Rules run in list order, so the first rejecting rule decides the result. With an empty
        // list, every snapshot is accepted.
        for (ConfigMapper rule : rules) {
            AcceptanceResult result = rule.map(snapshot);
            if (!result.isAccepted()) {
                return result;
            }
        }
        return AcceptanceResult.accepted();
    }
}
