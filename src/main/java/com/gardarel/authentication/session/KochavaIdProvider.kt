/*
 * Reads the Kochava tracker's device ID, logging any exception and returning null rather than
 * throwing.
 */
package com.gardarel.authentication.session

import android.content.Context
import com.kochava.base.Tracker
import com.gardarel.logger.NeighborLogger
import javax.inject.Inject

class KochavaIdProvider @Inject constructor(
    val context: Context,
    val logger: NeighborLogger
) {

    /**
     * Runs synchronously on the caller's thread, unlike AdIdProvider.
     */
    fun getKochavaId(): String? {
        return try {
            Tracker.getDeviceId()
        } catch (e: Exception) {
            logger.logError(e)
            null
        }
    }
}
