/*
 * Builds the UserApi implementation on each get call by handing the interface to the Retrofit
 * instance from its provider.
 */
package app.di

import app.user.UserApi
import javax.inject.Provider as Lazy2
import retrofit2.Retrofit
import dagger.internal.Factory

class UserServiceFactory(val module: EmptyServiceModule, val retrofitProvider: Lazy2<Retrofit>) : Factory<UserApi> {
  override fun get(): UserApi {
    val retrofit = retrofitProvider.get()
    return retrofit.create(UserApi::class.java)
  }
}
