/*
 * Fetches the device's advertising id on the Default dispatcher; if the lookup throws, the
 * exception is logged and null is returned.
 */
package app.session

import android.content.Context
import app.analytics.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingIdFetcher(private val context: Context,private val logger: Logger) {
    suspend fun fetchAdvertisingId(): String? {
        // The advertising id lookup blocks and must not run on the main thread, so it is moved to
        // Default.
        return withContext(Dispatchers.Default) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                logger.logException(e)
                null
            }

        }
    }
}
