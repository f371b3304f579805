package localcache

import io.coroutines.cache.dao.Cache
import io.realm.Realm
import java.util.Date

/** Deletes the cached responses stored before [cutoff]. */
class DeleteOlderThan(private val cutoff: Date) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(Cache::class.java).lessThan("date", cutoff).findAll().deleteAllFromRealm()
    }
}
