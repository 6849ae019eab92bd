/*
 * Converts between the SDK's result enums and the integer codes, ordinals or short strings used to
 * store or send them. Each method works alone, keeps no state, and only returns a value or throws.
 * The class is abstract and the nested mappers are abstract holders of static methods, so none are
 * instantiated. Most methods that go from an enum to a code return null for a null argument and a
 * fixed fallback for unlisted constants. Lookups by ordinal index the enum's values() array, so
 * they depend on declaration order. The network codes 100 to 106 are shared by generationToCode,
 * detailedGenerationToCode and generationFromCode so they can round-trip.
 */
package com.v3d.equalcore;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQLocationProvider;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQRadioBearer;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.LineType;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeVoiceKit;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

public abstract class EnumMappers
{
    /**
     * Inverse of lineTypeToCode, but not one-to-one: XDSL goes to 50 and reads back as ADSL, and
     * FTTLA goes to 70 and reads back as FTTH. Any code not listed, including the 0 that
     * lineTypeToCode returns for unmapped types, gives UNKNOWN.
     */
    public static LineType lineTypeFromCode(int code)
    {
        switch (code)
        {
            case 50:
                return LineType.ADSL;
            case 51:
                return LineType.ADSL2;
            case 52:
                return LineType.ADSL2PLUS;
            case 60:
                return LineType.VDSL;
            case 61:
                return LineType.VDSL2;
            case 70:
                return LineType.FTTH;
            default:
                return LineType.UNKNOWN;
        }
    }

    /**
     * Returns a boxed Integer so that a null type can give null rather than a code; several
     * constants share one code, so the mapping loses information.
     */
    public static Integer lineTypeToCode(LineType type)
    {
        if (type == null)
        {
            return null;
        }
        switch (type)
        {
            case ADSL:
            case XDSL:
                return 50;
            case ADSL2:
                return 51;
            case ADSL2PLUS:
                return 52;
            case VDSL:
                return 60;
            case VDSL2:
                return 61;
            case FTTH:
            case FTTLA:
                return 70;
            // Constants not listed, UNKNOWN among them, give 0, which lineTypeFromCode reads back
            // as UNKNOWN.
            default:
                return 0;
        }
    }

    /**
     * The codes do not follow the order of the cases, for example READY is 5 and NETWORK_LOCKED is
     * 2. Null input gives null, and any constant not listed gives -1, so UNKNOWN (0) and unlisted
     * (-1) stay distinct.
     */
    public static Integer simStatusToCode(EQSimStatus status)
    {
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case ABSENT:
                return 1;
            case READY:
                return 5;
            case NETWORK_LOCKED:
                return 2;
            case PIN_REQUIRE:
                return 3;
            case PUK_REQUIRE:
                return 4;
            case UNKNOWN:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * There is no default branch, so a constant not listed drops out of the switch to the final
     * null. A null result can therefore mean either a null argument or an unmapped type.
     */
    public static Integer handsFreeTypeToCode(HandsFreeType handsFreeType)
    {
        if (handsFreeType == null)
        {
            return null;
        }
        switch (handsFreeType)
        {
            case NONE:
                return 1;
            case SPEAKER:
                return 4;
            case WIRED_HEADSET:
                return 2;
            case BLUETOOTH_HEADSET:
                return 3;
            case BLUETOOTH_A2DP:
                return 5;
            case UNKNOWN:
                return 0;
        }
        return null;
    }

    /**
     * Like the other converters without a default, this returns null for a null argument and for
     * any constant missing from the cases.
     */
    public static Integer proximityTypeToCode(ProximityType state)
    {
        if (state == null)
        {
            return null;
        }
        switch (state)
        {
            case UNKNOWKN:
                return 0;
            case NEAR:
                return 1;
            case FAR:
                return 2;
        }
        return null;
    }

    /**
     * Codes run from 0 for UNKNOWN to 2 for DURING_VOICE_CALL; anything not listed ends at the
     * trailing null.
     */
    public static Integer handsFreeVoiceStatusToCode(HandsFreeVoiceStatus status)
    {
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case WITHOUT_VOICE_CALL:
                return 1;
            case DURING_VOICE_CALL:
                return 2;
            case UNKNOWN:
                return 0;
        }
        return null;
    }

