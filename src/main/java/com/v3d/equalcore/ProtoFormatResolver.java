package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Picks the protobuf format name from the encryption and compression options of an entry.
 */

public class ProtoFormatResolver implements KpiFormatter {
	public ProtoFormatResolver(){}

	@Override
	public String format(SpoolEntry entry){
		ArrayList entries = entry.entries;
		if(entries!=null){
			if(entries.contains("encryption")){
				if(entries.contains("compression")) {
					return "protozipcrypt";
				}
				return "protocrypt";
			}
			else if(entries.contains("compression")){
				return "protozip";
			}
		}
		return "protobuf";
	}
}
