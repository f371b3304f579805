package io.coroutines.cache.core

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import w20.CacheSerializer
import w20.GsonInObjectSerializer
import x20.CacheRecord
import x20.RealmProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.PublishedApi

/**
 * Scope that runs on the main dispatcher. The persistent flag only reaches RealmProvider when the
 * provider is first used.
 */
class CacheManager(
    private val context: Context,
    private val persistent: Boolean
) : CoroutineScope {

  val lifecycleOwner: LifecycleOwner? = null

  @PublishedApi
  internal val serializer: CacheSerializer = GsonInObjectSerializer()

  // Config instance that holds configuration information for cache system.
  private val configLazy = lazy {
    Config(
        cacheStrategy = CacheStrategy.TimeCache(
            duration = 10,
            timeUnit = TimeUnit.MINUTES
        )
    )
  }

  /**
   * Built on first access to coroutineContext, so every later launch shares this one Job.
   */
  private val contextLazy = lazy { Dispatchers.Main + Job() }

  // Realm provider that abstracts the creation and management of realm instances
  private val realmLazy = lazy { RealmProvider(context, configLazy.value, persistent) }

  override val coroutineContext: CoroutineContext get() = contextLazy.value

  /**
   * Deletes every object in the Realm from get(), not only CacheRecord rows.
   */
  fun clearAll() {
    var realm = getRealmProvider().get()
    realm.beginTransaction()
    realm.deleteAll()
    realm.commitTransaction()
    realm.close()
  }

  fun removeByKey(key: String) {

    var realm = getRealmProvider().get()
    realm.beginTransaction()
    // If no record's id equals key, nothing is deleted and the transaction still commits.
    var query = realm.where(CacheRecord::class.java).equalTo("id", key)
    query.findAll().deleteAllFromRealm()
    realm.commitTransaction()
    realm.close()
  }

  fun getRealmProvider(): RealmProvider {
    return realmLazy.value
  }

  // Fetches data from the source and stores it in the cache when the serializer supports its type.
  @PublishedApi
  internal suspend fun <T> fetchAndCache(
      fetchCallback: suspend () -> T,
      id: String,
      persist: Boolean
  ): T {
    // Logged before the fetch, so the message appears even if fetchCallback throws.
    Log.i("CoroutinesCache", "Retrieved $id from SOURCE")
    val data = fetchCallback.invoke()

    // Types the serializer rejects are returned without being stored. A null result that passed
    // this check would throw at data!!.
    if (serializer.canHandleType(data)) {
      var realm = getRealmProvider().get()
      realm.beginTransaction()
      realm.insert(
          CacheRecord(
              id = id,
              data = serializer.serialize(data!!),
              createdAt = Calendar.getInstance().time,
              persistEnabled = persist
          )
      )
      realm.commitTransaction()
      // Whether or not the value was cached, the fetched value is returned unchanged.
      realm.close()
    }
    return data
  }
}
