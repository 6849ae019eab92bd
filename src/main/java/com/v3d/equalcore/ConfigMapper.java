/*
 * Single-method contract mapping a NetworkSnapshot to an AcceptanceResult.
 */
package com.v3d.equalcore;

public interface ConfigMapper {
    AcceptanceResult map(NetworkSnapshot input);
}
