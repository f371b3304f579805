/*
 * Deferred take: returns the first count elements of value, which must be Iterable.
 */
package unnamed

class TakeIterableLambda(private val value: Any?, private val count: Int) : () -> Iterable<Any?> {
    override fun invoke(): Iterable<Any?> = (value as Iterable<Any?>).take(count)
}
