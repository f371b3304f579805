package io.coroutines.cache.core

/**
 * Configuration of the cache system: how long a cached record stays fresh.
 */
data class Config(val cacheStrategy: CacheStrategy)
