/*
 * Fetches the device advertising ID off the main thread. If the lookup fails, it logs the
 * exception and returns null.
 */
package com.gardarel.authentication.session

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.gardarel.logger.NeighborLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdIdProvider @Inject constructor(
    val context: Context,
    val logger: NeighborLogger
) {

    /**
     * Uses Dispatchers.Default because getAdvertisingIdInfo blocks, so callers must suspend and
     * treat null as "no ID".
     */
    suspend fun getAdId(): String? = withContext(Dispatchers.Default) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            logger.logError(e)
            null
        }
    }
}
