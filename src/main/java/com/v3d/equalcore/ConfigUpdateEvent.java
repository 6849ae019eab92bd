/*
 * Immutable pairing of an event type code and the new ExecutionConfig, which
 * ManagerRegistry.update passes on to applyNewConfig.
 */
package com.v3d.equalcore;

/**
 * Event sent when sdk config changes
 **/
public class ConfigUpdateEvent {
    public final int type;
    public final ExecutionConfig config;

    public ConfigUpdateEvent(int type, ExecutionConfig config){
        this.type = type;
        this.config = config;
    }

    public ExecutionConfig getConfig(){
        return config;
    }

    public int getType(){
        return type;
    }
}
