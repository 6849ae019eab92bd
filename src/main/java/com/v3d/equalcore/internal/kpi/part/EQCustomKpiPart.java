/*
 * Holds a database row of up to nine free-form custom values: three doubles, three integers and
 * three strings, all optional. Callers read and write the values through the EQCustomData getters
 * and setters. formatKpi turns the values into one semicolon-separated line. A copy constructor
 * duplicates a row, database id included.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.external.manager.result.data.EQCustomData;

/**
 * ORMLite maps each annotated field to a column of this table, and the annotation reads the name
 * from TABLE_NAME.
 */
@DatabaseTable(tableName = EQCustomKpiPart.TABLE_NAME)
public class EQCustomKpiPart extends KpiPart implements EQCustomData
{
    public static final String TABLE_NAME = "custom_kpipart";
    /**
     * Name of the generated id column, kept public so other code can refer to the column without
     * repeating the string.
     */
    public static final String FIELD_ID = "custom_kpipart_id";

    /**
     * Each of the nine custom slots starts as null, meaning unset, and stays null until its setter
     * is called.
     */
    @DatabaseField(columnName = "custom_double_1")
    private Double mCustomDouble1 = null;

    @DatabaseField(columnName = "custom_double_2")
    private Double mCustomDouble2 = null;

    @DatabaseField(columnName = "custom_double_3")
    private Double mCustomDouble3 = null;

    @DatabaseField(columnName = "custom_integer_1")
    private Integer mCustomInteger1 = null;

    @DatabaseField(columnName = "custom_integer_2")
    private Integer mCustomInteger2 = null;

    @DatabaseField(columnName = "custom_integer_3")
    private Integer mCustomInteger3 = null;

    @DatabaseField(columnName = "custom_string_1")
    private String mCustomString1 = null;

    @DatabaseField(columnName = "custom_string_2")
    private String mCustomString2 = null;

    @DatabaseField(columnName = "custom_string_3")
    private String mCustomString3 = null;

    /**
     * ORMLite assigns this id on insert; before that it keeps the int default of 0.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    @Override
    public String formatKpi()
    {
        // Delegates to toString, so any change to toString also changes the formatted KPI output.
        return toString();
    }

    @Nullable
    @Override
    public Double getCustomDouble1()
    {
        return mCustomDouble1;
    }

    @Nullable
    @Override
    public Double getCustomDouble2()
    {
        return mCustomDouble2;
    }

    @Nullable
    @Override
    public Double getCustomDouble3()
    {
        return mCustomDouble3;
    }

    @Nullable
    @Override
    public Integer getCustomInteger1()
    {
        return mCustomInteger1;
    }

    @Nullable
    @Override
    public Integer getCustomInteger2()
    {
        return mCustomInteger2;
    }

    @Nullable
    @Override
    public Integer getCustomInteger3()
    {
        return mCustomInteger3;
    }

    @Nullable
    @Override
    public String getCustomString1()
    {
        return mCustomString1;
    }

    @Nullable
    @Override
    public String getCustomString2()
    {
        return mCustomString2;
    }

    @Nullable
    @Override
    public String getCustomString3()
    {
        return mCustomString3;
    }

    @Override
    public int getId()
    {
        return mId;
    }

    @Override
    public void setCustomDouble1(Double pCustomDouble1)
    {
        mCustomDouble1 = pCustomDouble1;
    }

    @Override
    public void setCustomDouble2(Double pCustomDouble2)
    {
        mCustomDouble2 = pCustomDouble2;
    }

    @Override
    public void setCustomDouble3(Double pCustomDouble3)
    {
        mCustomDouble3 = pCustomDouble3;
    }

    @Override
    public void setCustomInteger1(Integer pCustomInteger1)
    {
        mCustomInteger1 = pCustomInteger1;
    }

    @Override
    public void setCustomInteger2(Integer pCustomInteger2)
    {
        mCustomInteger2 = pCustomInteger2;
    }

    @Override
    public void setCustomInteger3(Integer pCustomInteger3)
    {
        mCustomInteger3 = pCustomInteger3;
    }

    @Override
    public void setCustomString1(String pCustomString1)
    {
        mCustomString1 = pCustomString1;
    }

    @Override
    public void setCustomString2(String pCustomString2)
    {
        mCustomString2 = pCustomString2;
    }

    @Override
    public void setCustomString3(String pCustomString3)
    {
        mCustomString3 = pCustomString3;
    }

    @Override
    public String toString()
    {
        // The output order is all three integers, then the doubles, then the strings, which
        // differs from the order the fields are declared in. Nine values always give eight
        // semicolons, so a value's position marks its field even when it is null. For example,
        // with only mCustomInteger2 set to 7, the second segment is "7" and the other eight are
        // whatever nullSafeString returns for null.
        return StringUtils.nullSafeString(this.mCustomInteger1) + ";" +
                StringUtils.nullSafeString(this.mCustomInteger2) + ";" +
                StringUtils.nullSafeString(this.mCustomInteger3) + ";" +
                StringUtils.nullSafeString(this.mCustomDouble1) + ";" +
                StringUtils.nullSafeString(this.mCustomDouble2) + ";" +
                StringUtils.nullSafeString(this.mCustomDouble3) + ";" +
                StringUtils.nullSafeString(this.mCustomString1) + ";" +
                StringUtils.nullSafeString(this.mCustomString2) + ";" +
                StringUtils.nullSafeString(this.mCustomString3);
    }

    /**
     * ORMLite needs a public no-argument constructor to build instances when it reads rows.
     */
    public EQCustomKpiPart(){

    }

    /**
     * Copies mId as well as the values, so the copy refers to the same database row. Passing null
     * throws a NullPointerException at the first field access.
     */
    public EQCustomKpiPart(EQCustomKpiPart pCustomKpiPart) {
        this.mId = pCustomKpiPart.mId;
        this.mCustomDouble1 = pCustomKpiPart.mCustomDouble1;
        this.mCustomDouble2 = pCustomKpiPart.mCustomDouble2;
        this.mCustomDouble3 = pCustomKpiPart.mCustomDouble3;
        this.mCustomInteger1 = pCustomKpiPart.mCustomInteger1;
        this.mCustomInteger2 = pCustomKpiPart.mCustomInteger2;
        this.mCustomInteger3 = pCustomKpiPart.mCustomInteger3;
        this.mCustomString1 = pCustomKpiPart.mCustomString1;
        this.mCustomString2 = pCustomKpiPart.mCustomString2;
        this.mCustomString3 = pCustomKpiPart.mCustomString3;
    }
}
