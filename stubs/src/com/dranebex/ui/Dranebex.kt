// Stand-in for the Kustomer chat SDK entry point (the SDK core behind com.dranebex is not in the tree nor served):
// it keeps the push token registered for support-chat notifications, and opens the SDK's chat history screen
// (the remnant's KusChatHistoryFragment, in KusChatActivity) over the conversations that core.KusServiceLocator
// keeps in memory.
package com.dranebex.ui

import android.content.Context
import android.content.Intent
import com.dranebex.core.models.KusWidgetType

class Dranebex private constructor() {
    /** The application, handed in by KusInitProvider at start as the SDK's manifest provider does. */
    internal var context: Context? = null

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
        val context = context ?: return
        context.startActivity(Intent(context, KusChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    class KusResult<T>(val dataOrNull: T)

    companion object {
        val instance: Dranebex by lazy { Dranebex() }
    }
}
