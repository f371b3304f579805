/*
 * Builds either an AdvertisingIdFetcher from Context and Logger providers, or the module's
 * application binding from an Application provider. Each constructor fixes variant, and get()
 * casts dependency and provider back according to it. Both fields must therefore hold the types
 * that constructor stored, or the casts throw.
 */
package app.session

import android.app.Application
import android.content.Context
import app.analytics.Logger
import g60.a_2
import qd.ApplicationModule
import r20.d_2
import r20.e_2
import r20.h_2

// One factory serving two bindings; variant selects what get() builds.
class ProviderFactory : d_2<Any> {
    private val variant: Int
    private val dependency: Any
    private val provider: a_2<*>

    /**
     * Variant 1: dependency holds the module and provider yields the Application.
     */
    constructor(module: ApplicationModule, applicationProvider: e_2<*>) {
        variant = 1
        dependency = module
        provider = applicationProvider
    }

    /**
     * Variant 0: the fields swap roles; provider yields the Context and dependency the Logger
     * provider.
     */
    constructor(contextProvider: h_2<*>, loggerProvider: h_2<*>) {
        variant = 0
        provider = contextProvider
        dependency = loggerProvider
    }

    /**
     * Variant 0 builds a new AdvertisingIdFetcher on each call; any other variant takes the module
     * branch.
     */
    override fun get(): Any {
        return when (variant) {
            0 -> {
                val context = provider.get() as Context
                val logger = (dependency as a_2<*>).get() as Logger
                AdvertisingIdFetcher(context, logger)
            }
            else -> {
                // Both casts follow from the first constructor, which is the only one that sets a
                // variant other than 0.
                val module = dependency as ApplicationModule
                val application = provider.get() as Application
                module.provideApplication(application)
            }
        }
    }
}
