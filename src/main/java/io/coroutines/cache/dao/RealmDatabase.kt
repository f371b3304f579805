/*
 * Configures the app's default Realm and deletes cache rows from it. initDatabase must run first,
 * because every other method opens the default instance it sets up. Each delete opens an instance,
 * deletes inside one transaction and then closes it.
 */
package io.coroutines.cache.dao

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmDatabase {

    var context : Context

    companion object {

        private const val VERSION = 1L
        private const val CACHE_PREFIX = "cache"

    }

    constructor(context: Context) {
        this.context = context
    }

    fun initDatabase() {
        Realm.init(context)
        // The file name is the package name plus "cache", e.g. "com.example.appcache"; a schema
        // version change wipes the file instead of migrating it.
        val realmConfiguration = RealmConfiguration.Builder()
            .name("${context.packageName}$CACHE_PREFIX")
            .schemaVersion(RealmDatabase.VERSION)
            .deleteRealmIfMigrationNeeded()
            .modules(CacheModule())
            .build()
        Realm.setDefaultConfiguration(realmConfiguration)
    }

    /**
     * Callers must close the returned instance themselves.
     */
    fun getDatabase(): Realm {
        return Realm.getDefaultInstance()
    }

    fun deleteItem(key: String) {
        val realm = getDatabase()
        realm.beginTransaction()
        realm.where(Cache::class.java).equalTo("id", key).findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    fun deleteLifecycle() {
        val realm = getDatabase()
        realm.beginTransaction()
        realm.where(Cache::class.java).equalTo("lifecycle", true).findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    fun clear() {
        val realm = getDatabase()
        realm.beginTransaction()
        // Empties every class in this realm, not only Cache.
        realm.deleteAll()
        realm.commitTransaction()
        realm.close()
    }

}
