/*
 * Stores selected test results in the "Techno" cube table of a SQLCipher database, keyed by three
 * CubeKeys with five TechnoMeasures columns registered in the constructor. storeData accepts only
 * certain result types and skips mobile results taken in an airplane or unknown network state. It
 * passes the rest, with the "DATE" column name, to the inherited update.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.full.EQCoverageData;
import com.v3d.equalcore.external.manager.result.data.full.EQFtpData;
import com.v3d.equalcore.external.manager.result.data.full.EQHttpData;
import com.v3d.equalcore.external.manager.result.data.full.EQIshoData;
import com.v3d.equalcore.external.manager.result.data.full.EQNetstatData;
import com.v3d.equalcore.external.manager.result.data.full.EQScoringData;
import com.v3d.equalcore.external.manager.result.data.full.EQShooterData;
import com.v3d.equalcore.external.manager.result.data.full.EQVideoData;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;
import com.v3d.equalcore.external.manager.result.data.full.EQWebData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.TechnoMeasures;

public class TechnoDataTable extends CubeTable {
    public TechnoDataTable(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase, "Techno", 32L);
        List keys = new ArrayList(2);
        List measures = new ArrayList(4);
        keys.add(CubeKeys.FIRST_KEY);
        keys.add(CubeKeys.SECOND_KEY);
        keys.add(CubeKeys.THIRD_KEY);
        measures.add(TechnoMeasures.FIRST_MEASURE);
        measures.add(TechnoMeasures.SECOND_MEASURE);
        measures.add(TechnoMeasures.THIRD_MEASURE);
        measures.add(TechnoMeasures.FOURTH_MEASURE);
        measures.add(TechnoMeasures.FIFTH_MEASURE);
        addColumns(keys, measures);
    }

    public void storeData(EQData eQData) {
        // Only these ten result types are stored; any other EQData returns without effect, and
        // each listed type must be an EQCommonData for the cast below.
        if ((eQData instanceof EQVoiceData) || (eQData instanceof EQHttpData) || (eQData instanceof EQFtpData) || (eQData instanceof EQVideoData) || (eQData instanceof EQShooterData) || (eQData instanceof EQWebData) || (eQData instanceof EQIshoData) || (eQData instanceof EQCoverageData) || (eQData instanceof EQNetstatData) || (eQData instanceof EQScoringData)) {
            EQCommonData eQCommonData = (EQCommonData) eQData;
            // getRadioEnd() must not return null, or a NullPointerException is thrown before the
            // filter runs.
            EQNetworkStatus networkStatus = eQCommonData.getRadioEnd().getNetworkStatus();
            EQNetworkGeneration aggregatedTechnologyEnd = eQCommonData.getAggregatedTechnologyEnd();
            // Mobile results taken in airplane or unknown network state are not stored
            if (aggregatedTechnologyEnd != null && !aggregatedTechnologyEnd.equals(EQNetworkGeneration.WIFI) && networkStatus != null && (networkStatus.equals(EQNetworkStatus.AIRPLANE) || networkStatus.equals(EQNetworkStatus.UNKNOWN))) {
                // For example, a result with a non-WIFI generation and AIRPLANE status returns
                // here, while a WIFI result, or one whose generation or status is null, is stored
                // whatever its status.
                return;
            }
            update(eQData, "DATE");
        }
    }
}
