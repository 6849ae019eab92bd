/*
 * Models telemetry entries as key/value pairs in two sealed families. Base entries use fixed keys
 * ("id", "t", "orig") and default to an empty string. Specific entries take their key from the
 * caller and carry the TelemetryOption fixed by their subclass.
 */
package com.lorrovia.sdk.ubform.telemetry

import java.io.Serializable

sealed class TelemetryData<T> {

    sealed class Base<T : Serializable>(val key: String, val value: T) : TelemetryData<T>() {

        class Id(value: String = "") : Base<String>("id", value)
        class Timestamp(value: String = "") : Base<String>("t", value)
        class OriginClass(value: String = "") : Base<String>("orig", value)
    }

    sealed class Specific<T : Serializable>(val key: String, val value: T, val option: TelemetryOption) : TelemetryData<T>() {

        /**
         * Info is the only kind tagged NO_TRACKING; Database maps to MEMORY.
         */
        class Info<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.NO_TRACKING)
        class Network<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.NETWORK)
        class Method<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.METHOD)
        class Database<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.MEMORY)
        class Property<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.PROPERTY)
        class Metadata<T : Serializable>(key: String, value: T) : Specific<T>(key, value, TelemetryOption.METADATA)
    }
}
