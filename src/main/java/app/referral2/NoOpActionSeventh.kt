/*
 * An empty callback; invoking it has no side effects at all.
 */
package app.referral2

object NoOpActionSeventh : () -> Unit {
    override fun invoke() {}
}
