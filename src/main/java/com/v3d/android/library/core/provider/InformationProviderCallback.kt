package com.v3d.android.library.core.provider

/**
 * Interface for callback methods with [InformationProvider].
 */
interface InformationProviderCallback
