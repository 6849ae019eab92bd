/*
 * A contract for rendering a value as a string, given the key it belongs to.
 */
package com.v3d.equalcore;

public interface ValueFormatter {

    String format(String key, Object value);


}
