package com.v3d.equalcore;

/**
 * Maps a network type id to one of three classes.
 */
public class NetworkTypeClassifier {

    /**
     * @param netType Network type id
     * @return 2 for type 0, 0 for types 1, 3 and 4, 1 for any other type
     */
    public int classifyNetworkType(int netType) {
        int type;
        // Example: 0 gives 2, 3 gives 0, 7 gives 1.
        switch (netType) {
            case 0:
                type = 2;
                break;
            case 1:
            case 3:
            case 4:
                type = 0;
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }
}
