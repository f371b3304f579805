package app.net.interceptor

import io.coroutines.cache.core.b_2

/**
 * Cache keys waiting to be evicted by [clearAll].
 */
val pending = mutableListOf<String>()

/**
 * Evicts every key in [pending] from this cache and empties the list.
 */
internal fun b_2.clearAll() {
    // Cleared only after every key is evicted; if b throws, all keys stay pending.
    pending.forEach { b(it) }
    pending.clear()
}
