package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.provider.impl.connection.model.ApnModel;

/**
 * Class to manage APN information
 */
public class EQApnKpiPart extends KpiPart
{
	//Serializable ID
	private static final long serialVersionUID = 1L;
	
	//APN field
	@Nullable private ApnModel  mApn;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String formatKpi() {
		return toString();
	}

	@Nullable
	public ApnModel getApn() {
		return mApn;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getId() {
		// Always -1; this part has no database id.
		return -1;
	}

	/**
	 * Set current APN of device
	 * @param apn Apn information
	 */
	public void setApn(@NonNull ApnModel apn) {
		// The stored model is the caller's instance; changes made to it later show up here.
		this.mApn = apn;
	}
}
