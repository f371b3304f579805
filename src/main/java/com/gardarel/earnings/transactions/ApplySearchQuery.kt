/*
 * Waits 500 ms, then writes the trimmed query into the LiveData.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

internal suspend fun applySearchQuery(query: String?, liveData: MutableLiveData<String>) {
    delay(500)
    val newSearchQuery = query!!.trim()
    // Skipping an unchanged value keeps observers from being notified again.
    if (liveData.value != newSearchQuery) {
        liveData.value = newSearchQuery
    }
}
