/*
 * A shared stateless action that does nothing when invoked.
 */
package app.referral2

object NoOpActionEighth : () -> Unit {
    override fun invoke() {}
}
