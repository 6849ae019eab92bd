package com.v3d.equalcore.internal.configuration.server.model.slm.voice;

/**
 * An argument of a voice rule.
 */
public class RuleArg {
}
