/*
 * Holds one location fix as an ORMLite row and as the EQLocation value handed to callers. Data
 * comes in through setters that normalise it: accuracy is rounded to one decimal, non-positive
 * altitude values are dropped, text is truncated and provider names become integer codes. The same
 * fields cross process boundaries through a Parcel that is written and read in one fixed order.
 * Data leaves in three forms: a semicolon-separated line from toString/formatKpi, EQLocation
 * getters that turn null into 0, and "Proto" getters that keep null and report unknown provider or
 * status as null.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.enums.EQLocationProvider;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformation;
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformationProviderConfiguration;
import com.v3d.equalcore.StringUtils;

/**
 * KPI Part to store Gps Info
 * It implements {@link android.os.Parcelable}.
 */
@DatabaseTable(tableName = EQGpsKpiPart.TABLE_NAME)
public class EQGpsKpiPart extends KpiPart implements EQLocation {

    /**
     * Matched case-insensitively in setProvider(String) alongside the two LocationManager provider
     * names.
     */
    private static final String FUSED_PROVIDER = "fused";
    /**
     * Integer codes stored in mProvider; getProtoProvider treats any code at or below
     * PROVIDER_UNKNWON as absent, so only codes above 0 are reported.
     */
    private static final int PROVIDER_UNKNWON = 0;
    private static final int PROVIDER_NETWORK = 1;
    private static final int PROVIDER_GPS = 2;
    public static final int PROVIDER_GPS_A = 3;
    public static final int PROVIDER_USER = 4;

    public static final int EVENT_GPS_UPDATED = 10;
    public static final int EVENT_GPS_DISABLED = 20;

    /**
     * History table identification
     */
    public static final String TABLE_NAME = "gps_kpipart";
    /**
     * Column name of the generated primary key mId.
     */
    public static final String FIELD_ID = "gps_part_id";

    /**
     * Serial version Id
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<EQGpsKpiPart> CREATOR = EQLocation.CREATOR;

    /**
     * Caps applied by the text setters; the 2-character country cap keeps the ISO 3166 alpha-2
     * length, so "FRA" is stored as "FR".
     */
    private static final int MAX_ADDRESS_LENGTH = 128;
    private static final int MAX_ZIP_CODE_LENGTH = 128;
    private static final int MAX_CITY_LENGTH = 128;
    private static final int MAX_COUNTRY_LENGTH = 2;

    /**
     * Identifier
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;
    /**
     * Starts at the UNKNOWN ordinal rather than null, so toString and getProtoProvider see a code
     * even if no provider was ever set.
     */
    @DatabaseField(columnName = "gps_provider")
    private Integer mProvider = EQLocationProvider.UNKNOWN.ordinal();
    /**
     * Null means "not set". The EQLocation getters report null as 0, while the getProto* getters
     * return the null itself.
     */
    @DatabaseField(columnName = "gps_latitude")
    private Double mLatitude = null;
    @DatabaseField(columnName = "gps_longitude")
    private Double mLongitude = null;
    @DatabaseField(columnName = "gps_altitude")
    private Double mAltitude = null;
    @DatabaseField(columnName = "gps_accuracy")
    private Double mAccuracy = null;
    @DatabaseField(columnName = "gps_altitude_accuracy")
    private Double mAltitudeAccuracy = null;
    @DatabaseField(columnName = "gps_speed")
    private Float mSpeed = null;
    @DatabaseField(columnName = "gps_time")
    private Long mTime = null;
    /**
     * ENUM_INTEGER stores the ordinal, and the Parcel also carries the ordinal, so reordering
     * EQLocationStatus constants changes the meaning of stored rows and parcels.
     */
    @DatabaseField(columnName = "gps_status", dataType = DataType.ENUM_INTEGER)
    private EQLocationStatus mStatus = EQLocationStatus.UNKNOWN;

    @DatabaseField(columnName = "gps_address")
    private String mAddress = null;
    @DatabaseField(columnName = "gps_zip_code")
    private String mZipCode = null;
    @DatabaseField(columnName = "gps_city")
    private String mCity = null;
    @DatabaseField(columnName = "gps_country")
    private String mCountryCode = null;

