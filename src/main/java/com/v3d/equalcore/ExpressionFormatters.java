/*
 * Builds text expressions and plain strings from a label and a numeric value. Each public
 * ValueFormatter lambda casts the Object value to Long or Double and passes it to a private
 * wrapper, which calls the matching public builder. The add, max and min builders write an
 * expression that refers to the label, for example addLong("x", 5L) gives "x + 5" and maxLong("x",
 * 5L) gives "MAX(x, 5)". The toString builders ignore the label and return only the value.
 */
package com.v3d.equalcore;

import java.util.Locale;

/** Specific value formatters to reuse */
public abstract class ExpressionFormatters {
  /**
   * The cast throws ClassCastException if the value passed in is not a Long; the other lambdas
   * behave the same way for their types.
   */
  public static final ValueFormatter addLongFormatter =
      (label, value) -> formatAddLong(label, (Long) value);
  public static final ValueFormatter maxLongFormatter =
      (label, value) -> formatMaxLong(label, (Long) value);
  public static final ValueFormatter minLongFormatter =
      (label, value) -> formatMinLong(label, (Long) value);

  public static final ValueFormatter longFormatter =
      (label, value) -> formatLongToString(label, (Long) value);
  public static final ValueFormatter addDoubleFormatter =
      (label, value) -> formatAddDouble(label, (Double) value);
  public static final ValueFormatter doubleFormatter =
      (label, value) -> formatDoubleToString(label, (Double) value);

  private static String formatAddDouble(String label, Double d) {
    return addDouble(label, d);
  }

  private static String formatMinLong(String label, Long l) {
    return minLong(label, l);
  }

  private static String formatAddLong(String label, Long l) {
    return addLong(label, l);
  }

  private static String formatDoubleToString(String label, Double d) {
    return doubleToString(label, d);
  }

  private static String formatLongToString(String label, Long l) {
    return longToString(label, l);
  }

  private static String formatMaxLong(String label, Long l) {
    return maxLong(label, l);
  }

  public static String addDouble(String label, Double d) {
    // Locale.US keeps a dot as the decimal separator, and %f always prints six decimals:
    // addDouble("t", 1.5) gives "t + 1.500000".
    return String.format(Locale.US, "%s + %f", label, d);
  }

  public static String addLong(String label, Long l) {
    return String.format(Locale.US, "%s + %d", label, l);
  }

  public static String doubleToString(String label, Double d) {
    // The label is not used; a null Double resolves to String.valueOf(Object) and gives "null".
    return String.valueOf(d);
  }

  public static String maxLong(String label, Long candidate) {
    return String.format(Locale.US, "MAX(%s, %d)", label, candidate);
  }

  public static String minLong(String label, Long candidate) {
    return String.format(Locale.US, "MIN(%s, %d)", label, candidate);
  }

  public static String longToString(String label, Long l) {
    return String.valueOf(l);
  }
}
