/*
 * A single stateless action that ignores each invocation made on it.
 */
package app.referral2

object NoOpActionThird : () -> Unit {
    override fun invoke() {}
}
