/*
 * Wraps the shared Dranebex instance in an injectable class, so callers can register or deregister
 * a push token and open the default widget without touching the singleton directly.
 */
package com.gardarel.utils

import android.util.Log
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.Dranebex
import javax.inject.Inject

class DranebexHelper @Inject constructor() {
    suspend fun registerDeviceToken(token: String) {
        val deviceToken = Dranebex.instance.registerDeviceToken(token)
        Log.d("Dranebex", "Token Reg: ${deviceToken.dataOrNull}")
    }

    suspend fun deregisterDevice() {
        Dranebex.instance.deregisterDeviceForPushNotifications()
    }

    fun openChatScreen() {
        Dranebex.instance.open(widgetType = KusWidgetType.DEFAULT)
    }
}
