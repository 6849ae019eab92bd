package com.v3d.equalcore.external.manager.onclick;

/**
 * This interface contains all script OnClick parameters name
 */
public interface EQOnClickParameters {

    /**
     * Parameter key for the sync flag of a script
     */
    String SYNC = "com.v3d.eqcore.sync";

    /**
     * Parameter key to identify interval (time to wait between two iterations of script)
     */
    String INTERVAL = "com.v3d.eqcore.interval";

    /**
     * Parameter key to identify the number of iterations of a script
     */
    String ITERATION = "com.v3d.eqcore.iteration";

}
