/*
 * Suspending block that calls state.c() once per run and ignores the scope, the same body as
 * SaveListingCoroutine.
 */
package app.listing.pricing

import kotlinx.coroutines.CoroutineScope
import v1.x5_2

class StateCallCoroutine(private val state: x5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.c()
    }
}
