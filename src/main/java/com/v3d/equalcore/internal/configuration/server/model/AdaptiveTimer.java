package com.v3d.equalcore.internal.configuration.server.model;

/**
 * The adaptive timer of a chained test scenario.
 */
public class AdaptiveTimer {
}
