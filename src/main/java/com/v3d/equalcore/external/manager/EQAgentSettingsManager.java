package com.v3d.equalcore.external.manager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Business logic for settings service */
public interface EQAgentSettingsManager extends EQManagerInterface{

    // ##############################################################################################
    // KPI OVERLOADING
    // ##############################################################################################

    /**
     * Allows to set a specific formula for any given KPI that is produced internally by the SDK.
     * The KPI name should follow one of the three possible patterns:
     *
     * <p>KPI - A call name - Scenario name
     *
     * <p>There is no way to discover all available KPIs at runtime and some KPIs are only related
     * to some specific features or service levels. If you overload a KPI that is never used, it
     * will of course be harmless.
     *
     * <p>By default, this overload mechanism is not enabled at all. To activate it on a per KPI
     * basis this API needs to be used.
     *
     * <p>At activation, if a formula is already set for the given KPI it will be replaced.
     *
     * <p>Each formula is managed with its own unique id.
     *
     * @param pKPIName KPI unique identifier
     * @param pUntypedFormula overridng formula
     * @param pFormulaID formula ID
     * @return a boolean value indicating if this overload was or not set
     */
    boolean overloadKpi(
            @NonNull String pKPIName,
            @NonNull EQKpiOverloadInterface pUntypedFormula,
            int pFormulaID);

    /**
     * @param pKPIName KPI unique identifier
     * @param pUntypedFormula overridng formula
     * @return a boolean value indicating if this overload was or not set
     */
    boolean overloadKpi(
            @NonNull String pKPIName,
            @NonNull EQKpiOverloadInterface pUntypedFormula);

    /**
     * This call defines the formula in a different way. If pEnableFormulaByDefault is set to true,
     * the behavior is the same as when simply overloadKpi is used. If
     * pEnableFormulaByDefault is set to false, the provided formula is not enabled by default.
     *
     * @param pKPIName KPI unique identifier
     * @param pUntypedFormula overridng formula
     * @param pEnableFormulaByDefault whether init or not
     * @return a boolean value indicating if this overload was or not set
     */
    boolean overloadKpi(
            @NonNull String pKPIName,
            @NonNull EQKpiOverloadInterface pUntypedFormula,
            boolean pEnableFormulaByDefault);

    /**
     * This call defines the formula in a different way. If pEnableFormulaByDefault is set to true,
     * the behavior is the same as when simply overloadKpi is used. If
     * pEnableFormulaByDefault is set to false, the provided formula is not enabled by default.
     *
     * @param pKPIName KPI unique identifier
     * @param pUntypedFormula overridng formula
     * @param pEnableFormulaByDefault whether init or not
     * @param pFormulaID formula ID
     * @return a boolean value indicating if this overload was or not set
     */
    boolean overloadKpi(
            @NonNull String pKPIName,
            @NonNull EQKpiOverloadInterface pUntypedFormula,
            boolean pEnableFormulaByDefault,
            int pFormulaID);

    /**
     * This call removes the previously overriding formula. The use of the wildcard is possible.
     *
     * @param pKPIName KPI unique identifier
     * @param pFormulaID formula ID
     * @return boolean which indicates if a formula was removed (true) or not (false)
     */
    boolean removeOverloadedKpi(@NonNull String pKPIName, int pFormulaID);

    /**
     * This call removes the previously overriding formula. Wildcard: '?' may be used
     *
     * @param pKPIName KPI unique identifier
     * @return boolean which indicates if a formula was removed (true) or not (false)
     */
    boolean removeOverloadedKpi(@NonNull String pKPIName);

    /**
     * Indicates if a KPI could be possibly overloaded. This return true if a formula was set but
     * than is not guaranteed to be applied.
     *
     * @param pKpiName KPI unique identifier
     * @return boolean which indicates if Indicates if a KPI could be possibly overloaded (true) or
     *     not (false)
     */
    boolean isOverloadedKpi(@NonNull String pKpiName);

    /**
     * Indicates if a KPI could be possibly overloaded. This return true if a formula was set but
     * than is not guaranteed to be applied.
     *
     * @param pKpiName KPI unique identifier
     * @return boolean which indicates if a KPI could be possibly overloaded (true) or not (false)
     */
    boolean isOverloadedKpi(@NonNull String pKpiName, int pFormulaID);

    // ##############################################################################################
    // CUSTOM FIELDS
    // ##############################################################################################

    /** Constant used by {@link #setCustomInt(int, int)} for the custom integer field 1 */
    int CUSTOM_FIELD_INTEGER_01 = 0;

    /** Constant used by {@link #setCustomInt(int, int)} for the custom integer field 2 */
    int CUSTOM_FIELD_INTEGER_02 = 1;

    /** Constant used by {@link #setCustomInt(int, int)} for the custom integer field 3 */
    int CUSTOM_FIELD_INTEGER_03 = 2;

