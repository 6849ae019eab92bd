package com.lorrovia.sdk.ubform.telemetry

/**
 * El set de los orígenes para poder enviar al telemetry server.
 *
 * @param className es el nombre de la clase desde donde se llamó a la librería
 * @param telemetryName es el nombre del origen para poder enviar al telemetry server.
 */
enum class TelemetryOrigin(val className: String?, val telemetryName: String) {
    /**
     * className is matched against the calling class; NATIVE has none and serves as the fallback.
     */
    CAPACITOR("GetFeedbackCapacitorPlugin", "Capacitor"),
    CORDOVA("LorroviaCordova", "Cordova"),
    FLUTTER("FlutterLorroviaPlugin", "Flutter"),
    INTERNAL("DynamicActivity", "Internal"),
    REACT_NATIVE("LorroviaBridge", "ReactNative"),
    UNITY("GetFeedbackUnity", "Unity"),
    NATIVE(null, "Native");
}
