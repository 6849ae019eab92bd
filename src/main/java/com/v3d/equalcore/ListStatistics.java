package com.v3d.equalcore;

import java.util.List;

public abstract class ListStatistics {

  /**
   * Get the average value of the list
   *
   * @param values : values to consider
   * @return -1 if average couldn't be calculated
   */
  public static double average(final List<Long> values) {
    // Samples equal to -1 are treated as missing and left out of the total.
    Long total = 0L;
    int nbCalculated = 0;

    // An empty list and a list of only -1 samples both return -1, which cannot be told apart from
    // a real average of -1.
    if (values.isEmpty()) return -1;

    for (Long value : values) {
      if (value != -1) {
        nbCalculated++;
        total += value;
      }
    }
    // The divisor is the count of valid samples, excluding -1 entries. For example, [10, -1, 20]
    // gives 30 / 2 = 15.
    if (nbCalculated > 0) return total / (double) nbCalculated;
    else return -1;
  }

  /**
   * Get the last value of the list
   *
   * @param values : values to consider
   * @return null if the list is empty
   */
  public static <T> T last(final List<T> values) {

    int count = values.size();
    if (count > 0) {
      return values.get(count - 1);
    }

    return null;
  }

  /**
   * Get the first value of the list
   *
   * @param values : values to consider
   * @return null if the list is empty
   */
  public static <T> T first(final List<T> values) {

    if (values.size() > 0) {
      return values.get(0);
    }

    return null;
  }

  /**
   * Get the minimum value an item of the list
   *
   * @param values values in the list
   * @return null if not found
   */
  public static Long min(final List<Long> values) {
    int count = values.size();
    Long min = null;

    if (count > 0) {
      for (Long value : values) {
        // A null element in a non-empty list throws when it is unboxed.
        if (min == null || value < min) {
          min = value;
        }
      }
      return min;
    }

    return null;
  }

  /**
   * Get the maximum value of an item in the list
   *
   * @param values values in the list
   * @return null if not found
   */
  public static Long max(final List<Long> values) {
    int count = values.size();
    Long max = null;

    if (count > 0) {
      for (Long value : values) {
        if (max == null || value > max) {
          max = value;
        }
      }
    }
    // An empty list leaves max as null.
    return max;
  }
}
