/*
 * Sends a log line to the server without blocking the caller, prefixing the message with "Android
 * v" and the app version and attaching the stored user id.
 */
package com.gardarel.logger

import com.gardarel.models.AppConfig
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.logging.ServerLog
import com.gardarel.repositories.network.logging.ServerLogcatService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServerLogcat @Inject constructor(
    private val serverLogcatService: ServerLogcatService,
    private val store: Store,
    private val buildConfig: AppConfig
) {

    fun log(level: String, message: String) {
        // Each call launches a coroutine on Dispatchers.Default in a new scope that nothing keeps,
        // so the caller cannot wait for it or cancel it, and its errors never reach the caller.
        CoroutineScope(Dispatchers.Default).launch {
            val log = ServerLog(level, "Android v${buildConfig.VERSION_NAME} : $message", store.userId)
            serverLogcatService.log(log)
        }
    }
}
