package io.coroutines.cache.dao

import io.realm.annotations.RealmModule
import x20.CacheRecord

/**
 * A library module whose schema holds only CacheRecord.
 */
@RealmModule(
    library = true,
    classes = [
      CacheRecord::class
    ]
)
class CacheModule
