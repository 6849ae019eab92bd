/*
 * Mutable container for one live snapshot of device measurements: battery, SIMs, radio, Wi-Fi,
 * location, beacon, gateway, network generation and network information. It can cross process
 * boundaries as a Parcelable. Setters fill the fields, and the getters return them as they are,
 * null when never set, except the SIM list. writeToParcel and the Parcel constructor share a fixed
 * field order and must be changed together.
 */
package com.v3d.equalcore.internal.agent;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.result.data.common.EQBeacon;
import com.v3d.equalcore.external.manager.result.data.common.EQGateway;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.common.EQNetworkInformation;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.common.EQWiFi;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.List;

public class EQLiveDataImpl implements EQLiveData {

	public EQBattery battery;

	public EQSim sim;

	public EQRadio radio;

	public EQWiFi wiFi;

	public EQLocation location;

	public EQBeacon beacon;

	/**
	 * Sent as its enum ordinal, so both ends of a parcel need the same EQNetworkGeneration
	 * constant order.
	 */
	public EQNetworkGeneration networkGeneration;

	public EQWifiAccessPoints wifiAccessPoints;

    public List<EQSim> sims;

    public EQGateway gateway;

    public EQNetworkInformation networkInformation;

	public EQLiveDataImpl() {
		this.sims = new ArrayList<>();
	}

	@Nullable
	@Override
	public EQBattery getBattery() {
		return battery;
	}

	@Nullable
	@Override
	public EQBeacon getBeacon() {
		return beacon;
	}

    @Nullable
    @Override
    public EQGateway getGateway() {
        return gateway;
    }

	@Nullable
	@Override
	public EQLocation getLocation() {
		return location;
	}

	@Nullable
	@Override
	public EQNetworkGeneration getNetworkTechnology() {
		return networkGeneration;
	}

    @Nullable
    @Override
    public EQNetworkInformation getNetworkInformation() {
        return networkInformation;
    }

    @Nullable
	@Override
	public EQRadio getRadio() {
		return radio;
	}

    @Nullable
	@Override
	public EQSim getSim() {
		return sim;
	}

    @NonNull
    @Override
    public List<EQSim> getSims() {
        // Returns the stored list itself, so changes a caller makes to it show up in this object.
        return sims;
    }

    @Nullable
	@Override
	public EQWiFi getWiFi() {
		return wiFi;
	}

	@Nullable
	@Override
	public EQWifiAccessPoints getWifiAccessPoints() {
		return wifiAccessPoints;
	}

	public void setBattery(@Nullable EQBattery battery) {
		this.battery = battery;
	}

	public void setBeacon(@Nullable EQBeacon beacon) {
		this.beacon = beacon;
	}

    public void setGateway(@Nullable EQGateway gateway) {
        this.gateway = gateway;
    }

	public void setLocation(@Nullable EQLocation location) {
		this.location = location;
	}

	public void setNetworkInformation(@Nullable EQNetworkInformation networkInformation) {
		this.networkInformation = networkInformation;
	}

	public void setRadio(@Nullable EQRadio radio) {
		this.radio = radio;
	}

	public void setSim(@Nullable EQSim sim) {
		this.sim = sim;
	}

    public void setSims(@NonNull List<EQSim> sims) {
        // Keeps the caller's list itself, so later changes to it are visible through getSims.
        this.sims = sims;
    }

	public void setWiFi(@Nullable EQWiFi wiFi) {
		this.wiFi = wiFi;
	}

	public void setWifiAccessPoints(@Nullable EQWifiAccessPoints wifiAccessPoints) {
		this.wifiAccessPoints = wifiAccessPoints;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the wire format. The Parcel constructor reads the same eleven
		// values in exactly this sequence, so a new field must be added at the same position in
		// both places.
		dest.writeParcelable(this.battery, flags);
		dest.writeParcelable(this.sim, flags);
		dest.writeParcelable(this.radio, flags);
		dest.writeParcelable(this.wiFi, flags);
		dest.writeParcelable(this.location, flags);
		dest.writeParcelable(this.beacon, flags);
		// Null is written as -1, which no ordinal can be. For example, the third constant goes out
		// as 2.
		dest.writeInt(this.networkGeneration == null ? -1 : this.networkGeneration.ordinal());
		dest.writeParcelable(this.wifiAccessPoints, flags);
        // Written with writeTypedList, so the reader must use createTypedArrayList with
        // EQSim.CREATOR rather than readParcelable.
        dest.writeTypedList(this.sims);
        dest.writeParcelable(this.gateway, flags);
        dest.writeParcelable(this.networkInformation, flags);
	}

	public EQLiveDataImpl(Parcel in) {
		// ParcelCompat uses the typed readParcelable overload where the platform offers it and the
		// older loader-only one otherwise. Each read names its class and that class's loader.
		this.battery = ParcelCompat.readParcelable(in, EQBattery.class.getClassLoader(), EQBattery.class);
		this.sim = ParcelCompat.readParcelable(in, EQSim.class.getClassLoader(), EQSim.class);
		this.radio = ParcelCompat.readParcelable(in, EQRadio.class.getClassLoader(), EQRadio.class);
		this.wiFi = ParcelCompat.readParcelable(in, EQWiFi.class.getClassLoader(), EQWiFi.class);
		this.location = ParcelCompat.readParcelable(in, EQLocation.class.getClassLoader(), EQLocation.class);
		this.beacon = ParcelCompat.readParcelable(in, EQBeacon.class.getClassLoader(), EQBeacon.class);
		int tmpNetworkGeneration = in.readInt();
		// Any value other than -1 that lies outside the enum's ordinal range throws
		// ArrayIndexOutOfBoundsException.
		this.networkGeneration = tmpNetworkGeneration == -1 ? null : EQNetworkGeneration.values()[tmpNetworkGeneration];
		this.wifiAccessPoints = ParcelCompat.readParcelable(in, EQWifiAccessPoints.class.getClassLoader(), EQWifiAccessPoints.class);
        this.sims = in.createTypedArrayList(EQSim.CREATOR);
        this.gateway= ParcelCompat.readParcelable(in, EQGateway.class.getClassLoader(), EQGateway.class);
        this.networkInformation= ParcelCompat.readParcelable(in, EQNetworkInformation.class.getClassLoader(), EQNetworkInformation.class);
	}
}
