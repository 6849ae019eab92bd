/*
 * Holds one record describing the device and the app for a KPI, and ORMLite persists it into the
 * device_kpipart table through the annotated fields. Values arrive only through setters, and the
 * class computes nothing beyond formatting. formatKpi delegates to toString, which writes 21
 * semicolon-separated values in a fixed order, formats disk figures with UK-locale patterns and
 * passes text through StringUtils. The getProto accessors return the raw fields, nulls included,
 * and they also reach values the semicolon line leaves out, such as screen size, permissions,
 * opt-in, multi-app and the cluster id error. The agreement part and the current SIM count have no
 * column annotation, so they live only in memory.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.internal.enums.Permissions;
import com.v3d.equalcore.internal.kpi.naming.DeviceDatabaseNaming;
import com.v3d.equalcore.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Device information part of a KPI
 *
 */
@DatabaseTable(tableName = "device_kpipart")
public class EQDeviceKpiPart extends KpiPart implements DeviceDatabaseNaming
{

    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = 1;

    /**
     * Outcome code for the cluster id. One value is kept per record in mClusterIdError, and
     * getProtoClusterIdError returns it unchanged.
     */
    public enum ClusterIdError
    {
        /**
         * Every new record starts with this value through the field initializer, so a record whose
         * setter is never called reports it.
         */
        SUCCESS,
        MISSING_PERMISSION,
        INVALID_IMEI,
        MISSING_ALGORITHM,
    }

    /** Id of database **/
    @DatabaseField(columnName = "device_part_id", generatedId = true)
    private int mId;

    /** Device manufacturer **/
    @DatabaseField(columnName = "device_manufacturer")
    private String mManufacturer = null;

    /** Model of the device **/
    @DatabaseField(columnName = "device_model")
    private String mModel = null;

    /** OS version **/
    @DatabaseField(columnName = "device_os_verison")
    private String mOsVersion = null;

    /** OS build **/
    @DatabaseField(columnName = "device_os_build")
    private String mOsBuild = null;

    /**
     * Uses the Integer wrapper rather than int, so an unknown value stays null in the column and
     * in getProtoOsSdkVersion instead of reading as 0.
     */
    @DatabaseField(columnName = "device_os_sdk_version")
    private Integer mOsSdkVersion = null;

    @DatabaseField(columnName = "device_kernel_version")
    private String mKernelVersion = null;

    @DatabaseField(columnName = "device_radio_layer_version")
    private String mRadioLayerVersion = null;

    @DatabaseField(columnName = "device_firmware")
    private String mFirmware = null;

    /**
     * Stored and emitted as whatever Integer the caller sets, and left null when unset.
     */
    @DatabaseField(columnName = "device_root")
    private Integer mRoot = null;

    @DatabaseField(columnName = "device_uid")
    private String mDeviceUID = null;

    /**
     * The raw value stays null when unknown. getDeviceIMEI puts backslash-N in its place for
     * toString, while getProtoDeviceIMEI returns the null itself.
     */
    @DatabaseField(columnName = "device_imei")
    private String mDeviceIMEI = null;

    /**
     * This field has no initializer, so the constructor sets it to null explicitly.
     */
    @DatabaseField(columnName = "device_number_of_sim_slot")
    private Integer mDeviceNumberOfSimSlot;

    /**
     * toString formats this with the "###" pattern, which rounds the fraction away, so 87.6 is
     * written as "88".
     */
    @DatabaseField(columnName = "device_relative_free_internal_hdd_space")
    private Double mRelativeFreeInternalHddSpace = null;

    /**
     * toString writes this with at most two decimals, so 3.14159 becomes "3.14".
     */
    @DatabaseField(columnName = "device_internal_free_hdd_space")
    private Double mInternalFreeHddSpace = null;

    @DatabaseField(columnName = "device_internal_total_hdd_size")
    private Double mInternalTotalHddSize = null;

