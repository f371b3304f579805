/*
 * The only strategy is time-based; duration is counted in timeUnit and defaults to 10.
 */
package io.coroutines.cache.core

import java.util.concurrent.TimeUnit

sealed class CacheStrategy {
  data class TimeCache(val duration: Int = 10, val timeUnit: TimeUnit) : CacheStrategy()
}
