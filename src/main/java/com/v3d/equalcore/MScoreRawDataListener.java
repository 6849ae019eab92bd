/*
 * Callback receiving MScoreRawData items with two ints each, plus a completion signal.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;

public interface MScoreRawDataListener {
    void onFinished();

    void onMScoreData(int i, int j, MScoreRawData mScoreRawData);
}
