/*
 * Suspending function object that returns the logical negation of its argument.
 */
package state2

class NegatedStateCoroutine : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean {
        return !value
    }
}