    /**
     * Mode used for the options {@link #setCustomInt(int, int)} and {@link #removeCustomInt(int)}
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // The integer field selectors are the indexes 0 to 2; the double and string selectors
            // reuse 0 to 2, so the value alone does not say which field type is meant and the
            // matching setter or getter must be used.
            CUSTOM_FIELD_INTEGER_01,
            CUSTOM_FIELD_INTEGER_02,
            CUSTOM_FIELD_INTEGER_03
    })
    @interface CustomFieldInteger {}

    /** Constant used by {@link #setCustomDouble(int, double)} for the custom double field 1 */
    int CUSTOM_FIELD_DOUBLE_01 = 0;

    /** Constant used by {@link #setCustomDouble(int, double)} for the custom double field 2 */
    int CUSTOM_FIELD_DOUBLE_02 = 1;

    /** Constant used by {@link #setCustomDouble(int, double)} for the custom double field 3 */
    int CUSTOM_FIELD_DOUBLE_03 = 2;

    /**
     * Mode used for the options {@link #setCustomDouble(int, double)} and {@link
     * #removeCustomDouble(int)}
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // Same 0 to 2 indexes as the integer fields, kept separate only by this annotation and
            // the double methods that use it.
            CUSTOM_FIELD_DOUBLE_01,
            CUSTOM_FIELD_DOUBLE_02,
            CUSTOM_FIELD_DOUBLE_03
    })
    @interface CustomFieldDouble {}

    /** Constant used by {@link #setCustomString(int, String)} for the custom string field 1 */
    int CUSTOM_FIELD_STRING_01 = 0;

    /** Constant used by {@link #setCustomString(int, String)} for the custom string field 2 */
    int CUSTOM_FIELD_STRING_02 = 1;

    /** Constant used by {@link #setCustomString(int, String)} for the custom string field 3 */
    int CUSTOM_FIELD_STRING_03 = 2;

    /**
     * Mode used for the options {@link #setCustomString(int, String)} and {@link
     * #removeCustomString(int)}
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // Same 0 to 2 indexes as the other custom fields; the @IntDef is checked only by lint
            // at compile time, since its retention is SOURCE, so other ints still reach the
            // methods at runtime.
            CUSTOM_FIELD_STRING_01,
            CUSTOM_FIELD_STRING_02,
            CUSTOM_FIELD_STRING_03
    })
    @interface CustomFieldString {}

    /**
     * Set the integer custom field
     *
     * @param pField the selected field
     * @param pValue the value to set
     * @return true in case of success
     */
    boolean setCustomInt(@CustomFieldInteger int pField, int pValue);

    /**
     * Set the double custom field
     *
     * @param pField the selected field
     * @param pValue the value to set
     * @return true in case of success
     */
    boolean setCustomDouble(@CustomFieldDouble int pField, double pValue);

    /**
     * Set the string custom field
     *
     * @param pField the selected field
     * @param pValue the value to set
     * @return true in case of success
     */
    boolean setCustomString(@CustomFieldString int pField, @NonNull String pValue);

    /**
     * Get the integer custom field
     *
     * @param pField the selected field
     * @param pDefaultReturnValue the default value that is returned by the agent if no information
     *     found
     * @return the custom field
     */
    int getCustomInt(@CustomFieldInteger int pField, int pDefaultReturnValue);

    /**
     * Get the double custom field
     *
     * @param pField the selected field
     * @param pDefaultReturnValue the default value that is returned by the agent if no information
     *     found
     * @return the custom field
     */
    double getCustomDouble(@CustomFieldDouble int pField, double pDefaultReturnValue);

    /**
     * Get the string custom field
     *
     * @param pField the selected field
     * @param pDefaultReturnValue the default value that is returned by the agent if no information
     *     found
     * @return the custom field
     */
    @NonNull
    String getCustomString(@CustomFieldString int pField, String pDefaultReturnValue);

    /**
     * Remove the custom field
     *
     * @param pField the selected field
     * @return true in case of success, false otherwise.
     */
    boolean removeCustomInt(@CustomFieldInteger int pField);

    /**
     * Remove the custom field
     *
     * @param pField the selected field
     * @return true in case of success, false otherwise.
     */
    boolean removeCustomDouble(@CustomFieldDouble int pField);

    /**
     * Remove the custom field
     *
     * @param pField the selected field
     * @return true in case of success, false otherwise.
     */
    boolean removeCustomString(@CustomFieldString int pField);

    // ##############################################################################################
    // SETTINGS
    // ##############################################################################################

    /**
     * Get the enable status of the Lambert 2 internal computation
     *
     * @return true, if computations are done
     */
    boolean isLambert2Enabled();

    /**
     * Enable, or not the Lambert 2 internal computation
     *
     * @param pEnable true is enabled
     */
    void setLambert2Enabled(boolean pEnable);

    /**
     * If the HTTPS is enable for data spooler uploads
     */
    boolean isHttpEncryptionEnabled();
}
