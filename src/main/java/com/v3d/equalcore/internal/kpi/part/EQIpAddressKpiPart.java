/*
 * Holds the private and public IP addresses of a measurement, each with its protocol, as an
 * ORMLite-persisted row, plus a service-provider name that is kept only in memory. Values come in
 * through the setters and leave by three routes. The plain getters put "\N" in place of a missing
 * address. The Proto getters return null for a missing address, and for a protocol that is null,
 * UNKNOWN or UNSUPPORTED. toString, which formatKpi reuses as the KPI text, joins each address
 * with its protocol key using semicolons.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.internal.kpi.enums.EQIpProtocol;

@DatabaseTable(tableName = EQIpAddressKpiPart.TABLE_NAME)
public class EQIpAddressKpiPart  extends KpiPart
{

    public final static String TABLE_NAME = "ipaddress_kpipart";
    public final static String FIELD_ID = "ipaddress_part_id";
    
    @Override
    public String formatKpi()
    {
    	return this.toString();
    }

    /**
     * Class id sérial
     */
    private static final long serialVersionUID = 1L;
    
    
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * Stays null until setPrivateIpAddress runs; getPrivateIpAddress turns null into "\N" while
     * getProtoPrivateIpAddress passes it through unchanged.
     */
    @DatabaseField(columnName = "ipaddress_private_ip_address")
    private String mPrivateIpAddress = null;

    /**
     * Stored as the enum's integer form through DataType.ENUM_INTEGER; the UNKNOWN default lets
     * toString read a key even when no protocol was ever set.
     */
    @DatabaseField(columnName = "ipaddress_protocol_private_ip_address", dataType = DataType.ENUM_INTEGER)
    private EQIpProtocol mProtocolPrivateIpAddress = EQIpProtocol.UNKNOWN;

    @DatabaseField(columnName = "ipaddress_public_ip_address")
    private String mPublicIpAddress = null;
    
    @DatabaseField(columnName = "ipaddress_protocol_public_ip_address", dataType = DataType.ENUM_INTEGER)
    private EQIpProtocol mProtocolPublicIpAddress = EQIpProtocol.UNKNOWN;

	/**
	 * Carries no DatabaseField annotation, so it is not part of the table mapping and is not
	 * written with the other columns.
	 */
	@Nullable
	private String mInternetServiceProvider = null;

    public EQIpAddressKpiPart()
    {
    }
    
    /**
     * Return the private IPaddress
     * @return String "\N" if null
     */
    public String getPrivateIpAddress()
    {
	// Gives the two characters backslash and N for a missing address; toString goes through this
	// getter, so an unset address shows up as that marker in the KPI text.
	return (mPrivateIpAddress != null) ? mPrivateIpAddress:"\\N";
    }
    
    @Nullable
    public String getProtoPrivateIpAddress()
    {
    	return	mPrivateIpAddress;
    }
    
    @Nullable
    public Integer getProtoProtocolPrivateIpAddress()
    {
    	// Null, UNSUPPORTED and UNKNOWN all collapse to null, so a caller gets a key only when the
    	// protocol was actually determined.
    	if (mProtocolPrivateIpAddress == null || mProtocolPrivateIpAddress.equals(EQIpProtocol.UNSUPPORTED) 
    			|| mProtocolPrivateIpAddress.equals(EQIpProtocol.UNKNOWN))
    	{
    		return null;
    	}
    	else
    	{
    		return mProtocolPrivateIpAddress.getKey();	
    	}
    	
    }

    @Nullable
    public String getProtoPublicIpAddress()
    {
    	return	mPublicIpAddress;
    }
    
    @Nullable
    public Integer getProtoProtocolPublicIpAddress()
    {
    	// Same filtering as for the private protocol: null, UNSUPPORTED and UNKNOWN give null, and
    	// any other value gives its key.
    	if (mProtocolPublicIpAddress == null || mProtocolPublicIpAddress.equals(EQIpProtocol.UNSUPPORTED) 
    			|| mProtocolPublicIpAddress.equals(EQIpProtocol.UNKNOWN))
    	{
    		return null;
    	}
    	else
    	{
    		return mProtocolPublicIpAddress.getKey();	
    	}
    	
    }

    /**
     * Return private Protocol
     * @return protocol
     */
    public EQIpProtocol getProtocolPrivateIpAddress()
    {
	return mProtocolPrivateIpAddress;
    }
    
    
    /**
     * Return public Protocol
     *  @return protocol
     */
    public EQIpProtocol getProtocolPublicIpAddress()
    {
	return mProtocolPublicIpAddress;
    }
    
    
    /**
     * Return the public IPaddress
     * @return String "\N" if null
     */
    public String getPublicIpAddress()
    {
	return (mPublicIpAddress != null) ? mPublicIpAddress:"\\N";
    }
    
    /**
     * @param privateIp the private IP address
     */
    public void setPrivateIpAddress(String privateIp)
    {
	this.mPrivateIpAddress = privateIp;
    }
    
    /**
     * @param pp the protocol of the private IP address
     */
    public void setProtocolPrivateIpAddress(EQIpProtocol pp)
    {
	this.mProtocolPrivateIpAddress = pp;
    }
    
    /**
     * @param pipAddress the public IP address
     */
    public void setPublicIpAddress(String pipAddress)
    {
	this.mPublicIpAddress = pipAddress;
    }
    
    /**
     * @param pp the protocol of the public IP address
     */
    public void setProtocolPublicIpAddress(EQIpProtocol pp)
    {
	this.mProtocolPublicIpAddress = pp;
    }


	public void setInternetServiceProvider(@Nullable String mInternetServiceProvider)
	{
		this.mInternetServiceProvider = mInternetServiceProvider;
	}

	@Override public String toString()
    {
		// Writes four fields in the order private address, its protocol key, public address, its
		// protocol key. With nothing set this is "\N;k;\N;k", where k is the key of UNKNOWN.
		// getKey is called directly, so both protocols must be non-null here.
		return getPrivateIpAddress() + ";" + getProtocolPrivateIpAddress().getKey() + ";" +
				getPublicIpAddress() + ";" + getProtocolPublicIpAddress().getKey();
    }


	@Nullable
	public String getInternetServiceProvider()
	{
		return mInternetServiceProvider;
	}

	@Override
	public int getId()
	{
		return mId;
	}
}
