/*
 * Gson-mapped link from one resource to another: relationshipType names the link and resource
 * holds the target as a Resource_ object, both stored and returned as given.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceRelationShip {

  @SerializedName("relationshipType")
  @Expose
  private String relationshipType;
  @SerializedName("resource")
  @Expose
  private Resource_ resource;

  public String getRelationshipType() {
    return relationshipType;
  }

  public Resource_ getResource() {
    return resource;
  }

  public void setRelationshipType(String relationshipType) {
    this.relationshipType = relationshipType;
  }

  public void setResource(Resource_ resource) {
    this.resource = resource;
  }

}
