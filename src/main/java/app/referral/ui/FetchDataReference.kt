/*
 * Exposes the screen state's fetchData as a no-argument function for callers.
 */
package app.referral.ui

class FetchDataReference(private val receiver: ReferralScreenState) : (() -> Unit) {
    override fun invoke() {
        receiver.fetchData()
    }
}
