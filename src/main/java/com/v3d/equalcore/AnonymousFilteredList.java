/*
 * Extends IndicatorResolver with an optional anonymous filter. Every constructor chains to the
 * four-argument one, which passes metas, converters and criteria to the superclass and stores the
 * filter.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;

import java.util.List;

/**
 * IndicatorResolver holding an optional anonymous filter
 */
public class AnonymousFilteredList<T, V> extends IndicatorResolver<T, V> {

  /**
   * Anonymous filter, may be null
   */
  protected final KpiAnonymousFilter filter;


  public AnonymousFilteredList(List virtualMetas, PairMatcher criteria, KpiAnonymousFilter anonymousFilter) {
    // No converters are given, so null goes to the superclass.
    this(virtualMetas, null, criteria, anonymousFilter);
  }

  public AnonymousFilteredList(List virtualMetas, List converters, PairMatcher criteria, KpiAnonymousFilter anonymousFilter) {
    super(virtualMetas, converters, criteria);
    this.filter = anonymousFilter;
  }

  /**
   * Constructor without filter
   */
  public AnonymousFilteredList(List virtualMetas, PairMatcher criteria) {
    // Through this chain both the converters and the filter end up null.
    this(virtualMetas, criteria, null);
  }


  public AnonymousFilteredList(List virtualMetas, List converters, PairMatcher criteria) {
    this(virtualMetas, converters, criteria, null);
  }
}