    /** Version code of the application **/
    @DatabaseField(columnName = "device_dqa_version_code")
    private Integer mDqaVersionCode = null;

    /** Version name of the application **/
    @DatabaseField(columnName = "device_dqa_version_name")
    private String mDqaVersionName = null;

    /**
     * Never written on its own: toString and getProtoDqaVersionName both append it after the
     * version name and a hyphen.
     */
    @DatabaseField(columnName = "device_dqa_type")
    private String mDqaType = null;


    /** Version of the config **/
    @DatabaseField(columnName = "device_config_version")
    private Long mConfigVersion = null;

    /** EQ app name **/
    @DatabaseField(columnName = "device_application_name")
    private String mApplicationName = null;

    /** EQ app provider **/
    @DatabaseField(columnName = "device_application_provider")
    @Nullable
    private Integer mApplicationProvider = null;

    /** SDK version **/
    @DatabaseField(columnName = "device_sdk_version")
    private String mSdkVersion = null;

    //------------------------------
    // DEVICE IDENTITY
    //------------------------------

    /** Type allocation code **/
    @DatabaseField(columnName = "device_type_allocation_code")
    private String mTypeAllocationCode = null;

    /**
     * ENUM_STRING stores the constant's name as text, so renaming a ClusterIdError constant makes
     * stored rows no longer match it when they are read back.
     */
    @DatabaseField(columnName = "device_cluster_id_error", dataType = DataType.ENUM_STRING)
    private ClusterIdError mClusterIdError = ClusterIdError.SUCCESS;

    /**
     * A primitive long, so it is never null. setPermissions replaces the whole mask rather than
     * adding bits to it.
     */
    @DatabaseField(columnName = "device_permissions")
    private long mPermissions;

    /**
     * Not part of the toString line, and read only through getProtoOptIn.
     */
    @DatabaseField(columnName = "device_opt_in")
    private Integer mOptIn;

    /**
     * Not part of the toString line, and read only through getProtoMultiApp.
     */
    @DatabaseField(columnName = "device_multi_app")
    private Integer mMultiApp;

    /**
     * Has no DatabaseField annotation, so ORMLite neither writes it nor reads it back, and a
     * record loaded from the table has it null until setAgreementKpiPart is called.
     */
    @Nullable
    private AgreementKpiPart mAgreementKpiPart = null;

    /**
     * The three screen fields are persisted but read only through the proto getters, and toString
     * omits them.
     */
    @DatabaseField(columnName = "device_screen_width")
    private Integer mScreenWidth;

    @DatabaseField(columnName = "device_screen_height")
    private Integer mScreenHeight;

    @DatabaseField(columnName = "device_screen_density")
    private Integer mScreenDensity;

    /**
     * Has no column annotation, so like the agreement part it is lost after a database round trip.
     */
    @Nullable
    private Integer mCurrentSimCount;


    /**
     * Constructor
     */
    public EQDeviceKpiPart()
    {
        // Sets the optional fields to null and the permissions to the NONE mask. ORMLite also
        // builds rows it reads back through this no-argument constructor and then overwrites the
        // persisted fields.
        mDeviceNumberOfSimSlot = null;
        // The starting mask is whatever Permissions reports for Flag.NONE rather than a literal,
        // so it follows any change to that mapping.
        mPermissions = Permissions.getPermissionMask(Permissions.Flag.NONE);
        mAgreementKpiPart = null;
        mCurrentSimCount = null;
        mOsSdkVersion = null;
        mRadioLayerVersion = null;
        mFirmware = null;
        mRoot = null;
        mDeviceUID = null;
    }

    /**
     * @return the mId
     */
    @Override
    public int getId()
    {
        // Stays 0, the int default, until ORMLite inserts the row and fills in the generated id.
        return mId;
    }

    /**
     * @return the mManufacturer
     */
    public String getManufacturer()
    {
        return mManufacturer;
    }

