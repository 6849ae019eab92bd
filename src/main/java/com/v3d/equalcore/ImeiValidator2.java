package com.v3d.equalcore;

/**
 * Only a length of exactly 15 matches; a null imei throws and the slot is ignored.
 */
public class ImeiValidator2 implements PairMatcher<String, SimSlotInfo> {

  @Override
  public boolean matches(String imei, SimSlotInfo simSlot) {
    if (imei.length() == 15) {
      return true;
    }else{
      return false;
    }
  }
}
