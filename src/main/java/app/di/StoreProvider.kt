/*
 * A two-mode factory. The AppModule and UserPreferences constructor sets kind 0, and get() returns
 * an AppReviewPrompt over the preferences. The SelfieSettings constructor sets kind 1, and get()
 * pairs a SelfieAnalyzer with the settings in a SelfieDirectionFeed. Values are stored untyped and
 * cast back in get().
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import app.review.AppReviewPrompt
import app.review.UserPreferences
import app.selfie.SelfieDirectionFeed
import app.selfie.capture.SelfieAnalyzer
import app.selfie.capture.SelfieAnalyzerFactory
import app.selfie.capture.SelfieSettings

class StoreProvider : Factory<Any> {
    // Selects which of the two dependency sets this factory was built with.
    val kind: Int
    val dependency: Any
    val provider: Provider<*>

    constructor(settingsProvider: Provider<SelfieSettings>) {
        // The analyzer source is SelfieAnalyzerFactory.InstanceHolder.INSTANCE rather than a
        // constructor argument; it is stored as the provider, and its get() is called on each
        // get().
        val analyzerFactory = SelfieAnalyzerFactory.InstanceHolder.INSTANCE
        kind = 1
        provider = analyzerFactory
        dependency = settingsProvider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val store = provider.get() as UserPreferences
                AppReviewPrompt(store)
            }
            else -> {
                val analyzer = provider.get() as SelfieAnalyzer
                val settings = (dependency as Provider<*>).get() as SelfieSettings
                SelfieDirectionFeed(analyzer, settings)
            }
        }
    }

    constructor(module: AppModule, storeProvider: InstanceProvider<UserPreferences>) {
        kind = 0
        dependency = module
        provider = storeProvider
    }
}
