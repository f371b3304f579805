// Stand-in for Realm's object store (io.realm, from realm-android-library): the served library runs on its
// native core, which has no build for the host JVM. It keeps each database's objects in memory, under the
// database file's path, with what the app's calls use: transactions, insert (a row with the @PrimaryKey of a
// stored row is refused), insertOrUpdate and copyToRealmOrUpdate (that row is replaced), queries by field equality
// or an earlier date, and deletes.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.io.File
import java.lang.reflect.Field
import java.util.Date

open class RealmObject

class RealmConfiguration private constructor(val path: String) {
    class Builder {
        private var name = "default.realm"

        fun name(name: String) = apply { this.name = name }
        /**
         * The schema version, the delete-on-migration setting and the modules are ignored in this
         * stub, unlike Realm's builder, which records them.
         */
        fun schemaVersion(version: Long) = this
        fun deleteRealmIfMigrationNeeded() = this
        fun modules(vararg modules: Any) = this
        fun build() = RealmConfiguration(File(Realm.getApplicationContext()!!.filesDir, name).path)
    }
}

class Realm private constructor(val configuration: RealmConfiguration, private val rows: MutableList<RealmObject>) : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /**
     * Runs the block directly, with no rollback: Realm cancels the transaction when the block
     * throws, but here earlier writes stay.
     */
    fun executeTransaction(transaction: Transaction) = transaction.execute(this)

    /**
     * Empty in this stub, so writes run without a transaction; Realm itself throws when a write
     * comes outside one.
     */
    fun beginTransaction() {}

    fun commitTransaction() {}

    override fun close() {}

    fun deleteAll() = synchronized(rows) { rows.clear() }

    fun insert(row: RealmObject) = synchronized(rows) {
        require(sameKey(row).isEmpty()) { "A ${row.javaClass.simpleName} with this primary key is already stored" }
        rows.add(row)
    }

    fun insertOrUpdate(row: RealmObject) = synchronized(rows) {
        rows.removeAll(sameKey(row))
        rows.add(row)
    }

    private fun sameKey(row: RealmObject) = primaryKey(row)?.let { key ->
        rows.filter { it.javaClass == row.javaClass && key.get(it) == key.get(row) }
    }.orEmpty()

    /**
     * Returns the same unmanaged object it was given, where Realm returns a managed copy.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(row: E): E = row.also { insertOrUpdate(it) }

    fun <E : RealmObject> where(type: Class<E>) = RealmQuery(this, type)

    internal fun <E> select(type: Class<E>, test: (RealmObject) -> Boolean): List<E> =
        synchronized(rows) { rows.filter { type.isInstance(it) && test(it) }.map(type::cast) }

    internal fun delete(selected: Collection<Any?>) = synchronized(rows) { rows.removeAll { row -> selected.any { it === row } } }

    companion object {
        private var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val databases = mutableMapOf<String, MutableList<RealmObject>>()

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun getApplicationContext(): Context? = context

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance() = getInstance(defaultConfiguration!!)

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) =
            Realm(configuration, synchronized(databases) { databases.getOrPut(configuration.path) { mutableListOf() } })

        internal fun field(type: Class<*>, name: String): Field =
            generateSequence<Class<*>>(type) { it.superclass }.firstNotNullOf { c ->
                c.declaredFields.firstOrNull { it.name == name }
            }.apply { isAccessible = true }

        private fun primaryKey(row: Any): Field? =
            generateSequence<Class<*>>(row.javaClass) { it.superclass }
                .flatMap { it.declaredFields.asSequence() }
                .firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                ?.apply { isAccessible = true }
    }
}

class RealmQuery<E : RealmObject>(private val realm: Realm, private val type: Class<E>) {
    private val conditions = mutableListOf<Pair<String, Any?>>()
    private val earlier = mutableListOf<Pair<String, Date>>()

    fun equalTo(field: String, value: String?) = apply { conditions.add(field to value) }

    fun equalTo(field: String, value: Boolean?) = apply { conditions.add(field to value) }

    fun lessThan(field: String, value: Date) = apply { earlier.add(field to value) }

    fun findAll() = RealmResults(realm, realm.select(type) { row ->
        conditions.all { (name, value) -> Realm.field(row.javaClass, name).get(row) == value } &&
            earlier.all { (name, value) -> (Realm.field(row.javaClass, name).get(row) as Date) < value }
    })

    fun findFirst(): E? = findAll().firstOrNull()
}

class RealmResults<E>(private val realm: Realm, private val rows: List<E>) : AbstractList<E>() {
    override val size get() = rows.size

    override fun get(index: Int) = rows[index]

    fun deleteAllFromRealm(): Boolean {
        realm.delete(rows)
        return rows.isNotEmpty()
    }
}
