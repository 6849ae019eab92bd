/*
 * Contract for turning a RejectedReason into an integer reason code.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

public interface RejectedReasonCode {

	int getReasonCode(RejectedReason rejectedReason);

}
