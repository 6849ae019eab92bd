package com.v3d.equalcore;

public abstract class StatusCodeMapper {
    /**
     * Maps an internal status code to its interface value, -1 when the code is unknown.
     */
    public static int mapCode(int internalCode) {
        // Several codes collapse into one: 1, 3 and 4 all give 1, while 2, 5 and 6 map to
        // themselves.
        switch (internalCode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
            case 4:
                return 1;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return -1;
        }
    }
}
