/*
 * Gson-mapped resource record: scalar id and operationalState, a nested ResourceSpecification, and
 * three lists for relationships, characteristics and attachments. Each getter and setter stores or
 * returns the reference exactly as given, with no copying or checks.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resource {

  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("operationalState")
  @Expose
  private String operationalState;
  @SerializedName("resourceSpecification")
  @Expose
  private ResourceSpecification resourceSpecification;
  /**
   * The JSON key keeps the capital S in "resourceRelationShip"; changing the spelling here would
   * stop Gson from filling this list.
   */
  @SerializedName("resourceRelationShip")
  @Expose
  private List<ResourceRelationShip> resourceRelationShip = null;
  @SerializedName("resourceCharacteristic")
  @Expose
  private List<ResourceCharacteristic> resourceCharacteristic = null;
  @SerializedName("attachment")
  @Expose
  private List<Attachment> attachment = null;

  /**
   * Returns null, not an empty list, when the JSON had no attachment key or a null value; the
   * other two list getters behave the same, so callers must check before iterating.
   */
  public List<Attachment> getAttachment() {
    return attachment;
  }

  public String getId() {
    return id;
  }

  public String getOperationalState() {
    return operationalState;
  }

  public List<ResourceCharacteristic> getResourceCharacteristic() {
    return resourceCharacteristic;
  }

  public List<ResourceRelationShip> getResourceRelationShip() {
    return resourceRelationShip;
  }

  public ResourceSpecification getResourceSpecification() {
    return resourceSpecification;
  }

  public void setAttachment(List<Attachment> attachment) {
    this.attachment = attachment;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOperationalState(String operationalState) {
    this.operationalState = operationalState;
  }

  public void setResourceCharacteristic(List<ResourceCharacteristic> resourceCharacteristic) {
    this.resourceCharacteristic = resourceCharacteristic;
  }

  public void setResourceRelationShip(List<ResourceRelationShip> resourceRelationShip) {
    this.resourceRelationShip = resourceRelationShip;
  }

  public void setResourceSpecification(ResourceSpecification resourceSpecification) {
    this.resourceSpecification = resourceSpecification;
  }

}
