/*
 * One factory class serves two bindings, chosen by the constructor that built it. The Retrofit
 * constructor sets kind 0, and get() then creates a ConversationApi. The Resources and
 * AuthRepository constructor sets kind 1, and get() then builds a ChangePasswordViewModel. The
 * untyped provider and dependency fields are cast back in get(), so they must hold the types each
 * constructor assigns.
 */
package app.di

import android.content.res.Resources
import app.auth.AuthRepository
import app.chat.ConversationApi
import app.inject.Factory
import app.inject.InstanceProvider
import app.profile.password.ChangePasswordViewModel
import app.provider.Provider
import retrofit2.Retrofit

class ServiceProvider : Factory<Any> {
    // Selects which of the two dependency sets this factory was built with.
    val kind: Int
    val dependency: Any
    val provider: Provider<*>

    constructor(
        resourcesProvider: InstanceProvider<Resources>,
        authRepositoryProvider: InstanceProvider<AuthRepository>,
    ) {
        kind = 1
        provider = resourcesProvider
        dependency = authRepositoryProvider
    }

    override fun get(): Any {
        // Any kind other than 0 takes the view-model branch.
        return when (kind) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(ConversationApi::class.java)
            }
            else -> {
                val resources = provider.get() as Resources
                val authRepository = (dependency as Provider<*>).get() as AuthRepository
                ChangePasswordViewModel(resources, authRepository)
            }
        }
    }

    constructor(
        module: NetworkServiceModule,
        retrofitProvider: InstanceProvider<Retrofit>,
    ) {
        kind = 0
        dependency = module
        provider = retrofitProvider
    }
}
