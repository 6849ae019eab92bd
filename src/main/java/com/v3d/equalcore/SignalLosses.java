/*
 * Holds five signal figures in an immutable value object: three PHY rates and two loss values. Two
 * objects are equal only when all five fields are equal, hashCode combines the same fields, and
 * toString lists every field by name. Getters exist only for the two losses; the rates are read
 * through the public final fields.
 */
package com.v3d.equalcore;

/** Model providing signal losses details. */
public final class SignalLosses {
  public final int maximumPhyRate;
  public final int currentConditionsPhyRate;
  public final int currentPhyRate;
  public final double signalStrengthLoss;
  public final double localSignalQualityLoss;

  public SignalLosses(
      int maximumPhyRate,
      int currentConditionsPhyRate,
      int currentPhyRate,
      double signalStrengthLoss,
      double localSignalQualityLoss) {
    this.maximumPhyRate = maximumPhyRate;
    this.currentConditionsPhyRate = currentConditionsPhyRate;
    this.currentPhyRate = currentPhyRate;
    this.signalStrengthLoss = signalStrengthLoss;
    this.localSignalQualityLoss = localSignalQualityLoss;
  }

  /**
   * The losses are doubles, while the three rates are ints.
   */
  public final double getLocalSignalQualityLoss() {
    return localSignalQualityLoss;
  }

  public final double getSignalStrengthLoss() {
    return signalStrengthLoss;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SignalLosses)) return false;

    SignalLosses that = (SignalLosses) o;

    if (maximumPhyRate != that.maximumPhyRate) return false;
    if (currentConditionsPhyRate != that.currentConditionsPhyRate) return false;
    if (currentPhyRate != that.currentPhyRate) return false;
    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
    // matches Double.hashCode and keeps equals consistent with hashCode.
    if (Double.compare(signalStrengthLoss, that.signalStrengthLoss) != 0) return false;
    if (Double.compare(localSignalQualityLoss, that.localSignalQualityLoss) != 0) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order, multiplying the running result by 31 before adding
    // each field's hash, so objects that differ only in field order hash differently.
    int result = Integer.hashCode(maximumPhyRate);
    result = 31 * result + Integer.hashCode(currentConditionsPhyRate);
    result = 31 * result + Integer.hashCode(currentPhyRate);
    result = 31 * result + Double.hashCode(signalStrengthLoss);
    result = 31 * result + Double.hashCode(localSignalQualityLoss);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, for example "SignalLosses(maximumPhyRate=100,
    // currentConditionsPhyRate=80, currentPhyRate=60, signalStrengthLoss=0.2,
    // localSignalQualityLoss=0.1)".
    return "SignalLosses(maximumPhyRate="
        + maximumPhyRate
        + ", currentConditionsPhyRate="
        + currentConditionsPhyRate
        + ", currentPhyRate="
        + currentPhyRate
        + ", signalStrengthLoss="
        + signalStrengthLoss
        + ", localSignalQualityLoss="
        + localSignalQualityLoss
        + ")";
  }
}
