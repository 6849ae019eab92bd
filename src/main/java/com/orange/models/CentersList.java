/*
 * Serializable holder for a LinkedList of MobistarCenter objects; the fixed serialVersionUID keeps
 * serialized forms readable after compatible class changes.
 */
package com.orange.models;

import java.io.Serializable;
import java.util.LinkedList;

public class CentersList implements Serializable {

    private LinkedList<MobistarCenter> mArrayList;

    public LinkedList<MobistarCenter> getArrayList() {
        return mArrayList;
    }

    public void setArrayList(LinkedList<MobistarCenter> arrayList) {
        mArrayList = arrayList;
    }

    private static final long serialVersionUID = 2904398443737387042L;
}
