/*
 * Exposes a plain two-argument lambda as a suspend operator, passing key and value straight
 * through.
 */
package app.flowutil

internal class SuspendConversionRef(private val lambda: (Any?, Any?) -> Any?) {

    suspend operator fun invoke(key: Any?, value: Any?): Any? = lambda(key, value)
}
