// Stand-in for Realm's Keep annotation (see io/realm/Realm.kt): marks a class that code shrinking keeps.
package io.realm.internal

@Retention(AnnotationRetention.BINARY)
annotation class Keep
