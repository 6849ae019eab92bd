/*
 * Fixed table of internet plans, each pairing a display name with an id beginning "AO" and a
 * numeric code string. Each display name appears three times: on an unsuffixed entry, a North
 * entry and a South entry. The static helpers list all entries and map an id back to its display
 * name by a linear scan.
 */
package com.orange.tariff.data;

import java.util.ArrayList;

public enum InternetPlans {
    Start_Fiber("Start Fiber", "AO006347", "7513"),
    Zen_Fiber("Zen Fiber", "AO006348", "7514"),
    Giga_Fiber("Giga Fiber", "AO006349", "7512"),
    Start_Fiber_North("Start Fiber", "AO006205", "9400"),
    Zen_Fiber_North("Zen Fiber", "AO005006", "5921"),
    Giga_Fiber_North("Giga Fiber", "AO006171", "9473"),
    Start_Fiber_South("Start Fiber", "AO006206", "9401"),
    Zen_Fiber_South("Zen Fiber", "AO005017", "2524"),
    Giga_Fiber_South("Giga Fiber", "AO006172", "9474");

    final String code, atomicOfferId, plan;

    /**
     * Arguments come in the order name, id, code, which differs from the field declaration order,
     * so new entries must follow this signature and not the field list.
     */
    InternetPlans(String plan, String atomicOfferId, String code) {
        this.code = code;
        this.atomicOfferId = atomicOfferId;
        this.plan = plan;
    }

    public String getAtomicOfferId() {
        return atomicOfferId;
    }
    public String getCode() {
        return code;
    }
    public String getPlan() {
        return plan;
    }
    public static ArrayList<InternetPlans> getAllPlans() {
        // Builds a new list on every call, in the same order as the constants are declared.
        ArrayList<InternetPlans> plans = new ArrayList<>();
        plans.add(Start_Fiber);
        plans.add(Zen_Fiber);
        plans.add(Giga_Fiber);
        plans.add(Start_Fiber_North);
        plans.add(Zen_Fiber_North);
        plans.add(Giga_Fiber_North);
        plans.add(Start_Fiber_South);
        plans.add(Zen_Fiber_South);
        plans.add(Giga_Fiber_South);
        return plans;
    }

    public static String getDisplayPlanName(String atomicOfferId){
        // Ids are distinct, so at most one entry matches; "AO006205" returns "Start Fiber", and an
        // unknown or null id returns null.
        for (InternetPlans plan : InternetPlans.getAllPlans()
        ) {
            if (plan.getAtomicOfferId().equals(atomicOfferId)){
                return plan.getPlan();
            }
        }
        return null;
    }

}
