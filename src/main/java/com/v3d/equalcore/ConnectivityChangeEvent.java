package com.v3d.equalcore;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.v3d.equalcore.internal.provider.impl.connection.source.ConnectionEvent;

import java.net.InetAddress;

/**
 * Class defining a change in Mobile Connection.
 */
public class ConnectivityChangeEvent extends ConnectionEvent {

	
	/**
	 * Constructor
	 * @param timestamp Event timestamp
	 * @param apn APN
	 * @param type Connection type
	 * @param reason Reason of the change
	 * @param state Network state
	 * @param ipAddress IP address
	 */
	public ConnectivityChangeEvent(long timestamp, String apn, int type, String reason, NetworkInfo.State state, InetAddress ipAddress) {
		super(timestamp);
		
		this.mType = type;
		
		// Wi-Fi events always report the apn "WIFI", whatever apn was passed in.
		if(type == ConnectivityManager.TYPE_WIFI)
			this.mApn = "WIFI";
		else
			this.mApn = apn;
		this.mIpAddress = ipAddress;
		this.mReason = reason;
		
		// state must be non-null, since a switch on a null enum throws NullPointerException.
		switch (state) {
		case CONNECTED:
			this.mState = ConnectionEvent.State.CONNECTED;
			break;
		case CONNECTING:
			this.mState = ConnectionEvent.State.CONNECTING;
			break;
		case DISCONNECTED:
			this.mState = ConnectionEvent.State.DISCONNECTED;
			break;
		case DISCONNECTING:
			this.mState = ConnectionEvent.State.DISCONNECTING;
			break;
		case SUSPENDED:
			this.mState = ConnectionEvent.State.SUSPENDED;
			break;
		case UNKNOWN:
			this.mState = ConnectionEvent.State.UNKNOWN;
			break;
		
		// Platform states not listed above map to UNKNOWN.
		default:
			this.mState = ConnectionEvent.State.UNKNOWN;
			break;
		}

		this.mReason = reason;
		this.mType = type;
		
	}
	

}
