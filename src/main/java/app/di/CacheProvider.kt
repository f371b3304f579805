package app.di

import android.content.Context
import app.inject.Factory
import app.inject.InstanceProvider
import app.models.ListingFormState
import app.provider.Provider
import io.coroutines.cache.core.b_2

class CacheProvider(
    val module: AppModule,
    contextProvider: InstanceProvider<Context>,
    appConfigProvider: InstanceProvider<ListingFormState>
) : Factory<b_2> {
    val contextProvider: Provider<Context> = contextProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider

    /**
     * Settings come from appConfig.cacheSettings() at call time; each get() builds a new b_2 with
     * the provided Context.
     */
    override fun get(): b_2 {
        val context = contextProvider.get()
        val appConfig = appConfigProvider.get()
        return b_2(context, appConfig.cacheSettings())
    }
}
