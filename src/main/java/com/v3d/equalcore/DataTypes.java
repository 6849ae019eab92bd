/*
 * Defines shared data providers. TIMESTAMP yields a common data record's date in epoch
 * milliseconds and passes 0L as its default.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.ArrayList;
import java.util.List;

public abstract class DataTypes {

    public static final AbstractDataProvider TIMESTAMP = new AbstractDataProvider<Long>("TIMESTAMP", 0L) {
        @Override
        public List<Long> getItems(KpiMarker liveData) {
            // Single-item list. liveData must be an EQCommonData, or the cast throws
            // ClassCastException.
            ArrayList<Long> items = new ArrayList<>(1);
            items.add(((EQCommonData)liveData).getDate().getTime());
            return items;
        }
    };

}