    /**
     * @return the mModel
     */
    public String getModel()
    {
        return mModel;
    }

    /**
     * @return the mOsVersion
     */
    public String getOsVersion()
    {
        return mOsVersion;
    }

    /**
     * @param manufacturer the manufacturer to set
     */
    public void setManufacturer(String manufacturer)
    {
        this.mManufacturer = manufacturer;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model)
    {
        this.mModel = model;
    }

    /**
     * @param osVersion the OS version to set
     */
    public void setOsVersion(String osVersion)
    {
        this.mOsVersion = osVersion;
    }

    public String getDqaVersionName() {
        return mDqaVersionName;
    }
    public void setDqaVersionName(String dqaVersionName) {
        this.mDqaVersionName = dqaVersionName;
    }

    public String getDqaType() {
        return mDqaType;
    }

    public void setDqaType(String dqaType) {
        this.mDqaType = dqaType;
    }

    /**
     * To string
     */
    @Override
    public String toString()
    {
        // Use UK format to have English number
        DecimalFormat df = (DecimalFormat)NumberFormat.getInstance(Locale.UK);
        // With the UK locale this pattern uses a period as the decimal mark, no grouping and at
        // most two fraction digits, and it drops trailing zeros, so 2.50 prints as "2.5".
        df.applyPattern("###.##");

        DecimalFormat intFormat = (DecimalFormat)NumberFormat.getInstance(Locale.UK);
        // Same locale with no fraction digits, used only for the relative free space value.
        intFormat.applyPattern("###");

        StringBuffer buf = new StringBuffer();

        // OS type
        buf.append(mOs).append(";");
        // From here on a value's place in the line is the only thing that identifies it. Adding,
        // removing or reordering an append shifts every later value for whatever reads the line.
        buf.append(StringUtils.escape((Object) mModel)).append(";");
        buf.append(StringUtils.escape((Object) mOsVersion)).append(";");
        buf.append(StringUtils.escape((Object) mOsBuild)).append(";");
        buf.append(StringUtils.escape(mOsSdkVersion)).append(";");
        buf.append(StringUtils.escape((Object) mKernelVersion)).append(";");
        buf.append(StringUtils.escape((Object) mRadioLayerVersion)).append(";");
        buf.append(StringUtils.escape((Object) mManufacturer)).append(";");
        buf.append(StringUtils.escape((Object) mFirmware)).append(";");
        buf.append(StringUtils.escape(mRoot)).append(";");
        buf.append(StringUtils.escape((Object) mDeviceUID)).append(";");
        // Goes through getDeviceIMEI rather than the field, so a missing IMEI is written as
        // backslash-N.
        buf.append(StringUtils.escape((Object) getDeviceIMEI())).append(";");
        // The null check writes an empty value instead of passing null to DecimalFormat.format, so
        // the separator count stays the same.
        buf.append(mRelativeFreeInternalHddSpace != null ? StringUtils.nullSafeString(intFormat.format(mRelativeFreeInternalHddSpace)): "").append(";");
        buf.append(mInternalFreeHddSpace != null ? StringUtils.nullSafeString(df.format(mInternalFreeHddSpace)): "").append(";");
        buf.append(mInternalTotalHddSize != null ? StringUtils.nullSafeString(df.format(mInternalTotalHddSize)): "").append(";");
        buf.append(StringUtils.nullSafeString(mDqaVersionCode)).append(";");
        // Java string concatenation writes a null operand as "null", so version "4.2" with no type
        // gives "4.2-null".
        buf.append(mDqaVersionName+"-"+mDqaType).append(";");
        buf.append(StringUtils.nullSafeString(mConfigVersion)).append(";");
        buf.append(StringUtils.escape((Object) mApplicationName)).append(";");
        buf.append(StringUtils.nullSafeString(mApplicationProvider)).append(";");
        // Last value, written with no trailing separator, giving 21 values joined by 20
        // semicolons.
        buf.append(StringUtils.nullSafeString(mSdkVersion));

        return buf.toString();
    }

