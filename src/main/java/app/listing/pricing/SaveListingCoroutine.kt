/*
 * Suspending block that calls repository.c() and ignores its scope; LaunchLoadCoroutineLambda
 * launches it.
 */
package app.listing.pricing

import kotlinx.coroutines.CoroutineScope
import v1.x5_2

class SaveListingCoroutine(private val repository: x5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.c()
    }
}
