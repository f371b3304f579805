// Stand-in for Realm's annotations (see io/realm/Realm.kt): names the classes of a database's schema.
package io.realm.annotations

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class RealmModule(val library: Boolean = false, val classes: Array<KClass<*>> = [])
