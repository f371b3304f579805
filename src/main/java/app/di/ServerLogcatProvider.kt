/*
 * Assembles the AnalyticsTracker. get() resolves the context, form state, server logger and
 * preferences, builds an EventValidator and two event loggers, and hands them all to the tracker.
 * The appConfig.isEnabled() flag is used twice, to pick the Rudder key and as the tracker's
 * staging argument, so both agree within one call.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.ServerLogger
import app.analytics2.AnalyticsLogger
import app.analytics2.FirebaseEventLogger
import app.analytics2.RudderEventLogger
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.models.ListingFormState
import javax.inject.Provider
import app.review.UserPreferences
import app.validation.ActionWordRules
import app.validation.EventValidator
import app.validation.IdentifierPattern
import app.validation.LowercaseWordPattern
import com.gardarel.js.R

class ServerLogcatProvider(
    val module: AppModule,
    contextProvider: InstanceProvider<Context>,
    appConfigProvider: InstanceProvider<ListingFormState>,
    serverLogcatProvider: InstanceProvider<ServerLogger>,
    storeProvider: InstanceProvider<UserPreferences>,
) : Factory<AnalyticsTracker> {
    val contextProvider: Provider<Context> = contextProvider
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider
    val serverLogcatProvider: Provider<ServerLogger> = serverLogcatProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): AnalyticsTracker {
        val context = contextProvider.get()
        val appConfig = appConfigProvider.get()
        val serverLogcat = serverLogcatProvider.get()
        val store = storeProvider.get()
        val isStaging = appConfig.isEnabled()
        // The validator gets its own IdentifierPattern, and the tracker receives a second,
        // separate IdentifierPattern instance.
        val validator = EventValidator(IdentifierPattern(), LowercaseWordPattern(), ActionWordRules())
        val firebaseLogger = FirebaseEventLogger(context)
        // When isEnabled() is true the staging Rudder key is taken from string resources,
        // otherwise the production key; the key is read at call time, not cached.
        val rudderKey = if (isStaging) {
            context.getString(R.string.rudder_android_staging_key)
        } else {
            context.getString(R.string.rudder_android_prod_key)
        }
        // The server logger goes only to the Rudder logger, not to the Firebase one.
        val rudderLogger = RudderEventLogger(context, rudderKey, serverLogcat)
        // The logger list holds Firebase first, then Rudder; the validators are new instances on
        // every call.
        return AnalyticsTracker(
            validator,
            IdentifierPattern(),
            listOf<AnalyticsLogger>(firebaseLogger, rudderLogger),
            isStaging,
            store,
            appConfig
        )
    }
}
