/*
 * Sends a log line to the server in the background, prefixing the message with the app version and
 * attaching the stored user id.
 */
package app.analytics

import app.logging.ClientLogApi
import app.models.ListingFormState
import app.review.UserPreferences
import com.gardarel.repositories.network.logging.ServerLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServerLogger(
    private val serverLogcatService: ClientLogApi,
    private val store: UserPreferences,
    private val buildConfig: ListingFormState
) {
    fun logToServer(level: String, message: String) {
        // Each call starts its own IO coroutine and returns at once; the empty handler swallows
        // any failure from building or sending the log.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            val clientSeverityAndroid = "Android v${buildConfig.name} : $message"
            val serverLog = ServerLog(level, clientSeverityAndroid, store.getUserId())
            serverLogcatService.sendClientLogs(serverLog)
        }
    }
}
