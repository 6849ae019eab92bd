/*
 * Declares a single check that reports whether something is currently available.
 */
package com.v3d.equalcore;

public interface Availability {

  boolean isAvailable();
}
