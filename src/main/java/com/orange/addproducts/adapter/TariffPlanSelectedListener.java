/*
 * Callbacks that TariffRadioAdapter sends when a plan row is chosen or its TV checkbox is toggled.
 */
package com.orange.addproducts.adapter;

import com.orange.models.TariffPlansModel;

public interface TariffPlanSelectedListener {
    void onTariffPlanSelected(TariffPlansModel tariffPlansModel);
    void onTvPlanSelected(TariffPlansModel tvPlan);
    void onShowTvPlans(boolean isChecked);
}
