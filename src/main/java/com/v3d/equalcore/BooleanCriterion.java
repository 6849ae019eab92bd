/*
 * Criterion that is valid only when its flag is set. It matches another BooleanCriterion with an
 * equal flag, so two disabled criteria match each other although neither is valid.
 */
package com.v3d.equalcore;

/**
 * Matchable holding a boolean flag
 */
public class BooleanCriterion implements Matchable {

  public final boolean enabled;

  public BooleanCriterion(boolean enabled) {
    this.enabled = enabled;
  }

  @Override public boolean isValid() {
    return enabled;
  }

  @Override public boolean matches(Matchable other) {
    return other instanceof BooleanCriterion && ((BooleanCriterion) other).enabled == enabled;
  }
}
