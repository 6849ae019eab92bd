package com.v3d.equalcore.external.manager.result.enums;

/**
 * Fixed line technology of a home gateway; its codes are given by EnumMappers.lineTypeToCode.
 */
public enum LineType {
    /**
     * The codes live in the mapper, so add each new line type there too.
     */
    UNKNOWN, ADSL, ADSL2, ADSL2PLUS, VDSL, VDSL2, FTTH, XDSL, FTTLA
}
