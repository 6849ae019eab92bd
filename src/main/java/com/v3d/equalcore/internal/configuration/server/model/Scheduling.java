/*
 * Gson-mapped scheduling section: an enabled flag and a list of Period entries, both with setters
 * so parsed values can be replaced after loading.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Scheduling {
  @Expose
  @SerializedName("enabled")
  private boolean enabled;
  /**
   * Starts as an empty list, so with no "period" key getPeriod returns it empty; setPeriod stores
   * the given reference as is.
   */
  @Expose
  @SerializedName("period")
    private @NonNull List<Period> period = new ArrayList<>();

  public boolean isEnabled () {
    return this.enabled;
  }
  public void setEnabled (boolean enabled) {
    this.enabled = enabled;
  }
    public @NonNull List<Period> getPeriod() {
    return this.period;
  }
    public void setPeriod(@NonNull List<Period> period) {
    this.period = period;
  }
}
