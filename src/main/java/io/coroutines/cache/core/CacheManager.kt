package io.coroutines.cache.core

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import io.coroutines.cache.dao.Cache
import io.coroutines.cache.dao.RealmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import java.util.Calendar
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.PublishedApi

/**
 * Scope that runs on the main dispatcher. When persistent is set, asyncCache bypasses the cache and
 * always fetches from the source.
 */
class CacheManager(
    private val context: Context,
    val persistent: Boolean
) : CoroutineScope {

  val lifecycleOwner: LifecycleOwner? = null

  @PublishedApi
  internal val serializer: JsonMapper = GsonRetrofitMapper()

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
  private val realmLazy = lazy { RealmDatabase(context).apply { initDatabase() } }

  @PublishedApi
  internal val config: Config get() = configLazy.value

  override val coroutineContext: CoroutineContext get() = contextLazy.value

  /**
   * Deletes every object in the Realm from get(), not only CacheRecord rows.
   */
  fun clearAll() {
    var realm = getRealmProvider().getDatabase()
    realm.beginTransaction()
    realm.deleteAll()
    realm.commitTransaction()
    realm.close()
  }

  fun removeByKey(key: String) {

    var realm = getRealmProvider().getDatabase()
    realm.beginTransaction()
    // If no record's id equals key, nothing is deleted and the transaction still commits.
    var query = realm.where(Cache::class.java).equalTo("id", key)
    query.findAll().deleteAllFromRealm()
    realm.commitTransaction()
    realm.close()
  }

  fun getRealmProvider(): RealmDatabase {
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
    if (serializer.assertValidJson(data)) {
      var realm = getRealmProvider().getDatabase()
      realm.beginTransaction()
      realm.insertOrUpdate(
          Cache(
              id = id,
              data = serializer.toJson(data!!),
              date = Calendar.getInstance().time,
              lifecycle = !persist
          )
      )
      realm.commitTransaction()
      // Whether or not the value was cached, the fetched value is returned unchanged.
      realm.close()
    }
    return data
  }

  /**
   * Returns the record cached under [cacheKey] while it is younger than [cacheStrategy]'s duration,
   * else fetches it from the source and caches it.
   */
  suspend inline fun <reified T> asyncCache(
      noinline fetch: suspend () -> T,
      cacheKey: String,
      forceRefresh: Boolean = false,
      cacheStrategy: CacheStrategy = config.cacheStrategy
  ): T {
    if (persistent) return fetch()
    if (!forceRefresh) {
      readCache<T>(cacheKey, cacheStrategy, object : TypeToken<T>() {}.type)?.let { return it }
    }
    return fetchAndCache(fetch, cacheKey, false)
  }

  @PublishedApi
  internal fun <T> readCache(id: String, cacheStrategy: CacheStrategy, type: Type): T? {
    val realm = getRealmProvider().getDatabase()
    val record = realm.where(Cache::class.java).equalTo("id", id).findFirst()
    val freshness = when (cacheStrategy) {
      is CacheStrategy.TimeCache -> cacheStrategy.timeUnit.toMillis(cacheStrategy.duration.toLong())
    }
    val data: T? = record
        ?.takeIf { System.currentTimeMillis() - it.date.time < freshness }
        ?.let { serializer.fromJson<T>(it.data, type) }
    realm.close()
    if (data != null) Log.i("CoroutinesCache", "Retrieved $id from CACHE")
    return data
  }
}
