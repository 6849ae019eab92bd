/*
 * Gson-mapped help entry pairing a topic with its steps text; steps has no annotation, so Gson
 * fills it from the key "steps".
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

public class ReloadHelpModel {

  @SerializedName("topic")
  private String mTopic;

  private String steps;

  public String getSteps() {
    return steps;
  }

  public String getTopic() {
    return mTopic;
  }

  public void setSteps(String steps) {
    this.steps = steps;
  }

  public void setTopic(String topic) {
    mTopic = topic;
  }
}
