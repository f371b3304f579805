/*
 * Builds a PersonaInquiryLauncher from Resources, user preferences, form state and the chosen
 * AppEnvironment. get() resolves the four providers in that order and passes them straight to the
 * launcher's constructor. This factory's constructor takes javax.inject.Provider parameters
 * directly.
 */
package app.di

import android.content.res.Resources
import environment.AppEnvironment
import dagger.internal.Factory
import app.links.PersonaInquiryLauncher
import app.models.ListingFormState
import javax.inject.Provider
import app.review.UserPreferences

class PersonaLauncherProvider(
    val module: AppModule,
    resourcesProvider: Provider<Resources>,
    storeProvider: Provider<UserPreferences>,
    appConfigProvider: Provider<ListingFormState>,
    environmentProvider: Provider<AppEnvironment>,
) : Factory<PersonaInquiryLauncher> {
    val resourcesProvider: Provider<Resources> = resourcesProvider
    val storeProvider: Provider<UserPreferences> = storeProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider
    val environmentProvider: Provider<AppEnvironment> = environmentProvider

    override fun get(): PersonaInquiryLauncher {
        val resources = resourcesProvider.get()
        val store = storeProvider.get()
        val appConfig = appConfigProvider.get()
        val environment = environmentProvider.get()
        // Arguments follow the launcher constructor's parameter order.
        return PersonaInquiryLauncher(resources, store, appConfig, environment)
    }
}
