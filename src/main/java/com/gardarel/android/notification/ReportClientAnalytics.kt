/*
 * Sends any queued client-side analytics events through the service's helper and suspends until
 * that call returns.
 */
package com.gardarel.android.notification

suspend fun reportClientAnalytics(
    service: AppFirebaseMessagingService,
) {
    service.clientSideAnalyticsHelper.sendPendingEvents()
}
