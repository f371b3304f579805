/*
 * Creates an AuthRepository on each get() call by resolving the auth API and user preferences from
 * their providers and handing both to the repository constructor, so no instance is reused between
 * calls.
 */
package app.di

import app.auth.AuthApi
import app.auth.AuthRepository
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import app.review.UserPreferences

class AuthServiceStoreProvider(
    val module: EmptyRepositoryModule,
    authServiceProvider: InstanceProvider<AuthApi>,
    storeProvider: InstanceProvider<UserPreferences>
) : Factory<AuthRepository> {
    val authServiceProvider: Provider<AuthApi> = authServiceProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): AuthRepository {
        val authService = authServiceProvider.get()
        val store = storeProvider.get()
        return AuthRepository(authService, store)
    }
}
