/*
 * Builds a COUNT aggregation over cell information samples. Each sample whose cell information has
 * non-null getCid, getLacTac and getPscPci yields a one-element list holding a long: 2 when its
 * source is one of the two sources in cellSources, 1 otherwise. The aggregation is set up with the
 * add-long formatter and a starting value of 0.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.CellInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Aggregation rules on cell information samples. */
public abstract class CellSourceRules {
  public static final FormattedKeyValue countAggregation =
      new FormattedKeyValue("COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
          if (marker instanceof CellInformationSample) {

            CellInformationSample cis = (CellInformationSample) marker;
            List values = new ArrayList<>(1);

            CellInformation cellInfo = cis.getCellInformation();
            // A sample missing any of the three identifiers returns null, the same result as a
            // marker that is not a CellInformationSample.
            if (cellInfo.getCid() == null
                || cellInfo.getLacTac() == null
                || cellInfo.getPscPci() == null) return null;

            CellInformation.Source source = cellInfo.getSource();

            // When counting CIS, this is necessary to put value as 2 if source is cell_location or
            // cell_location_and_signal_strength
            values.add(getCellSources().contains(source) ? 2L : 1L);

            return values;
          }

          return null;
        }
      };

  /**
   * Arrays.asList gives a fixed-size list, and contains compares sources with equals.
   */
  public static final List cellSources =
      Arrays.asList(
          CellInformation.Source.CELL_LOCATION,
          CellInformation.Source.CELL_LOCATION_SIGNAL_STRENGTH);

  public static List getCellSources() {
    return cellSources;
  }
}
