package com.gardarel.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Locale

/**
 * Turns an expression into a value so that a `when` used as a statement must be exhaustive
 */
val Any.exhaustive: Unit
    get() = Unit

/**
 * Converts number to currency which is compatible with the specified [locale]
 */
fun Double?.formattedCurrency(locale: Locale = Locale.US, decimals: Int = 2): String {
    // Only Locale.US gets a dollar sign. A null receiver becomes the text "null", still prefixed
    // with $ for US.
    return if (locale == Locale.US) {
        "${'$'}${this?.formattedCurrency(decimals = decimals)}"
    } else {
        "${this?.formattedCurrency(decimals = decimals)}"
    }
}

/**
 * Converts number to currency
 */
private fun Double.formattedCurrency(decimals: Int = 2): String {
    // String.format uses the default locale. For example, 3.5 with 2 decimals gives "3.50", or
    // "3,50" where a comma is the decimal separator.
    return (String.format("%.${decimals}f", this))
}


/**
 * Reads as receiver < i, so 3 lessThan 5 is true. A null receiver is never less.
 */
infix fun Int?.lessThan(i: Int): Boolean = this?.let { i > this } ?: false
fun Int?.greaterThan(i: Int, orEqual: Boolean): Boolean =
    this?.let { if (orEqual) this >= i else this > i } ?: false

inline fun <reified T> getAllNestedClasses(): List<T> =
    T::class.nestedClasses.map { it.objectInstance as T }


/**
 * Copies by Java serialization, so every object in the graph must be Serializable or writeObject
 * throws.
 */
fun <T : Serializable> deepCopy(obj: T?): T? {
    if (obj == null) return null
    val bos: ByteArrayOutputStream = ByteArrayOutputStream()
    val oos: ObjectOutputStream = ObjectOutputStream(bos)
    oos.writeObject(obj)
    oos.close()
    val bis: ByteArrayInputStream = ByteArrayInputStream(bos.toByteArray())
    val ois: ObjectInputStream = ObjectInputStream(bis)
    @Suppress("UNCHECKED_CAST")
    return ois.readObject() as T
}

/**
 * True when called with no arguments.
 */
fun notNull(vararg elements: Any?): Boolean = elements.none { it == null }

/**
 * Converts int to a boolean, returns true only if the number is 1
 * for example - 0 == false while 1 == true
 */
@Suppress("IntroduceWhenSubject")
fun Int.toBoolean(): Boolean =
    when {
        this == 1 -> {
            true
        }
        else -> {
            false
        }
    }
