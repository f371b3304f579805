/*
 * Supplies Stripe's customer session with ephemeral keys fetched from the backend through
 * UserService. Each request runs on an IO coroutine, and the result goes back to the listener on
 * the main thread. The raw response body is passed on unchanged as the key, and any exception
 * becomes a failure callback instead of propagating.
 */
package com.gardarel.repositories.network.stripe

import com.gardarel.repositories.network.user.UserService
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NeighborEphemeralKeyProvider(private val userService: UserService) : EphemeralKeyProvider {
    /**
     * SupervisorJob stops one failed request from cancelling the scope, so later key requests
     * still launch.
     */
    private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        workScope.launch {
            // Reading the body with string() happens inside runCatching, so network and read
            // errors are both caught here.
            val result = runCatching { userService.createEphemeralKey(apiVersion).string() }

            withContext(Dispatchers.Main) {
                result.fold(
                    onSuccess = {
                        keyUpdateListener.onKeyUpdate(it)
                    },
                    onFailure = { throwable ->
                        keyUpdateListener.onKeyUpdateFailure(0, throwable.message.orEmpty())
                    }
                )
            }
        }
    }
}
