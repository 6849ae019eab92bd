package com.orange.tariff.listeners;

import com.orange.models.PrepaidTariffSwapModel;

/**
 * Selection of a prepaid plan in the plan list.
 */
public interface PrepaidPlanSelectedListener {
    /**
     * Gets the tapped row's index in the list together with that row's plan.
     */
    void onPrepaidPlanSelected(int position, PrepaidTariffSwapModel selectedPlan);
}
