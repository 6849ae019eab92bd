/*
 * Describes one FTP test target as Gson reads it. Bearer and direction are kept as raw strings and
 * turned into enums only when read. Login, password, size, timeout and url are returned unchanged.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

public class Ftptesturl
{
	@SerializedName("bearer")
	@Expose
	@Nullable
	private String bearer;

	@SerializedName("direction")
	@Expose
	@NonNull
	private String direction = "";
	
	@SerializedName("login")
	@Expose
	@Nullable
	private String login;

	@SerializedName("password")
	@Expose
	@Nullable
	private String password;

	@SerializedName("size")
	@Expose
	private int size;

	@SerializedName("timeout")
	@Expose
	private int timeout;

	@SerializedName("url")
	@Expose
	@Nullable
	private String url;

	@Nullable
	public EQNetworkDetailedGeneration getBearer()
	{
		// Converts the raw bearer string through the shared mapper on every call; the result is
		// not cached and may be null.
		return EnumMappers.NetworkGenerationMapper.detailedGenerationFromString(bearer);
	}

	@NonNull
	public EQDirection getDirection()
	{
		// The literal is the receiver, so a null direction gives false instead of throwing. The
		// match ignores case, so "DO" and "do" both give INCOMING.
		if("do".equalsIgnoreCase(direction)) return EQDirection.INCOMING;
		if("up".equalsIgnoreCase(direction)) return EQDirection.OUTGOING;
		// Any other value gives UNKNOWN, including the default empty string or null; for example
		// "down" is not "do" and maps here.
		return EQDirection.UNKNOWN;
	}

	@Nullable
	public String getLogin()
	{
		return login;
	}

	@Nullable
	public String getPassword()
	{
		return password;
	}

	public int getSize()
	{
		return size;
	}

	public int getTimeout()
	{
		return timeout;
	}

	@Nullable
	public String getUrl()
	{
		return url;
	}
}
