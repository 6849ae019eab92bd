package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Picks the CSV format name from the encryption option of an entry.
 */
public class CsvFormatter implements KpiFormatter {

	@Override
	public String format(SpoolEntry entry) {
		ArrayList entries = entry.entries;
		// A null option list gives the plain "csv" format.
		if (entries != null && entries.contains("encryption")) {
			return "csvcrypt";
		}
		return "csv";
	}
}
