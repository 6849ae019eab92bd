/*
 * Callbacks for the outcome of an upload: a functional or technical failure, success, or nothing
 * to send.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

public interface UploadListener {
	
	void onFunctionalError(EQFunctionalException e);
	
	void onTechnicalError(EQTechnicalException e);
	
	void onSuccess();

    void onNoDataToSend();
}
