/*
 * Serves as a PairMatcher that accepts an IMSI purely by its character count, so 14 or 16
 * characters give false.
 */
package com.v3d.equalcore;

/**
 * Only a length of exactly 15 matches; a null imsi throws and the slot is ignored.
 */
public class ImsiLengthMatcher implements PairMatcher<String, SimSlotInfo> {

  @Override
  public boolean matches(String imsi, SimSlotInfo simSlot) {
    if (imsi.length() == 15) {
      return true;
    }else{
      return false;
    }
  }
}
