/*
 * Accepts a string and discards it; one instance serves every caller.
 */
package app.referral2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(s: String) {}
}
