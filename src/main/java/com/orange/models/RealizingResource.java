/*
 * Gson-mapped holder for a resource reference: an id, a type read from the JSON key
 * "@referredType", and a list of Characteristic entries, each reached through a plain getter and
 * setter pair.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealizingResource {

  @SerializedName("id")
  @Expose
  private String id;
  /**
   * The key begins with "@", which is not a legal Java identifier, so this annotation alone binds
   * it to the field.
   */
  @SerializedName("@referredType")
  @Expose
  private String referredType;
  @SerializedName("characteristic")
  @Expose
  private List<Characteristic> characteristic = null;

  public List<Characteristic> getCharacteristic() {
    return characteristic;
  }

  public String getId() {
    return id;
  }

  public String getReferredType() {
    return referredType;
  }

  public void setCharacteristic(List<Characteristic> characteristic) {
    this.characteristic = characteristic;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setReferredType(String referredType) {
    this.referredType = referredType;
  }

}
