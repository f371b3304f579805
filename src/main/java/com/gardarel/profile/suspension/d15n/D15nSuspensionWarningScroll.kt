/*
 * Launches a coroutine that animates the given scroll state to its maxValue, which is the bottom.
 */
package com.gardarel.profile.suspension.d15n

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.scrollToMaxValue(verticalScrollState: ScrollState) {
    launch { verticalScrollState.animateScrollTo(verticalScrollState.maxValue) }
}
