package com.v3d.android.library.core

/**
 * Annotation used to open a class for test purpose
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
