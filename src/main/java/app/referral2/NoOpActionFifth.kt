/*
 * A single shared callback that ignores every call made to it.
 */
package app.referral2

object NoOpActionFifth : () -> Unit {
    override fun invoke() {}
}
