/*
 * Builds an AuthApi on each get call by taking Retrofit from its provider and letting it create
 * the interface.
 */
package app.di

import app.auth.AuthApi
import javax.inject.Provider as Lazy2
import retrofit2.Retrofit
import dagger.internal.Factory

class AccountServiceFactory(val module: EmptyServiceModule, val retrofitProvider: Lazy2<Retrofit>): Factory<AuthApi> {
  override fun get(): AuthApi{
    val retrofit = retrofitProvider.get()
    return retrofit.create(AuthApi::class.java)
  }
}
