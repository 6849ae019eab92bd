package com.orange.tariff.listeners;

import com.orange.models.TariffPlansOptionsModel;

/**
 * Click on a prepaid tariff option.
 */
public interface TariffPrepaidClickListener {
    /**
     * Gets the prepaid option model of the tapped row.
     */
    void onTariffPrepaidClicked(TariffPlansOptionsModel prepaidTariffDataModel);
}
