/*
 * Assembles a SourceCreator from seven dependencies, each taken from its provider when get runs.
 * The providers are resolved in declaration order, and that order only decides when each one runs.
 * The constructor receives the values in a different order, interleaving the session manager, app
 * config and the two repositories.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import app.payment.billing.SourceCreator
import app.user.UserApi
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.user.UserRepository
import providers.Lazy2
import app.models.ListingFormState
import app.navigation4.SessionManager
import factories.Factory

class SessionDependenciesProvider(
        val module: AppModule,
        val contextProvider: Lazy2<Context>,
        val resourcesProvider: Lazy2<Resources>,
        val userServiceProvider: Lazy2<UserApi>,
        val appConfigProvider: Lazy2<ListingFormState>,
        val sessionManagerProvider: Lazy2<SessionManager>,
        val userRepositoryProvider: Lazy2<UserRepository>,
        val paymentsRepositoryProvider: Lazy2<PaymentsRepository>
) : Factory<SourceCreator> {

    override fun get(): SourceCreator {
        val context = contextProvider.get()
        val resources = resourcesProvider.get()
        val userService = userServiceProvider.get()
        val appConfig = appConfigProvider.get()
        val sessionManager = sessionManagerProvider.get()
        val userRepository = userRepositoryProvider.get()
        val paymentsRepository = paymentsRepositoryProvider.get()

        // Keep this positional order in step with SourceCreator's constructor: context, resources,
        // session manager, app config, payments repository, user repository, then user service.
        return SourceCreator(
                context,
                resources,
                sessionManager,
                appConfig,
                paymentsRepository,
                userRepository,
                userService
        )
    }
}
