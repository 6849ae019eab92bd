package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;

/**
 * part of kpi bearer type
 */
@DatabaseTable(tableName = EQTechnologyKpiPart.TABLE_NAME)
public class EQTechnologyKpiPart extends KpiPart
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME="technology_kpipart";
    public static final String FIELD_ID="technology_part_id";

    /** id */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /**
     * Technologie bearer.
     * G2, G3, G4, ...
     */
    @DatabaseField(dataType= DataType.ENUM_INTEGER, columnName="technology_bearer")
    private EQNetworkType mTechnologyBearer = EQNetworkType.UNKNOWN;


    /**
     * Default constructor
     */
    public EQTechnologyKpiPart(){

        // Default constructor.
    }

    /**
     * Constructor from a network generation
     * @param technologyBearer network generation mapped to the bearer type
     */
    public EQTechnologyKpiPart(EQNetworkGeneration technologyBearer) {
        // The mapper's result is stored unchecked, so a null from it would bypass the UNKNOWN
        // default.
        mTechnologyBearer =  EnumMappers.NetworkGenerationMapper.generationToNetworkType(technologyBearer);
    }

    /**
     * Copy constructor
     * @param technologyKpiPart Technology kpi part
     */
    public EQTechnologyKpiPart(EQTechnologyKpiPart technologyKpiPart) {
        // Copies only the bearer; mId keeps its default, so the copy is stored as a new row with a
        // generated id.
        mTechnologyBearer = technologyKpiPart.mTechnologyBearer;
    }

    /**
     * Technologie bearer.
     * G2, G3, G4, ...
     */
    public EQNetworkType getTechnologyBearer() {
        return mTechnologyBearer;
    }

    /**
     * Technologie bearer.
     * G2, G3, G4, ...
     * @param technologyBearer Technology bearer
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setTechnologyBearer(EQNetworkType technologyBearer) {
        // A null bearer is stored as UNKNOWN, so this setter never leaves the field null.
        if (technologyBearer != null) {
            mTechnologyBearer = technologyBearer;
        } else {
            mTechnologyBearer = EQNetworkType.UNKNOWN;
        }
    }

    /**
     * Clears only the bearer; the row id is kept.
     */
    public void reset() {
        mTechnologyBearer = EQNetworkType.UNKNOWN;
    }

    /**
     * Get KPI technology bearer as proto constant
     * @return KPI technology bearer as proto constant
     */
    @Nullable
    public EQNetworkDetailedGeneration getProtoTechnologyBearerNorm() {
        // UNKNOWN is reported as null rather than its norm, so callers treat "no bearer known" as
        // absent; the null check guards against a bearer set by the ORM or the copy constructor.
        return mTechnologyBearer != null && !mTechnologyBearer.equals(EQNetworkType.UNKNOWN) ? mTechnologyBearer.getNorm() : null;
    }

    /**
     * Get KPI technology bearer key
     * @return KPI technology bearer key
     */
    @SuppressWarnings("UnusedDeclaration")
    @Nullable
    public Integer getProtoTechnologyBearerKey() {
        // Same rule as the norm getter: UNKNOWN and null both give a null key, never UNKNOWN's own
        // key.
        return mTechnologyBearer != null && !mTechnologyBearer.equals(EQNetworkType.UNKNOWN) ? mTechnologyBearer.getKey() : null;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public String toString() {
        // Unlike the proto getters, this prints UNKNOWN's key instead of null, and it throws if
        // the bearer is null.
        return String.valueOf(mTechnologyBearer.getKey());
    }

    /**
     * Format to string
     * @return human readable string format
     */
    @Override
    public String formatKpi()
    {
        // The formatted KPI is the bearer key, the same text as toString.
        return toString();
    }

    @Override
    public int getId() {
        return mId;
    }
}
