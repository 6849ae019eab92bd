package com.v3d.equalcore.internal.provider.events;

/**
 * Notify a change of Gps state
 */
abstract public class EQGpsLocationChanged implements EQKpiEventInterface {
}
