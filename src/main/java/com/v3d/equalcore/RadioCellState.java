/*
 * Holds a timestamped snapshot of two radio cells, primary and secondary. Each cell is filled
 * field by field from a radio KPI part through update.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

public class RadioCellState {


    /**
     * Both holders are created eagerly, so the getters never return null. Before any update, the
     * numeric fields read zero and technology is null.
     */
    public RadioCell primaryCellHolder = new RadioCell();
    public RadioCell secondaryCellHolder = new RadioCell();
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public RadioCell getSecondaryCell() {
        return secondaryCellHolder;
    }

    public RadioCell getPrimaryCell() {
        return primaryCellHolder;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Inner non-static class, so every cell instance is bound to an enclosing RadioCellState.
     */
    public class RadioCell {
        public int mnc;
        public int mcc;
        public int cid;
        public int lac;
        public EQNetworkType technology;

        public RadioCell() {
        }

        /**
         * Copies the values rather than keeping the part, so later changes to the part show up
         * here only after update is called again.
         */
        public void update(EQRadioKpiPart radioKpiPart) {
            mnc = radioKpiPart.getMnc();
            mcc = radioKpiPart.getMcc();
            cid = radioKpiPart.getCid();
            lac = radioKpiPart.getLac();
            technology = radioKpiPart.getTechnology();
        }

        public int getLac() {
            return lac;
        }

        public int getMcc() {
            return mcc;
        }

        public int getMnc() {
            return mnc;
        }

        public EQNetworkType getTechnology() {
            return technology;
        }

        public int getCid() {
            return cid;
        }
    }

}
