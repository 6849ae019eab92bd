package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;

import java.util.ArrayList;

/** ScriptDescriptor according to script */
public class ScriptDescriptor implements Parcelable {

  public int scriptId;
  public int sequence;
  public int type;
  public int mode;
  public ArrayList<?> steps;
  public String label;

  /**
   * Create ScriptDescriptor Object
   *
   * @param scriptId
   * @param sequence
   * @param type
   * @param mode
   * @param label
   * @param stepList
   */
  public ScriptDescriptor(
      int scriptId, int sequence, int type, int mode, String label, ArrayList<?> stepList) {
    this.scriptId = scriptId;
    this.sequence = sequence;
    this.type = type;
    this.mode = mode;
    this.steps = stepList;
    this.label = label;
  }

  /**
   * Get Id of this script
   *
   * @return
   */
  public int getScriptId() {
    return scriptId;
  }

  /**
   * Sequence of this script
   *
   * @return
   */
  public int getSequence() {
    return sequence;
  }

  /**
   * Label of this script
   *
   * @return
   */
  public String getLabel() {
    return label;
  }

  /**
   * Get all steps this script
   *
   * @return
   */
  public ArrayList<?> getSteps() {
    return steps;
  }

  /**
   * Type of the script
   *
   * @return
   */
  public int getType() {
    return type;
  }

  /**
   * Mode of the script
   *
   * @return
   */
  public int getMode() {
    return mode;
  }

  @Override
  public String toString() {
    return "Script identifier: "
        + scriptId
        + " label:"
        + label
        + " stepList:"
        + steps.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel pDest, int pFlags) {
    // The write order must match the Parcel constructor field for field: scriptId, sequence,
    // label, type, mode, steps. Note that label comes before type here, unlike in the constructor
    // arguments.
    pDest.writeInt(scriptId);
    pDest.writeInt(sequence);
    pDest.writeString(label);
    pDest.writeInt(type);
    pDest.writeInt(mode);
    // writeList requires every step to be a type that Parcel can write, for example Parcelable;
    // otherwise it throws at runtime.
    pDest.writeList(steps);
  }

  /** AIDL-related attributes and methods */
  public static final Creator<ScriptDescriptor> CREATOR =
      new Creator<ScriptDescriptor>() {
        @Override
        public ScriptDescriptor createFromParcel(Parcel in) {
          return new ScriptDescriptor(in);
        }

        @Override
        public ScriptDescriptor[] newArray(int size) {
          return new ScriptDescriptor[size];
        }
      };

  @SuppressWarnings("unchecked")
  public ScriptDescriptor(Parcel in) {
    scriptId = in.readInt();
    sequence = in.readInt();
    label = in.readString();
    type = in.readInt();
    mode = in.readInt();
    steps = new ArrayList();
    // Steps are unmarshalled with the class loader of EQOnClickStepDetail, so step classes must be
    // visible to that loader.
    in.readList(steps, EQOnClickStepDetail.class.getClassLoader());
  }
}
