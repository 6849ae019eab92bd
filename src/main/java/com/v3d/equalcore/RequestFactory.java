/*
 * Builds TestParameters from request settings, passing each argument through unchanged.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestFactory {


	public TestParameters createRequest(String tag, URL url, List acceptedReplyCode, Integer nbOfTry, EQService eqService, HashMap headers) {
		// acceptedReplyCode must be an ArrayList, because it is cast before the call.
		return new TestParameters(tag, url, (ArrayList)acceptedReplyCode, nbOfTry, eqService, headers);
	}


}
