package com.v3d.equalcore.internal.configuration.server.model;

/**
 * The random timer of a chained test scenario.
 */
public class RandomTimer {
}
