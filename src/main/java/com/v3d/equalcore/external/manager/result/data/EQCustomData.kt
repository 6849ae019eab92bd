package com.v3d.equalcore.external.manager.result.data

/** Provide custom data for result */
interface EQCustomData {
    /**
     * First custom string data for result
     */
    var customString1: String?

    /**
     * Second custom string data for result
     */
    var customString2: String?

    /**
     * Third custom string data for result
     */
    var customString3: String?

    /**
     * First custom integer data for result
     */
    var customInteger1: Int?

    /**
     * Second custom integer data for result
     */
    var customInteger2: Int?

    /**
     * Third custom integer data for result
     */
    var customInteger3: Int?

    /**
     * First custom double data for result
     */
    var customDouble1: Double?

    /**
     * Second custom double data for result
     */
    var customDouble2: Double?

    /**
     * Third custom double data for result
     */
    var customDouble3: Double?
}
