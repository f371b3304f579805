/*
 * Sets up the Braze SDK with either staging or production keys, and attaches a numeric user ID to
 * the shared Appboy instance.
 */
package com.gardarel.authentication.session

import android.content.Context
import com.appboy.Appboy
import com.braze.configuration.BrazeConfig
import com.gardarel.authentication.R
import javax.inject.Inject

class BrazeHelper @Inject constructor(val context: Context) {

    /**
     * Fetched again from the SDK on every access instead of being kept in a field.
     */
    val instance: Appboy
        get() = Appboy.getInstance(context) as Appboy

    fun setUserId(userId: Int) {
        // Braze takes string user IDs, so 42 is sent as "42".
        instance.changeUser(userId.toString())
    }

    fun configure(isDebug: Boolean) {
        // One isDebug flag picks both the API key and the FCM sender ID, so staging and production
        // values are never paired. Every other setting is the same for both builds.
        val apiKey = if (isDebug) R.string.braze_api_staging_key else R.string.braze_api_prod_key
        val senderId = if (isDebug) R.string.fcm_sender_id_staging else R.string.fcm_sender_id_production

        val config = BrazeConfig.Builder()
            .setApiKey(context.getString(apiKey))
            .setCustomEndpoint(context.getString(R.string.braze_custom_end_point))
            .setFirebaseCloudMessagingSenderIdKey(context.getString(senderId))
            .setDefaultNotificationChannelName(context.getString(R.string.brazePNChannelTitle))
            .setDefaultNotificationChannelDescription(context.getString(R.string.brazePNChannelDesc))
            .setHandlePushDeepLinksAutomatically(true)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setDefaultNotificationAccentColor(context.getColor(R.color.blue_50_dynamic))
            .setPushDeepLinkBackStackActivityEnabled(false)
            .setSmallNotificationIcon("ic_braze_notification")
            .build()

        Appboy.configure(context, config)
    }

}
