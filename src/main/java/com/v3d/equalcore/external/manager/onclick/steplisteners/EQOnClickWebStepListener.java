package com.v3d.equalcore.external.manager.onclick.steplisteners;

import java.io.Serializable;

/**
 * Listener for the OnClick web step
 */
public interface EQOnClickWebStepListener extends Serializable {

    /**
     * This method is call on url changed event
     * @param newUrl url of the web page
     */
    void onUrlChanged(String newUrl);


}
