/*
 * Deferred string trim: "hello" with count 2 gives "hel".
 */
package unnamed

class DropLastStringLambda(private val value: Any?, private val count: Int) : () -> String {
    override fun invoke(): String = (value as String).dropLast(count)
}
