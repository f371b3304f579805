/*
 * A shared do-nothing action with no state to reset.
 */
package app.referral2

object NoOpActionSecond : () -> Unit {
    override fun invoke() {}
}
