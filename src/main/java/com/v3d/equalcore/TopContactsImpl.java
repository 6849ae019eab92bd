/*
 * Holds the voice-call top contacts and six maxima: call counts and call durations, each as a
 * total, incoming and outgoing. The builder sets them through the public fields, and the
 * EQTopContacts getters return them unchanged without computing anything.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQContactDetails;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Top contacts read from the voice cube, with the largest counts and durations of its rows.
 */
public class TopContactsImpl implements EQTopContacts {

    /**
     * The reference is final but the list is not: callers add contacts to this same list, which
     * starts empty.
     */
    public final List<EQContactDetails> contacts = new ArrayList<EQContactDetails>();
    public int maxCallCount;
    public int maxInCallCount;
    public int maxOutCallCount;
    /**
     * The duration maxima are in milliseconds, and like the counts they stay 0 until set.
     */
    public long maxCallDurationInMilliseconds;
    public long maxInCallDurationInMilliseconds;
    public long maxOutCallDurationInMilliseconds;

    @Override
    public List<EQContactDetails> getTopContacts() {
        // Returns the live list, not a copy, so changes made through the result change this
        // object.
        return contacts;
    }

    @Override
    public int getMaxCallCount() {
        return maxCallCount;
    }

    @Override
    public long getMaxCallDurationInMilliseconds() {
        return maxCallDurationInMilliseconds;
    }

    @Override
    public int getMaxOutCallCount() {
        return maxOutCallCount;
    }

    @Override
    public long getMaxOutCallDurationInMilliseconds() {
        return maxOutCallDurationInMilliseconds;
    }

    @Override
    public int getMaxInCallCount() {
        return maxInCallCount;
    }

    @Override
    public long getMaxInCallDurationInMilliseconds() {
        return maxInCallDurationInMilliseconds;
    }
}
