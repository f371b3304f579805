/*
 * Waits half a second, then publishes the trimmed query to the LiveData; a cancellation during the
 * delay writes nothing.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DebouncedQueryUpdate(
    private val query: String,
    private val result: MutableLiveData<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        delay(500)
        val trimmed = query.trim()
        // Queries differing only in surrounding spaces, such as " rent " and "rent", yield no
        // repeat write.
        if (result.value != trimmed) {
            result.value = trimmed
        }
    }
}
