/*
 * Pairs an int index with a list of items in final fields; the list reference is kept as passed,
 * not copied.
 */
package com.v3d.equalcore;

import java.util.List;

public class CountedList<T> {

    public final int index;

    public final List<T> items;

    public CountedList(int i, List<T> list) {
        this.index = i;
        this.items = list;
    }

    public int getIndex() {
        return this.index;
    }

    public List<T> getItems() {
        return this.items;
    }
}
