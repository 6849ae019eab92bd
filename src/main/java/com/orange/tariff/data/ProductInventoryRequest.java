/*
 * Groups code strings into named sets. The plan sets repeat the codes and ids of InternetPlans:
 * unsuffixed entries in the FIBER sets, North and South entries in the CABLE sets. TEAM_MEMBERS
 * repeats the codes given to MessageType.
 */
package com.orange.tariff.data;

public enum ProductInventoryRequest {
    MOBILE_SERENITY(new String[]{"4093", "4094", "4095"}),
    TEAM_MEMBERS(new String[]{"9390", "6447", "6448", "4716"}),
    NETFLIX(new String[]{"9228", "9227", "9229"}),
    AO(new String[]{"4707"}),
    CABLE_PLANS_BSCS_ID(new String[]{"9400", "5921", "9473", "9401", "2524", "9474"}),
    FIBER_PLANS_BSCS_ID(new String[]{"7513", "7514" , "7512"}),
    CABLE_PLANS_AO_ID(new String[]{"AO006205", "AO005006", "AO006171", "AO006206", "AO005017", "AO006172"}),
    FIBER_PLANS_AO_ID(new String[]{"AO006347", "AO006348" , "AO006349"});

    final String[] code;
    ProductInventoryRequest(String[] code) {
        this.code = code;
    }
    /**
     * Returns the stored array itself, so callers share it and must not write into it.
     */
    public String[] getCode() {
        return code;
    }
}
