/*
 * Contract for turning values into JSON strings, parsing them back, and validating results.
 */
package io.coroutines.cache.core

import java.lang.reflect.Type

interface JsonMapper{

    fun toJson(src: Any): String

    fun <T> fromJson(json: String, typeOfT: Type): T

    fun <T> assertValidJson(result: T): Boolean
}
