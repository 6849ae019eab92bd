package com.orange.tariff.listeners;

import com.orange.models.TariffPlansOptionsModel;

/**
 * Click on an active option of the tariff.
 */
public interface ActiveOptionsClickListener {
    /**
     * Gets the model of the option row that was tapped.
     */
    void onActiveOptionClicked(TariffPlansOptionsModel data);
}
