package com.v3d.equalcore.external.manager.result.enums;

/**
 * Radio bearer; its codes are given by EnumMappers.RadioBearerMapper.
 */
public enum EQRadioBearer {
    /**
     * The mapper holds the codes, so a new bearer needs an entry there as well.
     */
    UNKNOWN, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, _1xRTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_B, LTE, EHRPD, HSPAP, GSM, DUAL_CARRIER, LTE_A, NR
}
