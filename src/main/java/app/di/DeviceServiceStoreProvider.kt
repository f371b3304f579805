/*
 * Assembles a DeviceTokenManager from the DeviceApi service and user preferences. get() resolves
 * the API provider first, then preferences, and builds a new manager from both, so each call gets
 * its own instance.
 */
package app.di

import app.fcm.DeviceApi
import app.fcm.DeviceTokenManager
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import app.review.UserPreferences

class DeviceServiceStoreProvider(
    val module: EmptyRepositoryModule,
    deviceServiceProvider: InstanceProvider<DeviceApi>,
    storeProvider: InstanceProvider<UserPreferences>
) : Factory<DeviceTokenManager> {
    val deviceServiceProvider: Provider<DeviceApi> = deviceServiceProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): DeviceTokenManager {
        val deviceService = deviceServiceProvider.get()
        val store = storeProvider.get()
        return DeviceTokenManager(deviceService, store)
    }
}
