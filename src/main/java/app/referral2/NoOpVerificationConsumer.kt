/*
 * Takes a ReferralContact and ignores it, leaving the contact untouched.
 */
package app.referral2

object NoOpVerificationConsumer :
    (ReferralV3Contract.ReferralContact) -> Unit {
    override fun invoke(c: ReferralV3Contract.ReferralContact) {}
}
