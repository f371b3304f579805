/*
 * Provides the process-wide services built from the Application: preferences storage, build
 * config, theme and app coordination, and analytics logging. It also supplies caching, remote
 * configuration, feature-flag clients, and payment and identity helpers. Store is the shared root:
 * AppConfig is built from it, and AppConfig.DEBUG then selects staging or production keys, the
 * remote-config fetch interval and the logger's debug mode. Every binding except the scheduler
 * provider is @Singleton. Each such provider runs at most once per component, so values it reads
 * from Store or AppConfig are fixed at that moment.
 */
package com.gardarel.android.dagger

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.links.PersonaInquiryLauncher
import app.models.ListingFormState
import app.review.UserPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gardarel.Environment
import com.gardarel.android.AppCoordinator
import com.gardarel.android.R
import com.gardarel.android.helper.NeighborAppBuildConfig
import com.gardarel.android.helper.ThemeManagerImpl
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.NeighborLoggerImpl
import com.gardarel.logger.ServerLogcat
import com.gardarel.logger.providers.FirebaseLoggerProvider
import com.gardarel.logger.providers.LoggerProvider
import com.gardarel.logger.providers.RudderstackLoggerProvider
import com.gardarel.logger.validation.EventPropertyValidator
import com.gardarel.logger.validation.EventValidator
import com.gardarel.logger.validation.NounValidator
import com.gardarel.logger.validation.UserPropertyValidator
import com.gardarel.logger.validation.VerbValidator
import com.gardarel.models.AppConfig
import com.gardarel.repositories.PlayStoreReviewHelper
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.stripe.StripeWrapper
import com.gardarel.repositories.network.user.UserService
import com.gardarel.utils.BaseSchedulerProvider
import com.gardarel.utils.DranebexHelper
import com.gardarel.utils.SchedulerProvider
import com.gardarel.utils.ThemeManager
import com.gardarel.utils.abtest.RealmConfigProvider
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.abtest.SplitClientProvider
import dagger.Module
import dagger.Provides
import environment.AppEnvironment
import io.coroutines.cache.core.CacheManager
import javax.inject.Singleton

/**
 * Both values are in seconds, matching setMinimumFetchIntervalInSeconds below.
 */
private const val ONE_HOUR = 3600L
private const val ONE_MINUTE = 60L

