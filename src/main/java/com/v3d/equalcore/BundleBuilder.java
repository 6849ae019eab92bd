/*
 * Fluent wrapper that fills one Android Bundle: each put overload stores a value under a key and
 * returns the same builder so calls can be chained, and getBundle hands out that live Bundle.
 */
package com.v3d.equalcore;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleBuilder {
    /**
     * getBundle returns this same instance, so puts made after getBundle still change the Bundle
     * already handed out.
     */
    public final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * A repeated key keeps only the last value put, because Bundle replaces the earlier one.
     */
    public BundleBuilder put(String str, boolean z) {
        this.bundle.putBoolean(str, z);
        return this;
    }

    public BundleBuilder put(String str, int i) {
        this.bundle.putInt(str, i);
        return this;
    }

    public BundleBuilder put(String str, long j) {
        this.bundle.putLong(str, j);
        return this;
    }

    public BundleBuilder put(String str, String str2) {
        this.bundle.putString(str, str2);
        return this;
    }

    public BundleBuilder put(String str, Parcelable parcelable) {
        this.bundle.putParcelable(str, parcelable);
        return this;
    }

    public <T extends Parcelable> BundleBuilder putList(String str, ArrayList<T> arrayList) {
        this.bundle.putParcelableArrayList(str, arrayList);
        return this;
    }

    public BundleBuilder put(String str, Serializable serializable) {
        this.bundle.putSerializable(str, serializable);
        return this;
    }
}
