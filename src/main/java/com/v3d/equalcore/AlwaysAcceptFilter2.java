package com.v3d.equalcore;

/**
 * Accepts every slot entry unconditionally.
 */
public class AlwaysAcceptFilter2 implements EntityListener<Integer, SimSlotInfo> {
    @Override // com.v3d.equalcore.EntityListener
    public boolean accept(Integer num, SimSlotInfo simSlotInfo) {
        return true;
    }
}
