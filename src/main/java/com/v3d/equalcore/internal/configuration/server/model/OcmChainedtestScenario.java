/*
 * Gson-mapped description of one chained-test scenario: its label, duration, iteration count, GPS
 * settings, steps, survey, and how spooler sending and surveys behave while it runs. Every field
 * except the duration also has a setter, so code can adjust a scenario after parsing. None of the
 * object fields gets a default, so the getters for gps, label, steps and survey return null when
 * the JSON omits them, and the int fields fall back to 0.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OcmChainedtestScenario{

  //This parameter must equal 1 : spooler sending is enabled
  public final static int SPOOLER_MODE_SEND_AFTER_STEP = 1;
  //This parameter must equal 0 : spooler sending is disabled during the test
  public final static int SPOOLER_MODE_DISABLED_DURING_TEST = 0;

  //Duration of the scenario
  @Expose
  @SerializedName("duration")
  private int mDuration;

  /**
   * This scenario's own Gps instance, parsed from its "gps" key, independent of any other Gps
   * section.
   */
  @Expose
  @SerializedName("gps")
  private Gps gps;

  //iteration nb
  @Expose
  @SerializedName("iteration")
  private int iteration;

  //Label
  @Expose
  @SerializedName("label")
  private String label;

  /**
   * Compared against the SPOOLER_MODE_* constants above; the raw int is stored as read, so a
   * missing key gives 0, which equals SPOOLER_MODE_DISABLED_DURING_TEST.
   */
  @Expose
  @SerializedName("spoolmode")
  private int spoolmode;

  //module step
  @Expose
  @SerializedName("steps")
  private Steps steps;

  //survey
  @Expose
  @SerializedName("surveytest")
  private SurveyTest mSurveyTest;

  /**
   * Raw int from "surveymode"; no constants for it are defined in this class, and an absent key
   * yields 0.
   */
  @Expose
  @SerializedName("surveymode")
  private int surveymode;

  public int getDuration() {
    return mDuration;
  }

  public Gps getGps () {
    return this.gps;
  }
  public void setGps (Gps gps) {
    this.gps = gps;
  }
  public int getIteration () {
    return this.iteration;
  }
  public void setIteration (int iteration) {
    this.iteration = iteration;
  }
  public String getLabel () {
    return this.label;
  }
  public void setLabel (String label) {
    this.label = label;
  }
  public int getSpoolmode () {
    return this.spoolmode;
  }
  public void setSpoolmode (int spoolmode) {
    this.spoolmode = spoolmode;
  }
  public @Nullable Steps getSteps () {
    return this.steps;
  }
  public void setSteps (Steps steps) {
    this.steps = steps;
  }
  public SurveyTest getSurveyTest() {
    return mSurveyTest;
  }
  public void setSurveyTest(SurveyTest mSurveyTest) {
    this.mSurveyTest = mSurveyTest;
  }
  public int getSurveymode () {
    return this.surveymode;
  }
  public void setSurveymode (int surveymode) {
    this.surveymode = surveymode;
  }

}
