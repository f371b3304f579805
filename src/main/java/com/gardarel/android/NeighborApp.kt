/*
 * Startup for the application: it builds the Dagger component and injects this object, then uses
 * the injected values to configure Braze push and in-app messaging, create notification channels
 * and set the Stripe publishable key. The injected appConfig.isEnabled flag is read twice and
 * picks each environment-specific key: when true, the Braze staging key, the staging FCM sender id
 * and the Stripe debug key; otherwise the production ones. The order of onCreate matters because
 * every later step reads lateinit fields that exist only after injectMembers.
 */
package com.gardarel.android

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import animation.Picker
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.stripe.android.PaymentConfiguration
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.gardarel.android.notification.NeighborPNChannel
import com.gardarel.js.R
import app.di.AppModule
import di.DaggerNeighborAppComponent
import app.di.EmptyModule
import app.di.EmptyNetworkingModule
import app.di.EmptyRepositoryModule
import app.di.EmptyServiceModule
import helpers.ChatHelper
import javax.inject.Inject
import app.models.ListingFormState
import app.session.AppContextHolder

/**
 * Acts as the root injector, so that Android components can inject themselves through
 * androidInjector.
 */
open class NeighborApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var themeManager: Picker

    @Inject
    lateinit var brazeHelper: AppContextHolder

    /**
     * Returns the injected dispatcher; calling it before onCreate has run injection throws,
     * because the field is lateinit.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.O)
    override fun onCreate() {
        super.onCreate()
        val appModule = AppModule(this)

        // Must run before any lateinit field below is read; an early read throws
        // UninitializedPropertyAccessException.
        DaggerNeighborAppComponent(
            EmptyModule(),
            appModule,
            EmptyNetworkingModule(),
            EmptyServiceModule(),
            EmptyRepositoryModule(),
            ChatHelper()
        ).injectMembers(this)

        themeManager.select(themeManager.selected)
        // This context, not the Application itself, supplies the strings and color for the Braze
        // config and is passed to Braze.configure.
        val getContext = brazeHelper.context

        val isEnabled = appConfig.isEnabled
        val appApiKey = if(isEnabled) R.string.braze_api_staging_key else R.string.braze_api_prod_key
        val senderId = if(isEnabled) R.string.fcm_sender_id_staging else R.string.fcm_sender_id_production
        val config = BrazeConfig
            .Builder()
            .setApiKey(getContext.getString(appApiKey))
            .setCustomEndpoint(getContext.getString(R.string.braze_custom_end_point))
            .setFirebaseCloudMessagingSenderIdKey(getContext.getString(senderId))
            .setDefaultNotificationChannelName(getContext.getString(R.string.brazePNChannelTitle))
            .setDefaultNotificationChannelDescription(getContext.getString(R.string.brazePNChannelDesc))
            .setHandlePushDeepLinksAutomatically(true)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setDefaultNotificationAccentColor(getContext.getColor(R.color.blue_50_dynamic))
            .setPushDeepLinkBackStackActivityEnabled(false)
            .setSmallNotificationIcon("ic_braze_notification")
            .build()

        // Braze is configured before the lifecycle listener is registered, so the listener's
        // session and in-app message handling run with this config.
        Braze.configure(getContext, config)
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                sessionHandlingEnabled = true,
                registerInAppMessageManager = true
            )
        )
        // NotificationChannel exists only from API 26, which is why onCreate carries TargetApi(O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
            val channels: MutableList<NotificationChannel> = mutableListOf()
            // Collects one channel per sealed subclass of NeighborPNChannel. Each subclass must be
            // an object: a class subclass has a null objectInstance, and the cast then throws
            // during startup.
            NeighborPNChannel::class.sealedSubclasses.map { it.objectInstance as NeighborPNChannel }.forEach {
                channels.add(
                    NotificationChannel(
                        it.id,
                        getString(it.displayNameRes),
                        it.importance
                    ).apply {
                        // The channel description also comes from a string resource given by the
                        // channel object.
                        description = getString(it.descNameRes)
                    }
                )
            }
            // Then create the channels on the NotificationManager.
            channels.forEach { notificationManager.createNotificationChannel(it) }
        }
        // Uses the same flag as the Braze keys, so when isEnabled is true the Stripe debug key
        // goes with the Braze staging key.
        val key = getString(if (appConfig.isEnabled) {
            R.string.stripe_api_key_debug
        } else {
            R.string.stripe_api_key
        })

        // Stores the publishable key in memory and in the shared preferences.
        PaymentConfiguration.init(applicationContext, key)
    }
}
