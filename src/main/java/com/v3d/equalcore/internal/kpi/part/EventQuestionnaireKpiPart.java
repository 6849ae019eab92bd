/*
 * Stores a single end code for a questionnaire event as a row of event_questionnaire_kpipart. The
 * code is written with setEndId and read raw through getProtoEndId; formatKpi returns toString,
 * which is just that code passed through StringUtils.nullSafeString.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EventQuestionnaireKpiPart.TABLE_NAME)
public class EventQuestionnaireKpiPart extends KpiPart {

    public static final String TABLE_NAME = "event_questionnaire_kpipart";

    public static final String FIELD_ID = "event_questionnaire_part_id";

    /**
     * The codes are 1, 2, 4 and 5 with no 3; 4 and 5 share their values with the web part's
     * timeout and cancel codes.
     */
    public static final int END_ID_SUCCES = 1;
    public static final int END_ID_FAILURE = 2;
    public static final int END_ID_CANCEL = 5;
    public static final int END_ID_TIMEOUT = 4;

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /* MEASURES */
    @DatabaseField(columnName = "event_questionnaire_end_id")
    private Integer mEndId = null;

    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    public Integer getProtoEndId() {
        return mEndId;
    }

    public void setEndId(Integer pEndId) {
        mEndId = pEndId;
    }

    @Override
    public String toString() {

        return  String.valueOf(StringUtils.nullSafeString(mEndId));

    }

    @Override
    public String formatKpi() {
        return toString();
    }

}