    @Override
    public String formatKpi() {
        // The KPI output is exactly the toString line, so any change to toString changes this
        // output too.
        return toString();
    }

    public String getDeviceIMEI() {
        // The Java literal is the two characters backslash and N, returned in place of a null
        // IMEI.
        return mDeviceIMEI == null ? "\\N" : mDeviceIMEI;
    }

    public String getSdkVersion() {
        // Applies the same backslash-N substitution as getDeviceIMEI, although toString calls
        // nullSafeString on the raw field rather than this getter.
        return mSdkVersion != null ? mSdkVersion : "\\N";
    }

    //---------------------------------
    // GETTERS & SETTERS PROTO BUFFERS
    //---------------------------------

    private final int mOs = 3;

    @Nullable
    public String getProtoApplicationName() {
        return mApplicationName;
    }
    @Nullable
    public Integer getProtoApplicationProvider() {
        return mApplicationProvider;
    }

    @NonNull
    public ClusterIdError getProtoClusterIdError() {
        return mClusterIdError;
    }
    @Nullable
    public Long getProtoConfigVersion() {
        return mConfigVersion;
    }

    @Nullable
    public String getProtoDeviceIMEI() {
        return mDeviceIMEI;
    }
    @Nullable
    public Integer getProtoDeviceNumberOfSimSlot() {
        return mDeviceNumberOfSimSlot;
    }

    @Nullable
    public String getProtoDeviceUID() {
        return mDeviceUID;
    }

    @Nullable
    public Integer getProtoDqaVersionCode() {
        return mDqaVersionCode;
    }

    @Nullable
    public String getProtoDqaVersionName() {
        // Joins name and type with a hyphen exactly as toString does, so null parts appear as the
        // text "null".
        return mDqaVersionName+"-"+mDqaType;
    }

    @Nullable
    public String getProtoFirmware() {
        return mFirmware;
    }

    @Nullable
    public Double getProtoInternalFreeHddSpace() {
        return mInternalFreeHddSpace;
    }

    @Nullable
    public Double getProtoInternalTotalHddSize() {
        return mInternalTotalHddSize;
    }

    @Nullable
    public String getProtoKernelVersion() {
        return mKernelVersion;
    }

    @Nullable
    public String getProtoManufacturer() {
        return mManufacturer;
    }

    @Nullable
    public String getProtoModel() {
        return mModel;
    }

    @Nullable
    public Integer getProtoMultiApp() {
        return mMultiApp;
    }

    @Nullable
    public Integer getProtoOptIn() {
        return mOptIn;
    }

    @Nullable
    public String getProtoOsBuild() {
        return mOsBuild;
    }

    @Nullable
    public Integer getProtoOsSdkVersion() {
        return mOsSdkVersion;
    }

    /**
     * Returns the fixed value of mOs, which is also the first value written by toString.
     */
    public int getProtoOs() {
        return mOs;
    }

    @Nullable
    public String getProtoOsVersion() {
        return mOsVersion;
    }

    /**
     * A primitive, so there is no null case, unlike most other proto getters.
     */
    public long getProtoPermissions() {
        return mPermissions;
    }

    @Nullable
    public String getProtoRadioLayerVersion() {
        return mRadioLayerVersion;
    }

    @Nullable
    public Double getProtoRelativeFreeInternalHddSpace() {
        return mRelativeFreeInternalHddSpace;
    }

    @Nullable
    public Integer getProtoRoot() {
        return mRoot;
    }

    @Nullable
    public Integer getProtoScreenDensity() {
        return mScreenDensity;
    }

    @Nullable
    public Integer getProtoScreenHeight() {
        return mScreenHeight;
    }

    @Nullable
    public Integer getProtoScreenWidth() {
        return mScreenWidth;
    }

    @Nullable
    public String getProtoSdkVersion() {
        return mSdkVersion;
    }

