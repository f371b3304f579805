// Stand-in for Realm's annotations (see io/realm/Realm.kt): marks the field that identifies a row.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
