/*
 * Paged response listing sibling account profiles, filled by Gson and sent through a Parcel. The
 * parcel carries responseCode, responseMessage, httpCode, pageNumber and noofPages in that order.
 * Each Integer is preceded by a flag byte so that null can be told apart from a number. errorInfo
 * and the profile list are not part of the parcel and are null on an instance built from one.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiblingAccounts implements Parcelable {
  /**
   * Typed as Object, so Gson fills it with whatever structure the JSON holds under "errorInfo",
   * such as a map, a list or a string.
   */
  @SerializedName("errorInfo")
  @Expose
  private Object errorInfo;
  @SerializedName("httpCode")
  @Expose
  private Integer httpCode;
  @SerializedName("noofPages")
  @Expose
  private Integer noofPages;
  @SerializedName("pageNumber")
  @Expose
  private Integer pageNumber;
  @SerializedName("responseCode")
  @Expose
  private Integer responseCode;
  @SerializedName("responseMessage")
  @Expose
  private String responseMessage;
  @SerializedName("siblingAccountsProfile")
  @Expose
  private List<SiblingAccountsProfile> siblingAccountsProfile = null;

  public SiblingAccounts(Parcel in) {
    // A flag byte of 0 means the writer had null; any other value means an int follows. Example: a
    // responseCode of 200 is written as byte 1 then int 200 and read back as 200, while null is
    // the single byte 0 with no int after it.
    if (in.readByte() == 0) {
      responseCode = null;
    } else {
      responseCode = in.readInt();
    }
    // The string sits between responseCode and httpCode in the stream, matching writeToParcel.
    responseMessage = in.readString();
    if (in.readByte() == 0) {
      httpCode = null;
    } else {
      httpCode = in.readInt();
    }
    if (in.readByte() == 0) {
      pageNumber = null;
    } else {
      pageNumber = in.readInt();
    }
    if (in.readByte() == 0) {
      noofPages = null;
    } else {
      noofPages = in.readInt();
    }
  }

  public static final Creator<SiblingAccounts> CREATOR = new Creator<SiblingAccounts>() {
    @Override
    public SiblingAccounts createFromParcel(Parcel in) {
      return new SiblingAccounts(in);
    }

    @Override
    public SiblingAccounts[] newArray(int size) {
      return new SiblingAccounts[size];
    }
  };

  public Object getErrorInfo() {
    return errorInfo;
  }

  public Integer getHttpCode() {
    return httpCode;
  }

  public Integer getNoofPages() {
    return noofPages;
  }

  public Integer getPageNumber() {
    return pageNumber;
  }

  public Integer getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public List<SiblingAccountsProfile> getSiblingAccountsProfile() {
    return siblingAccountsProfile;
  }

  public void setErrorInfo(Object errorInfo) {
    this.errorInfo = errorInfo;
  }

  public void setHttpCode(Integer httpCode) {
    this.httpCode = httpCode;
  }

  public void setNoofPages(Integer noofPages) {
    this.noofPages = noofPages;
  }

  public void setPageNumber(Integer pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setResponseCode(Integer responseCode) {
    this.responseCode = responseCode;
  }

  public void setResponseMessage(String responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setSiblingAccountsProfile(List<SiblingAccountsProfile> siblingAccountsProfile) {
    this.siblingAccountsProfile = siblingAccountsProfile;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null Integer cannot go through writeInt, since unboxing it throws, so each one is guarded
    // by a flag byte that the Parcel constructor checks before reading.
    if (responseCode == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(responseCode);
    }
    dest.writeString(responseMessage);
    if (httpCode == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(httpCode);
    }
    if (pageNumber == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(pageNumber);
    }
    if (noofPages == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(noofPages);
    }
  }
}