@Module
class NeighborAppModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

    /**
     * Application and Context resolve to the same held instance, so any Context injected from here
     * is the application context and lives as long as the process.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return app
    }


    @Provides
    @Singleton
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    @Singleton
    fun provideStore(): Store {
        // The preferences file is opened in private mode under a fixed name. Because Store is a
        // singleton, every consumer shares this one instance.
        val sharedPreferences =
            app.getSharedPreferences("app-preferences", Context.MODE_PRIVATE)
        return Store(sharedPreferences)
    }

    @Provides
    @Singleton
    fun providePlayStoreReviewHelper(store: Store): PlayStoreReviewHelper {
        return PlayStoreReviewHelper(store)
    }

    /**
     * Depends on RemoteConfigRepository, so the first ThemeManager request also triggers Firebase
     * initialization in provideRemoteConfigManager.
     */
    @Provides
    @Singleton
    fun provideThemeManager(
        resources: Resources,
        store: Store,
        remoteConfigRepository: RemoteConfigRepository,
        appConfig: AppConfig
    ): ThemeManager {
        return ThemeManagerImpl(resources, store, remoteConfigRepository, appConfig)
    }

    @Provides
    @Singleton
    fun provideAppCoordination(
        appConfig: AppConfig,
        store: Store,
        remoteConfigRepository: RemoteConfigRepository,
        environment: Environment,
        tabCoordinator: TabCoordinator,
        dranebexHelper: DranebexHelper
    ): AppCoordination {
        // Environment comes from NetworkingModule.provideEnvironment, so in debug builds it is the
        // environment stored in Store at first injection.
        return AppCoordinator(
            appConfig,
            store,
            remoteConfigRepository,
            environment,
            tabCoordinator,
            dranebexHelper
        )
    }

    @Provides
    @Singleton
    fun provideAppBuildConfig(store: Store): AppConfig {
        return NeighborAppBuildConfig(store)
    }

    @Provides
    @Singleton
    fun provideTabCoordinator(): TabCoordinator {
        return TabCoordinator()
    }

    @Provides
    @Singleton
    fun provideLogger(context: Context, appConfig: AppConfig, serverLogcat: ServerLogcat): NeighborLogger {
        // One flag drives both the Rudderstack key choice and the logger's debug mode, so a debug
        // build always pairs debug logging with the staging key.
        val debug = appConfig.DEBUG
        val validator = EventValidator(VerbValidator(), NounValidator(), EventPropertyValidator())
        val userPropValidator = UserPropertyValidator()
        val firebaseLoggerProvider = FirebaseLoggerProvider(context)
        val rudderKey = if (debug) {
            context.getString(R.string.rudder_android_staging_key)
        } else {
            context.getString(R.string.rudder_android_prod_key)
        }
        val rudderstackLoggerProvider = RudderstackLoggerProvider(context, rudderKey, "https://analytics-dataplane.example", serverLogcat)
        // Both providers are handed to one NeighborLoggerImpl together with the event validator,
        // the user-property validator and the debug flag.
        return NeighborLoggerImpl(validator, userPropValidator, listOf<LoggerProvider>(firebaseLoggerProvider, rudderstackLoggerProvider), debug)
    }

    /**
     * Unscoped, so each injection site gets a new SchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): BaseSchedulerProvider {
        return SchedulerProvider()
    }

    @Provides
    @Singleton
    fun provideCache(context: Context, appConfig: AppConfig) : CacheManager {
        // byPassCache is read from AppConfig once, when the cache manager is first created.
        return CacheManager(context, appConfig.byPassCache)
    }

    @Provides
    @Singleton
    fun provideRemoteConfigManager(
        context: Context,
        appConfig: AppConfig,
        splitClientProvider: SplitClientProvider,
        realmConfigProvider: RealmConfigProvider,
        store: Store
    ): RemoteConfigRepository {
        // Firebase is initialized here, before getInstance, because
        // FirebaseRemoteConfig.getInstance needs the default FirebaseApp to exist.
        FirebaseApp.initializeApp(context)
        val rConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (appConfig.DEBUG) ONE_MINUTE else ONE_HOUR)
            .build()
        // Settings, in-app defaults and the fetch all run as asynchronous Tasks. The repository is
        // returned at once, so reads through rConfig return defaults or previously activated
        // values until activation completes.
        rConfig.setConfigSettingsAsync(settings)
        rConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        rConfig.fetchAndActivate()
        return RemoteConfigRepository(
            context,
            rConfig,
            realmConfigProvider,
            splitClientProvider,
            appConfig.VERSION_CODE,
            store.userId
        )
    }

    @Provides
    @Singleton
    fun provideSplitClientProvider(
        context: Context,
        appConfig: AppConfig
    ): SplitClientProvider {
        // Uses the same DEBUG switch as the logger: the staging key resource for debug builds, the
        // production key otherwise.
        val apiKey = if (appConfig.DEBUG) {
            context.getString(R.string.split_api_staging_key)
        } else {
            context.getString(R.string.split_api_prod_key)
        }

        return SplitClientProvider(context = context, splitAPIKey = apiKey)
    }

    @Provides
    @Singleton
    fun provideRealmConfigProvider(
        context: Context
    ) = RealmConfigProvider(context = context)

    @Provides
    @Singleton
    fun providePersonaHelper(resources: Resources, store: UserPreferences, appConfig: ListingFormState, environment: AppEnvironment): PersonaInquiryLauncher {
        return PersonaInquiryLauncher(resources, store, appConfig, environment)
    }

    @Provides
    @Singleton
    fun provideStripeWrapper(context: Context, userService: UserService) =
        StripeWrapper(context, userService)

}
