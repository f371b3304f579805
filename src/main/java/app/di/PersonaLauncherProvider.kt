package app.di

import android.content.res.Resources
import app.environment.AppEnvironment
import app.inject.Factory
import app.inject.InstanceProvider
import app.links.PersonaInquiryLauncher
import app.models.ListingFormState
import app.provider.Provider
import app.review.UserPreferences

class PersonaLauncherProvider(
    val module: AppModule,
    resourcesProvider: InstanceProvider<Resources>,
    storeProvider: InstanceProvider<UserPreferences>,
    appConfigProvider: InstanceProvider<ListingFormState>,
    environmentProvider: InstanceProvider<AppEnvironment>,
) : Factory<PersonaInquiryLauncher> {
    val resourcesProvider: Provider<Resources> = resourcesProvider
    val storeProvider: Provider<UserPreferences> = storeProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider
    val environmentProvider: Provider<AppEnvironment> = environmentProvider

    /**
     * All four dependencies are resolved on each call and handed to a new PersonaInquiryLauncher;
     * the environment is whatever the AppEnvironment binding yields at that moment.
     */
    override fun get(): PersonaInquiryLauncher {
        val resources = resourcesProvider.get()
        val store = storeProvider.get()
        val appConfig = appConfigProvider.get()
        val environment = environmentProvider.get()
        return PersonaInquiryLauncher(resources, store, appConfig, environment)
    }
}