    /**
     * Same layout as handsFreeVoiceStatusToCode: 0 for UNKNOWN, 1 for no kit, 2 for a detected
     * kit, and null otherwise.
     */
    public static Integer handsFreeVoiceKitToCode(HandsFreeVoiceKit handsFreeKit)
    {
        if (handsFreeKit == null)
        {
            return null;
        }
        switch (handsFreeKit)
        {
            case NO_KIT:
                return 1;
            case KIT_DETECTED:
                return 2;
            case UNKNOWN:
                return 0;
        }
        return null;
    }

    /**
     * Null gives null, the five listed states give 0 to 4, and any other constant gives -1.
     */
    public static Integer wifiStatusToCode(EQWiFiStatus status)
    {
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case DISABLED:
                return 1;
            case UNKNOWN:
                return 0;
            case SEARCHING:
                return 2;
            case CONNECTED:
                return 3;
            case DISCONNECTED:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Takes an enum ordinal, not a code from wifiStatusToCode: passing 3 selects the constant
     * declared fourth, whatever it is. An index outside 0 to values().length - 1 throws
     * ArrayIndexOutOfBoundsException before the switch runs. Listed constants come back unchanged,
     * and any others become UNKNOWN.
     */
    public static EQWiFiStatus wifiStatusFromOrdinal(int ordinal)
    {
        switch (EQWiFiStatus.values()[ordinal])
        {
            case DISABLED:
                return EQWiFiStatus.DISABLED;
            case SEARCHING:
                return EQWiFiStatus.SEARCHING;
            case CONNECTED:
                return EQWiFiStatus.CONNECTED;
            case DISCONNECTED:
                return EQWiFiStatus.DISCONNECTED;
            case UNKNOWN:
                return EQWiFiStatus.UNKNOWN;
            default:
                return EQWiFiStatus.UNKNOWN;
        }
    }

    /**
     * Codes 0 to 10 are fixed per state, for example ROAMING is 10 and AIRPLANE is 8, and do not
     * follow the case order. Null gives null and unlisted constants give -1.
     */
    public static Integer networkStatusToCode(EQNetworkStatus status)
    {
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case UNKNOWN:
                return 0;
            case AIRPLANE:
                return 8;
            case BUSY:
                return 4;
            case DENIED:
                return 6;
            case EMERGENCY_ONLY:
                return 2;
            case HOME_NETWORK:
                return 5;
            case NO_SERVICE:
                return 1;
            case ROAMING:
                return 10;
            case ROAMING_INTERNATIONAL:
                return 7;
            case ROAMING_NATIONAL:
                return 9;
            case SEARCHING:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Indexes by declaration position, so it must not be fed codes from networkStatusToCode.
     * Out-of-range indexes throw ArrayIndexOutOfBoundsException. Listed constants come back as
     * they are and anything else becomes UNKNOWN.
     */
    public static EQNetworkStatus networkStatusFromOrdinal(int ordinal)
    {
        switch (EQNetworkStatus.values()[ordinal])
        {
            case UNKNOWN:
                return EQNetworkStatus.UNKNOWN;
            case NO_SERVICE:
                return EQNetworkStatus.NO_SERVICE;
            case EMERGENCY_ONLY:
                return EQNetworkStatus.EMERGENCY_ONLY;
            case SEARCHING:
                return EQNetworkStatus.SEARCHING;
            case BUSY:
                return EQNetworkStatus.BUSY;
            case HOME_NETWORK:
                return EQNetworkStatus.HOME_NETWORK;
            case DENIED:
                return EQNetworkStatus.DENIED;
            case ROAMING_INTERNATIONAL:
                return EQNetworkStatus.ROAMING_INTERNATIONAL;
            case AIRPLANE:
                return EQNetworkStatus.AIRPLANE;
            case ROAMING_NATIONAL:
                return EQNetworkStatus.ROAMING_NATIONAL;
            case ROAMING:
                return EQNetworkStatus.ROAMING;
            default:
                return EQNetworkStatus.UNKNOWN;
        }
    }

    /**
     * Returns the integer state of location manager
     */
    public static Integer locationStatusToCode(EQLocationStatus status)
    {
        // A null status gives null rather than a code.
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case UNKNOWN:
                return 0;
            case DISABLE_BY_USER:
                return 1;
            case DISABLE_BY_OS:
                return 2;
            case DISABLE_BY_SERVER:
                return 3;
            case SUCCESS:
                return 4;
            case ERROR:
                return 5;
            case GPS_ONLY:
                return 8;
            case NETWORK_ONLY:
                return 9;
            case BOTH:
                return 10;
            // NOT_AVAILABLE is not listed, so it gets -1 here, which locationStatusFromCode maps
            // back to NOT_AVAILABLE and so completes the round trip.
            default:
                return -1;
        }
    }

    /**
     * Inverse of locationStatusToCode: -1 gives NOT_AVAILABLE, and 6, 7 and any other unlisted
     * code give UNKNOWN.
     */
    public static EQLocationStatus locationStatusFromCode(int code)
    {
        switch (code)
        {
            case -1:
                return EQLocationStatus.NOT_AVAILABLE;
            case 0:
                return EQLocationStatus.UNKNOWN;
            case 1:
                return EQLocationStatus.DISABLE_BY_USER;
            case 2:
                return EQLocationStatus.DISABLE_BY_OS;
            case 3:
                return EQLocationStatus.DISABLE_BY_SERVER;
            case 4:
                return EQLocationStatus.SUCCESS;
            case 5:
                return EQLocationStatus.ERROR;
            case 8:
                return EQLocationStatus.GPS_ONLY;
            case 9:
                return EQLocationStatus.NETWORK_ONLY;
            case 10:
                return EQLocationStatus.BOTH;
            default:
                return EQLocationStatus.UNKNOWN;
        }
    }

    /**
     * Null gives null, 0 means UNKNOWN, the listed states take 1 to 6, and any other constant
     * gives -1.
     */
    public static Integer dataStatusToCode(EQDataStatus status)
    {
        if (status == null)
        {
            return null;
        }
        switch (status)
        {
            case CONNECTING:
                return 1;
            case CONNECTED:
                return 2;
            case SUSPENDED:
                return 3;
            case DISCONNECTING:
                return 4;
            case DISCONNECTED:
                return 5;
            case UNKNOWN:
                return 0;
            case DISABLED_BY_USER:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Unlike most decoders here, an unlisted code gives null rather than UNKNOWN, so callers must
     * check for null. Only 0 gives UNKNOWN.
     */
    public static EQLocationProvider locationProviderFromCode(int code)
    {
        switch (code)
        {
            case 0:
                return EQLocationProvider.UNKNOWN;
            case 1:
                return EQLocationProvider.NETWORK;
            case 2:
                return EQLocationProvider.GPS;
            case 3:
                return EQLocationProvider.GPS_ASSISTED;
            case 4:
                return EQLocationProvider.USER;
            case 5:
                return EQLocationProvider.CELLREF;
            case 6:
                return EQLocationProvider.FUSED;
            default:
                return null;
        }
    }

    /**
     * Holder for the ordinal-based activity decoder; it is abstract and has only static members.
     */
    public abstract static class ActivityTypeIndexMapper
    {
        /**
         * Reads the constant at the given ordinal, so an out-of-range index throws
         * ArrayIndexOutOfBoundsException. Listed constants come back unchanged, and any other
         * constant leaves the switch and becomes UNKNOWN.
         */
        public static EQActivityType activityTypeFromOrdinal(int index)
        {
            switch (EQActivityType.values()[index])
            {
                case IN_BICYCLE:
                    return EQActivityType.IN_BICYCLE;
                case IN_VEHICLE:
                    return EQActivityType.IN_VEHICLE;
                case ON_FOOT:
                    return EQActivityType.ON_FOOT;
                case RUNNING:
                    return EQActivityType.RUNNING;
                case STILL:
                    return EQActivityType.STILL;
                case TILTING:
                    return EQActivityType.TILTING;
                case UNKNOWN:
                    return EQActivityType.UNKNOWN;
                case WALKING:
                    return EQActivityType.WALKING;
            }
            return EQActivityType.UNKNOWN;
        }
    }

    public abstract static class HandsFreeTypeMapper
    {
        /**
         * Has no fallback: the ordinal indexes values() directly, so any value outside the array
         * bounds throws ArrayIndexOutOfBoundsException.
         */
        public static HandsFreeType handsFreeTypeFromOrdinal(int ordinal)
        {
            return HandsFreeType.values()[ordinal];
        }
    }

    public abstract static class NetworkGenerationMapper
    {
        /**
         * Compares without regard to case, so "4GP" gives NORM_4GP. A null value fails every
         * equalsIgnoreCase test and gives UNKNOWN, as does any unmatched text.
         */
        public static EQNetworkDetailedGeneration detailedGenerationFromString(String value)
        {
            if ("2g".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_2G;
            }
			if ("2gp".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_2GP;
            }
            if ("3g".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_3G;
            }
			if ("3gp".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_3GP;
            }
            if ("4g".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_4G;
            }
			if ("4gp".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_4GP;
            }
            if ("5g".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.NORM_5G;
            }
            if ("wifi".equalsIgnoreCase(value))
            {
                return EQNetworkDetailedGeneration.WIFI;
            }
            if ("gsm".equalsIgnoreCase(value))
			{
				return EQNetworkDetailedGeneration.NORM_GSM;
			}
            return EQNetworkDetailedGeneration.UNKNOWN;
        }

		/**
		 * Maps detailed EQ generation into an integer code
		 */
		public static Integer detailedGenerationToCode(EQNetworkDetailedGeneration detailedGeneration) {
			// Starts at 0, so a null argument or an unlisted constant such as UNKNOWN returns 0.
			// The "P" variants share their base code: NORM_2GP gives 103, which generationFromCode
			// reads back as NORM_2G.
			Integer segmentationIdentifier = 0;
			if (detailedGeneration != null) {
				switch (detailedGeneration) {
					case NORM_2G :
					case NORM_2GP : {
						segmentationIdentifier = 103;
						break;
					}
					case NORM_3G :
					case NORM_3GP : {
						segmentationIdentifier = 104;
						break;
					}
					case NORM_4G :
					case NORM_4GP : {
						segmentationIdentifier = 105;
						break;
					}
					case NORM_5G : {
						segmentationIdentifier = 106;
						break;
					}
					case WIFI : {
						segmentationIdentifier = 100;
						break;
					}
					case NORM_GSM: {
						segmentationIdentifier = 101;
						break;
					}
				}
			}
			return segmentationIdentifier;
		}

        /**
         * Indexes EQNetworkGeneration.values() by ordinal, so an out-of-range index throws. Listed
         * constants come back unchanged and any other becomes UNKNOWN.
         */
        public static EQNetworkGeneration generationFromOrdinal(int index)
        {
            EQNetworkGeneration result;
            switch (EQNetworkGeneration.values()[index])
            {
				case NORM_GSM:
					result = EQNetworkGeneration.NORM_GSM;
					break;
                case NORM_2G:
                    result = EQNetworkGeneration.NORM_2G;
                    break;
                case NORM_3G:
                    result = EQNetworkGeneration.NORM_3G;
                    break;
				case NORM_4G:
					result = EQNetworkGeneration.NORM_4G;
					break;
                case NORM_5G:
                    result = EQNetworkGeneration.NORM_5G;
                    break;
                case WIFI:
					result = EQNetworkGeneration.WIFI;
					break;
                case UNKNOWN:
                    result = EQNetworkGeneration.UNKNOWN;
                    break;
                default:
                    result = EQNetworkGeneration.UNKNOWN;
            }
            return result;
        }

        /**
         * Scans EQNetworkType.values() in declaration order and returns the generation of the
         * first type whose getKey() equals key. If two types shared a key, the earlier one would
         * win. No match gives UNKNOWN.
         */
        public static EQNetworkGeneration networkTypeFromKey(int key)
        {
            for (EQNetworkType type : EQNetworkType.values())
            {
                if (type.getKey() == key)
                {
                    return type.getGeneration();
                }
            }
            return EQNetworkGeneration.UNKNOWN;
        }

        /**
         * Chooses one representative type per generation, for example NORM_2G gives EDGE and
         * NORM_3G gives UMTS. A null generation throws NullPointerException at the switch, and
         * constants not listed give UNSUPPORTED.
         */
        public static EQNetworkType generationToNetworkType(EQNetworkGeneration generation)
        {
            EQNetworkType result;
            switch (generation)
            {
				case NORM_GSM:
					result = EQNetworkType.GSM;
					break;
                case NORM_2G:
                    result = EQNetworkType.EDGE;
                    break;
                case NORM_3G:
                    result = EQNetworkType.UMTS;
                    break;
                case NORM_4G:
					result = EQNetworkType.LTE;
					break;
                case NORM_5G:
                    result = EQNetworkType.NR;
                    break;
                case WIFI:
                    result = EQNetworkType.WIFI;
                    break;
                case UNKNOWN:
                    result = EQNetworkType.UNKNOWN;
                    break;
                default:
                    result = EQNetworkType.UNSUPPORTED;
                    break;
            }

            return result;
        }

        /**
         * Maps generation into an integer code
         */
        public static int generationToCode(EQNetworkGeneration generation)
        {
            // Uses the same codes as detailedGenerationToCode, but a null generation throws
            // NullPointerException at the switch instead of giving 0. UNKNOWN and any other
            // unlisted constant keep the initial 0.
            int segmentationIdentifier = 0;
            switch (generation)
            {
				case NORM_GSM: {
					segmentationIdentifier = 101;
					break;
				}
                case NORM_2G: {
					segmentationIdentifier = 103;
					break;
				}
                case NORM_3G: {
					segmentationIdentifier = 104;
					break;
				}
                case NORM_4G: {
					segmentationIdentifier = 105;
					break;
				}
                case NORM_5G: {
					segmentationIdentifier = 106;
					break;
				}
                case WIFI: {
					segmentationIdentifier = 100;
					break;
				}
            }

            return segmentationIdentifier;
        }

        /**
         * Folds each "P" variant into its base generation, for example NORM_4GP gives NORM_4G. A
         * null argument throws NullPointerException, and unlisted constants, UNKNOWN among them,
         * give UNKNOWN.
         */
        public static EQNetworkGeneration detailedToGeneration(EQNetworkDetailedGeneration detailedGeneration)
        {
            EQNetworkGeneration result;

            switch (detailedGeneration)
            {
				case NORM_GSM:
					result = EQNetworkGeneration.NORM_GSM;
					break;
                case NORM_2G:
				case NORM_2GP:
                    result = EQNetworkGeneration.NORM_2G;
                    break;
                case NORM_3G:
				case NORM_3GP:
                    result = EQNetworkGeneration.NORM_3G;
                    break;
				case NORM_4G:
				case NORM_4GP:
					result = EQNetworkGeneration.NORM_4G;
					break;
                case NORM_5G:
                    result = EQNetworkGeneration.NORM_5G;
                    break;
                case WIFI:
                    result = EQNetworkGeneration.WIFI;
                    break;
                default:
                    result = EQNetworkGeneration.UNKNOWN;
                    break;
            }

            return result;
        }

        /**
         * Decodes the codes written by generationToCode and detailedGenerationToCode. 102 is never
         * produced and, like 0 or any other unlisted code, gives UNKNOWN.
         */
        public static EQNetworkGeneration generationFromCode(int code)
        {
            EQNetworkGeneration result;
            switch (code)
            {
				case 100:
					result = EQNetworkGeneration.WIFI;
					break;
				case 101:
					result = EQNetworkGeneration.NORM_GSM;
					break;
				case 103:
					result = EQNetworkGeneration.NORM_2G;
					break;
				case 104:
					result = EQNetworkGeneration.NORM_3G;
					break;
				case 105:
					result = EQNetworkGeneration.NORM_4G;
					break;
                case 106:
                    result = EQNetworkGeneration.NORM_5G;
                    break;
                default:
                    result = EQNetworkGeneration.UNKNOWN;
            }

            return result;
        }
    }

    /**
     * Groups the radio bearer conversions. They share one numeric code space, used by
     * radioBearerFromCode, radioBearerToCode and bearerCodeToCategory.
     */
    public abstract static class RadioBearerMapper
    {
        /**
         * Maps a radio bearer code to a generation category (1 to 4, 0 when unknown)
         */
        public static int bearerCodeToCategory(int radioBearerCode)
        {
            // The codes are those of radioBearerToCode. For example 16 (GSM) gives 1, 30
            // (DUAL_CARRIER) gives 2, both 13 (LTE) and 31 (LTE_A) give 3, and 80 (NR) gives 4.
            // Code 0 (UNKNOWN) falls to the default.
            switch (radioBearerCode)
            {
                case 1:
				case 2:
				case 16:
                case 11:
                case 4:
				case 7:
					return 1;
				case 3:
				case 10:
				case 8:
				case 15:
				case 9:
				case 5:
				case 6:
				case 12:
				case 14:
					return 2;
				case 13:
					return 3;
				case 30:
					return 2;
				case 31:
					return 3;
				case 80:
					return 4;

                default:
					return 0;
            }
        }

        /**
         * Inverse of radioBearerToCode. A code not listed, including the -1 returned for a null
         * bearer, gives null rather than UNKNOWN.
         */
        public static EQRadioBearer radioBearerFromCode(int code) {
			switch (code) {
				case 0:
					return EQRadioBearer.UNKNOWN;
				case 5:
					return EQRadioBearer.EVDO_0;
				case 6:
					return EQRadioBearer.EVDO_A;
				case 12:
					return EQRadioBearer.EVDO_B;
				case 1:
					return EQRadioBearer.GPRS;
				case 2:
					return EQRadioBearer.EDGE;
				case 3:
					return EQRadioBearer.UMTS;
				case 8:
					return EQRadioBearer.HSDPA;
				case 10:
					return EQRadioBearer.HSPA;
				case 15:
					return EQRadioBearer.HSPAP;
				case 9:
					return EQRadioBearer.HSUPA;
				case 13:
					return EQRadioBearer.LTE;
				case 31:
					return EQRadioBearer.LTE_A;
				case 4:
					return EQRadioBearer.CDMA;
				case 7:
					return EQRadioBearer._1xRTT;
				case 14:
					return EQRadioBearer.EHRPD;
				case 11:
					return EQRadioBearer.IDEN;
				case 30:
					return EQRadioBearer.DUAL_CARRIER;
				case 16:
					return EQRadioBearer.GSM;
				case 80:
					return EQRadioBearer.NR;
				default:
					return null;
			}
		}

		/**
		 * Returns a plain int: a null bearer or a constant missing from the cases ends at -1,
		 * which radioBearerFromCode turns into null.
		 */
		public static int radioBearerToCode(EQRadioBearer radioBearer) {
			if (radioBearer != null) {
				switch (radioBearer) {
					case UNKNOWN:
						return 0;
					case GPRS:
						return 1;
					case EDGE:
						return 2;
					case UMTS:
						return 3;
					case CDMA:
						return 4;
					case EVDO_0:
						return 5;
					case EVDO_A:
						return 6;
					case _1xRTT:
						return 7;
					case HSDPA:
						return 8;
					case HSUPA:
						return 9;
					case HSPA:
						return 10;
					case IDEN:
						return 11;
					case EVDO_B:
						return 12;
					case LTE:
						return 13;
					case EHRPD:
						return 14;
					case HSPAP:
						return 15;
					case DUAL_CARRIER:
						return 30;
					case LTE_A:
						return 31;
					case GSM:
						return 16;
					case NR:
						return 80;
				}
			}
			return -1;
		}

        /**
         * Groups both the generic TYPE_xG entries and the specific technologies by generation, for
         * example HSPAP gives NORM_3G and LTE_A gives NORM_4G. A null type throws
         * NullPointerException, and unlisted types give UNKNOWN.
         */
        public static EQNetworkGeneration networkTypeToGeneration(EQNetworkType networkType)
        {
            EQNetworkGeneration result;

            switch (networkType)
            {
				case GSM:
				case GSM_RAT:
					result = EQNetworkGeneration.NORM_GSM;

                    break;
                case TYPE_2G:
                case GPRS:
                case EDGE:
                    result = EQNetworkGeneration.NORM_2G;
                    break;
                case TYPE_3G:
                case UMTS:
                case CDMA:
				case EVDO_0:
				case EVDO_A:
				case _1xRTT:
				case HSDPA:
				case HSUPA:
				case HSPA:
				case IDEN:
				case EVDO_B:
				case EHRPD:
				case HSPAP:
				case TD_SCDMA:
				case DUAL_CARRIER:
                    result = EQNetworkGeneration.NORM_3G;
                    break;
                case TYPE_4G:
				case LTE:
				case LTE_A:
					result = EQNetworkGeneration.NORM_4G;
					break;
                case TYPE_5G:
                case NR:
                    result = EQNetworkGeneration.NORM_5G;
                    break;
                case WIFI:
                    result = EQNetworkGeneration.WIFI;
                    break;
                default:
                    result = EQNetworkGeneration.UNKNOWN;
                    break;
            }

            return result;
        }
    }

    public abstract static class ActivityTypeMapper
    {
        /**
         * Translates the activity enum from ActivityInformation into EQActivityType; only
         * ON_BICYCLE changes name, becoming IN_BICYCLE. A null argument throws
         * NullPointerException at the switch, and unlisted values give UNKNOWN.
         */
        public static EQActivityType activityTypeToEq(ActivityInformation.ActivityType activityType)
        {
            switch (activityType)
            {
                case IN_VEHICLE:
                    return EQActivityType.IN_VEHICLE;
                case ON_BICYCLE:
                    return EQActivityType.IN_BICYCLE;
                case ON_FOOT:
                    return EQActivityType.ON_FOOT;
                case STILL:
                    return EQActivityType.STILL;
                case TILTING:
                    return EQActivityType.TILTING;
                case WALKING:
                    return EQActivityType.WALKING;
                case RUNNING:
                    return EQActivityType.RUNNING;
                default:
                    return EQActivityType.UNKNOWN;
            }
        }
    }

}
