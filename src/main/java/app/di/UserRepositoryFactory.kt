/*
 * Creates a UserRepository from the user API, user preferences and a cache manager. They are
 * resolved in that order each time get is called and passed positionally in the same order.
 */
package app.di

import app.review.UserPreferences
import app.user.UserApi
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Provider as Lazy2
import io.coroutines.cache.core.CacheManager
import dagger.internal.Factory

class UserRepositoryFactory(
    val module: EmptyRepositoryModule,
    val userServiceProvider: Lazy2<UserApi>,
    val storeProvider: Lazy2<UserPreferences>,
    val cacheProvider: Lazy2<CacheManager>
) : Factory<UserRepository> {

    override fun get(): UserRepository {
        val userService = userServiceProvider.get()
        val store = storeProvider.get()
        val cache = cacheProvider.get()

        return UserRepository(
                userService,
                store,
                cache
        )
    }
}
