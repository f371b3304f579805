/*
 * Extension helpers that read any JSON value as a JsonList, wrapping a non-list value as a single
 * element.
 */
package json

import jsondata.JsonList

/**
 * Example: [1, "2.5", "x", true] becomes [1.0, 2.5, null, null], and a lone 3 becomes [3.0].
 */
fun Any?.toDoubleOrStringList(): List<Double?> {
    val list = this.asJsonList()
    return list.map {
        when (it) {
            is Number -> it.toDouble()
            is String -> it.toDoubleOrNull()
            else -> null
        }
    }
}
fun Any?.asJsonList(): JsonList<Any?> {
    return if (this is List<*>) {
        JsonList(this)
    } else {
        JsonList(listOf(this))
    }
}
fun List<*>.toComparableList(): List<Any?> {
    val list = this.asJsonList()
    return list.map {
        when (it) {
            is Comparable<*> -> it
            is List<*> -> JsonList(it)
            else -> null
        }
    }
}
/**
 * An empty map returns false.
 */
fun isStringKeyedMap(json: Any?): Boolean {
    return json is Map<*, *> && json.isNotEmpty() && json.keys.all { it is String }
}
