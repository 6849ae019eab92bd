/*
 * Collects six strings for a request body and lets them pass through a Parcel. The value held in
 * fcmToken is sent under the JSON key sid; the others keep their own names as keys. Values only go
 * in through setters, and Gson reads the private fields directly when building JSON.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class DeliverSubscriptionRequestModel implements Parcelable
{
  @SerializedName("sid")
  private String fcmToken;

  @SerializedName("appId")
  private String appId;

  public static final Parcelable.Creator<DeliverSubscriptionRequestModel> CREATOR
      = new Parcelable.Creator<DeliverSubscriptionRequestModel>() {
    @Override
    public DeliverSubscriptionRequestModel createFromParcel(Parcel in) {
      return new DeliverSubscriptionRequestModel(in);
    }

    @Override
    public DeliverSubscriptionRequestModel[] newArray(int size) {
      return new DeliverSubscriptionRequestModel[size];
    }
  };

  @SerializedName("ufid")
  private String ufid;

  @SerializedName("osType")
  private String osType="androidgcm";

  @SerializedName("deviceId")
  private String deviceId;

  @SerializedName("authToken")
  private String authToken;

  /**
   * Reads the six strings in the order writeToParcel writes them: fcmToken, appId, ufid, osType,
   * deviceId, authToken; changing one side alone swaps values between fields.
   */
  public DeliverSubscriptionRequestModel(Parcel parcel)
  {
    fcmToken = parcel.readString();
    appId = parcel.readString();
    ufid = parcel.readString();
    osType = parcel.readString();
    deviceId = parcel.readString();
    authToken = parcel.readString();
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  public void setAuthToken(String authToken)
  {
    this.authToken = authToken;
  }

  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public void setFcmToken(String fcmToken)
  {
    this.fcmToken = fcmToken;
  }

  public void setOsType(String osType)
  {
    this.osType = osType;
  }

  public void setUfid(String ufid)
  {
    this.ufid = ufid;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull  Parcel dest, int flags) {
    dest.writeString(fcmToken);
    dest.writeString(appId);
    dest.writeString(ufid);
    dest.writeString(osType);
    dest.writeString(deviceId);
    dest.writeString(authToken);
  }
}
