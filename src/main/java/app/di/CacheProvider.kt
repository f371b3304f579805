package app.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.models.ListingFormState
import javax.inject.Provider
import io.coroutines.cache.core.CacheManager

class CacheProvider(
    val module: AppModule,
    contextProvider: InstanceProvider<Context>,
    appConfigProvider: InstanceProvider<ListingFormState>
) : Factory<CacheManager> {
    val contextProvider: Provider<Context> = contextProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider

    /**
     * Settings come from appConfig.isFlagSet() at call time; each get() builds a new CacheManager with
     * the provided Context.
     */
    override fun get(): CacheManager {
        val context = contextProvider.get()
        val appConfig = appConfigProvider.get()
        return CacheManager(context, appConfig.isFlagSet())
    }
}
