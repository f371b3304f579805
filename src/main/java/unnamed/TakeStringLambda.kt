/*
 * Deferred take: "hello" with count 2 gives "he".
 */
package unnamed

class TakeStringLambda(private val value: Any?, private val count: Int) : () -> String {
    override fun invoke(): String = (value as String).take(count)
}