    /**
     * Integer matched against IndoorOutdoorInformation.Status values in
     * getIndoorOutdoorInformation; it is only used there together with mLocationConfidence.
     */
    @DatabaseField(columnName = "gps_detailed_location")
    private Integer mDetailedLocation;

    /**
     * Confidence paired with mDetailedLocation; if either is null, getIndoorOutdoorInformation
     * returns null.
     */
    @DatabaseField(columnName = "gps_location_confidence")
    private Float mLocationConfidence;

    /**
     * Empty constructor
     */
    public EQGpsKpiPart() {
        // No-argument constructor, as ORMLite needs to instantiate rows read from the table.
        super();
    }

    /**
     * Constructor with a given status
     *
     * @param status : Location status
     */
    public EQGpsKpiPart(EQLocationStatus status) {
        // Only the status is set; every other field keeps its field-initialiser default.
        this.mStatus = status;
    }

    /**
     * Copy Constructor
     *
     * @param other : The other Localisation
     */
    public EQGpsKpiPart(EQGpsKpiPart other) {
        // Copies every persisted field except mId, so the copy keeps id 0. The boxed numbers and
        // Strings are shared references, but those types are immutable.
        super();

        // Copy values
        this.mProvider = other.mProvider;
        this.mLatitude = other.mLatitude;
        this.mLongitude = other.mLongitude;
        this.mAltitude = other.mAltitude;
        this.mAccuracy = other.mAccuracy;
        this.mAltitudeAccuracy = other.mAltitudeAccuracy;
        this.mSpeed = other.mSpeed;
        this.mTime = other.mTime;
        this.mStatus = other.mStatus;

        this.mDetailedLocation = other.mDetailedLocation;
        this.mLocationConfidence = other.mLocationConfidence;

        this.mAddress = other.mAddress;
        this.mZipCode = other.mZipCode;
        this.mCity = other.mCity;
        this.mCountryCode = other.mCountryCode;
    }

    /**
     * Constructor from Parcel
     *
     * @param src : Parcel
     */
    public EQGpsKpiPart(Parcel src) {
        // Read Id
        mId = src.readInt();
        // Read Provider
        mProvider = (Integer) src.readValue(Integer.class.getClassLoader());
        // Read Location data
        mLatitude = (Double) src.readValue(Double.class.getClassLoader());
        // Each read must mirror writeToParcel's order exactly. readValue returns null where
        // writeValue wrote null, so unset fields stay unset after the trip.
        mLongitude = (Double) src.readValue(Double.class.getClassLoader());
        mAltitude = (Double) src.readValue(Double.class.getClassLoader());
        mAccuracy = (Double) src.readValue(Double.class.getClassLoader());
        mAltitudeAccuracy = (Double) src.readValue(Double.class.getClassLoader());
        mSpeed = (Float) src.readValue(Float.class.getClassLoader());
        mTime = (Long) src.readValue(Long.class.getClassLoader());

        // -1 stands for a null status; any other value indexes EQLocationStatus.values() and must
        // be a valid ordinal.
        int statusOrdinal = src.readInt();
        mStatus = statusOrdinal != -1 ? EQLocationStatus.values()[statusOrdinal] : null;

        mDetailedLocation = (Integer) src.readValue(Integer.class.getClassLoader());
        mLocationConfidence = (Float) src.readValue(Float.class.getClassLoader());

        mAddress = src.readString();
        mZipCode = src.readString();
        mCity = src.readString();
        mCountryCode = src.readString();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write Id
        dest.writeInt(mId);
        // Write Provider
        dest.writeValue(mProvider);
        // Write Location data
        dest.writeValue(mLatitude);
        // writeValue is used for boxed fields because it encodes null, which the matching
        // readValue calls restore; writeString likewise accepts null.
        dest.writeValue(mLongitude);
        dest.writeValue(mAltitude);
        dest.writeValue(mAccuracy);
        dest.writeValue(mAltitudeAccuracy);
        dest.writeValue(mSpeed);
        dest.writeValue(mTime);

        // The -1 sentinel lets a null status survive the Parcel, where the setter alone would have
        // turned it into NOT_AVAILABLE.
        dest.writeInt(mStatus != null ? mStatus.ordinal() : -1);

        dest.writeValue(mDetailedLocation);
        dest.writeValue(mLocationConfidence);

        dest.writeString(mAddress);
        dest.writeString(mZipCode);
        dest.writeString(mCity);
        dest.writeString(mCountryCode);
    }

