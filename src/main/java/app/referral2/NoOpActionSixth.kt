/*
 * A placeholder action whose invoke body is intentionally left empty.
 */
package app.referral2

object NoOpActionSixth : () -> Unit {
    override fun invoke() {}
}
