/*
 * Holds a latitude and longitude parsed from, and rebuilt as, a "latitude/longitude" string, so
 * toContentProviderString reverses the constructor.
 */
package com.v3d.equalcore.external.manager.result;

public class EQPinPoint {
	public float longitude;
	public float latitude;

	public EQPinPoint(String zContentProviderValue) {
		// Fewer than two parts throws ArrayIndexOutOfBoundsException, and an unparsable number
		// throws NumberFormatException.
		String[] split = zContentProviderValue.split("/");
		latitude = Float.valueOf(split[0]);
		longitude = Float.valueOf(split[1]);
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLatitude(float pLatitude) {
		this.latitude = pLatitude;
	}

	public void setLongitude(float pLongitude) {
		this.longitude = pLongitude;
	}

	public String toContentProviderString() {
		return String.valueOf(latitude) + "/" + String.valueOf(longitude);
	}
}
