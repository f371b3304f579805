// Stand-in for Realm's Kotlin extensions (see io/realm/Realm.kt): the query by reified type.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject

inline fun <reified E : RealmObject> Realm.where() = where(E::class.java)
