/*
 * Nullable reads of index 1 and index 2 that return null for lists too short.
 */
package json

fun <T> List<T>.second(): T? = getOrNull(1)
fun <T> List<T>.third(): T? = getOrNull(2)
