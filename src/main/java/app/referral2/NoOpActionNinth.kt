/*
 * Does nothing when called, and the same instance is reused everywhere.
 */
package app.referral2

object NoOpActionNinth : () -> Unit {
    override fun invoke() {}
}
