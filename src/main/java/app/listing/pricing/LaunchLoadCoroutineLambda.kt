/*
 * Each call launches a new SaveListingCoroutine in the given scope and returns at once, without
 * waiting for repository.c() to finish.
 */
package app.listing.pricing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

class LaunchLoadCoroutineLambda(private val repository: x5_2, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SaveListingCoroutine(repository))
    }
}
