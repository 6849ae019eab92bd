/*
 * Resolves one value from an input by trying extractors in order, passing each extracted value
 * through the converter at the same index and then the shared matcher. The first surviving value
 * is cached in result. That cached value is returned again when the input is null or isReady is
 * true. resolve is synchronized, so one thread at a time updates the cache.
 */
package com.v3d.equalcore;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorResolver<T, V> {
    protected final PairMatcher<V, T> comparator;
    @Nullable
    protected final List<BinaryOperation<V, T, V>> converters;
    protected final List<Mapper<T, V>> extractors;
    protected V result;
    protected List<V> collected = new ArrayList<>();

    /**
     * converters must be null or the same length as extractors, since resolve pairs them by index;
     * a length mismatch throws IllegalArgumentException.
     */
    public IndicatorResolver(List<Mapper<T, V>> extractors, List<BinaryOperation<V, T, V>> converters, PairMatcher<V, T> entityListener) {
        if (converters == null || converters.size() == extractors.size()) {
            this.extractors = extractors;
            this.converters = converters;
            this.comparator = entityListener;
            return;
        }
        throw new IllegalArgumentException("You must provide as many IndicatorConverter as IndicatorExtractor or pass null");
    }

    /**
     * Always false here, so every non-null input is resolved again unless a subclass overrides
     * this.
     */
    public boolean isReady() {
        return false;
    }

    @Nullable
    public final V convert(BinaryOperation<V, T, V> binaryOperation, T t, @Nullable V v) {
        if (v == null || binaryOperation == null) {
            return null;
        }
        return binaryOperation.apply(v, t);
    }

    @Nullable
    public final V extract(@Nullable Mapper<T, V> mapper, T t) {
        if (t == null || mapper == null) {
            return null;
        }
        return mapper.map(t);
    }

    /**
     * Returns null when the value is null or the matcher rejects the pair, which sends resolve on
     * to the next extractor.
     */
    @Nullable
    public final V validate(PairMatcher<V, T> entityListener, @Nullable T t, @Nullable V v) {
        if (v == null || !entityListener.matches(v, t)) {
            return null;
        }
        return v;
    }

    // Keeps the first extracted value that survives conversion and validation; null input returns the last result.
    public synchronized V resolve(T t) {
        if (t != null && !isReady()) {
            V v = null;
            for (int i = 0; i < this.extractors.size(); i++) {
                Mapper<T, V> mapper = this.extractors.get(i);
                List<BinaryOperation<V, T, V>> list = this.converters;
                BinaryOperation<V, T, V> priorityMerger;
                if (list != null) {
                    priorityMerger = list.get(i);
                } else {
                    priorityMerger = (BinaryOperation<V, T, V>) new KeepFirstMerger();
                }
                // Example: with two extractors, if the first yields null the whole chain returns
                // null and the loop tries the second; if that yields 5 and both its converter and
                // the matcher accept it, the converted value is kept and the loop stops.
                v = validate(this.comparator, t, convert(priorityMerger, t, extract(mapper, t)));
                if (v != null) {
                    break;
                }
            }
            // Assigned even when every extractor failed, so a non-null input with no match clears
            // the previous result to null.
            this.result = v;
        }
        return this.result;
    }
}
