// Stand-in for the Kustomer chat SDK entry point (the SDK core behind com.dranebex is not in the tree nor served):
// it keeps the push token registered for support-chat notifications and the last widget the app asked to open.
package com.dranebex.ui

import com.dranebex.core.models.KusWidgetType

class Dranebex private constructor() {
    var pushToken: String? = null
        private set
    var openedWidget: KusWidgetType? = null
        private set

    suspend fun registerDeviceToken(token: String): KusResult<String> {
        pushToken = token
        return KusResult(token)
    }

    suspend fun deregisterDeviceForPushNotifications(): KusResult<String?> {
        val token = pushToken
        pushToken = null
        return KusResult(token)
    }

    fun open(widgetType: KusWidgetType) {
        openedWidget = widgetType
    }

    class KusResult<T>(val dataOrNull: T)

    companion object {
        val instance: Dranebex by lazy { Dranebex() }
    }
}
