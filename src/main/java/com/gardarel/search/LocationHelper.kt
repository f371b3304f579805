/*
 * Adapts a coroutine continuation into a callback that resumes it with a nullable location.
 */
package com.gardarel.search

import android.location.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private fun resumeWithLocation(continuation: Continuation<Location?>): (Location?) -> Unit =
    { continuation.resume(it) }
