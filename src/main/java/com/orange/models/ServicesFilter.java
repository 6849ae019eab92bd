/*
 * Named filter with a list of string values, built directly or by Gson and sent through a Parcel.
 * writeToParcel stores the name with writeValue and the list with writeList, and the Parcel
 * constructor reads them back in that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicesFilter implements Parcelable {

  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("value")
  @Expose
  private List<String> value = null;

  public ServicesFilter(String name, List<String> value) {
    super();
    this.name = name;
    this.value = value;
  }

  public ServicesFilter(Parcel in) {
    // readValue returns the typed object that writeValue stored, so the cast holds when the name
    // was written as a String or as null.
    name = (String) in.readValue(String.class.getClassLoader());
    // yields null when a null list was written
    value = in.readArrayList(String.class.getClassLoader());
  }

  public String getName() {
    return name;
  }

  public List<String> getValue() {
    return value;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(List<String> value) {
    this.value = value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(name);
    // writeList writes each element with writeValue, so the strings come back in the same order.
    dest.writeList(value);
  }

  public static final Creator<ServicesFilter> CREATOR = new Creator<ServicesFilter>() {
    @Override
    public ServicesFilter createFromParcel(Parcel in) {
      return new ServicesFilter(in);
    }

    @Override
    public ServicesFilter[] newArray(int size) {
      return new ServicesFilter[size];
    }
  };
}
