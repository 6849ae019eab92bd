/*
 * Single-method contract turning an ApplicationTriggerListener into a raw ArrayList.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

public interface ArrayListMapper {
    ArrayList convert(ApplicationTriggerListener applicationTriggerListener);
}