    /**
     * Not part of the toString line and carries no nullability annotation, and it returns null
     * until setTypeAllocationCode is called.
     */
    public String getProtoTypeAllocationCode() {
        return mTypeAllocationCode;
    }

    public void setApplicationName(final String applicationName) {
        mApplicationName = applicationName;
    }

    public void setApplicationProvider(@Nullable final Integer applicationProvider) {
        mApplicationProvider = applicationProvider;
    }

    public void setClusterIdError(final ClusterIdError clusterIdError) {
        mClusterIdError = clusterIdError;
    }

    public void setConfigVersion(final Long configVersion) {
        mConfigVersion = configVersion;
    }

    public void setDeviceIMEI(final String deviceIMEI) {
        mDeviceIMEI = deviceIMEI;
    }

    public void setDeviceNumberOfSimSlot(@Nullable final Integer deviceNumberOfSimSlot) {
        mDeviceNumberOfSimSlot = deviceNumberOfSimSlot;
    }

    public void setDeviceUID(final String deviceUID) {
        mDeviceUID = deviceUID;
    }

    public void setDqaVersionCode(final Integer dqaVersionCode) {
        mDqaVersionCode = dqaVersionCode;
    }

    /**
     * This value is not persisted, so it must be set again on any record read from the table.
     */
    public void setAgreementKpiPart(@Nullable final AgreementKpiPart agreementKpiPart) {
        mAgreementKpiPart = agreementKpiPart;
    }

    @Nullable
    public AgreementKpiPart getAgreementKpiPart() {
        return mAgreementKpiPart;
    }

    public void setFirmware(final String firmware) {
        mFirmware = firmware;
    }

    public void setInternalFreeHddSpace(final Double internalFreeHddSpace) {
        mInternalFreeHddSpace = internalFreeHddSpace;
    }

    public void setInternalTotalHddSize(final Double internalTotalHddSize) {
        mInternalTotalHddSize = internalTotalHddSize;
    }

    public void setKernelVersion(final String kernelVersion) {
        mKernelVersion = kernelVersion;
    }

    public void setMultiApp(final Integer multiApp) {
        mMultiApp = multiApp;
    }

    public void setOptIn(final Integer optIn) {
        mOptIn = optIn;
    }

    public void setOsBuild(final String osBuild) {
        mOsBuild = osBuild;
    }

    public void setOsSdkVersion(final Integer osSdkVersion) {
        mOsSdkVersion = osSdkVersion;
    }

    /**
     * Overwrites the whole mask, including the NONE mask set by the constructor.
     */
    public void setPermissions(final long permissions) {
        mPermissions = permissions;
    }

    public void setRadioLayerVersion(final String radioLayerVersion) {
        mRadioLayerVersion = radioLayerVersion;
    }

    public void setRelativeFreeInternalHddSpace(final Double relativeFreeInternalHddSpace) {
        mRelativeFreeInternalHddSpace = relativeFreeInternalHddSpace;
    }

    public void setRoot(final Integer root) {
        mRoot = root;
    }

    public void setScreenDensity(final Integer screenDensity) {
        mScreenDensity = screenDensity;
    }

    public void setScreenHeight(final Integer screenHeight) {
        mScreenHeight = screenHeight;
    }

    public void setScreenWidth(final Integer screenWidth) {
        mScreenWidth = screenWidth;
    }

    public void setSdkVersion(final String sdkVersion) {
        mSdkVersion = sdkVersion;
    }

    public void setTypeAllocationCode(final String typeAllocationCode) {
        mTypeAllocationCode = typeAllocationCode;
    }

    /**
     * Returns null both when unset and after a database load, since the field has no column.
     */
    @Nullable
    public Integer getCurrentSimCount() {
        return mCurrentSimCount;
    }

    public void setCurrentSimCount(@Nullable final Integer currentSimCount) {
        mCurrentSimCount = currentSimCount;
    }
}
