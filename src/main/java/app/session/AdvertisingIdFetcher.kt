package app.session

import android.content.Context
import app.analytics.Logger2
import dc.i
import f80.x0_2
import vb.a_2

class AdvertisingIdFetcher(private val context: Context,private val logger: Logger2) {
    /**
     * An Exception from the lookup is logged and becomes a null result rather than propagating.
     */
    suspend fun fetchAdvertisingId(): String? {
        return i(x0_2.a) {
            try {
                a_2.a(context).a
            } catch (e: Exception) {
                logger.logException(e)
                null
            }

        }
    }
}
