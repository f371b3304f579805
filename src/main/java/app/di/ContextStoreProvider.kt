/*
 * Builds AppBuildInfo from app Resources and user preferences. get() resolves both providers,
 * resources first, and passes them to the AppBuildInfo constructor, returning a new instance per
 * call with no caching.
 */
package app.di

import android.content.res.Resources
import app.config.AppBuildInfo
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import app.review.UserPreferences

class ContextStoreProvider(
    val module: AppModule,
    resourcesProvider: InstanceProvider<Resources>,
    storeProvider: InstanceProvider<UserPreferences>,
) : Factory<AppBuildInfo> {
    val resourcesProvider: Provider<Resources> = resourcesProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): AppBuildInfo {
        val resources = resourcesProvider.get()
        val store = storeProvider.get()
        return AppBuildInfo(resources, store)
    }
}
