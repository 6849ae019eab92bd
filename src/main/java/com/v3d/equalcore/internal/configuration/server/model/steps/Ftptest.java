/*
 * An FTP test step holding the list of ftptesturl targets that Gson reads; the empty-list default
 * means a step with no targets yields an empty list, not null.
 */
package com.v3d.equalcore.internal.configuration.server.model.steps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ftptest extends Step
{
	@SerializedName("ftptesturl")
	@Expose
	@NonNull
	private List<Ftptesturl> ftptesturl = new ArrayList<>();

	@NonNull
	public List<Ftptesturl> getFtptesturl()
	{	
		return ftptesturl;
	}

	public void setFtptesturl(@NonNull List<Ftptesturl> ftptesturl)
	{	
		this.ftptesturl = ftptesturl;
	}
}
