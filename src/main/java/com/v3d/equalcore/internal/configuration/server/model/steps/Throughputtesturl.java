/*
 * Describes one throughput test target read by Gson. Bearer and direction stay raw strings until a
 * getter maps them to enums. Contenttype, size, socket, timeout and type are plain ints that
 * default to 0 when absent, and url is null when missing.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

public class Throughputtesturl
{
	@SerializedName("bearer")
	@Expose
	@Nullable
	private String bearer;

	@SerializedName("contenttype")
	@Expose
	private int contenttype;
	
	@SerializedName("direction")
	@Expose
	@NonNull
	private String direction = "";
	
	@SerializedName("size")
	@Expose
	private int size;
	@SerializedName("socket")
	@Expose
	private int socket;
	@SerializedName("timeout")
	@Expose
	private int timeout;
	@SerializedName("type")
	@Expose
	private int type;
	@SerializedName("url")
	@Expose
	@Nullable
	private String url;

	@Nullable
	public EQNetworkDetailedGeneration getBearer()
	{
		// Maps the raw bearer string through the shared mapper on every call, with no caching; the
		// result may be null.
		return EnumMappers.NetworkGenerationMapper.detailedGenerationFromString(bearer);
	}

	public int getContenttype()
	{	
		return contenttype;
	}
	
	@NonNull
	public EQDirection getDirection()
	{
		// Calling equalsIgnoreCase on the literal keeps a null direction from throwing. "Do" maps
		// to INCOMING and "Up" to OUTGOING, whatever their case.
		if("do".equalsIgnoreCase(direction)) return EQDirection.INCOMING;
		if("up".equalsIgnoreCase(direction)) return EQDirection.OUTGOING;
		// Every other value gives UNKNOWN, the default empty string included.
		return EQDirection.UNKNOWN;
	}

	public int getSize()
	{
		return size;
	}

	public int getSocket()
	{
		return socket;
	}

	public int getTimeout()
	{	
		return timeout;
	}

	public int getType()
	{
		return type;
	}

	@Nullable
	public String getUrl()
	{
		return url;
	}
}
