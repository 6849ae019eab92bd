/*
 * Four key providers for cube rows. Each one returns either a one-element list holding its key or
 * null, and null means the sample adds no row. The three cell keys all go through cellOf, which
 * needs CID, LAC/TAC and PSC/PCI to be present together, so for any sample they either all give a
 * value or all give null.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.CellInformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Key columns of the PSC_COUNT cube (BearerCube): the hour of a cell sample and the cell's id,
 * LAC/TAC and PSC/PCI. A sample missing any of them gives no row, as its count does not either.
 */
public abstract class GroupingKeys {

    public static final AbstractDataProvider dateKey = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            // The date key checks only the sample type and its date, not the cell; cellOf makes
            // the other three keys drop an incomplete sample.
            if (!(marker instanceof CellInformationSample) || ((CellInformationSample) marker).getDate() == null) {
                return null;
            }
            return single(CubeKeys.startOfHour(Calendar.getInstance(), ((CellInformationSample) marker).getDate()));
        }
    };

    public static final AbstractDataProvider cidKey = new AbstractDataProvider("CID", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            CellInformation cell = cellOf(marker);
            return cell == null ? null : single(cell.getCid());
        }
    };

    public static final AbstractDataProvider lacKey = new AbstractDataProvider("LAC", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            CellInformation cell = cellOf(marker);
            // longValue is safe here because cellOf has already rejected a null LAC/TAC; the same
            // holds for PSC/PCI below.
            return cell == null ? null : single(cell.getLacTac().longValue());
        }
    };

    public static final AbstractDataProvider pscKey = new AbstractDataProvider("PSC", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            CellInformation cell = cellOf(marker);
            return cell == null ? null : single(cell.getPscPci().longValue());
        }
    };

    static CellInformation cellOf(KpiMarker marker) {
        if (!(marker instanceof CellInformationSample)) {
            return null;
        }
        CellInformation cell = ((CellInformationSample) marker).getCellInformation();
        // Rejecting the cell when any one of the three ids is missing keeps the CID, LAC and PSC
        // keys consistent for the same sample.
        if (cell == null || cell.getCid() == null || cell.getLacTac() == null || cell.getPscPci() == null) {
            return null;
        }
        return cell;
    }

    /**
     * Builds a new one-element list on every call, so no list is shared between rows.
     */
    static List<Long> single(Long value) {
        List<Long> values = new ArrayList<Long>(1);
        values.add(value);
        return values;
    }
}
