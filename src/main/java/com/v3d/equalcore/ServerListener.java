/*
 * Callback for a sent request to a URL and for the reply code and text received.
 */
package com.v3d.equalcore;

import java.net.URL;

public interface ServerListener
{

	void onSent(URL url, long l);
	
	void onReplyReceived(int iReplyCode, String sResultat);

}
