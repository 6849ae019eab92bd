/*
 * Web service task named "ticket"; all its behavior comes from AbstractWebService.
 */
package com.v3d.equalcore;

import java.net.URL;

public class TicketTask extends AbstractWebService {

    public TicketTask(URL targetUrl, SdkConfig sdkConfig, AgentInfo agentInfo) {
        super("ticket", targetUrl, sdkConfig, agentInfo);
    }

}
