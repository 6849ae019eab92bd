/*
 * Maps each listed CellInformation.Source constant to the RawRadio.Source constant of the same
 * name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.CellInformation;
import com.v3d.equalcore.internal.provider.impl.radio.monitoring.v2.RawRadio;

/**
 * Converts a [{@link com.v3d.android.library.radio.radio.model.CellInformation.Source}]
 * to a [{@link RawRadio.Source}].
 */
public abstract class RawRadioSourceMapper {

	/**
	 * A null source makes the switch throw NullPointerException. A constant not listed here
	 * reaches the default branch and throws IllegalArgumentException.
	 */
	public static RawRadio.Source toRawSource(CellInformation.Source source) {
		switch (source) {
			case CELL_INFO:
				return RawRadio.Source.CELL_INFO;
			case CELL_LOCATION:
				return RawRadio.Source.CELL_LOCATION;
			case CELL_LOCATION_SIGNAL_STRENGTH:
				return RawRadio.Source.CELL_LOCATION_SIGNAL_STRENGTH;
			case MULTIPLE:
				return RawRadio.Source.MULTIPLE;
			case NOT_AVAILABLE:
				return RawRadio.Source.NOT_AVAILABLE;
			default:
				throw new IllegalArgumentException();
		}
	}

}