    /**
     * Set Latitude
     *
     * @param latitude : latitude
     */
    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    /**
     * Set longitude
     *
     * @param longitude : longitude
     */
    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    /**
     * Set provider
     *
     * @param provider : provider
     */
    public void setProvider(@Nullable String provider) {
        // Calling equalsIgnoreCase on the constants means a null provider simply fails every test
        // and maps to PROVIDER_UNKNWON. "network" maps to 1, "gps" to 2, and "fused" to the FUSED
        // ordinal.
        if (LocationManager.NETWORK_PROVIDER.equalsIgnoreCase(provider)) {
            setProvider(PROVIDER_NETWORK);
        } else if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider)) {
            setProvider(PROVIDER_GPS);
        } else if (FUSED_PROVIDER.equalsIgnoreCase(provider)) {
            setProvider(EQLocationProvider.FUSED.ordinal());
        } else {
            setProvider(PROVIDER_UNKNWON);
        }
    }

    /**
     * Set provider
     *
     * @param provider : provider code
     */
    public void setProvider(Integer provider) {
        // Stores the code unchecked, including null or values outside the PROVIDER_* range.
        mProvider = provider;
    }

    /**
     * Set Speed
     *
     * @param speed : speed
     */
    public void setSpeed(Float speed) {
        mSpeed = speed;
    }

    /**
     * Set Accuracy
     *
     * @param accuracy : accuracy
     */
    public void setAccuracy(Double accuracy) {
        // Null, zero and negative values are ignored, leaving the previous value. Otherwise the
        // value is rounded to one decimal, e.g. 12.34 → round(123.4) = 123 → 12.3.
        if (accuracy != null && accuracy > 0) {
            mAccuracy = Double.parseDouble(String.valueOf(Math.round(accuracy * 10))) / 10; // 9 542163.14157 -> 9 542163.1
        }
    }

    /**
     * Set Altitude
     *
     * @param altitude : altitude
     */
    public void setAltitude(Double altitude) {
        // Zero and negative altitudes are not stored; the previous value, null by default,
        // remains.
        if (altitude != null && altitude > 0) {
            mAltitude = altitude;
        }
    }

    /**
     * Set Altitude accuracy
     *
     * @param altitudeAccuracy : altitudeAccuracy
     */
    public void setAltitudeAccuracy(Double altitudeAccuracy) {
        // Same rule as altitude: only strictly positive values replace the current one.
        if (altitudeAccuracy != null && altitudeAccuracy > 0) {
            mAltitudeAccuracy = altitudeAccuracy;
        }
    }

    /**
     * Set Status
     *
     * @param status : status
     */
    public void setStatus(EQLocationStatus status) {
        // A null argument becomes NOT_AVAILABLE, so this setter never leaves the status null.
        if (status != null) {
            this.mStatus = status;
        } else {
            this.mStatus = EQLocationStatus.NOT_AVAILABLE;
        }
    }

    /**
     * Sets address (Reverse Geocoding)
     *
     * @param address : the address
     */
    public void setAddress(String address) {
        if (address != null) {
            // Keeps at most the first 128 characters, so a 200-character address keeps its first
            // 128. Null is ignored and does not clear the field.
            mAddress = address.substring(0, (address.length() < MAX_ADDRESS_LENGTH) ? address.length() : MAX_ADDRESS_LENGTH);
        }
    }

    /**
     * Sets the zip code (Reverse Geocoding)
     *
     * @param zipCode the zip code
     */
    public void setZipCode(String zipCode) {
        if (zipCode != null) {
            mZipCode = zipCode.substring(0, (zipCode.length() < MAX_ZIP_CODE_LENGTH) ? zipCode.length() : MAX_ZIP_CODE_LENGTH);
        }
    }

    /**
     * Sets the city (Reverse Geocoding)
     *
     * @param city the city
     */
    public void setCity(String city) {
        if (city != null) {
            mCity = city.substring(0, (city.length() < MAX_CITY_LENGTH) ? city.length() : MAX_CITY_LENGTH);
        }
    }

    /**
     * Sets the country code (Reverse Geocoding). The country code is in ISO 3166 alpha-2.
     *
     * @param countryCode the country code.
     */
    public void setCountryCode(String countryCode) {
        if (countryCode != null) {
            // Truncates to 2 characters; shorter strings, including empty ones, are kept as they
            // are.
            mCountryCode = countryCode.substring(0, (countryCode.length() < MAX_COUNTRY_LENGTH) ? countryCode.length() : MAX_COUNTRY_LENGTH);
        }
    }

    /**
     * set time
     *
     * @param time : date time
     */
    public void setTime(Long time) {
        // Stored as given; toString prints it divided by 1000.
        mTime = time;
    }

    /* **************************** */
    /* Override Object
     /* **************************** */
    @Override
    public String toString() {
        // Builds the KPI line returned by formatKpi: 15 values joined by ";" in a fixed order.
        // Reordering the appends changes the line's format.
        StringBuffer sb = new StringBuffer();

        Long time = null;
        if (mTime != null) {
            // Integer division truncates, e.g. 1999 → 1.
            time = mTime / 1000;
        }

        // The literal "\\N" is used when EnumMappers maps the status to -1, and a null provider
        // prints as the UNKNOWN ordinal.
        sb.append(StringUtils.nullSafeString(mProvider == null ? EQLocationProvider.UNKNOWN.ordinal() : mProvider)).append(";")
                .append(StringUtils.nullSafeString(mLatitude)).append(";")
                .append(StringUtils.nullSafeString(mLongitude)).append(";")
                .append(StringUtils.nullSafeString(mAltitude)).append(";")
                .append(StringUtils.nullSafeString(mAccuracy)).append(";")
                .append(StringUtils.nullSafeString(mAltitudeAccuracy)).append(";")
                .append(StringUtils.nullSafeString(mSpeed)).append(";")
                .append(StringUtils.nullSafeString(time)).append(";")
                .append(EnumMappers.locationStatusToCode(mStatus) == -1 ? "\\N" : EnumMappers.locationStatusToCode(mStatus)).append(";")
                .append(StringUtils.nullSafeString(mDetailedLocation)).append(";")
                .append(StringUtils.nullSafeString(mLocationConfidence)).append(";")
                .append(StringUtils.nullSafeString(mAddress)).append(";")
                .append(StringUtils.nullSafeString(mZipCode)).append(";")
                .append(StringUtils.nullSafeString(mCity)).append(";")
                .append(StringUtils.nullSafeString(mCountryCode));

        return sb.toString();

    }

    /* **************************** */
    /* Implement EQLocation
    /* **************************** */
    @Override
    public double getLatitude() {
        // A missing coordinate reads as 0 here, indistinguishable from a real 0; getProtoLatitude
        // keeps the null.
        return mLatitude != null ? mLatitude : 0;
    }

    @Override
    public double getLongitude() {
        return mLongitude != null ? mLongitude : 0;
    }

    @Override
    public EQLocationProvider getProvider() {
        // Converts the stored integer code through EnumMappers rather than indexing the enum
        // directly.
        return EnumMappers.locationProviderFromCode(mProvider);
    }

    @Override
    public float getSpeed() {
        return mSpeed != null ? mSpeed : 0;
    }

    @Override
    public double getAltitude() {
        return mAltitude != null ? mAltitude : 0;
    }

    @Override
    public double getAltitudeAccuracy() {
        return mAltitudeAccuracy != null ? mAltitudeAccuracy : 0;
    }

    @Override
    public double getAccuracy() {
        return mAccuracy != null ? mAccuracy : 0;
    }

    @Override
    public EQLocationStatus getStatus() {
        // Can be null when the object was rebuilt from a Parcel that carried -1.
        return mStatus;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    public Double getProtoLatitude() {
        return mLatitude;
    }

    @Nullable
    public Double getProtoLongitude() {
        return mLongitude;
    }

    /**
     * Provider enum. See {@link #PROVIDER_UNKNWON}, {@link #PROVIDER_NETWORK}, {@link #PROVIDER_GPS}, {@link #PROVIDER_GPS_A}, {@link #PROVIDER_USER}.
     *
     * @return provider.
     */
    @Nullable
    public Integer getProtoProvider() {
        // Null, 0 and negative codes give null; e.g. 2 returns 2, 0 returns null.
        if (mProvider != null && mProvider > PROVIDER_UNKNWON) {
            return mProvider;
        }
        return null;
    }

    @Nullable
    public Float getProtoSpeed() {
        return mSpeed;
    }

    @Nullable
    public Double getProtoAltitude() {
        return mAltitude;
    }

    @Nullable
    public Double getProtoAltitudeAccuracy() {
        return mAltitudeAccuracy;
    }

    @Nullable
    public Double getProtoAccuracy() {
        return mAccuracy;
    }

    @Nullable
    public String getProtoAddress() {
        return mAddress;
    }

    @Nullable
    public String getProtoZipCode() {
        return mZipCode;
    }

    @Nullable
    public String getProtoCity() {
        return mCity;
    }

    @Nullable
    public EQLocationStatus getProtoStatus() {
        // UNKNOWN and NOT_AVAILABLE are reported as null, so only a known status is returned.
        if (mStatus != null && !mStatus.equals(EQLocationStatus.UNKNOWN) && !mStatus.equals(EQLocationStatus.NOT_AVAILABLE)) {
            return mStatus;
        }
        return null;
    }

    @Nullable
    public String getProtoCountryCode() {
        return mCountryCode;
    }

    @Nullable
    public Long getProtoTime() {
        return mTime;
    }

    @Nullable
    public Integer getProtoIndoorOutdoorStatus() {
        return mDetailedLocation;
    }

    public Long getTime() {
        // A null time becomes 0 rather than null.
        return mTime != null ? mTime : 0;
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    @Override
    public String getZipCode() {
        return mZipCode;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public int getProviderOrdinal() {
        // Unboxes mProvider, so this throws NullPointerException if setProvider(Integer) was given
        // null.
        return mProvider;
    }

    public void setDetailedLocation(Integer detailedLocation) {
        mDetailedLocation = detailedLocation;
    }

    public void setLocationConfidence(Float locationConfidence) {
        mLocationConfidence = locationConfidence;
    }

    @Nullable
    @Override
    public IndoorOutdoorInformation getIndoorOutdoorInformation() {
        // Both the status value and the confidence must be present. If no Status has a matching
        // value, the loop ends and null is returned. The mode is always SIMPLE.
        if (mDetailedLocation == null || mLocationConfidence == null) {
            return null;
        }
        for (IndoorOutdoorInformation.Status status : IndoorOutdoorInformation.Status.getEntries()) {
            if (status.getValue() == mDetailedLocation) {
                return new IndoorOutdoorInformation(
                    IndoorOutdoorInformationProviderConfiguration.Mode.SIMPLE,
                    status,
                    mLocationConfidence
                );
            }
        }
        return null;
    }

    @Override
    public String formatKpi() {
        // The KPI line is exactly toString's semicolon-separated output.
        return toString();
    }

    @Nullable
    public Float getIndoorOutdoorConfidence() {
        return mLocationConfidence;
    }

    /**
     * Checks if the location has data.
     *
     * @return true if has data, false otherwise.
     */
    public boolean isValid() {
        // Only GPS_ONLY, NETWORK_ONLY and BOTH can be valid, and both coordinates must be present
        // and not both 0. So (0, 5) is valid but (0, 0) is not.
        if (mStatus == EQLocationStatus.GPS_ONLY || mStatus == EQLocationStatus.NETWORK_ONLY || mStatus == EQLocationStatus.BOTH) {
            if (mLongitude == null || mLatitude == null) {
                return false;
            }
            return !(mLatitude == 0 && mLongitude == 0);
        }
        return false;
    }
}
