package app.net.interceptor

import io.coroutines.cache.core.CacheManager

/**
 * Cache keys waiting to be evicted by [evictPending].
 */
val pending = mutableListOf<String>()

/**
 * Evicts every key in [pending] from this cache and empties the list.
 */
internal fun CacheManager.evictPending() {
    // Cleared only after every key is evicted; if removeByKey throws, all keys stay pending.
    pending.forEach { removeByKey(it) }
    pending.clear()
}
