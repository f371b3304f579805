/*
 * An empty action object, one instance shared by all callers.
 */
package app.referral2

object NoOpActionFourth : () -> Unit {
    override fun invoke() {}
}
