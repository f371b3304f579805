/*
 * A stateless placeholder action: invoking it has no effect.
 */
package app.referral2

object NoOpActionFirst : () -> Unit {
    override fun invoke() {}
}
