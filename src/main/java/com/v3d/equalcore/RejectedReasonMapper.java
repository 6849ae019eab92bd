/*
 * Maps each rejected reason to a numeric code: the three no-coverage and data-unavailable reasons
 * give 2, and every other reason gives 5.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/** Maps a rejected reason to its code */
public class RejectedReasonMapper implements RejectedReasonCode {

  @Override
  public int getReasonCode(RejectedReason reason) {
    final int cause;
    // A null reason throws NullPointerException here, because switching on an enum reads its
    // ordinal.
    switch (reason) {
      case NETWORK_NO_COVERAGE:
      case DATA_NOT_AVAILABLE:
      case DATA_NOT_AVAILABLE_FROM_DETAILED:
        cause = 2;
        break;
      default:
        cause = 5;
        break;
    }
    return cause;
  }
}
