package com.v3d.android.library.location.gls.activity

import com.v3d.android.library.core.provider.InformationProviderConfiguration

/**
 * Configuration for [ActivityInformationProvider]
 */
class ActivityInformationProviderConfiguration
/**
 * Constructor
 *
 * @param enabled If {code true}, the provider is going to work.
 */
@JvmOverloads constructor(
    enabled: Boolean = false
) : InformationProviderConfiguration(enabled)
