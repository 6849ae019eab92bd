/*
 * Pairs a CellInformation value with the Date it was sampled, as a KpiMarker; the one-argument
 * constructor stamps it with the current time.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.CellInformation;

import java.util.Date;

public class CellInformationSample implements KpiMarker {
    
    public CellInformationSample(CellInformation cellInformation) {
        // Delegates so both constructors set the same final fields.
        this(new Date(), cellInformation);
    }

    public CellInformation getCellInformation() {
        return cellInformation;
    }

    public CellInformationSample(Date date, CellInformation cellInformation) {
        this.date = date;
        this.cellInformation = cellInformation;
    }

    public Date getDate() {
        return date;
    }

    public final Date date;

    public final CellInformation cellInformation;
}
