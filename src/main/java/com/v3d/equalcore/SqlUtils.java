/*
 * Builds SQL text fragments by joining strings: select lists with a summed column, GROUP BY
 * clauses, and AND, OR or comma joins. Inputs are inserted as given, without quoting.
 */
package com.v3d.equalcore;

import java.util.List;

public abstract class SqlUtils
{
  /**
   * Example: columns [a, b], summands [x, y] and alias total give a, b, SUM (x + y) AS total.
   */
  public static String buildSumSelect(List columns, List summands, String alias)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (String str : (List<String>)columns)
    {
      if (localStringBuilder.length() > 0) {
        localStringBuilder.append(", ");
      }
      localStringBuilder.append(str);
    }
    localStringBuilder.append(", SUM (");
    int i = 0;
    for (String str : (List<String>)summands)
    {
      if (i != 0) {
        localStringBuilder.append(" + ");
      }
      i += 1;
      localStringBuilder.append(str);
    }
    localStringBuilder.append(")");
    localStringBuilder.append(" AS ");
    localStringBuilder.append(alias);
    return localStringBuilder.toString();
  }
  
  /**
   * Arguments a and b give " GROUP BY a, b", with a leading space so it can be appended to a
   * query; no arguments give an empty string.
   */
  public static String groupBy(String... paramVarArgs)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int j = paramVarArgs.length;
    int i = 0;
    while (i < j)
    {
      String str = paramVarArgs[i];
      if (localStringBuilder.length() > 0) {
        localStringBuilder.append(", ");
      }
      localStringBuilder.append(str);
      i += 1;
    }
    if (localStringBuilder.length() > 0) {
      localStringBuilder.insert(0, " GROUP BY ");
    }
    return localStringBuilder.toString();
  }
  
  /**
   * An empty left side returns right unchanged, so conditions can be built up starting from an
   * empty string: joinAnd of empty and x=1 is x=1, then joinAnd of x=1 and y=2 is x=1 AND y=2.
   */
  public static String joinAnd(String left, String right)
  {
    String str = left;
    if (left.length() > 0) {
      str = left + " AND ";
    }
    return str + right;
  }
  
  public static String joinComma(List paramList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (String str : (List<String>)paramList)
    {
      if (localStringBuilder.length() > 0) {
        localStringBuilder.append(", ");
      }
      localStringBuilder.append(str);
    }
    return localStringBuilder.toString();
  }
  
  /**
   * Builds up conditions the same way as joinAnd, with OR between the parts.
   */
  public static String joinOr(String left, String right)
  {
    String str = left;
    if (left.length() > 0) {
      str = left + " OR ";
    }
    return str + right;
  }
}
