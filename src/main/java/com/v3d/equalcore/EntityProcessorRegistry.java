/*
 * At construction, builds a fixed set of request objects keyed as "customer", "message", "kpi",
 * "ticket", "coupon" and "trace". All of them share one config and one agent info object and use
 * the primary server URL. Only the trace uploader also receives the secondary URL.
 */
package com.v3d.equalcore;

import java.util.HashMap;

public class EntityProcessorRegistry {

    public final HashMap<String, Stoppable> processors =
            new HashMap<>();

    public final SdkConfig clientConfig;
    public final AgentInfo errorHandler;

    public EntityProcessorRegistry(UrlPair urlPair, SdkConfig clientConfig, AgentInfo errorHandler) {
        this.clientConfig = clientConfig;
        this.errorHandler = errorHandler;
        this.registerProcessors(urlPair);
    }

    /**
     * Returns null for an unknown key.
     */
    public Stoppable getProcessor(String key) {
        return processors.get(key);
    }

    /**
     * The constructor calls this after setting the fields it reads; calling it again replaces each
     * entry with a new object.
     */
    public void registerProcessors(UrlPair urlPair) {
        processors.put("customer", new CustomerRequest(urlPair.getServerUrl(), clientConfig, errorHandler));
        processors.put("message", new MessageRequest(urlPair.getServerUrl(), clientConfig, errorHandler));
        processors.put("kpi", new KpiUploadRequest(urlPair.getServerUrl(), clientConfig, errorHandler));
        processors.put("ticket", new TicketTask(urlPair.getServerUrl(), clientConfig, errorHandler));
        processors.put("coupon", new CouponRequest(urlPair.getServerUrl(), clientConfig, errorHandler));
        processors.put("trace", new TraceUploadRequest(urlPair.getServerUrl(), clientConfig, errorHandler, urlPair.getSecondaryUrl()));
    }
}
