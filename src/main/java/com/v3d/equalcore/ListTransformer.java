/*
 * Single-method contract that filters an ArrayList and returns the resulting ArrayList.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

public interface ListTransformer {
    ArrayList filter(ArrayList arrayList);
}
