/*
 * Lists account access profiles by payment, billing and account status, plus a None constant.
 */
package com.orange.general.enums;

public enum AccessProfile {

    ProfileB2CPaymentResponsible,
    ProfileB2CNonPaymentResponsible,
    ProfilePrepaid,
    ProfileHybrid,
    ProfileB2BSplitBilled,
    ProfileB2BNonSplitBilled,
    ProfileSuspended,
    ProfileChildren,
    None

}
