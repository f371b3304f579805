/*
 * Deferred take: returns the last count elements of value, which must be a List.
 */
package unnamed

class TakeListLambda(private val value: Any?, private val count: Int) : () -> List<Any?> {
    override fun invoke(): List<Any?> = (value as List<Any?>).takeLast(count)
}
