/*
 * Returns the first three characters of an all-digit number longer than three characters,
 * otherwise null; the slot argument is not used, and apply casts its arguments and delegates here.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

public class PrefixExtractor implements BinaryOperation {

	public String extractPrefix(String number, SimSlotInfo slotInfo) {
		if(TextUtils.isEmpty(number) || number.length() <= 3 || !TextUtils.isDigitsOnly(number)) {
			return null;
		}

		try {
			return number.substring(0, 3);
		} catch(NumberFormatException e) {
			return null;
		}
	}

	@Override
	public Object apply(Object first, Object second)
	{
		return extractPrefix((String)first,(SimSlotInfo)second);
	}
	
}
