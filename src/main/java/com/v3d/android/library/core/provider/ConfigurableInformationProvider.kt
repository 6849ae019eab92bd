/*
 * Ties a provider's start and stop to an optional configuration: assigning an unequal value
 * re-checks whether monitoring should start or stop, and starting also needs the configuration
 * enabled.
 */
package com.v3d.android.library.core.provider

import android.content.Context
import android.os.Handler
import androidx.annotation.CallSuper
import com.v3d.android.library.core.OpenForTesting
import java.util.concurrent.ExecutorService

@OpenForTesting
abstract class ConfigurableInformationProvider<Configuration : InformationProviderConfiguration, Callback : InformationProviderCallback> :
    InformationProvider<Callback> {

    constructor(
        context: Context,
        configuration: Configuration?,
        handler: Handler,
        executor: ExecutorService
    ) : super(context, handler, executor) {
        // Runs the setter, so a non-null value calls onConfigurationChanged before subclass
        // properties are initialized; with no callbacks yet, nothing starts or stops.
        this.configuration = configuration
    }

    constructor(context: Context, configuration: Configuration?) : super(context) {
        this.configuration = configuration
    }

    var configuration: Configuration? = null
        set(value) {
            if (field != value) {
                val oldConfiguration = field
                field = value
                onConfigurationChanged(oldConfiguration, field)
            }
        }

    /**
     * Elvis binds tighter than &&, so a null configuration makes this false.
     */
    override fun canStart(): Boolean = super.canStart() && configuration?.enabled ?: false

    @CallSuper
    open fun onConfigurationChanged(
        previousConfiguration: Configuration?,
        currentConfiguration: Configuration?
    ) {
        // Start wins over stop; disabling the configuration while running with callbacks matches
        // neither branch, so monitoring continues.
        when {
            canStart() -> startMonitoring()
            canStop() -> stopMonitoring()
        }
    }
}
