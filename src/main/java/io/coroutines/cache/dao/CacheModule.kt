package io.coroutines.cache.dao

import io.realm.annotations.RealmModule

/**
 * A library module whose schema holds only Cache.
 */
@RealmModule(
    library = true,
    classes = [
      Cache::class
    ]
)
class CacheModule
