package com.v3d.equalcore;

import java.io.IOException;
import java.net.URL;

/**
 * Class that allows to send a message to the server
 * 
 */
public class MessageRequest extends AbstractWebService {

    /**
     * Builder to make message
     */
    public static class Builder extends RequestParameters {

        public Builder() {
            super();
        }

        public Builder setReceived(String received) {
            return setParameter("received", received);
        }
        
        /**
         * Add dqaId to parameters
         *
         * @param dqaId dqa id associated to message sent to
         * @return Builder
         */
        public Builder setDqaId(String dqaId) {
            return setParameter("dqaId", dqaId);
        }

        /**
         * Add a parameter to request..
         *
         * @param key   Parameter key
         * @param value Parameter value
         * @return returns builder to allow method chaining
         */
        public Builder setParameter(String key, String value) {
            // The cast relies on addPostParam returning this same builder.
            return (Builder) super.addPostParam(key, value);
        }
    }

    public MessageRequest(URL host, SdkConfig apiConfig, AgentInfo agentInfo) {
        super("message", host, apiConfig, agentInfo);
    }

    /**
     * Send message request.
     *
     * @param builder message data container
     * @return server response
     * @throws IOException IO exception
     */
    public ResponseWrapper send(Builder builder) throws IOException {
    	// Every send overwrites any dqaId the caller set with the current one from the licence.
    	builder.setDqaId(errorHandler.buildCurrentInfo().getDqaId());
        return executePost(builder);
    }
}
